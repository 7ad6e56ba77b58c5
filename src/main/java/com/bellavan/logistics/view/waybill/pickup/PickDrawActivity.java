/*
 * Full-screen signature pad: the confirm button becomes active only once the pad reports a stroke,
 * and confirming compresses the pad's bitmap and passes it, with the intent's id and version, to
 * the injected presenter for upload. onCreate runs in a fixed order: it sets the window flags,
 * builds the Dagger component and injects the presenter, then inflates and binds the layout, reads
 * the intent extras and attaches the presenter. When the presenter calls adapterNotifyItem, the
 * screen finishes after a short delay. It then opens either the arrived-send screen or the
 * return-goods list, chosen by whether the arrivePage extra was non-empty.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.bellavan.baseutillib.tools.system.ActivityPageManager;
import com.bellavan.baseutillib.widget.drawing.SignatureWordView;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.di.component.ActivityComponent;
import com.bellavan.logistics.di.component.DaggerActivityComponent;
import com.bellavan.logistics.di.module.ActivityModule;
import com.bellavan.logistics.presenter.returngoods.IReturnPictureContact;
import com.bellavan.logistics.presenter.returngoods.ReturnPicturePreImpl;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

public class PickDrawActivity extends FragmentActivity implements View.OnClickListener, IReturnPictureContact.IReturnPictureView {
    /**
     * Passed unchanged as the last argument of compSignPic in sureSign.
     */
    public static final int WORD_PHOTO_CODE = 117;
    @Inject
    ReturnPicturePreImpl presenter;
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
    private long deliveryOrderId;// 配送单id
    private long transOrderId;
    private String id;
    private int type;
    private String version;
    /**
     * Created lazily by showLoadingDialog and set back to null by hideLoadingDialog, so the next
     * show builds a fresh dialog.
     */
    private ProgressDialog dialog;
    /**
     * Non-empty when the caller supplied an arrivePage extra. adapterNotifyItem uses that to
     * choose ArrivedSendActivity over ReturnOfGoodsListActivity, both for the screen it closes and
     * for the screen it opens.
     */
    private String arrivePage;
    @BindView(R.id.rl_load_content)
    RelativeLayout rlLoadContent;
    /**
     * Built in initActivityComponent; it must exist before initInjector, which calls inject on it.
     */
    public ActivityComponent activityComponent;

    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before any content view is set, which holds here because
        // setContentView only happens later in loadActivityLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initActivityComponent();
        // Injection has to come before loadActivityLayout, since that method calls
        // presenter.attachView and presenter stays null until inject runs.
        initInjector();
        this.loadActivityLayout(savedInstanceState);
    }

    private void initActivityComponent() {
        activityComponent = DaggerActivityComponent.builder().applicationComponent(MyApplication.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_draw);
        // Views are bound before processData because the signature listener set there touches
        // signDraw, tvRight and signClear.
        ButterKnife.bind(this);
        processData();
        presenter.attachView(this);
    }

    protected void processData() {
        // Missing long and int extras read as 0 and missing string extras as null; id and version
        // are later sent to the presenter as they are.
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);// 配送单id
        transOrderId = getIntent().getLongExtra("transOrderId", 0);// 运单id
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);// 界面类型
        version = getIntent().getStringExtra("version");// 版本

        arrivePage = getIntent().getStringExtra("arrivePage");
        // tvRight gets this activity as its click listener only in onSigned and loses it in
        // onClear, so tapping confirm on an empty pad does nothing. Its enabled state and text
        // colour follow the same switch.
        signDraw.setOnSignedListener(new SignatureWordView.OnSignedListener() {
            @Override
            public void onSigned() {
                tvRight.setEnabled(true);
                signClear.setEnabled(true);
                tvRight.setTextColor(getResources().getColor(R.color.color_main));
                tvRight.setOnClickListener(PickDrawActivity.this);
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
        signDraw.clear();
        super.onDestroy();
    }

    @OnClick({R.id.rl_back_icon, R.id.sign_clear})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the view binding through a
        // DebouncingOnClickListener.
        switch (view.getId()) {
            case R.id.rl_back_icon:
                onBackPressed();
                break;
            case R.id.sign_clear:
                if (signDraw != null) {
                    signDraw.clear();
                }
                break;
        }
    }

    /**
     * Exceptions from reading the bitmap are printed and shown as a toast.
     */
    public void sureSignFinish() {
        // sureSign catches its own compression and upload failures, so this handler mainly guards
        // getSignatureBitmap.
        try {
            Bitmap signBitmap = signDraw.getSignatureBitmap();
            sureSign(signBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("获取签字图片异常");
        }
    }

    /**
     * A null bitmap stops here with a toast and nothing is uploaded. Compression or upload
     * exceptions are printed and shown as a toast.
     */
    public void sureSign(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showShortToast("获取签字图片异常");
            return;
        }
        try {
            // The compressed bytes, not the bitmap, go to the presenter, together with the id and
            // version extras read in processData.
            byte[] bytes = BitmapUtils.compressImageBytes(bitmap);
            presenter.compSignPic(bytes, id, version, WORD_PHOTO_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("签字图片上传失败");
        }
    }

    @Override
    public void showProgress() {
        // Progress is shown with the in-layout overlay rlLoadContent, not with the dialog managed
        // by showLoadingDialog.
        rlLoadContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        rlLoadContent.setVisibility(View.GONE);
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void adapterNotifyItem(int position) {
        // The position argument is not used; this callback serves as the upload-finished signal.
        // The steps run in order: hide the overlay, ask ActivityPageManager to finish the class of
        // the screen about to be opened, and lock portrait. Then, 500 ms later, finish and start
        // that screen.
        hideProgress();
        if (!TextUtils.isEmpty(arrivePage)) {
            ActivityPageManager.getInstance().finhActivityclass(ArrivedSendActivity.class);
        } else {
            ActivityPageManager.getInstance().finhActivityclass(ReturnOfGoodsListActivity.class);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                if (!TextUtils.isEmpty(arrivePage)) {
                    Intent intent = new Intent(PickDrawActivity.this, ArrivedSendActivity.class);
                    intent.putExtra("deliveryOrderId", deliveryOrderId);
                    intent.putExtra("transOrderId", transOrderId);
                    // Both branches tag the new screen with isReturnDrawCome set to "is". Only the
                    // arrived-send branch forwards the two order ids, and only the list branch
                    // adds FLAG_ACTIVITY_NEW_TASK.
                    intent.putExtra("isReturnDrawCome", "is");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PickDrawActivity.this, ReturnOfGoodsListActivity.class);
                    intent.putExtra("isReturnDrawCome", "is");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }, 500);

    }

    /**
     * CommitSuccess, the two pick-up button callbacks and returnBeforePage are left empty, so
     * those presenter signals change nothing on this screen.
     */
    @Override
    public void CommitSuccess() {

    }


    @Override
    public void hideBtnPickUpFinish() {

    }

    @Override
    public void showBtnPickUpFinish() {

    }

    @Override
    public void returnBeforePage(String msg) {
    }

    public void showLoadingDialog() {
        // The first call builds and shows the dialog. Later calls, while it still exists, show the
        // same instance again and log an error line.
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
        // Does nothing when no dialog exists, so extra hide calls have no effect.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // tv_right is the only id handled. It reaches here only after onSigned has
                // attached this listener, and the NoDoubleClick check gates the upload.
                if (NoDoubleClick.noDoubleClick()) {
                    sureSignFinish();
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once: orientation is locked to portrait and finish is posted 200
        // ms later. Each press posts its own delayed finish.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }
}
