/*
 * Packs a file or directory tree into a tar, gzips it, and unpacks .tar.gz archives into a
 * directory. compresser first calls pack, which walks the tree through archive, archiveDir and
 * archiveFile to write a .tar beside the source. It then streams that tar through GZIPOutputStream
 * into targetPathStr/fileName.tar.gz and deletes the tar. decompress undoes the gzip and tar
 * layers, writing each entry under destFile, and both public methods print failures instead of
 * throwing them.
 */
package com.velravik.libanalytics.http.net.upload.utils;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    /**
     * 1 MiB (1,048,576 bytes) chunk size used by every copy loop and by the buffered input in
     * compresser.
     */
    private static final int BUFFER = 1024 * 1024;
    private static final String BASE_DIR = "";
    private static final String PATH = "/";

    /**
     * Dispatches on file type so that archive and archiveDir recurse together down the tree, each
     * level adding its own name to basePath.
     */
    private static void archive(File file, TarArchiveOutputStream taos, String basePath) throws IOException
    {
        if (file.isDirectory())
        {
            archiveDir(file, taos, basePath);
        } else
        {
            archiveFile(file, taos, basePath);
        }
    }

    private static void archiveDir(File dir, TarArchiveOutputStream taos, String basePath) throws IOException
    {
        File[] files = dir.listFiles();

        // An empty directory gets an entry of its own, named with a trailing slash, so it still
        // appears when unpacked; non-empty directories exist only through their files' paths.
        if (files.length < 1)
        {
            TarArchiveEntry entry = new TarArchiveEntry(basePath + dir.getName() + PATH);
            taos.putArchiveEntry(entry);
            taos.closeArchiveEntry();
        }

        for (File file : files)
        {
            // Child paths grow by one level per call: with basePath "" and a directory named log,
            // its file a is stored as log/a.
            archive(file, taos, basePath + dir.getName() + PATH);

        }
    }

    private static void archiveFile(File file, TarArchiveOutputStream taos, String dir) throws IOException
    {
        TarArchiveEntry entry = new TarArchiveEntry(dir + file.getName());

        // The tar header records the size, so it must be set before putArchiveEntry, and exactly
        // that many bytes must then be written.
        entry.setSize(file.length());

        taos.putArchiveEntry(entry);

        int count;
        byte data[] = new byte[BUFFER];

        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
        while ((count = bis.read(data, 0, BUFFER)) != -1) {
            taos.write(data, 0, count);
        }

        bis.close();

        taos.closeArchiveEntry();
    }

    /**
     * Packs srcPath into a temporary .tar, gzips it to targetPathStr/fileName.tar.gz, then deletes
     * the .tar. Errors are printed and give null.
     */
    public static File compresser(String srcPath, String targetPathStr, String fileName) {
        File srcFile = null, assetFile = null;
        FileOutputStream assetOut = null;
        FileInputStream assetFin = null;
        BufferedInputStream assetBin = null;
        GZIPOutputStream assetGZIP = null;
        try {
            // The temporary tar is written beside srcPath, not in targetPathStr.
            srcFile = pack(srcPath);

            assetFin = new FileInputStream(srcFile);
            assetBin = new BufferedInputStream(assetFin, BUFFER);

            assetFile = new File(targetPathStr + "/" + fileName + ".tar.gz");
            assetOut = new FileOutputStream(assetFile);
            assetGZIP = new GZIPOutputStream(assetOut);

            int count;
            byte data[] = new byte[BUFFER];

            while ((count = assetBin.read(data, 0, BUFFER)) != -1) {
                assetGZIP.write(data, 0, count);
            }

        } catch (Exception e) {
            e.printStackTrace();
            assetFile = null;
        } finally {
            try {
                if (assetGZIP != null) {
                    // finish writes the gzip trailer; without it the .tar.gz would be cut short
                    // and unreadable.
                    assetGZIP.finish();
                    assetGZIP.flush();
                    assetGZIP.close();
                }
                if (assetOut != null) {
                    assetOut.close();
                }
                if (assetBin != null) {
                    assetBin.close();
                }
                if (assetFin != null)
                    assetFin.close();
                // Removing the temporary tar leaves only the .tar.gz behind.
                if (srcFile.exists())
                    srcFile.delete();
            } catch (Exception cleanupException) {
                cleanupException.printStackTrace();
                assetFile = null;
            }

        }
        return assetFile;
    }

    public static void decompress(File tarFile, String destFile) {

        FileInputStream assetFin = null;
        GZIPInputStream assetGzin = null;
        BufferedInputStream assetBin = null;
        TarArchiveInputStream tais = null;
        FileOutputStream out = null;
        try {

            assetFin = new FileInputStream(tarFile);
            assetBin = new BufferedInputStream(assetFin);
            assetGzin = new GZIPInputStream(assetBin);
            tais = new TarArchiveInputStream(assetGzin);


            TarArchiveEntry entry;
            boolean isNotCreateDir = true;
            while ((entry = tais.getNextTarEntry()) != null) {
                // Entry names are appended to destFile as they are, so destFile must end with a
                // separator.
                File file = new File(destFile + entry.getName());
                // An entry's parent directory is created if it does not exist yet.
                if (isNotCreateDir || !file.getParentFile().exists()) {
                    new File(file.getParent()).mkdirs();
                    isNotCreateDir = false;
                }
                out = new FileOutputStream(file);
                int b;
                byte data[] = new byte[BUFFER];
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // each file gets only its own bytes.
                while ((b = tais.read(data)) != -1) {
                    out.write(data, 0, b);
                }
                out.close();
                // Clearing out means the finally block only closes a stream left open by a failure
                // partway through an entry.
                out = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (tais != null) {
                    tais.close();
                }
                if (assetGzin != null) {
                    assetGzin.close();
                }
                if (assetBin != null) {
                    assetBin.close();
                }
                if (assetFin != null) {
                    assetFin.close();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 将 srcPath 打包为同级目录下的 .tar 文件
     */
    private static File pack(String srcPath) throws IOException {
        // java.io.File drops a trailing separator, so srcPath a/log/ gives name log and parent a,
        // producing a/log.tar with entries under log/.
        File srcFile = new File(srcPath);
        String end = srcFile.getName();
        String filePath = srcFile.getParent();
        File outFile = new File(filePath, end+".tar");
        TarArchiveOutputStream taos = new TarArchiveOutputStream(new FileOutputStream(outFile));
        // GNU long-name mode lets paths longer than the classic 100-character tar limit be stored
        // rather than fail.
        taos.setLongFileMode(TarArchiveOutputStream.LONGFILE_GNU);
        archive(srcFile, taos, BASE_DIR);
        taos.flush();
        taos.close();
        return outFile;
    }
}
