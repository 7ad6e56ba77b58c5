/*
 * Shows a full-screen landscape signature pad, turns the drawn signature into compressed image
 * bytes and hands them to the presenter with the order relation ID read from the launching Intent.
 * Drawing on the pad enables the confirm button, and clearing the pad disables it again. Tapping
 * confirm runs sureSignFinish, then sureSign, then presenter.compSignPic. When signSuccess is
 * called, the screen returns to portrait and, 100 ms later, closes and opens ArrivedSendActivity
 * with the transport and delivery order IDs. finish and onBackPressed both reset the orientation
 * to portrait as well.
 */
package com.bellavan.logistics.view.waybill.send;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.loading.ProgressDialog;
import com.bellavan.baseutillib.tools.photo.BitmapUtils;
import com.bellavan.baseutillib.widget.drawing.SignatureWordView;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.di.component.ActivityComponent;
import com.bellavan.logistics.di.component.DaggerActivityComponent;
import com.bellavan.logistics.di.module.ActivityModule;
import com.bellavan.logistics.presenter.waybill.ISignDrawContect;
import com.bellavan.logistics.presenter.waybill.SignDrawPresenterImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

public class SignDrawActivity extends FragmentActivity implements ISignDrawContect.ISignDrawView, View.OnClickListener {
    @Inject
    SignDrawPresenterImpl presenter;
    @BindView(R.id.sign_draw)
    SignatureWordView signDraw;
    @BindView(R.id.sign_clear)
    TextView signClear;
    @BindView(R.id.rl_back_icon)
    RelativeLayout rlBackIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_warn_sign)
    LinearLayout llWarnSign;
    /**
     * Copied from the Intent in processData, and each falls back to 0 when its extra is absent.
     * Only orderRelId goes into the upload; the other two are forwarded to ArrivedSendActivity.
     */
    private long deliveryOrderId, orderRelId;
    private long transOrderId;
    /**
     * The one loading dialog, or null when none is held; showLoadingDialog and hideLoadingDialog
     * both depend on that null meaning.
     */
    private ProgressDialog dialog;
    /**
     * Stays null until initActivityComponent builds it, so initInjector must not run before that.
     */
    public ActivityComponent activityComponent;

    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示并强制横屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // requestWindowFeature has to come before setContentView, so the layout is only loaded
        // afterwards, in loadActivityLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        initActivityComponent();
        // The presenter must be injected here before loadActivityLayout, because that method calls
        // presenter.attachView.
        initInjector();
        loadActivityLayout(savedInstanceState);
    }

    private void initActivityComponent() {
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(MyApplication.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_draw);
        // Binding has to come first, because processData sets a listener on signDraw and changes
        // tvRight and signClear.
        ButterKnife.bind(this);
        processData();
        presenter.attachView(this);
    }

    protected void processData() {
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);


        // Until the first onSigned, tvRight has no click listener, so confirm does nothing.
        // onClear detaches the listener again and greys the text.
        signDraw.setOnSignedListener(new SignatureWordView.OnSignedListener() {
            @Override
            public void onSigned() {
                tvRight.setEnabled(true);
                signClear.setEnabled(true);
                tvRight.setTextColor(getResources().getColor(R.color.color_main));
                tvRight.setOnClickListener(SignDrawActivity.this);
            }

            @Override
            public void onClear() {
                tvRight.setEnabled(false);
                signClear.setEnabled(false);
                tvRight.setTextColor(getResources().getColor(R.color.black_text_d));
                tvRight.setOnClickListener(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the pad before super tears the Activity down.
        signDraw.clear();
        super.onDestroy();
    }

    @OnClick({R.id.rl_back_icon, R.id.sign_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // finish is overridden below, so leaving through the back icon also restores portrait.
            case R.id.rl_back_icon:
                finish();
                break;
            case R.id.sign_clear:
                if (signDraw != null) {
                    signDraw.clear();
                }
                break;
        }
    }


    /**
     * 获取签字图片，交给压缩上传操作
     */
    public void sureSignFinish() {
        try {
            // Any exception while capturing is printed and shown as a toast, and the screen stays open.
            sureSign(signDraw.getSignatureBitmap());//获取签名的图片
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("获取签字图片异常");
        }
    }

    /**
     * 压缩图片后调用接口，等待调用成功后关闭页面
     */
    public void sureSign(Bitmap bm) {
        // A null bitmap stops here with the same toast as a capture failure, and nothing is sent.
        if (bm == null) {
            ToastUtils.showShortToast("获取签字图片异常");
            return;
        }
        try {
            // If compression or the presenter call throws, the exception is caught and shown as an
            // upload failure, and the screen stays open so the user can confirm again.
            byte[] imgBytes = BitmapUtils.compressImageBytes(bm);
            presenter.compSignPic(imgBytes, orderRelId);//调用接口
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("签字图片上传失败");
        }
    }

    @Override
    public void signSuccess() {
        // Portrait is requested at once. The close and navigation are posted 100 ms later on a
        // Handler created on the main thread.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                Intent intent = new Intent(SignDrawActivity.this, ArrivedSendActivity.class);
                intent.putExtra("transOrderId", transOrderId);
                intent.putExtra("deliveryOrderId", deliveryOrderId);
                // With CLEAR_TOP, if ArrivedSendActivity is already in the task, the activities
                // above it are removed instead of a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }, 100);

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // The dialog is created only while none is held. If one already exists, it is shown again
        // and an error is logged, and no second dialog is built.
        if (dialog == null) {
            synchronized (ProgressDialog.class) {
                if (dialog == null) {
                    dialog = new ProgressDialog(this);
                    dialog.show();
                }
            }
        } else {
            dialog.show();
            Log.e("ImageViewActivity", "loadingDialog show Onerror:已经存在，但是没有show出来");
        }
    }

    public void hideLoadingDialog() {
        if (dialog != null) {
            // Nulling the field after dismiss lets the next showLoadingDialog build a fresh
            // dialog.
            dialog.dismiss();
            dialog = null;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (NoDoubleClick.noDoubleClick()) {
                    sureSignFinish();
                }
                break;

        }

    }

    @Override
    public void finish() {
        // Restores portrait on every finish, including the one posted from signSuccess and the
        // back-icon path.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Portrait is also requested here because super.onBackPressed may pop a fragment instead
        // of calling finish.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onBackPressed();
    }
}
