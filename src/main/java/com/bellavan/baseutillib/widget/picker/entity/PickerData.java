/*
 * Plain holder shared by the picker and its caller: the four item sets, the popup height and the
 * name chosen at each level. PickerView reads the items and writes the texts into this same
 * object, which is the one handed to the click and confirm listeners, so it carries the live
 * selection.
 */
package com.bellavan.baseutillib.widget.picker.entity;

import com.bellavan.baseutillib.widget.picker.domian.ListBean;

import java.util.List;
import java.util.Map;

/**
 * 地址选择器的数据与当前选择。
 * Levels are linked by name: the second level of a first-level item is
 * secondDatas.get(item.name), and so on down to the fourth level. A level whose map has no entry
 * for the chosen name ends the selection there.
 */
public class PickerData {
    private List<ListBean> firstDatas;
    /**
     * Keyed by the name chosen one level up; equal names at that level share one entry.
     */
    private Map<String, List<ListBean>> secondDatas;
    private Map<String, List<ListBean>> thirdDatas;
    private Map<String, List<ListBean>> fourthDatas;
    /**
     * 弹出层高度（像素）
     */
    private int height;

    /**
     * PickerView sets the text for a level and clears every deeper one whenever an item is chosen.
     */
    private String firstText;
    private String secondText;
    private String thirdText;
    private String fourthText;

    public List<ListBean> getFirstDatas() {
        return firstDatas;
    }

    public void setFirstDatas(List<ListBean> firstDatas) {
        this.firstDatas = firstDatas;
    }

    public Map<String, List<ListBean>> getSecondDatas() {
        return secondDatas;
    }

    public void setSecondDatas(Map<String, List<ListBean>> secondDatas) {
        this.secondDatas = secondDatas;
    }

    public Map<String, List<ListBean>> getThirdDatas() {
        return thirdDatas;
    }

    public void setThirdDatas(Map<String, List<ListBean>> thirdDatas) {
        this.thirdDatas = thirdDatas;
    }

    public Map<String, List<ListBean>> getFourthDatas() {
        return fourthDatas;
    }

    public void setFourthDatas(Map<String, List<ListBean>> fourthDatas) {
        this.fourthDatas = fourthDatas;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Read once, on the first show; 0 or less makes the popup wrap its content.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 选中的第一级名称（省）；未选时为 null
     */
    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    /**
     * 选中的第二级名称（市）；未选时为 null
     */
    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public String getFourthText() {
        return fourthText;
    }

    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
    }
}
