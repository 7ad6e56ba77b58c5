package com.bellavan.logistics.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，放在 ScrollView 等可滚动容器中时按内容高度完全展开，显示全部 Item
 * (依靠 GridLayoutManager 的自动测量，高度为 wrap_content 时测量所有行)
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
