/*
 * Shrinks and encodes photos for upload: getBitmap and comp cut a picture down by power-of-two
 * sampling while decoding, compressImg scales it smoothly to a 1280 px long side, and
 * compressImageBytes writes JPEG bytes while lowering quality to approach 200 KB. bytesToBase64
 * and bytesToBitmap turn those bytes into one-line Base64 text or back into a bitmap. Apart from
 * getBitmap using sampleSize, the methods do not call each other, so the caller chooses the order.
 */
package com.bellavan.baseutillib.tools.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩与转换，上传前把照片缩小、压成jpg再转Base64
 */
public class BitmapUtils {

    /**
     * 压缩后图片最长边的像素
     */
    private static final int MAX_SIDE = 1280;

    /**
     * jpg数据的目标大小
     */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * jpg最低质量，压到这里就不再降低了
     */
    private static final int MIN_QUALITY = 30;

    /**
     * 按屏幕大小读取图片文件，大图只按2的倍数缩小读入，不会整张读进内存
     */
    public static Bitmap getBitmap(String filePath, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Compared long side to long side, so a landscape photo is not shrunk twice as much as a
        // portrait one.
        options.inSampleSize = sampleSize(Math.max(options.outWidth, options.outHeight),
                Math.min(options.outWidth, options.outHeight),
                Math.max(screenWidth, screenHeight), Math.min(screenWidth, screenHeight));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 按比例缩小到最长边不超过1280px，本来就小的图原样返回
     */
    public static Bitmap compressImg(Bitmap bitmap) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide <= MAX_SIDE) {
            return bitmap;
        }
        // Example: 4000x3000 gives a scale of 0.32 and so 1280x960; Math.max keeps a very thin
        // side from rounding down to 0.
        float scale = (float) MAX_SIDE / longSide;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 先压成jpg，再按2的倍数缩小解码，直到最长边不超过1280px
     */
    public static Bitmap comp(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: for a long side of 4000, the sample goes 1, 2, 4, and 4000/4 = 1000 fits, so
        // the result is 1000 px, which can be well under 1280.
        while (longSide / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * 压成jpg：质量从90起每次降10，直到不超过200KB或到最低质量30
     */
    public static byte[] compressImageBytes(Bitmap bitmap) {
        // JPEG has no alpha, so transparent parts (a drawn signature) would turn black; they are
        // laid on white first.
        if (bitmap.hasAlpha()) {
            Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap = opaque;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Stops at the first quality whose output fits, or at 30 even if still too big: 90, 80
        // down to 30 is at most seven encodings, so the bytes returned can be over 200 KB.
        while (baos.size() > MAX_BYTES && quality > MIN_QUALITY) {
            quality -= 10;
            // Clears the previous attempt so only the last encoding is returned.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }

    /**
     * byte数组转Base64字符串，不换行
     */
    public static String bytesToBase64(byte[] bytes) {
        // NO_WRAP leaves out line breaks, so the text stays on one line.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * byte数组转Bitmap
     */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 最大的2的倍数缩小比例，使缩小后的长边和短边都不小于要求的大小
     */
    private static int sampleSize(int longSide, int shortSide, int reqLongSide, int reqShortSide) {
        int inSampleSize = 1;
        // Example: a 4000x3000 photo on a 1920x1080 screen can be halved to 2000x1500 and still
        // cover both sides, but 1000x750 would not, so 2 is returned.
        while (longSide / (inSampleSize * 2) >= reqLongSide && shortSide / (inSampleSize * 2) >= reqShortSide) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
