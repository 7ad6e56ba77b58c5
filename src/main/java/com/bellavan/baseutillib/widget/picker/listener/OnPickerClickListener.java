package com.bellavan.baseutillib.widget.picker.listener;

import com.bellavan.baseutillib.widget.picker.entity.PickerData;

/**
 * 地址选择器回调
 */
public interface OnPickerClickListener {
    /**
     * 点击列表中的一项之后；data 已记下这一级的选择
     */
    void OnPickerClick(PickerData data);

    /**
     * 点击“确定”；选择器不会自行关闭，由调用方 dismiss
     */
    void OnPickerConfirmClick(PickerData data);
}
