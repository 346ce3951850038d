// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuItem (SwipeRecyclerView 1.0 API; Maven
// Central serves only 1.1.4, whose API differs): one button of a swipe menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Only background, text, text color, size and weight are kept; the library's item can also carry
 * an image and a text size, which this stub cannot set.
 */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private String title;
    private int titleColor = 0xFF000000;
    private int width = -2;
    private int height = -2;
    private int weight = 0;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        this.background = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public SwipeMenuItem setText(int resId) {
        this.title = context.getString(resId);
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.titleColor = color;
        return this;
    }

    /** Width in px, or a LayoutParams constant. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Height in px, or a LayoutParams constant. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public String getText() {
        return title;
    }

    public int getTextColor() {
        return titleColor;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
