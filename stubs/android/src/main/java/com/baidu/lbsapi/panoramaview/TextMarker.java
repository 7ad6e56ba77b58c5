// Stand-in for the Baidu panorama SDK: a marker drawn as a text label.
package com.baidu.lbsapi.panoramaview;

/**
 * The values are only stored; nothing is drawn in a panorama, unlike the library's marker.
 */
public class TextMarker extends Marker {
    private String text;
    private int fontColor, fontSize, bgColor;
    private final int[] padding = new int[4];

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }

    public void setFontColor(int color) { fontColor = color; }

    public void setFontSize(int size) { fontSize = size; }

    public void setBgColor(int color) { bgColor = color; }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }
}
