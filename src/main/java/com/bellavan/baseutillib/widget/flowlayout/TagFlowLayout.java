package com.bellavan.baseutillib.widget.flowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选择的标签流式布局。
 * Each tag view from the adapter is wrapped in a checkable frame; the tag view duplicates that
 * frame's state, so a selector on android:state_checked in the tag layout can show the selection.
 * The frame itself also draws a blue border and tint over a selected tag.
 * A tap toggles the tag within the max select count, then the tag click listener runs.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Number of tags that may be selected at once; -1 means no limit. With 1, tapping another tag
     * moves the selection to it.
     */
    private int mSelectedMax = 1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 最多可选数量，-1 为不限。A limit lower than the current selection keeps the current tags
     * but blocks new ones until enough are cleared.
     */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * Builds all tags at once; the adapter's preselected positions start checked.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        mSelectedView.clear();
        float density = getResources().getDisplayMetrics().density;
        HashSet<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams() instanceof MarginLayoutParams
                        ? new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams())
                        : new MarginLayoutParams(tag.getLayoutParams()));
            } else {
                // A tag inflated without a parent gets 5dp of space on every side.
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * density);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(tagView);
            if (preChecked.contains(i)) {
                tagView.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView tagView, int position) {
        if (!tagView.isChecked()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                int pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            tagView.setChecked(true);
            mSelectedView.add(position);
        } else {
            tagView.setChecked(false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            // A copy, so the listener may keep it while the selection changes on.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /**
         * Called after the selection has changed. The return value is not used by the layout.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * 标签外层，保存选中状态并加入 drawable state
     */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean isChecked;

        TagView(Context context) {
            super(context);
            fillPaint.setColor(0x1a3a8cff);
            borderPaint.setColor(0xff3a8cff);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (isChecked) {
                float half = borderPaint.getStrokeWidth() / 2f;
                canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
                canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
            }
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
                invalidate();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
