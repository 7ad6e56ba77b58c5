/*
 * Shows a QR-code confirmation dialog for three flows: pickup, delivery sign-off and return. The
 * flow is chosen by the state constant passed to builder. builder inflates the layout, binds every
 * view field and creates the Dialog, so it must run before setData or any listener setter, since
 * they all use those fields. setData then fills the texts for the chosen flow and draws the QR
 * image from the bean's url, while the fluent setters attach the refresh, take-picture and close
 * callbacks. A flag shared with onClick tracks whether the take-picture button is showing, and in
 * the return flow onClick opens the dialer with the bean's phone.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.baseutillib.tools.qrcode.RxQRCode;
import com.bellavan.logistics.R;

public class PickUpQRDialog implements View.OnClickListener {

    /**
     * Flow codes accepted by builder; setData switches on them and leaves the laid-out texts
     * unchanged for any other value.
     */
    public static final int PICKUP = 11;
    public static final int SEND = 12;
    public static final int RETURNSTATE = 13;

    private Activity context;
    private int state;
    private Dialog dialog;
    private ImageView ivQr;
    private ImageView ivPoints;
    private TextView tvRefreshState;
    private TextView tvCheckAgain;
    private TextView tvQrTitle;
    private TextView tvTakePicture;
    private LinearLayout llBtnTakePicture;
    private TextView tvSenderName;
    private TextView tvOrderNum;
    private LinearLayout lLayout_bg;
    private QrDataBean qrBean;
    /**
     * True while the take-picture button is hidden, so the next tap on the points icon shows it.
     */
    private boolean btnTakePicture = true;

    public PickUpQRDialog(Activity context) {
        this.context = context;
    }

    /**
     * Must be called first: besides storing the flow, it binds every view the later setters use
     * and routes the points icon and background taps to this class's onClick.
     */
    public PickUpQRDialog builder(int state) {
        this.state = state;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qr_pick_up, null);
        ivQr = view.findViewById(R.id.iv_qr);
        ivPoints = view.findViewById(R.id.iv_points);
        tvRefreshState = view.findViewById(R.id.tv_refresh_pay_state);
        tvCheckAgain = view.findViewById(R.id.tv_check_agin);
        tvQrTitle = view.findViewById(R.id.tv_qr_title);
        tvTakePicture = view.findViewById(R.id.tv_take_picture);
        tvSenderName = view.findViewById(R.id.tv_sender_name);
        tvOrderNum = view.findViewById(R.id.tv_order_num);
        llBtnTakePicture = view.findViewById(R.id.ll_btn_take_picture);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        ivPoints.setOnClickListener(this);
        lLayout_bg.setOnClickListener(this);

        // Installs the default close behaviour, so tapping the check-again text dismisses the
        // dialog even if the caller never sets a back listener; a later setBackClickListener call
        // replaces this handler.
        setBackClickListener(null);
        // Only the first call creates the Dialog and sets its content view.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
        }
        return this;
    }

    /**
     * Requires builder to have run, because state picks the branch and the text views must already
     * be bound; qrBean must be non-null because its fields are read unconditionally.
     */
    public PickUpQRDialog setData(QrDataBean qrBean) {
        this.qrBean = qrBean;
        switch (state) {
            case PICKUP:
                tvQrTitle.setText("请让供应商使用微信扫码确认");
                tvTakePicture.setText("供应商无法扫码，拍照确认");
                tvRefreshState.setText("刷新供应商确认状态");

                // Pickup and return show the sender line, while delivery hides it and labels the
                // number as the last six digits of the order.
                tvOrderNum.setText("运单编号：" + qrBean.orderNum);

                tvSenderName.setVisibility(View.VISIBLE);
                tvSenderName.setText("配送员：" + qrBean.sender);
                break;
            case SEND:
                tvQrTitle.setText("请让用户扫码确认签收");
                tvTakePicture.setText("拍照签收");
                tvRefreshState.setText("刷新用户签收状态");
                tvOrderNum.setText("订单编号（后六位）：" + qrBean.orderNum);
                tvSenderName.setVisibility(View.GONE);
                break;
            case RETURNSTATE:
                tvQrTitle.setText("请将二维码提交供应商确认");
                tvRefreshState.setText("刷新确认状态");
                tvOrderNum.setText("联系主管");
                // In the return flow the order-number line becomes a contact-supervisor link: it
                // takes the main colour and routes taps to onClick, which dials qrBean.phone.
                tvOrderNum.setTextColor(context.getResources().getColor(R.color.color_main));
                tvOrderNum.setOnClickListener(this);
                tvSenderName.setVisibility(View.VISIBLE);
                tvSenderName.setText("配送员：" + qrBean.sender);
                break;
            default:
                break;
        }

        // Only a switch value of exactly 1 shows the points icon; any other value hides it, so the
        // take-picture button can never be revealed.
        if (qrBean.takePhotoSwitch == 1) {
            ivPoints.setVisibility(View.VISIBLE);
        } else {
            ivPoints.setVisibility(View.GONE);
        }

        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon_qa_pin);
        // Encodes qrBean.url as a 1000-pixel-square black-on-white code and draws it into the QR
        // image view.
        RxQRCode.builder(qrBean.url)
                .backColor(context.getResources().getColor(R.color.white))
                .codeColor(context.getResources().getColor(R.color.black))
                .codeSide(1000)
                .into(ivQr);
        return this;
    }

    /**
     * The flag is passed straight through, so true lets a touch outside close the dialog; nothing
     * happens if builder has not created the dialog yet.
     */
    public PickUpQRDialog setDialogOnTouchClose(boolean isNoCancel) {
        if (dialog != null) {
            //是否允许点外面框消失
            dialog.setCanceledOnTouchOutside(isNoCancel);
        }
        return this;
    }

    public PickUpQRDialog setCancelable(boolean isNoCancel) {
        dialog.setCancelable(isNoCancel);
        return this;
    }

    /**
     * The listener runs on each tap of the refresh text, and the dialog stays open, so the caller
     * decides whether to dismiss it.
     */
    public PickUpQRDialog setRefreshStateListener(final View.OnClickListener listener) {
        //点击刷新扫码状态
        tvRefreshState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        return this;
    }

    public PickUpQRDialog setToNextListener(final View.OnClickListener listener) {
        //点击拍照按钮
        llBtnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        return this;
    }

    /**
     * After the caller's listener runs, if one was given, the dialog is always dismissed; passing
     * null keeps only the dismiss.
     */
    public PickUpQRDialog setBackClickListener(final View.OnClickListener listener) {
        //点击再查看看，关闭二维码
        tvCheckAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                    dismissDialog();
                } else {
                    dismissDialog();
                }
            }
        });
        return this;
    }


    /**
     * 显示弹框
     */
    public void show() {

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 取消弹框
     */
    public void dismissDialog() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 是否拦截返回键，同时设为不可取消
     *
     * @param isNoBack
     */
    public PickUpQRDialog setOnBackKeyClose(final boolean isNoBack) {
        // The key listener returns isNoBack for every key event, so with true every key, back
        // included, is consumed; in both cases the dialog is also made non-cancelable.
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    return isNoBack;
                }
            });
            setCancelable(false);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // The points icon toggles the take-picture button, and a tap on the background always
        // hides it and resets the flag, so the next points tap shows it again.
        switch (view.getId()) {
            case R.id.iv_points:
                if (btnTakePicture) {
                    llBtnTakePicture.setVisibility(View.VISIBLE);
                    btnTakePicture = false;
                } else {
                    llBtnTakePicture.setVisibility(View.GONE);
                    btnTakePicture = true;
                }
                break;
            case R.id.lLayout_bg:
                llBtnTakePicture.setVisibility(View.GONE);
                btnTakePicture = true;
                break;
            case R.id.tv_order_num:
                // Only the dialer opens, and no call is placed until the user presses call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + qrBean.phone));  //跳转到拨号界面，同时传递电话号码
                context.startActivity(intent);
                break;
            default:
                break;

        }
    }
}
