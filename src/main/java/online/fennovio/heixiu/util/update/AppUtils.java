/*
 * Locates, installs and removes the downloaded update package, a fixed file in the app's external
 * files directory. installApp passes it to the system installer. getDeleteApk reads the archive's
 * version and, through FileUtils, clears the whole directory when the installed app is at least as
 * new.
 */
package online.fennovio.heixiu.util.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.LogUtils;

/**
 * 程序实用工具类
 */
public final class AppUtils {
    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static File getDownloadApkFile() {
        String filePath = getApkAbsolutePath();
        // The folder and file name must match those given to setDestinationInExternalFilesDir in
        // DownloadManagerUtil.
        return new File(filePath,"hxapk");
    }

    /**
     * 下载apk的绝对地址
     */
    public static String getApkAbsolutePath() {
        return MyApplication.getContext().getExternalFilesDir("heixiu").getAbsolutePath();
    }

    public static void installApp(Context context, String filePath) {
        setPermission(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "online.fennovio.heixiu.fileprovider",new File(filePath));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 设置权限
     */
    public static void setPermission(String apkPath) {
        // The chmod process isn't awaited; only a failure to start it is caught and logged.
        String command = "chmod 777 " + apkPath;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            LogUtils.d("出错 : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 删除无用apk
     */
    public static void getDeleteApk(Context context){
        String  filePath = getDownloadApkFile().getPath();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filePath,PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Pointing both source paths at the archive lets the package manager load its
            // resources, such as the label, from the file.
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            pm.getApplicationLabel(appInfo).toString();
            String packageName = appInfo.packageName;
            String version = info.versionName;
            String curVersionName = DeviceUtils.getVersionName(MyApplication.getContext());
            int fileVersion = stringToInt(version);
            int curVersion= stringToInt(curVersionName);
            // Example: a file at 1.2.0 against installed 1.2.0 compares to 0, so the directory is
            // cleared; 1.3 against 1.2.5 gives 1 and the file stays.
            if(0!=fileVersion && 0!=curVersion && compareVersion(version, curVersionName)<=0){
                FileUtils.cleanApk();
            }
        }
    }
    /**
     * Returns -1, 0 or 1. Missing or empty parts count as 0, so 1.0 equals 1, and parts compare as
     * numbers, so 1.10 is newer than 1.9.
     */
    private static int compareVersion(String a, String b){
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length && !x[k].isEmpty() ? Integer.parseInt(x[k]) : 0;
            int q = k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
    /**
     * Joins the dot-separated parts, so 1.2.3 gives 123; input that doesn't parse gives 0, which
     * getDeleteApk treats as no usable version.
     */
    public static int stringToInt(String str){
        int i=0;
        try {
            String[] ss = str.split("\\.");
            StringBuffer sb=new StringBuffer();
            for(String s:ss){
                sb.append(s);
            }
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }
}
