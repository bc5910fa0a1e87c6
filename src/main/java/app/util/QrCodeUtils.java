/*
 * Builds QR code bitmaps with ZXing and can draw a logo centred on top. createQrCode checks its
 * input, puts the optional charset, error-correction level and margin into the encode hints,
 * encodes to a BitMatrix, and copies each module into an ARGB_8888 bitmap using the two given
 * colours. The logo variant first makes that plain code and then paints the scaled logo onto the
 * same bitmap. The other public methods only forward to one of these two.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（zxing）
 */
public class QrCodeUtils {

    /**
     * 生成二维码图片
     *
     * @param content              二维码内容
     * @param width                宽（px）
     * @param height               高（px）
     * @param characterSet         字符集，如 "UTF-8"
     * @param errorCorrectionLevel 容错级别 "L"/"M"/"Q"/"H"
     * @param margin               白边宽度（模块数），如 "1"
     * @param colorBlack           码点颜色
     * @param colorWhite           背景颜色
     * @return 内容为空、尺寸不合法或编码失败时返回 null
     */
    public static Bitmap createQrCode(String content, int width, int height, String characterSet,
                                      String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) {
        // Empty content or a non-positive size returns null before any encoding work.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        // Only hints that were actually given are added, so a null or empty argument leaves
        // ZXing's default for that setting.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        if (characterSet != null && !characterSet.isEmpty()) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (errorCorrectionLevel != null && !errorCorrectionLevel.isEmpty()) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        }
        if (margin != null && !margin.isEmpty()) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            // The matrix is requested at the full width and height, so its size matches the pixel
            // buffer filled below.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: the module at (x, y) goes to index y * width + x, e.g.
            // (3, 2) in a 100-wide image lands at 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because the buffer holds exactly one image row per width
            // entries.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Logger.error("QrCodeUtils", "createQrCode " + e);
            return null;
        }
    }

    public static Bitmap encodeQrCode(String content, int width, int height, String characterSet,
                                      String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) {
        return createQrCode(content, width, height, characterSet, errorCorrectionLevel, margin, colorBlack, colorWhite);
    }

    public static Bitmap createQrCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) {
        return createQrCode(content, width, height, characterSet, errorCorrectionLevel, margin, colorBlack, colorWhite);
    }

    public static Bitmap createQrCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin, int colorBlack, int colorWhite,
                                            Bitmap logo, float logoPercent) {
        return createQrCodeWithLogo(content, width, height, characterSet, errorCorrectionLevel, margin,
                colorBlack, colorWhite, logo, logoPercent);
    }

    /**
     * 生成中间带 logo 的二维码，logo 宽度为二维码宽度的 logoPercent（0~1）
     */
    public static Bitmap createQrCodeWithLogo(String content, int width, int height, String characterSet,
                                              String errorCorrectionLevel, String margin, int colorBlack, int colorWhite,
                                              Bitmap logo, float logoPercent) {
        Bitmap qrCode = createQrCode(content, width, height, characterSet, errorCorrectionLevel, margin, colorBlack, colorWhite);
        // Without a code, without a logo, or with a percent outside (0, 1], the plain code
        // (possibly null) is returned unchanged.
        if (qrCode == null || logo == null || logoPercent <= 0 || logoPercent > 1) {
            return qrCode;
        }
        // The logo is scaled to a share of the code's width, e.g. 400 px × 0.2 = 80 px.
        int logoWidth = (int) (width * logoPercent);
        // Height keeps the logo's aspect ratio: a 100×50 logo at 80 px wide becomes 80 × 50 / 100
        // = 40 px high; a zero-width logo is drawn square instead.
        int logoHeight = logo.getWidth() == 0 ? logoWidth : logoWidth * logo.getHeight() / logo.getWidth();
        // Centring: in a 400×400 code the 80×40 logo starts at left (400 - 80) / 2 = 160 and top
        // (400 - 40) / 2 = 180.
        int left = (width - logoWidth) / 2;
        int top = (height - logoHeight) / 2;
        Canvas canvas = new Canvas(qrCode);
        // A null source rect draws the whole logo, stretched into the target rect, directly over
        // the code's pixels.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        return qrCode;
    }
}
