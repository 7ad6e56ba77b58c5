/*
 * Image view that adds nothing to ImageView; the three constructors pass their arguments straight
 * through so it can be built in code or inflated from XML, with or without a default style.
 */
package com.bellavan.baseutillib.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片展示控件（查看拍摄的照片）。Behaves as a plain ImageView.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
