/*
 * Accepts file names ending in ".mp4" in any letter case, using isMp4Name.
 */
package com.zendanor.video.localfile;

import java.io.File;
import java.io.FilenameFilter;

final class Mp4FileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return LocalMediaScanner.isMp4Name(filename);
    }
}
