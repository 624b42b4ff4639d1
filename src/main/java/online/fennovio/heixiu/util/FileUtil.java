package online.fennovio.heixiu.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;

import online.fennovio.heixiu.util.update.FormatUtil;

/**
 * 文件工具：图片/视频宽高、建目录、大小格式化
 */
public class FileUtil {

    /**
     * Width of an image file; for a file that is not an image (a video), its frame width.
     */
    public static int getWidth(String path) {
        int width = decodeBounds(path).outWidth;
        return width > 0 ? width : getVideoWidth(path);
    }

    public static int getHeight(String path) {
        int height = decodeBounds(path).outHeight;
        return height > 0 ? height : getVideoHeight(path);
    }

    /**
     * Width as shown, so a video recorded with 90 or 270 degrees rotation gives its stored height.
     * 0 when the file cannot be read.
     */
    public static int getVideoWidth(String path) {
        return getVideoSize(path)[0];
    }

    public static int getVideoHeight(String path) {
        return getVideoSize(path)[1];
    }

    /**
     * Creates the folder if needed and returns the same path.
     */
    public static String createFolder(String path) {
        new File(path).mkdirs();
        return path;
    }

    public static String fileSize(long size) {
        return FormatUtil.sizeFormatNum2String(size);
    }

    private static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    private static int[] getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return rotation % 180 == 0 ? new int[]{width, height} : new int[]{height, width};
        } catch (Exception e) {
            e.printStackTrace();
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }
}
