/*
 * Draws text as a QR code bitmap and puts it in an ImageView. builder starts a Builder with a
 * white background, a black code and an 800 px side, and the setters change those values. into
 * then encodes the content with ZXing, paints each matrix cell in the code or background colour,
 * and sets the bitmap on the view. A new bitmap is made on the calling thread every time into is
 * called.
 */
package com.bellavan.baseutillib.tools.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片
 * <pre>
 * RxQRCode.builder(content).backColor(白).codeColor(黑).codeSide(800).into(imageView);
 * </pre>
 */
public class RxQRCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {

        private final String content;
        private int backColor = Color.WHITE;
        private int codeColor = Color.BLACK;
        /**
         * Used for both width and height, so the image is square.
         */
        private int codeSide = 800;

        private Builder(String content) {
            this.content = content;
        }

        /**
         * 背景色（颜色值，不是资源id）
         */
        public Builder backColor(int backColor) {
            this.backColor = backColor;
            return this;
        }

        /**
         * 二维码颜色（颜色值，不是资源id）
         */
        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        /**
         * 图片边长px
         */
        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        /**
         * 生成二维码并显示到ImageView上
         */
        public void into(ImageView imageView) {
            imageView.setImageBitmap(create());
        }

        private Bitmap create() {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 so that non-ASCII text such as Chinese is encoded in a form scanners can read
            // back.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A one-module quiet zone: enough for scanners, and the code fills most of the image.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix;
            try {
                // The matrix comes back at least codeSide wide, with each module drawn as a block
                // of pixels.
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
            } catch (WriterException e) {
                // Only contents too long for any QR version get here.
                throw new IllegalArgumentException("二维码内容过长", e);
            }
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order: pixel (x, y) sits at index y * width + x, as createBitmap
                    // expects.
                    pixels[y * width + x] = matrix.get(x, y) ? codeColor : backColor;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
    }
}
