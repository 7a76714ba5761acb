/*
 * Accepts a file name only when LocalMediaScanner reports it as a plugin image name and not as a
 * mini name.
 */
package com.zendanor.video.localfile;

import java.io.File;
import java.io.FilenameFilter;

final class LocalFileFilter implements FilenameFilter {

	@Override
	public boolean accept(File dir, String fileName) {
		if(LocalMediaScanner.isMiniName(fileName)) return false;
		return LocalMediaScanner.isPluginImageName(fileName);
	}
}
