/*
 * One entry; its name is both the label and the next level's key.
 */
package com.bellavan.baseutillib.widget.picker.domian;

/**
 * 选择器中的一项（省、市、区等的名称）
 */
public class ListBean {
    public String name;
}
