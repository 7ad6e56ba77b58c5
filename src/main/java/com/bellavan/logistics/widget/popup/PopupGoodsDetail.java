/*
 * Shows a bottom popup for one goods-return item, where the user sets the actual return count and,
 * when it is below the due count, picks reasons as tags. showPopupWindow stores the item and the
 * reason dictionary, inflates a fresh layout and binds it through addView and initAdapter. The
 * minus button, plus button and text watcher keep the count between 0 and goodsNum and show or
 * hide the reason picker. setCommitListener must come after showPopupWindow, because the commit
 * button is only bound there. On commit the count and reasons are written back into the same bean
 * before the listener runs, and the screen behind stays dimmed while the popup is open.
 */
package com.bellavan.logistics.widget.popup;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.baseutillib.widget.flowlayout.FlowLayout;
import com.bellavan.baseutillib.widget.flowlayout.TagAdapter;
import com.bellavan.baseutillib.widget.flowlayout.TagFlowLayout;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PopupGoodsDetail {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private TextView btn_commit;
    private EditText et_input;
    private TagFlowLayout flowlayout;
    /**
     * Reason dictionary given to showPopupWindow; its dataValue strings are what gets stored in
     * the bean's specialCause and matched when a selection is restored.
     */
    private List<CommonDataDic> reasonList;
    private String[] priceList;
    private ImageView iv_close ,iv_minus, iv_plus,iv_img;
    private TextView tv_title, tv_name, tv_detail, tv_num, tv_return_reason;
    private LinearLayout ll_pick_reason, ll_return_reason;
    private TagAdapter adapter;
    private ReturnOfGoodsBean bean;

    /**
     * Lower bound for the count: it is the value written when minus or plus is pressed on an empty
     * field, and it appears in the minus toast.
     */
    private int lastBuyCount = 0;//最小量
    /**
     * Upper bound for the plus button; addView overwrites it with the item's goodsNum on each
     * show.
     */
    private int mostBuyCount = 1;//最多量
    /**
     * Tag positions from the flow layout's last selection callback. getCauses uses them as indices
     * into both the tag label array and reasonList, so the two must list reasons in the same
     * order; reset to null on each show.
     */
    private Set<Integer> selectPosList;
    /**
     * Set once the user changes the tag selection and cleared on each show. Commit then checks
     * selectPosList instead of the bean's stored causes.
     */
    private boolean isFixReason;

    /**
     * Takes effect only after showPopupWindow, since tv_title is bound by addView; before that the
     * call does nothing.
     */
    public void setTitle(String title){
        if (tv_title!=null)tv_title.setText(title);
    }

    public PopupGoodsDetail(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Binds the newly inflated popup views, fills them from item and sets the first button icons
     * and reason-picker visibility. initAdapter runs first, so the count-based visibility set at
     * the end of this method is the one that stands.
     */
    private void addView(View parent, final ReturnOfGoodsBean item, String[] reasonList){
        iv_close =parent.findViewById(R.id.iv_close);
        tv_title =parent.findViewById(R.id.tv_title);
        tv_name =parent.findViewById(R.id.tv_name);
        tv_detail =parent.findViewById(R.id.tv_detail);
        tv_num =parent.findViewById(R.id.tv_num);
        tv_return_reason =parent.findViewById(R.id.tv_return_reason);
        iv_img =parent.findViewById(R.id.iv_img);
        ll_pick_reason = parent.findViewById(R.id.ll_pick_reason);
        ll_return_reason = parent.findViewById(R.id.ll_return_reason);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        flowlayout = parent.findViewById(R.id.flow_layout);

        iv_minus = parent.findViewById(R.id.iv_minus);
        iv_plus = parent.findViewById(R.id.iv_plus);
        et_input = parent.findViewById(R.id.et_input);
        btn_commit = parent.findViewById(R.id.btn_commit);
        initAdapter(item, reasonList);
        onclickViewListener();

        tv_name.setText(item.goodsName);
        tv_detail.setText(item.specification);
        GlideUtil.setImageView(mContext,item.goodsImageUrl,iv_img);
        tv_num.setText(item.goodsNum+"");

        // onclickViewListener has already attached the text watcher, so this setText runs it too;
        // it reads bean, which showPopupWindow sets before calling addView.
        et_input.setText(item.actualReturnNum+"");
        mostBuyCount = item.goodsNum;

        if (!TextUtils.isEmpty(item.returnReason)){
            ll_return_reason.setVisibility(View.VISIBLE);
            tv_return_reason.setText(item.returnReason);
        }else {
            ll_return_reason.setVisibility(View.GONE);
        }

        // Example: goodsNum 5 and actualReturnNum 0 give an active plus, a greyed minus and a
        // visible reason picker; 5 and 5 give a greyed plus and hide the picker, because a full
        // return needs no reason.
        if (item.goodsNum!=item.actualReturnNum){
            iv_plus.setImageResource(R.drawable.ic_plus);
            if (item.actualReturnNum==0){
                iv_minus.setImageResource(R.drawable.ic_minus_hint);
            }else {
                iv_minus.setImageResource(R.drawable.ic_minus);
            }

            flowlayout.setVisibility(View.VISIBLE);
            ll_pick_reason.setVisibility(View.VISIBLE);
        }else {
            iv_plus.setImageResource(R.drawable.ic_plus_hint);
            iv_minus.setImageResource(R.drawable.ic_minus);
            flowlayout.setVisibility(View.GONE);
            ll_pick_reason.setVisibility(View.GONE);
        }
    }

    /**
     * 回调点击接口
     */
    public interface OnCommitInfo{
        void onCommit(ReturnOfGoodsBean content);
    }
    /**
     * Replaces the commit button's click handler. Each show inflates new views, so this must be
     * called again after every showPopupWindow.
     */
    public void setCommitListener(final OnCommitInfo listener){
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty field, count above goodsNum, then a missing reason
                // when the count is short. The reason check uses the current tag selection if the
                // tags were changed during this show; otherwise it only requires the bean's stored
                // specialCause to be non-null.
                if (TextUtils.isEmpty(et_input.getText().toString().trim())){
                    ToastUtils.showShortToast("请输入实取数量");
                    return;
                }
                int actualReturnNum = Integer.parseInt(et_input.getText().toString().trim());
                if (actualReturnNum>bean.goodsNum){
                    ToastUtils.showShortToast("实取数量不能大于应取数量");
                    return;
                }
                if (bean.goodsNum>actualReturnNum){
                    if (isFixReason){
                        if (selectPosList==null||selectPosList.size()==0){
                            ToastUtils.showShortToast("请选择原因");
                            return;
                        }
                    }else {
                        if (bean.specialCause==null){
                            ToastUtils.showShortToast("请选择原因");
                            return;
                        }
                    }
                }

                // Reasons are kept only for a short return, and a full return sets specialCause to
                // null. The listener receives the same bean object passed to showPopupWindow, now
                // updated.
                bean.actualReturnNum = Integer.parseInt(et_input.getText().toString());
                if (bean.goodsNum!=bean.actualReturnNum){
                    bean.specialCause = getCauses();
                }else {
                    bean.specialCause = null;
                }
                listener.onCommit(bean);
                dismiss();
            }
        });
    }
    /**
     * With no tag selection and stored causes present, returns a new list holding those stored
     * causes; otherwise maps each selected position to the dataValue at that index of reasonList.
     * Example: selection {0, 2} gives the dataValues of entries 0 and 2, in the set's iteration
     * order; with no selection and no stored causes the list is empty.
     */
    public List<String> getCauses(){
        List<String> strings = new ArrayList<>();
        if ((selectPosList==null||selectPosList.size()==0)&&bean.specialCause!=null){
            strings.addAll(bean.specialCause);
        }else {
            if (selectPosList!=null){
                Iterator<Integer> iterator = selectPosList.iterator();//迭代器
                while (iterator.hasNext()) {
                    int i = iterator.next();
                    strings.add(reasonList.get(i).dataValue);
                }
            }
        }
        return strings;
    }
    /**
     * Builds the tag adapter from the label array and preselects the tags whose reasonList
     * dataValue matches a stored cause. The instance reasonList must already be set, which
     * showPopupWindow does before addView.
     */
    public void initAdapter(ReturnOfGoodsBean item, String[] reasonList){
        List<Integer> posList = new ArrayList<>();
        if (item.specialCause!=null&&item.specialCause.size()>0){
            flowlayout.setVisibility(View.VISIBLE);
            ll_pick_reason.setVisibility(View.VISIBLE);
            for (String string : item.specialCause) {
                // Each stored cause is compared with every dictionary entry, so a cause that
                // matches no entry adds nothing, and repeated positions collapse in the HashSet
                // below.
                for (int i = 0; i < this.reasonList.size(); i++) {
                    if (string.equals(this.reasonList.get(i).dataValue)){
                        posList.add(i);
                    }
                }
            }
        }
        // Any number of tags, up to all of them, may be selected at once.
        flowlayout.setMaxSelectCount(reasonList.length);

        adapter=new TagAdapter<String>(reasonList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_circle,null);
                TextView tv_tag_text = view.findViewById(R.id.tv_tag_text);
                tv_tag_text.setText(s);
                return view;
            }
        };

        // Only a nonempty match list is passed on. selectPosList stays null until the user changes
        // a tag, so a restored preselection is read back by getCauses through the bean's
        // specialCause.
        if(posList.size()>0){
            HashSet<Integer> poss = new HashSet<>(posList);
            adapter.setSelectedList(poss);
        }
        flowlayout.setAdapter(adapter);
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Any selection change, including clearing all tags, marks the reasons as edited,
                // after which commit requires a nonempty selection.
                selectPosList = selectPosSet;
                isFixReason = true;//表示已经修改了原因
            }
        });
    }
    private void onclickViewListener() {
        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMinesGoodsNum();
            }
        });

        iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlusGoodsNum();
            }
        });

        et_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input.setCursorVisible(true);
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the cursor to the end after each change, including the clamping setText
                // below.
                et_input.setSelection(s.length());
                if(!s.toString().trim().equalsIgnoreCase("")){
                    int currentNum = Integer.parseInt(et_input.getText().toString().trim());
                    int oldNum = Integer.parseInt(s.toString().trim());
                    // A count above goodsNum rewrites the field to goodsNum, which runs this
                    // watcher again with the clamped value. Example: goodsNum 5 and input 7 become
                    // 5, and the picker hides because 5 is not below 5.
                    if(oldNum < 0 || bean.goodsNum<currentNum){
                        et_input.setText(bean.goodsNum+"");
                    }
                    if (bean.goodsNum<=currentNum){
                        flowlayout.setVisibility(View.GONE);
                        ll_pick_reason.setVisibility(View.GONE);
                    }else {
                        flowlayout.setVisibility(View.VISIBLE);
                        ll_pick_reason.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Decrements the count but not below 0, showing a toast at 0; an empty field is set to
     * lastBuyCount. Each setText passes through the text watcher before goodsPlusOrMinus updates
     * the icons.
     */
    private void handleMinesGoodsNum(){
        int num = 0;
        String goodsNum = et_input.getText().toString().trim();
        if(!TextUtils.isEmpty(goodsNum)) {
            num = Integer.parseInt(goodsNum);
            if (num > 0){
                num--;
            }else {
                ToastUtils.showShortToast("退货数量不能少最小量"+lastBuyCount);
            }
            et_input.setText(String.valueOf(num));
        }else{
            et_input.setText(String.valueOf(lastBuyCount));
        }
        goodsPlusOrMinus();
    }

    /**
     * Increments the count up to mostBuyCount and shows a toast at the limit; an empty field is
     * set to lastBuyCount rather than incremented.
     */
    private void handlePlusGoodsNum(){
        int num = 0;
        if(!TextUtils.isEmpty(et_input.getText().toString().trim())) {
            num = Integer.parseInt(et_input.getText().toString().trim());
            if(num < mostBuyCount){
                num++;
            }else {
                ToastUtils.showShortToast("退货数量不能大于送达数量"+mostBuyCount);
            }
            et_input.setText(String.valueOf(num));
        }else{
            et_input.setText(String.valueOf(lastBuyCount));
        }
        goodsPlusOrMinus();
    }

    /**
     * Greys the plus icon at or above mostBuyCount and the minus icon at 0 or below; an empty
     * field leaves both icons unchanged.
     */
    private void goodsPlusOrMinus(){
        int num = 0;
        String goodsNum = et_input.getText().toString().trim();
        if (!TextUtils.isEmpty(goodsNum)){
            num = Integer.parseInt(goodsNum);
            if(num < mostBuyCount){//加
                iv_plus.setImageResource(R.drawable.ic_plus);
            }
            else{
                iv_plus.setImageResource(R.drawable.ic_plus_hint);
            }

            if(num > 0){//减
                iv_minus.setImageResource(R.drawable.ic_minus);
            }
            else {
                iv_minus.setImageResource(R.drawable.ic_minus_hint);
            }
        }
    }

    /**
     * Each call clears the previous tag selection state and creates a new layout and popup window,
     * so listeners set on the old views no longer apply.
     */
    public void showPopupWindow(ReturnOfGoodsBean item, String[] reasonList, List<CommonDataDic> reasonInfo){
        this.reasonList = reasonInfo;
        this.bean = item;
        this.selectPosList = null;
        this.isFixReason = false;
        View parent = LayoutInflater.from(mContext).inflate(R.layout.item_goods_pop_detail, null);
        addView(parent, item, reasonList);
        // Height is 80% of the screen height from ScreenUtils; for example, 2000 px gives 1600 px.
        mPopupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight(mContext)*8/10);
        //设置PopupWindow进入和退出动画
        mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 窗口关闭时恢复背景透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(parent);
    }

    private void show(View parent) {
        // Shows the popup at the bottom only if it is not already showing, but starts the dim
        // animation on every call.
        if (mPopupWindow!= null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);
    }

    public void dismiss() {
        if (mPopupWindow != null &&mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param isDown true 时变暗，false 时恢复
     */
    public void setWindowAlpa(boolean isDown) {
        if (Build.VERSION.SDK_INT < 11) {//API 11以下不支持属性动画
            return;
        }
        // The cast requires mContext to be an Activity. Each animation frame writes the same
        // LayoutParams object back with the new alpha, moving between 1 and 0.5 over 400 ms.
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // FLAG_DIM_BEHIND is set on every call and is not cleared here; only alpha differs between
        // the two directions.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator alphaAnimator = null;
        if (isDown) {
            alphaAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        } else {
            alphaAnimator = ValueAnimator.ofFloat(0.5f, 1f);
        }
        alphaAnimator.setDuration(400);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                window.setAttributes(lp);
            }
        });
        alphaAnimator.start();
    }
}
