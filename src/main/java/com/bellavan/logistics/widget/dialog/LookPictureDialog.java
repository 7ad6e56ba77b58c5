/*
 * Shows a picture in a Dialog sized to 90% of the screen width, with a bottom button that
 * dismisses it. builder inflates the layout, creates the Dialog and wires the button to onClick,
 * and must run before any setter or show. The setters choose the image, the button's label and
 * visibility, and an optional picture click listener, each returning this for chaining.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.R;

public class LookPictureDialog implements View.OnClickListener {
    private Activity context;
    private Dialog dialog;
    private Button tv_sure_cash_pos;
    private ImageView iv_picture;
    private LinearLayout ll_sure_cash_root;

    public LookPictureDialog(Activity context) {
        this.context = context;
    }

    public LookPictureDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_picture_dialog,null);

        tv_sure_cash_pos=view.findViewById(R.id.tv_sure_cash_pos);
        ll_sure_cash_root=view.findViewById(R.id.ll_sure_cash_root);
        iv_picture=view.findViewById(R.id.iv_picture);

        // 定义Dialog布局和参数
        if(dialog==null){
            dialog = new Dialog(context,R.style.AlertDialogStyle);
            dialog.setContentView(view);
        }
        tv_sure_cash_pos.setOnClickListener(this);
        // The cast truncates: a 1080px-wide screen gives (int)(1080*0.9) = 972px, and the height
        // follows the content.
        ll_sure_cash_root.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtils.getWidth(context) * 0.9),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }






    /**
     * 图片
     */
    public LookPictureDialog setImg(int params) {
        // params is a drawable resource id.
        iv_picture.setImageResource(params);
        return this;
    }

    /**
     * 底部按钮显隐
     */
    public LookPictureDialog setBottomText(int params) {
        // params is a View visibility constant such as View.VISIBLE or View.GONE, not text; the
        // String overload sets the label.
        tv_sure_cash_pos.setVisibility(params);
        return this;
    }

    /**
     * 图片点击
     */
    public LookPictureDialog  setImgOnClick(View.OnClickListener onClickListener) {
        if(onClickListener!=null){
            iv_picture.setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * tvSure
     */
    public LookPictureDialog setBottomText(String str) {
        // A null or empty label is ignored, keeping the text from the layout or from an earlier
        // call.
        if(!TextUtils.isEmpty(str)){
            tv_sure_cash_pos.setText(str);
        }
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog(){
        if (dialog != null) {
            // The Dialog is kept, so show can display it again without rebuilding.
            dialog.dismiss();
        }
    }


    /**
     * 设置是否允许监听返回键
     */
    public void setOnBackKeyClose(final boolean isNoBack){
        if(dialog!=null){
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returns the flag for every key code, so true swallows all keys, not only
                    // Back; cancelable is turned off either way.
                    return isNoBack;
                }
            });
            setCancelable(false);
        }
    }

    /**
     * 设置是否允许点击空白区域关闭
     */
    public void setDialogOnTouchClose(boolean cancel){
        if(dialog!=null){
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * 设置Dialog是否可取消
     */
    public  void setCancelable( boolean result){
        dialog.setCancelable(result);
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }





}
