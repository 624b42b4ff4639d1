/*
 * Reports and clears the app's internal and external cache directories. Both are only touched
 * while external storage is mounted. The size is summed in bytes by walking each directory and
 * then formatted by FormatUtil. Clearing hands each directory path to FileUtils.delAllFile.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import online.fennovio.heixiu.util.update.FileUtils;
import online.fennovio.heixiu.util.update.FormatUtil;

/**
 * 缓存大小与清理：内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null. getFolderSize then adds 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return FormatUtil.sizeFormatNum2String(size);
    }

    /**
     * Deletes what the cache dirs hold; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        FileUtils.delAllFile(context.getCacheDir().getPath());
        // The null check is needed here because getPath on a null directory would throw.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            FileUtils.delAllFile(context.getExternalCacheDir().getPath());
        }
    }

    /**
     * Recurses down the tree. A file adds its length, and a folder adds the sum of its children.
     * For example, a folder with a 100-byte file and a subfolder holding a 50-byte file gives 150.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the folder cannot be read, and such a folder counts as 0.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
