package com.bellavan.baseutillib.tools.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.tools.system.DensityUtil;

/**
 * 自定义Toast显示样式
 */
public class CustomToastUtil {

    /**
     * Stays null with the no-arg constructor until Short, Long or Indefinite runs. addView, show
     * and the color setters dereference it.
     */
    private Toast toast;
    /**
     * Set only by addView. It is cleared whenever toast is replaced by a makeText toast, so it
     * always refers to the current toast's view.
     */
    private LinearLayout toastView;

    public CustomToastUtil() {
    }

    /**
     *  将自定义的View加载到Toast上，可以修改文字等
     *
     * @param context  上下文
     * @param view     自定义的View
     * @param duration 显示时长
     */
    public CustomToastUtil(Context context, View view, int duration) {
        toast = new Toast(context);
        // 160 dp below the screen center, converted to pixels for the device density.
        toast.setGravity(Gravity.CENTER, 0, DensityUtil.dip2px(context, 160));
        toast.setView(view);
        toast.setDuration(duration);
    }

    /**
     *  将自定义的View加载到Toast上，可以修改文字等    可以设置位置
     *
     * @param context  上下文
     * @param view     自定义的View
     * @param duration 显示时长
     * @param pos      纵向偏移（dp）
     */
    public CustomToastUtil(Context context, View view, int duration, int pos) {
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, DensityUtil.dip2px(context, pos));
        toast.setView(view);
        toast.setDuration(duration);
    }

    /**
     *  添加其他View
     * @param view  要添加的View
     * @param index 添加的位置
     * @return
     */
    public CustomToastUtil addView(View view , int index) {
        // The toast's view must be a LinearLayout or this cast throws. index follows
        // LinearLayout.addView, where -1 appends.
        toastView = (LinearLayout) toast.getView();
        toastView.addView(view , index);
        return this;
    }

    /**
     * 修改Toast文字颜色和背景色
     *
     * @param textColor
     * @param backgroundColor
     * @return
     */
    public CustomToastUtil setToastColor(int textColor, int backgroundColor) {
        final View view = toast.getView();
        if (view != null) {
            // Only a makeText layout is sure to contain android.R.id.message. Both colors go on
            // that text view, not on the whole toast.
            TextView tv = view.findViewById(android.R.id.message);
            if (tv != null) {
                tv.setBackgroundColor(backgroundColor);
                tv.setTextColor(textColor);
            }
        }
        return this;
    }


    public void setTextContent(String text) {
        // Looks up R.id.tv, so this is for a custom view passed to a constructor that contains
        // that id.
        TextView msgView = (TextView) toast.getView().findViewById(R.id.tv);
        msgView.setText(text);
    }


    /**
     * 用背景资源修改Toast背景，同时设置文字颜色
     *
     * @param textColor
     * @param background
     * @return
     */
    public CustomToastUtil setToastBackground(int textColor, int background) {
        final View view = toast.getView();
        if (view != null) {
            TextView tv = view.findViewById(android.R.id.message);
            if (tv != null) {
                tv.setBackgroundResource(background);
                tv.setTextColor(textColor);
            }
        }
        return this;
    }

    /**
     * 显示短时间的toast
     *
     * @param context 上下文
     * @param text    显示的文本信息
     * @return CustomToastUtil对象
     */
    public CustomToastUtil Short(Context context, CharSequence text) {
        // If addView grew the view past one child, a fresh makeText toast replaces it, dropping
        // the custom view and gravity. Otherwise an existing toast is reused and keeps its view
        // and position, unless it rejects the text; then a fresh makeText toast replaces it.
        if (toast != null && toastView != null && toastView.getChildCount() > 1) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toastView=null;
        } else if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toastView=null;
        }else {
            // Toast.setText expects the message view that makeText builds. A toast from the view
            // constructors reaches this branch whenever addView was not used.
            setTextOrReplace(context, text, Toast.LENGTH_SHORT);
        }
        return this;
    }

    /**
     * 显示短时间的toast
     *
     * @param context 上下文
     * @param resId   显示的字符串在string文件中的ID
     * @return CustomToastUtil对象
     */
    public CustomToastUtil Short(Context context, int resId) {
        if (toast != null && toastView != null && toastView.getChildCount() > 1) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            toastView=null;
        } else if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            toastView=null;
        }else {
            setTextOrReplace(context, context.getText(resId), Toast.LENGTH_SHORT);
        }
        return this;
    }

    /**
     * 显示较长时间的toast
     *
     * @param context 上下文
     * @param text    显示的文本信息
     * @return CustomToastUtil对象
     */
    public CustomToastUtil Long(Context context, CharSequence text) {
        if (toast != null && toastView != null && toastView.getChildCount() > 1) {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toastView=null;
        } else if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toastView=null;
        }else {
            setTextOrReplace(context, text, Toast.LENGTH_LONG);
        }
        return this;
    }

    /**
     * 显示较长时间的toast
     *
     * @param context 上下文
     * @param resId   显示的字符串在string文件中的ID
     * @return CustomToastUtil对象
     */
    public CustomToastUtil Long(Context context, int resId) {
        if (toast != null && toastView != null && toastView.getChildCount() > 1) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
            toastView=null;
        } else if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
            toastView=null;
        }else {
            setTextOrReplace(context, context.getText(resId), Toast.LENGTH_LONG);
        }
        return this;
    }

    /**
     * 显示特定时间的Toast
     *
     * @param context  上下文
     * @param text     显示的文本信息
     * @param duration 显示的时间
     * @return CustomToastUtil对象
     */
    public CustomToastUtil Indefinite(Context context, CharSequence text, int duration) {
        // The duration goes straight to Toast. The replace-or-reuse rules are the same as in
        // Short.
        if (toast != null && toastView != null && toastView.getChildCount() > 1) {
            toast = Toast.makeText(context, text, duration);
            toastView=null;
        } else if (toast == null) {
            toast = Toast.makeText(context, text, duration);
            toastView=null;
        }else {
            setTextOrReplace(context, text, duration);
        }
        return this;
    }

    /**
     * 显示特定时间的Toast
     *
     * @param context  上下文
     * @param resId    显示的字符串在string文件中的ID
     * @param duration 显示的时间
     * @return CustomToastUtil对象
     */
    public CustomToastUtil Indefinite(Context context, int resId, int duration) {
        if (toast != null && toastView != null && toastView.getChildCount() > 1) {
            toast = Toast.makeText(context, resId, duration);
            toastView=null;
        } else if (toast == null) {
            toast = Toast.makeText(context, resId, duration);
            toastView=null;
        }else {
            setTextOrReplace(context, context.getText(resId), duration);
        }
        return this;
    }

    /**
     * Sets the text and duration on the kept toast. A toast that rejects the text, because it
     * was not made by makeText, is replaced by a fresh makeText toast.
     */
    private void setTextOrReplace(Context context, CharSequence text, int duration) {
        try {
            toast.setText(text);
            toast.setDuration(duration);
        } catch (RuntimeException e) {
            toast = Toast.makeText(context, text, duration);
            toastView=null;
        }
    }

    /**
     * 显示Toast
     *
     * @return CustomToastUtil对象
     */
    public CustomToastUtil show() {
        // Needs a non-null toast: with the no-arg constructor, call a text method first.
        toast.show();
        return this;
    }

    /**
     * 获得Toast对象
     *
     * @return Toast对象
     */
    public Toast getToast() {
        // Null until a constructor with a view or a text method has created one.
        return toast;
    }


}
