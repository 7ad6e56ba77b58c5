package com.bellavan.baseutillib.widget.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过处画出笔迹，可取得签名图片。
 * Strokes are drawn into an offscreen bitmap the size of the view, smoothed with quadratic curves
 * through the midpoints of the touch samples.
 */
public class SignatureWordView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Path path = new Path();
    protected Bitmap cacheBitmap;
    protected Canvas cacheCanvas;
    private float lastX, lastY;
    /** 是否已有笔迹 */
    protected boolean isSigned;
    private OnSignedListener onSignedListener;

    public SignatureWordView(Context context) {
        this(context, null);
    }

    public SignatureWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.onSignedListener = listener;
    }

    /**
     * Allocates a transparent ARGB bitmap that matches the view. A zero size returns early,
     * because Bitmap.createBitmap cannot make an empty bitmap. The old bitmap is drawn at the
     * origin and then recycled, so when the view shrinks the strokes beyond the new edges are
     * lost.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // Strokes already made are kept, cut to the new size.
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
        // Committed strokes are drawn first, then the stroke still under the finger is drawn on
        // top.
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
                // Stops a scrolling parent from taking over the gesture partway through a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous sample is the control point and the midpoint is the end point. For
                // example, with last (10,10) and new (20,30) the curve ends at (15,20), which
                // smooths out corners between samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without moving still leaves a dot.
                path.lineTo(x + 0.1f, y + 0.1f);
                // The finished stroke is copied into the cache. getSignatureBitmap reads only the
                // cache, so it never includes a stroke that is still in progress.
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                isSigned = true;
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the stroke that was not finished and leaves isSigned
                // as it was.
                path.reset();
                break;
            default:
                // Other actions, such as a second finger, are not consumed and do not cause a
                // redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * 清除笔迹，并通知 onClear
     */
    public void clear() {
        path.reset();
        if (cacheBitmap != null) {
            // Clearing to transparent, not white, keeps the alpha channel meaningful, because
            // alpha is what marks drawn pixels.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
        isSigned = false;
        invalidate();
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
    }

    /**
     * 签名图片：白底黑字，与控件同大小。Null before the view has been laid out or when nothing has
     * been signed.
     */
    public Bitmap getSignatureBitmap() {
        if (cacheBitmap == null || !isSigned) {
            return null;
        }
        // A fresh bitmap is returned each time. White is painted under the strokes so that the
        // transparent areas do not stay transparent in the image.
        Bitmap result = Bitmap.createBitmap(cacheBitmap.getWidth(), cacheBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
        return result;
    }

    public interface OnSignedListener {
        /** 一笔写完 */
        void onSigned();

        /** 笔迹被清除 */
        void onClear();
    }
}
