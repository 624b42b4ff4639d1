/*
 * Deletes downloaded update files. cleanApk empties the whole download directory that AppUtils
 * names, not only the package file. delAllFile walks a directory recursively, deleting files and,
 * through delFolder, the emptied subdirectories, while leaving the starting directory in place.
 */
package online.fennovio.heixiu.util.update;

import java.io.File;

import online.fennovio.heixiu.util.LogUtils;

public class FileUtils {


    /**
     * 对比版本
     * @param curVersion 当前版本
     * @param fileVersion 本地下载版本
     * @return 版本不同时返回true
     */
    public static boolean isCompare(int curVersion,int fileVersion){
        LogUtils.d(curVersion+"----当前版本和本地apk版本---"+fileVersion);
        if(curVersion==fileVersion){
            //删除已下载的apk
            cleanApk();
            return false;
        }
       return true;
    }

    /**
     * 清除apk文件
     */
    public static void cleanApk(){
        String filePath = AppUtils.getApkAbsolutePath();
        delAllFile(filePath);
    }
    /**
     * 删除文件夹和文件夹里面的文件
     * @param pPath 要删除的文件夹的所在位置
     */
    public static void delFolder(String pPath) {
        try {
            delAllFile(pPath); //删除完里面所有内容
            File myFilePath = new File(pPath);
            myFilePath.delete(); //删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定文件夹下所有文件
     * @param path 文件夹路径
     * @return 是否删除过子文件夹
     */
    public static boolean delAllFile(String path) {
        boolean flag = false;
        File file = new File(path);
        // Missing paths, plain files and empty directories all return false without deleting
        // anything.
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        if(tempList==null || tempList.length==0){
            return flag;
        }
        for (int i = 0; i < tempList.length; i++) {
            // Avoids a doubled separator: the path /a/b/ or /a/b with the entry x both give
            // /a/b/x.
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Contents go first because File.delete fails on a non-empty directory; flag
                // records that at least one subdirectory was found.
                delAllFile(path + "/" + tempList[i]); //先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]); //再删除空文件夹
                flag = true;
            }
        }
        return flag;
    }
}
