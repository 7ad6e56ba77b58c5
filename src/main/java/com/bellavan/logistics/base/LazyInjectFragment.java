/*
 * Lazy-loading fragment base like LazyFragment that also ties the presenter to the view.
 * onDestroyView calls the presenter's onDestroy and clears it, and onCreateView calls initInjector
 * again when mPresenter is null. onLazy runs once per created view, after the view is prepared and
 * a visibility callback has marked the fragment visible. The class keeps the host as a
 * BaseActivity and owns one ProgressDialog, which is dropped together with the view.
 */
package com.bellavan.logistics.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bellavan.baseutillib.tools.loading.ProgressDialog;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.di.component.DaggerFragmentComponent;
import com.bellavan.logistics.di.component.FragmentComponent;
import com.bellavan.logistics.di.module.FragmentModule;

/**
 * Description : 懒加载Fragment
 */
public abstract class LazyInjectFragment<T extends IPresenterManager> extends Fragment {

    private ProgressDialog dialog;

    /**
     * 是否可以加载数据
     */
    protected boolean isPrepared;

    /**
     * False until setUserVisibleHint(true) or onHiddenChanged(false) arrives, and onLazy waits for
     * it.
     */
    protected boolean isFragmentVisible;

    /**
     * Reset in each onCreateView, so every new view loads once.
     */
    protected boolean isFirstLoad = true;


    protected T mPresenter;
    public FragmentComponent mfragmentComponent;
    public BaseActivity mactivity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mfragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(MyApplication.getInstance().getApplicationComponent())
                .fragmentModule(new FragmentModule(LazyInjectFragment.this))
                .build();
        // Runs after the component is built, so initInjector can use mfragmentComponent.
        initInjector();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        isFirstLoad = true;
        // On the first view, a presenter set by onCreate's initInjector skips this step. After
        // onDestroyView has nulled it, the presenter is injected again. If initInjector never
        // assigns mPresenter, this runs on every view creation.
        if (mPresenter == null) {
            initInjector();
        }
        // Throws ClassCastException unless the host is a BaseActivity.
        mactivity = (BaseActivity) getActivity();
        View manView = initViews(inflater, container, savedInstanceState);
        // Set after initViews, so onLazy runs only once views exist.
        isPrepared = true;
        lazyLoad();
        return manView;
    }

    protected abstract View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initInjector();


    /**
     * 初始化View
     *
     * @param fragmentView
     */
    protected abstract void initView(View fragmentView);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }


    protected void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    protected void onInvisible() {
        isFragmentVisible = false;
    }

    /**
     * 要实现延迟加载Fragment内容,需要在 onCreateView
     * isPrepared = true;
     */
    private void lazyLoad() {
        // Example: a view created while the fragment is hidden does not load. A later
        // onHiddenChanged(false) sets visibility and loads once. Further visibility changes are
        // ignored until the next view resets isFirstLoad.
        if (!isPrepared || !isFragmentVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        onLazy();
    }

    protected abstract void onLazy();

    public void showLoadingDialog() {
        // Creates and shows a dialog for the host activity when none exists; otherwise shows the
        // existing one again.
        if (dialog == null) {
            synchronized (ProgressDialog.class) {
                if (dialog == null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.show();
                }
            }
        } else {
            dialog.show();
            Log.e("ImageViewActivity", "loadingDialog show Onerror:已经存在，但是没有show出来");
        }
    }

    public void showLoadingDialog(String strText) {
        if (dialog == null) {
            synchronized (ProgressDialog.class) {
                if (dialog == null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setText(strText);
                    dialog.show();
                }
            }
        } else {
            dialog.setText(strText);
            dialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void dialogOnTouchClose(boolean isClose) {
        // Does nothing when no dialog exists.
        if (dialog != null) {
            dialog.setCancelOnTouchClose(isClose);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view, not the fragment. onCreateView runs initInjector
        // again when the view is recreated.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // Cleared so that visibility callbacks before the next onCreateView cannot start onLazy.
        isPrepared = false;
        if (dialog != null) {
            // The dialog is dismissed and the reference dropped. The next show creates a new dialog.
            dialog.dismiss();
            dialog = null;
        }
    }

}
