/*
 * Third row type of the pickup-order list, holding the media picked for one goods line; its item
 * type is 2.
 */
package com.bellavan.logistics.bean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PickupOrderImageBean implements MultiItemEntity  {
    /**
     * selectList starts as an empty list, so callers can add to it without a null check.
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int getItemType() {
        return 2;
    }
}
