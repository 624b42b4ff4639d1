/*
 * Builds QR code bitmaps with ZXing. createCode encodes a string at error-correction level H and
 * paints a logo, scaled to 66 pixels square, over the centre of the code. enCode encodes without a
 * logo, passes the matrix through updateBit and bitMatrix2Bitmap into an opaque bitmap, and
 * returns null on any failure. compoundBitmap draws one bitmap onto a copy of another, near its
 * bottom edge. Both encoders request CODE_WIDTH and then read the real size back from the
 * BitMatrix rather than assuming it.
 */
package online.fennovio.heixiu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */
public class QRUtils {
    private static final int BLACK = 0xff000000; // android.graphics.Color.BLACK
    private static final int WHITE = 0xffffffff; // android.graphics.Color.WHITE
    /**
     * Requested side length in pixels for both encoders; the pixel loops use bitMatrix.getWidth()
     * and getHeight() instead of this value.
     */
    private static final int CODE_WIDTH = 330; // 生成的二维码的宽度
    /**
     * Target side of the scaled logo in createCode, also passed there as the MAX_SIZE hint.
     */
    private static final int LOGO_WIDTH_MAX = 66; // LOGO 的最大宽度
    private static final int LOGO_WIDTH_MIN = 66; // LOGO 的最小宽度
    private Uri imageFileUri;

    /**
     * 创建中间带 logo 的二维码位图
     *
     * @param str  二维码保存的信息
     * @param logo 中间的 logo
     * @return
     * @throws WriterException
     */
    public Bitmap createCode(String str, Bitmap logo) throws WriterException {
        //获取图片的宽高
        int srcWidth = logo.getWidth();
        // A null logo throws NullPointerException at the getWidth call above, before any encoding
        // happens.
        int srcHeight = logo.getHeight();

        // 缩放LOGO
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so a non-square logo is stretched to about 66 × 66; for a
        // 200 × 100 logo the factors are 0.33 and 0.66.
        matrix.setScale((float) LOGO_WIDTH_MAX / srcWidth, (float) LOGO_WIDTH_MAX / srcHeight);
        logo = Bitmap.createBitmap(logo, 0, 0, srcWidth, srcHeight, matrix, false);

        // 获取缩放后的宽高
        srcWidth = logo.getWidth();
        // Sizes are read back from the scaled bitmap because float scaling can round, and the
        // centre loop below indexes the logo with these values.
        srcHeight = logo.getHeight();

        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // H is the highest QR error-correction level, which lets the modules hidden under the logo
        // be reconstructed when the code is scanned.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 容错级别
        hints.put(EncodeHintType.MAX_SIZE, LOGO_WIDTH_MAX);
        hints.put(EncodeHintType.MIN_SIZE, LOGO_WIDTH_MIN); // 设置产生二维的最小尺寸
        hints.put(EncodeHintType.MARGIN, 1); // 边框距
        MultiFormatWriter writer = new MultiFormatWriter();
        // A WriterException, for example when the string is too long for a QR code at level H,
        // goes straight to the caller.
        BitMatrix bitMatrix = writer.encode(str, BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH, hints);

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();

        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Both bounds are strict: with a 330-wide matrix halfW is 165 and a 66-wide logo
                // gives 33, so x runs 133 to 197 and the logo column x − 132 runs 1 to 65, leaving
                // logo column 0 and row 0 undrawn.
                if (x > halfW - srcWidth / 2 && x < halfW + srcWidth / 2
                        && y > halfH - srcHeight / 2 && y < halfH + srcHeight / 2) {
                    pixels[y * width + x] = logo.getPixel(x - halfW + srcWidth / 2, y
                            - halfH + srcHeight / 2);
                } else {
                    // Outside the logo window each module becomes opaque black or white, written
                    // row-major at y * width + x.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
                }
            }
        }

        // ARGB_8888 keeps any alpha values in the logo pixels copied into the array.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * @param bgBitmap 原图位图
     * @param fgBitmap 合并后的图案
     * @return
     */
    public static Bitmap compoundBitmap(Bitmap bgBitmap, Bitmap fgBitmap) {
        // Drawing goes onto a mutable ARGB_8888 copy, so bgBitmap stays unchanged and the returned
        // bitmap is a new one.
        Bitmap newBitmap = bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBitmap);

        int bgWidth = bgBitmap.getWidth();
        int bgHeight = bgBitmap.getHeight();

        int fgWidth = fgBitmap.getWidth();
        int fgHeight = fgBitmap.getHeight();

        Paint paint = new Paint();
        // Centred horizontally, with the foreground's bottom edge 150 px above the background's
        // bottom: a 720 × 1280 background and a 330 × 330 foreground give a top-left of (195,
        // 800). Integer division happens before the float conversion, and a foreground larger than
        // the background gets negative offsets and is clipped.
        canvas.drawBitmap(fgBitmap, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight - 150), paint);

        canvas.save();
        canvas.restore();

        return newBitmap;
    }
    /**
     * 生成二维码Bitmap
     *
     * @param content  内容
     * @return
     */
    public static Bitmap enCode(String content) {
        //生成二维码
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix matrix = null;

        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Only the charset and a one-module quiet zone are set; unlike createCode, no
        // error-correction level is requested.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            matrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE,
                    CODE_WIDTH, CODE_WIDTH, hints);
            matrix = updateBit(matrix, 15);
            return bitMatrix2Bitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been printed, so callers must handle a null bitmap.
        return null;
    }

    /**
     * 将内容转成组成二维码的位图信息
     *
     * @param matrix
     * @return
     */
    private static Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];
        // i walks columns and j rows, so i + j * w yields row-major order matching the stride w
        // given to setPixels.
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color = WHITE;
                if (matrix.get(i, j)) {
                    color = BLACK;
                }
                rawData[i + (j * w)] = color;
            }
        }

        // RGB_565 has no alpha channel and uses 2 bytes per pixel instead of 4, which is enough
        // for pure black and white output.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 核心内容偏移处理，目前原样返回
     *
     * @param matrix
     * @param matrixOffset :偏移值（未使用）
     * @return
     */
    private static BitMatrix updateBit(BitMatrix matrix, int matrixOffset) {
        return matrix;
    }
}
