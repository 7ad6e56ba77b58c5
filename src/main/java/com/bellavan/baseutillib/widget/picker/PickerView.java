/*
 * Popup for choosing a chain of up to four names, one level at a time. All selection state lives
 * in the PickerData passed in: the name chosen at each level is written back into it, and the list
 * for a level is looked up by the name chosen one level up, so this class only tracks which level
 * is on screen. initView wires the labels, the list and the buttons once; every tap goes through
 * onItemSelected to showLevel, which reloads the one shared ItemAdapter and relabels the level
 * row. show() builds the PopupWindow on first use and dims the activity, and any dismissal undims
 * it.
 */
package com.bellavan.baseutillib.widget.picker;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.widget.picker.domian.ListBean;
import com.bellavan.baseutillib.widget.picker.entity.PickerData;
import com.bellavan.baseutillib.widget.picker.listener.OnPickerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 底部弹出的地址选择器（省、市、区……逐级联动，下一级从右侧滑入）。
 * The row of level labels at the top shows what has been chosen; tapping a label goes back to that
 * level. Choosing an item clears every level below it. The confirm button only reports the data;
 * the caller checks it and calls dismiss().
 */
public class PickerView {
    /**
     * Four levels, matching the four label views and the four item sets and texts in PickerData.
     */
    private static final int LEVEL_COUNT = 4;
    private static final int COLOR_NORMAL = 0xff262626;
    private static final int COLOR_SELECTED = 0xff3a8cff;

    /**
     * Inflates layouts, and when it is an Activity, also supplies the window to dim.
     */
    private Context mContext;
    private PickerData mData;
    private PopupWindow mPopupWindow;
    private View contentView;
    /**
     * Indexed by level, 0 being the first.
     */
    private TextView[] tvLevels = new TextView[LEVEL_COUNT];
    private ListView lvPicker;
    private ItemAdapter itemAdapter;
    /**
     * 当前显示的级别，0 为第一级
     */
    private int currentLevel;
    private OnPickerClickListener listener;

    public PickerView(Context context, PickerData data) {
        mContext = context;
        mData = data;
        initView();
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    private void initView() {
        // Inflated without a parent; the PopupWindow gives it its size when shown.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.basetools_picker_view, null);
        tvLevels[0] = contentView.findViewById(R.id.tv_picker_first);
        tvLevels[1] = contentView.findViewById(R.id.tv_picker_second);
        tvLevels[2] = contentView.findViewById(R.id.tv_picker_third);
        tvLevels[3] = contentView.findViewById(R.id.tv_picker_fourth);
        lvPicker = contentView.findViewById(R.id.lv_picker);
        itemAdapter = new ItemAdapter();
        lvPicker.setAdapter(itemAdapter);

        contentView.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnPickerConfirmClick(mData);
                }
            }
        });
        // Each label captures its own level index; only labels that refreshLevelLabels has made
        // visible can be tapped.
        for (int i = 0; i < LEVEL_COUNT; i++) {
            final int level = i;
            tvLevels[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level, false);
                }
            });
        }
        lvPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(itemAdapter.getItem(position).name);
            }
        });
        // Starting at level 0 shows any texts the PickerData already holds on the labels.
        showLevel(0, false);
    }

    /**
     * Records the choice at the current level, clears the levels below, and moves on when the
     * chosen item has a next level.
     */
    private void onItemSelected(String name) {
        // Choosing "B" at level 1 sets the second text to "B" and nulls the third and fourth; the
        // listener then sees the updated data before the level changes.
        setLevelText(currentLevel, name);
        for (int i = currentLevel + 1; i < LEVEL_COUNT; i++) {
            setLevelText(i, null);
        }
        if (listener != null) {
            listener.OnPickerClick(mData);
        }
        // Moves down only when a deeper level exists and has items under the chosen name, e.g.
        // when thirdDatas maps "B" to a non-empty list.
        if (currentLevel + 1 < LEVEL_COUNT && !levelItems(currentLevel + 1).isEmpty()) {
            showLevel(currentLevel + 1, true);
        } else {
            // Reloading the same level highlights the new choice and scrolls the list back to the
            // top.
            showLevel(currentLevel, false);
        }
    }

    private void showLevel(int level, boolean slideIn) {
        currentLevel = level;
        itemAdapter.setItems(levelItems(level));
        refreshLevelLabels();
        // The width is 0 before the first layout, so the slide is skipped then; otherwise the list
        // starts one full width to the right and moves in over 250 ms.
        if (slideIn && lvPicker.getWidth() > 0) {
            lvPicker.setTranslationX(lvPicker.getWidth());
            lvPicker.animate().translationX(0).setDuration(250).start();
        }
    }

    /**
     * Labels up to the current level are shown; an unchosen one reads "请选择". The current level's
     * label is highlighted.
     */
    private void refreshLevelLabels() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            String text = levelText(i);
            // A label stays visible below the current level while it has text: after choosing A, B
            // and C and tapping back to level 0, labels 1 and 2 still read B and C.
            boolean show = i <= currentLevel || text != null;
            tvLevels[i].setVisibility(show ? View.VISIBLE : View.GONE);
            tvLevels[i].setText(text == null ? "请选择" : text);
            tvLevels[i].setTextColor(i == currentLevel ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * The items of a level: the first level's list, or the entry of the next map under the name
     * chosen one level up. Missing data gives an empty list.
     */
    private List<ListBean> levelItems(int level) {
        List<ListBean> items = null;
        if (level == 0) {
            items = mData.getFirstDatas();
        } else {
            String parent = levelText(level - 1);
            // Level 1 uses the second map, level 2 the third, and any level above 2 the fourth.
            Map<String, List<ListBean>> map = level == 1 ? mData.getSecondDatas()
                    : level == 2 ? mData.getThirdDatas() : mData.getFourthDatas();
            if (parent != null && map != null) {
                items = map.get(parent);
            }
        }
        // A present list is returned as PickerData's own object; a missing one becomes a fresh
        // empty list so callers can call isEmpty and size without a null check.
        return items == null ? new ArrayList<ListBean>() : items;
    }

    private String levelText(int level) {
        switch (level) {
            case 0:
                return mData.getFirstText();
            case 1:
                return mData.getSecondText();
            case 2:
                return mData.getThirdText();
            // Level 3 and any other value read the fourth text.
            default:
                return mData.getFourthText();
        }
    }

    private void setLevelText(int level, String text) {
        switch (level) {
            case 0:
                mData.setFirstText(text);
                break;
            case 1:
                mData.setSecondText(text);
                break;
            case 2:
                mData.setThirdText(text);
                break;
            default:
                mData.setFourthText(text);
                break;
        }
    }

    /**
     * 从底部弹出；高度取 PickerData.getHeight()，为 0 时随内容
     */
    public void show(View parent) {
        if (mPopupWindow == null) {
            // Read only when the popup is first built, so later changes to the height are not
            // applied; 0 or a negative value means wrap content.
            int height = mData.getHeight() > 0 ? mData.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // Runs however the popup closes, whether from cancel, a tap outside or the back key,
            // so the window is always undimmed.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(false);
                }
            });
        }
        // A repeated call while showing does nothing, so the dim animation is not started twice.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(true);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Dims the activity window behind the picker (1 to 0.5 over 400 ms) and back. Only an Activity
     * context has a window to dim.
     */
    private void setWindowAlpha(boolean dim) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // lp is the window's attribute object; it is changed and written back with setAttributes
        // on every animation frame.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Undimming always starts from 0.5, whatever alpha the window has at that moment.
        ValueAnimator animator = dim ? ValueAnimator.ofFloat(1f, 0.5f) : ValueAnimator.ofFloat(0.5f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    /**
     * 当前级别的列表；已选中的一项高亮
     */
    private class ItemAdapter extends BaseAdapter {
        private List<ListBean> items = new ArrayList<>();

        /**
         * Keeps the given list itself rather than a copy, and scrolls back to the first row.
         */
        void setItems(List<ListBean> items) {
            this.items = items;
            notifyDataSetChanged();
            lvPicker.setSelection(0);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ListBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, so the item layout's root must be a TextView.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.basetools_picker_item, parent, false);
            }
            String name = items.get(position).name;
            textView.setText(name);
            // Matched by name against the current level's text, so a null name is never
            // highlighted and two equal names would both be.
            boolean selected = name != null && name.equals(levelText(currentLevel));
            textView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            return textView;
        }
    }
}
