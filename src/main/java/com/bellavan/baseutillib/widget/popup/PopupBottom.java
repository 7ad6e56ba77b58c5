/*
 * Builds a bottom-anchored option sheet. The setters store a title, option texts, per-option
 * colors and text sizes. showPopupWindow inflates a fresh layout, lets addView fill it with one
 * row per option, wraps it in a full-width PopupWindow and shows it at the bottom. While the sheet
 * is shown, setWindowAlpa animates the host window's alpha down, and the dismiss listener animates
 * it back up. The setters must run before showPopupWindow because addView reads the fields only
 * then, and the context must be an Activity because the dimming casts it.
 */
package com.bellavan.baseutillib.widget.popup;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.bellavan.baseutillib.R;

/**
 * 底部popupwindow
 *
 */
public class PopupBottom {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private String mTitle;
    private String[] options;
    /**
     * Per-option colors, applied only when the array has exactly as many entries as options.
     */
    private int[] Colors;
    private int[] textSizes;
    private onPopupWindowItemClickListener itemClickListener;
    
    public PopupBottom(Context context,String title) {
        mContext = context;
        mTitle = title;
    }

    public PopupBottom(Context context) {
        mContext = context;
    }

    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemText(String... str) {
        options=str;
    }

    public void setColors(int...col){
        Colors=col;
    }

    public void setTextSizes(int...sizes){
        textSizes=sizes;
    }

    /**
     * 给自定义view添加内容
     */
    private void addView(View root) {
        // Rows go into a container from a layout inflated anew on every show, so repeated shows
        // never stack duplicate rows.
        LinearLayout layout = (LinearLayout) root.findViewById(R.id.layout_popup_add);
        TextView title = (TextView) root.findViewById(R.id.tv_popup_title);

        Button cancel = (Button) root.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        

        // A null title hides the title view instead of showing empty text.
        if(mTitle!=null){
            title.setText(mTitle);
        }else {
            title.setVisibility(View.GONE);
        }

        if(options!=null&&options.length>0){
            for (int i = 0; i < options.length; i++) {
                // Copied into a final local so each click listener reports its own row index
                // rather than the loop's last value.
                final int finalI = i;
                View view= LayoutInflater.from(mContext).inflate(R.layout.basetools_popup_item,null);
                TextView textView=(TextView)view.findViewById(R.id.btn_popup_option);
                View line=view.findViewById(R.id.view_popup_line);

                textView.setText(options[i]);

                // Lengths must match exactly: with three options and two colors, no color is
                // applied and every row keeps the layout default.
                if(Colors!=null&&Colors.length==options.length){
                    textView.setTextColor(Colors[i]);
                }

                if(textSizes!=null&&textSizes.length==options.length){
                    textView.setTextSize(textSizes[i]);
                }

                // A row click only reports the index; the sheet stays open unless the listener
                // calls dismiss().
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=itemClickListener){
                            itemClickListener.onItemClick(finalI);
                        }
                    }
                });
                
                // The divider under the last row is hidden, so with three options only the first
                // two show a line.
                if(i==options.length-1){
                    line.setVisibility(View.GONE);
                }
                
                layout.addView(view);
            }
        }
    }

    public void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.basetools_popup_bottom, null);

        addView(contentView);

        mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // close the sheet, after which the dismiss listener restores the window brightness.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(contentView);
    }

    private void show(View contentView) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);
    }
    
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Dims (yes true) or restores (false) the Activity window by animating its alpha between 1 and
     * 0.5 over 400 ms; at 200 ms the alpha is 0.75. Each frame reassigns the same LayoutParams so
     * the window applies the new alpha.
     */
    public void setWindowAlpa(boolean yes) {
        // ValueAnimator exists only from API 11, so older devices skip dimming entirely.
        if(Build.VERSION.SDK_INT < 11){
            return;
        }
        final Window window = ((Activity)mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator animator = yes ? ValueAnimator.ofFloat(1f, 0.5f) : ValueAnimator
                .ofFloat(0.5f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();

                lp.alpha = alpha;

                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    public interface onPopupWindowItemClickListener {
        void onItemClick(int pos);
    }
}
