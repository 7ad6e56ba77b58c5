/*
 * Shows a landscape signature pad with no title bar; onCreate builds the Dagger component,
 * injects, binds the views and reads the order ids from the intent, in that order. Tapping the
 * right-hand title text saves the drawing, and a non-null bitmap moves on to ArrivedSendActivity
 * with the transport and delivery ids and finishes this screen. The clear button wipes the pad and
 * the back icon just finishes. The loading dialog lives in one field: showLoadingDialog creates it
 * on first use and hideLoadingDialog drops it.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.baseutillib.threadpool.PoolThread;
import com.bellavan.baseutillib.threadpool.deliver.AndroidDeliver;
import com.bellavan.baseutillib.tools.loading.ProgressDialog;
import com.bellavan.baseutillib.tools.photo.BitmapUtils;
import com.bellavan.baseutillib.widget.drawing.GestureSignatureView;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.di.component.ActivityComponent;
import com.bellavan.logistics.di.component.DaggerActivityComponent;
import com.bellavan.logistics.di.module.ActivityModule;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.io.IOException;

/**
 * 签名
 */
public class NavSignDrawActivity extends FragmentActivity {



    /**
     * Built in initActivityComponent and null until then, so initInjector must run after it, as it
     * does in onCreate.
     */
    public ActivityComponent activityComponent;
    /**
     * Created on first use by showLoadingDialog and set back to null by hideLoadingDialog.
     */
    private ProgressDialog dialog;
    @BindView(R.id.sign_draw)
    GestureSignatureView signDraw;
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
     * Read from the intent in processData, with 0 when an extra is absent.
     */
    private long deliveryOrderId;
    private long orderRelId;
    private long transOrderId;
    /**
     * 依赖注入
     */
    public void initInjector() {
        activityComponent.inject(this);
    }

    protected void findId() {
    }

  /**
   * onCreate calls processData to read the order ids from the intent; addOnListener is not called.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, which is why it comes before
        // loadActivityLayout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initActivityComponent();
        initInjector();
        loadActivityLayout(savedInstanceState);
        processData();
    }

    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nav_sign_draw);
        ButterKnife.bind(this);
    }

    protected void processData() {
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);
    }

    private void initActivityComponent() {
        // Wires the application-wide component from MyApplication together with an ActivityModule
        // for this activity.
        activityComponent = DaggerActivityComponent.builder().applicationComponent(MyApplication.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this)).build();
    }

    protected void addOnListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the pad's resources before the activity itself is torn down.
        signDraw.destory();
        super.onDestroy();
    }

    @OnClick({R.id.rl_back_icon, R.id.tv_right, R.id.sign_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_icon:
                finish();
                break;
            case R.id.tv_right:
                sureSignFinish();
                break;
            case R.id.sign_clear:
                if (null != signDraw) {
                    signDraw.clear();
                }
                break;
            default:
                break;
        }
    }

    public void sureSignFinish() {
        try {
            // A null bitmap shows a retry toast; a signature moves on to the arrived-send page.
            // IOException from save is printed and shows the same retry toast.
            signDraw.save("",false, 0, new GestureSignatureView.onGetBitmap() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    if (bitmap == null) {
                        ToastUtils.showShortToast("签名保存出错,请重试");
                    } else {
                        signSuccess();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("签名保存出错,请重试");
        }
    }

    /**
     * 接口返回的签名图片数据
     */
    public void sureSign(final byte[] param) {
        // A null array stops early with a toast; otherwise the bytes are turned into a bitmap on
        // the app's pool executor, with delivery set to AndroidDeliver. If getExecutor returns
        // null nothing is scheduled, and any exception while scheduling is printed, not rethrown.
        if (null == param) {
            ToastUtils.showShortToast("获取签字图片异常");
            return;
        }
        try {
            PoolThread task = MyApplication.getInstance().getExecutor();
            if (task != null) {
                task.setName("初始化三方服务");
                task.setDeliver(new AndroidDeliver());

                task.execute(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtils.bytesToBitmap(param);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void signSuccess() {
        // If ArrivedSendActivity is already in the task, CLEAR_TOP closes the activities above it,
        // and finish then removes this screen as well.
        Intent intent = new Intent(NavSignDrawActivity.this, ArrivedSendActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showProgress() {
        showLoadingDialog();
    }

    public void hideProgress() {
        hideLoadingDialog();
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载dialog
     */
    public void showLoadingDialog() {
        if (dialog == null) {
            // Double-checked creation: the dialog is built and shown only while the field is null;
            // a later call with a dialog already held just shows it again and logs an error.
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

    /**
     * 取消加载dialog
     */
    public void hideLoadingDialog() {
        // Clearing the field means the next showLoadingDialog builds a new dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
