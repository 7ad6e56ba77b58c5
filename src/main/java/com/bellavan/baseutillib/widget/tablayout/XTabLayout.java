package com.bellavan.baseutillib.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout，可指定一屏显示的标签数。
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 一屏显示 num 个标签。Call it after the tabs exist (after setupWithViewPager). When all tabs fit,
     * they share the full width equally; otherwise the strip scrolls and each tab is at least
     * 1/num of the screen width.
     */
    public void setxTabDisplayNum(int num) {
        if (num <= 0) {
            return;
        }
        if (getTabCount() <= num) {
            setTabMode(MODE_FIXED);
            setTabGravity(GRAVITY_FILL);
        } else {
            setTabMode(MODE_SCROLLABLE);
            int tabWidth = getResources().getDisplayMetrics().widthPixels / num;
            // The first child is the strip that holds one view per tab.
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                strip.getChildAt(i).setMinimumWidth(tabWidth);
            }
        }
    }
}
