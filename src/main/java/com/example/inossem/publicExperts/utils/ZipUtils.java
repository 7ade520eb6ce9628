/*
 * Writes a folder's contents, or a single file, into a zip archive. zipFolder opens the output and
 * walks the top level, and addEntry recurses through subfolders, building each entry name from its
 * parent's name plus "/". The archive file itself is skipped wherever it appears, since it may be
 * written inside the folder being zipped.
 */
package com.example.inossem.publicExperts.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件夹
 */
public class ZipUtils {

    /**
     * 把 srcPath（文件夹或文件）压缩到 zipPath，压缩包自身在文件夹内时跳过它
     */
    public static void zipFolder(String srcPath, String zipPath) throws Exception {
        File src = new File(srcPath);
        File zip = new File(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            if (src.isDirectory()) {
                File[] files = src.listFiles();
                if (files != null) {
                    for (File file : files) {
                        addEntry(file, file.getName(), zip, out);
                    }
                }
            } else {
                addEntry(src, src.getName(), zip, out);
            }
        }
    }

    private static void addEntry(File file, String name, File zip, ZipOutputStream out) throws IOException {
        // Canonical paths resolve ".." and links, so the check finds the archive however its path
        // is spelled.
        if (file.getCanonicalPath().equals(zip.getCanonicalPath())) {
            return;
        }
        if (file.isDirectory()) {
            // An entry ending in "/" keeps empty directories in the archive.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    addEntry(child, name + "/" + child.getName(), zip, out);
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        out.closeEntry();
    }
}
