package com.bellavan.baseutillib.widget.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手势签名控件：手指划过处画出笔迹，可保存为图片。
 * Strokes are drawn into an offscreen bitmap the size of the view, smoothed with quadratic curves
 * through the midpoints of the touch samples.
 */
public class GestureSignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX, lastY;
    /** 是否已有笔迹 */
    private boolean isTouched;

    public GestureSignatureView(Context context) {
        this(context, null);
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureSignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        if (cacheBitmap != null) {
            newCanvas.drawBitmap(cacheBitmap, 0, 0, null);
            cacheBitmap.recycle();
        }
        cacheBitmap = newBitmap;
        cacheCanvas = newCanvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x + 0.1f, y + 0.1f);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                isTouched = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * 清除笔迹
     */
    public void clear() {
        path.reset();
        if (cacheBitmap != null) {
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
        isTouched = false;
        invalidate();
    }

    /**
     * 释放签名位图；之后只能等控件重新布局才能再写
     */
    public void destory() {
        path.reset();
        isTouched = false;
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
        Bitmap bitmap = null;
        if (cacheBitmap != null && isTouched) {
            bitmap = Bitmap.createBitmap(cacheBitmap.getWidth(), cacheBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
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
