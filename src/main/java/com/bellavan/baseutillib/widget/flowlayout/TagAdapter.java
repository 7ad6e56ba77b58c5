/*
 * Keeps the tag data as a list along with a set of preselected positions; TagFlowLayout reads the
 * count, the items and that set through the package-private methods and asks the subclass to build
 * a view for each position.
 */
package com.bellavan.baseutillib.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器：每个数据项由 getView 生成一个标签。
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(T[] datas) {
        // Copying into a new ArrayList keeps the list separate from the caller's array; a null
        // array throws NullPointerException.
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    /**
     * 预先选中的位置。Read when the adapter is handed to TagFlowLayout.setAdapter, so it must be
     * called before that.
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
    }

    /**
     * Returns the live set, not a copy.
     */
    HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
