// Stand-in for TwinklingRefreshLayout: a FrameLayout around its content that runs refresh and load-more
// through its listener. There is no pull gesture; startRefresh() and startLoadMore() do what a pull does.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private ProgressLayout headerView;
    private float headerHeight;
    private boolean enableLoadmore = true;
    private boolean refreshing, loadingMore;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header is shown at the top while a refresh runs. */
    public void setHeaderView(ProgressLayout header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        if (header == null) return;
        header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, dp(headerHeight), Gravity.TOP));
    }

    /** Header height in dp. */
    public void setHeaderHeight(float height) {
        headerHeight = height;
        if (headerView != null) {
            LayoutParams params = (LayoutParams) headerView.getLayoutParams();
            params.height = dp(height);
            headerView.setLayoutParams(params);
        }
    }

    /** Footer height in dp; no footer is drawn here. */
    public void setBottomHeight(float height) {
    }

    /** Over-scroll bounce; there is no scrolling effect here. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setEnableLoadmore(boolean enable) { enableLoadmore = enable; }

    public void setOnRefreshListener(RefreshListenerAdapter listener) { this.listener = listener; }

    /** Starts a refresh as a pull-down would: shows the header and calls onRefresh. */
    public void startRefresh() {
        refreshing = true;
        if (headerView != null) headerView.setVisibility(View.VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    /** Starts loading more as a pull-up would, when load-more is enabled: calls onLoadMore. */
    public void startLoadMore() {
        if (!enableLoadmore) return;
        loadingMore = true;
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) headerView.setVisibility(View.GONE);
    }

    public void finishLoadmore() { loadingMore = false; }

    public boolean isRefreshing() { return refreshing; }

    public boolean isLoadingMore() { return loadingMore; }

    private int dp(float value) { return (int) (value * getResources().getDisplayMetrics().density); }
}
