// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a row that can be expanded to show its sub rows.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean expanded;
    private final List<T> subItems = new ArrayList<>();

    public boolean isExpanded() { return expanded; }

    public void setExpanded(boolean expanded) { this.expanded = expanded; }

    /** The live list of sub rows that expanding inserts after this row. */
    public List<T> getSubItems() { return subItems; }

    /** Depth in the tree, 0 for top rows; a parent has a lower level than its children. */
    public abstract int getLevel();
}
