// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an adapter whose rows pick their layout by
// MultiItemEntity.getItemType(), with expandable rows (AbstractExpandableItem) that open and close.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int itemViewType(int dataPosition) {
        return mData.get(dataPosition).getItemType();
    }

    /** A type without a registered layout gets an empty row. */
    @Override
    View createItemView(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        return layout == 0 ? new View(mContext) : LayoutInflater.from(mContext).inflate(layout, parent, false);
    }

    /** Data position of the nearest expandable row above this item with a lower level, or -1. */
    public int getParentPosition(T item) {
        int position = indexOf(item);
        if (position < 0) return -1;
        int level = levelOf(item);
        for (int i = position - 1; i >= 0; i--) {
            Object row = mData.get(i);
            if (row instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) row).getLevel() < level) return i;
        }
        return -1;
    }

    /** Opens the expandable row at this adapter position, inserting its sub rows after it; returns how many. */
    public int expand(int position) {
        int dataPosition = position - getHeaderLayoutCount();
        AbstractExpandableItem<?> item = expandableAt(dataPosition);
        if (item == null || item.isExpanded()) return 0;
        item.setExpanded(true);
        List<T> rows = new ArrayList<>();
        addVisibleSubItems(item, rows);
        mData.addAll(dataPosition + 1, rows);
        if (!rows.isEmpty()) notifyItemRangeInserted(position + 1, rows.size());
        return rows.size();
    }

    /** Closes the expandable row at this adapter position, removing the sub rows shown under it; returns how many. */
    public int collapse(int position) {
        int dataPosition = position - getHeaderLayoutCount();
        AbstractExpandableItem<?> item = expandableAt(dataPosition);
        if (item == null || !item.isExpanded()) return 0;
        List<T> rows = new ArrayList<>();
        addVisibleSubItems(item, rows);
        item.setExpanded(false);
        int removed = 0;
        while (dataPosition + 1 < mData.size() && removed < rows.size() && mData.get(dataPosition + 1) == rows.get(removed)) {
            mData.remove(dataPosition + 1);
            removed++;
        }
        if (removed > 0) notifyItemRangeRemoved(position + 1, removed);
        return removed;
    }

    private AbstractExpandableItem<?> expandableAt(int dataPosition) {
        if (dataPosition < 0 || dataPosition >= mData.size()) return null;
        Object row = mData.get(dataPosition);
        return row instanceof AbstractExpandableItem ? (AbstractExpandableItem<?>) row : null;
    }

    @SuppressWarnings("unchecked")
    private void addVisibleSubItems(AbstractExpandableItem<?> item, List<T> out) {
        for (Object sub : item.getSubItems()) {
            out.add((T) sub);
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()) {
                addVisibleSubItems((AbstractExpandableItem<?>) sub, out);
            }
        }
    }

    private int indexOf(T item) {
        for (int i = 0; i < mData.size(); i++) if (mData.get(i) == item) return i;
        return -1;
    }

    private static int levelOf(Object item) {
        return item instanceof AbstractExpandableItem ? ((AbstractExpandableItem<?>) item).getLevel() : Integer.MAX_VALUE;
    }
}
