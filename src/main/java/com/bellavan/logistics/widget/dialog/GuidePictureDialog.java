/*
 * Shows a guide picture in a Dialog sized to 70% of the screen width. builder inflates the layout
 * and creates the Dialog, and must run before any setter or show. Closing through the close icon
 * dismisses the dialog and stores a string under the key installFlagGuideFlow in shared
 * preferences. The picture area gets whatever click listener the caller passes to setImgOnClick.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;

public class GuidePictureDialog implements View.OnClickListener {
    private Activity context;
    private Dialog dialog;
    private ImageView iv_close;
    private RelativeLayout rl_picture;
    private LinearLayout ll_sure_cash_root;

    public GuidePictureDialog(Activity context) {
        this.context = context;
    }

    public GuidePictureDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide_picture_dialog,null);

        ll_sure_cash_root=view.findViewById(R.id.ll_sure_cash_root);
        iv_close=view.findViewById(R.id.iv_close);
        rl_picture=view.findViewById(R.id.rl_picture);

        // 定义Dialog布局和参数
        if(dialog==null){
            dialog = new Dialog(context,R.style.AlertDialogStyle);
            dialog.setContentView(view);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // Written after the dismiss and only on this path; dismissDialog and onClick alone
                // leave the preference untouched.
                SharePrefUtil.putString(MyApplication.getContext(),"installFlagGuideFlow","installFlagGuideFlow");
            }
        });
        // The cast truncates toward zero: a 1080px-wide screen gives (int)(1080*0.7) = 756px, and
        // the height follows the content.
        ll_sure_cash_root.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtils.getWidth(context) * 0.7),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }






    /**
     * 图片
     */
    public GuidePictureDialog  setImgOnClick(View.OnClickListener onClickListener) {
        // A null listener is ignored, leaving any earlier listener in place.
        if(onClickListener!=null){
            rl_picture.setOnClickListener(onClickListener);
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
            // The Dialog is kept, so a later show redisplays the same window without calling
            // builder.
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
                    // Returns the flag for every key code, so true swallows all key presses, not
                    // only Back; cancelable is turned off either way.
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
        // Dereferences dialog directly, so calling this before builder throws a
        // NullPointerException.
        dialog.setCancelable(result);
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }





}
