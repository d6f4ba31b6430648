// Stand-in for the pickmedialib library's file helpers: create, copy, move, delete and size text.
package com.quexin.pickmedialib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file;
    }

    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static boolean deleteFolder(String path) {
        File[] children = new File(path).listFiles();
        boolean ok = true;
        if (children != null) {
            for (File child : children) {
                ok &= child.isDirectory() ? deleteFolder(child.getPath()) : child.delete();
            }
        }
        return new File(path).delete() && ok;
    }

    // A target equal to or inside the source would overwrite the source or recurse forever.
    private static boolean isInside(String src, String dst) {
        String s = new File(src).getAbsolutePath();
        String d = new File(dst).getAbsolutePath();
        return d.equals(s) || d.startsWith(s + File.separator);
    }

    public static boolean copyFile(String src, String dst) {
        if (isInside(src, dst)) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(createFile(dst))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFolder(String src, String dst) {
        File[] children = new File(src).listFiles();
        if (children == null || isInside(src, dst) || !(new File(dst).isDirectory() || new File(dst).mkdirs())) {
            return false;
        }
        boolean ok = true;
        for (File child : children) {
            String target = new File(dst, child.getName()).getPath();
            ok &= child.isDirectory() ? copyFolder(child.getPath(), target) : copyFile(child.getPath(), target);
        }
        return ok;
    }

    public static boolean moveFile(File src, String dstPath) {
        if (isInside(src.getPath(), dstPath)) {
            return false;
        }
        if (src.renameTo(new File(dstPath))) {
            return true;
        }
        if (src.isDirectory()) {
            return copyFolder(src.getPath(), dstPath) && deleteFolder(src.getPath());
        }
        return copyFile(src.getPath(), dstPath) && deleteFile(src.getPath());
    }

    public static String getSizeText(String path) {
        return formatSize(sizeOf(new File(path)));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
