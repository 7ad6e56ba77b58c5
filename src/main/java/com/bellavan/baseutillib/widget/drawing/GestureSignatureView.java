package com.bellavan.baseutillib.widget.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手势签名控件：手指划过处画出笔迹，可保存为图片。
 * The signature pad of SignatureWordView, which it can also release and save as a file.
 */
public class GestureSignatureView extends SignatureWordView {

    public GestureSignatureView(Context context) {
        super(context);
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureSignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 释放签名位图；之后只能等控件重新布局才能再写
     */
    public void destory() {
        path.reset();
        isSigned = false;
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
            cacheCanvas = null;
        }
    }

    /**
     * 生成签名图片（白底黑字）并交给 callback。
     * The callback gets null when nothing has been signed or the bitmap is gone.
     *
     * @param path       保存路径；为空时不写文件
     * @param clearBlank 是否裁掉笔迹四周的空白
     * @param blank      裁剪时笔迹四周保留的边距（像素）
     * @throws IOException 写文件失败
     */
    public void save(String path, boolean clearBlank, int blank, onGetBitmap callback) throws IOException {
        Bitmap bitmap = getSignatureBitmap();
        if (bitmap != null) {
            if (clearBlank) {
                bitmap = clearBlank(bitmap, blank);
            }
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
            }
        }
        if (callback != null) {
            callback.getBitmap(bitmap);
        }
    }

    /**
     * Cuts the white bitmap down to the box around the strokes, plus blank pixels on every side
     * where the bitmap allows.
     */
    private Bitmap clearBlank(Bitmap bitmap, int blank) {
        int width = cacheBitmap.getWidth();
        int height = cacheBitmap.getHeight();
        int[] pixels = new int[width * height];
        // The stroke bitmap is transparent where nothing was drawn.
        cacheBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    public interface onGetBitmap {
        void getBitmap(Bitmap bitmap);
    }
}
