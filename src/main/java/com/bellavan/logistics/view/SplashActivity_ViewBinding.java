/*
 * Looks up the two views that SplashActivity declares with @BindView and writes them into its
 * fields. unbind nulls those fields and the target reference.
 */
package com.bellavan.logistics.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {


    protected T target;

    public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.llImgBg = finder.findRequiredViewAsType(source, R.id.ll_img_bg, "field 'llImgBg'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLogo = null;
        target.llImgBg = null;

        this.target = null;
    }
}
