package com.zendanor.video.localfile;

/**
 * Where the plug-in keeps its local files: the folder, under the app's files folder, that local
 * file names are resolved in.
 */
public class LocalFileConfig {

    private final String rootDir;

    public LocalFileConfig(String rootDir) {
        this.rootDir = rootDir;
    }

    public String getRootDir() {
        return rootDir;
    }
}
