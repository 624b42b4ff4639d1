/*
 * Queues the update package with the system download service and can cancel it by the id that
 * enqueue returns. The file is written to the same external folder and file name that AppUtils
 * reads, and a notification shows while the download runs and after it completes.
 */
package online.fennovio.heixiu.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Android自带下载工具类
 */
public class DownloadManagerUtil {
    private Context mContext;
    public DownloadManagerUtil(Context context){
        mContext=context;
    }
    public long download(String url, String title, String description){
        //创建下载任务
        DownloadManager.Request request;
        Uri uri = Uri.parse(url);
        request = new DownloadManager.Request(uri);
        //判断是否需要通知栏
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置下载的路径 参数一为文件夹名称
        request.setDestinationInExternalFilesDir(mContext, "heixiu", "hxapk");
        //设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        final DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Keep the returned id, because clearCurrentTask needs it.
        return downloadManager.enqueue(request);
    }

    public void clearCurrentTask(long ID) {
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            // An id the service doesn't know raises IllegalArgumentException, which is caught and
            // printed.
            dm.remove(ID);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
