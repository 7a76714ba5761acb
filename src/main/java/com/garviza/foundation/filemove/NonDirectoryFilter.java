/*
 * File filter that accepts every entry except directories; the stored FileMoveUtil plays no part
 * in the decision.
 */
package com.garviza.foundation.filemove;

import java.io.File;
import java.io.FileFilter;

/**
 * file filter
 */
class NonDirectoryFilter implements FileFilter {

    final FileMoveUtil fileMoveUtil;

    NonDirectoryFilter(FileMoveUtil fileMoveUtil) {
        this.fileMoveUtil = fileMoveUtil;
    }

    @Override
    public boolean accept(File pathname) {
        return !pathname.isDirectory();
    }
}
