/*
 * Plain setter holder; ClassifyListView reads these package-private fields directly at every draw
 * and touch, so changes made after setClassificationViewParams show on the next redraw.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

/**
 * How the side index is drawn: offsets from the right and top edges, its width and the most
 * height of one letter in dp, text colour, text size in sp and background colour.
 */
public class ClassifyViewParams {
    int offsetX;
    int offsetY;
    int width;
    int height;
    /**
     * Colours are ARGB ints as Paint.setColor takes them, so an unset colour of 0 draws fully
     * transparent.
     */
    int textColor;
    int textSize;
    int backgroundColor;

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
