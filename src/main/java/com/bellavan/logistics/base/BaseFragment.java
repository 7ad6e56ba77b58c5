/*
 * Base fragment for screens that inject a presenter. onCreate builds a FragmentComponent from the
 * application component and this fragment, then calls initInjector. onCreateView inflates
 * getLayoutId once, binds ButterKnife, and then runs initView and processData in that order. The
 * show, hide and cancel methods share one ProgressDialog, and onDestroy dismisses it and releases
 * the presenter.
 */
package com.bellavan.logistics.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bellavan.baseutillib.tools.loading.ProgressDialog;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.di.component.DaggerFragmentComponent;
import com.bellavan.logistics.di.component.FragmentComponent;
import com.bellavan.logistics.di.module.FragmentModule;

/**
 * Description : Fragment基类
 * <p>
 * BaseFragment负责注入、绑定黄油刀以及加载提示框
 */
public abstract class BaseFragment<T extends IPresenterManager> extends Fragment {

    /**
     * Kept across view recreation: once it is inflated, onCreateView returns this same view
     * instead of inflating again.
     */
    public View mFragmentView;
    public BaseActivity mactivity;
    protected T mPresenter;
    public FragmentComponent mfragmentComponent;
    private ProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mfragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(MyApplication.getInstance().getApplicationComponent())
                .fragmentModule(new FragmentModule(BaseFragment.this))
                .build();
        // initInjector runs after the component is built, so implementations can use
        // mfragmentComponent.
        initInjector();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(getLayoutId(), container, false);
        }
        // The host activity must be a BaseActivity; with any other host this cast throws
        // ClassCastException.
        mactivity = (BaseActivity) getActivity();
        // Binding runs before initView, so bound fields are already set when initView reads them.
        ButterKnife.bind(this, mFragmentView);
        initView(mFragmentView);
        processData();
        return mFragmentView;
    }

    /**
     * 初始化View
     *
     * @param fragmentView
     */
    protected abstract void initView(View fragmentView);


    /**
     * 统一处理数据的接口
     */
    public abstract void processData();

    /**
     * 依赖注入
     */
    protected abstract void initInjector();

    public abstract int getLayoutId();

    public void showLoadingDialog() {
        // A dialog is created and shown only when none exists; otherwise the existing one is shown
        // again.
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

    /**
     * 是否允许按返回键关闭进度条
     *
     * @param isCancle true 允许 false 禁止
     */
    public void forbidCancelDialog(boolean isCancle) {
        // Without a current dialog this does nothing, so call it after a show.
        if (dialog != null) {
            dialog.setOnBackKeyClose(isCancle);
        }
    }


    public void showLoadingDialog(String strText) {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setText(strText);
            dialog.show();
        } else {
            dialog.setText(strText);
            dialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Dropping the reference makes the next show create a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the presenter's onDestroy. The presenter is then nulled,
        // so the null check keeps onDestroy from reaching it again.
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

    }


}
