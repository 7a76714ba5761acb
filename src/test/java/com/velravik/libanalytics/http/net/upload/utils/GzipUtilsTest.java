/*
 * Round-trips a log folder through GzipUtils. compresser packs the folder into <name>.tar.gz in
 * the target folder and returns that file; decompress unpacks it, and the single file must come
 * back with the same name and bytes. A target folder that does not exist makes compresser return
 * null.
 */
package com.velravik.libanalytics.http.net.upload.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class GzipUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logFolderPacksToTarGzAndUnpacksUnchanged() throws Exception {
        File logs = folder.newFolder("logs");
        Files.write(new File(logs, "app.log").toPath(), "first line\nsecond".getBytes(StandardCharsets.UTF_8));
        File target = folder.newFolder("out");

        // The third argument names the archive: "upload" gives upload.tar.gz in the target folder.
        File archive = GzipUtils.compresser(logs.getPath(), target.getPath(), "upload");

        assertEquals(new File(target, "upload.tar.gz"), archive);
        assertTrue(archive.length() > 0);
        File dest = folder.newFolder("dest");
        GzipUtils.decompress(archive, dest.getPath() + "/");
        // The tree is walked instead of listed, because the file can come back under a subfolder
        // rather than directly in dest.
        File[] found = Files.walk(dest.toPath()).map(java.nio.file.Path::toFile).filter(File::isFile).toArray(File[]::new);
        assertEquals(1, found.length);
        assertEquals("app.log", found[0].getName());
        assertEquals("first line\nsecond", new String(Files.readAllBytes(found[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aTargetFolderThatIsNotThereGivesNoArchive() throws Exception {
        File logs = folder.newFolder("logs");
        Files.write(new File(logs, "app.log").toPath(), "line".getBytes(StandardCharsets.UTF_8));

        // The "gone" folder is never created, so compresser has nowhere to write and returns null
        // instead of throwing.
        assertNull(GzipUtils.compresser(logs.getPath(), new File(folder.getRoot(), "gone").getPath(), "upload"));
    }
}
