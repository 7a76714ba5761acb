/*
 * Accepts names ending in "mp4" or "png", with case counted and no dot required.
 */
package com.zendanor.video.localfile;

import java.io.File;
import java.io.FilenameFilter;

final class Mp4OrPngFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith("mp4") || filename.endsWith("png");
    }
}
