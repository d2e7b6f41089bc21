package com.sytatro.sarcinamea.data.model;

import android.graphics.drawable.Drawable;

/**
 * A title and a picture shown as one card of the tools and shopping menus.
 */
public class CardViewItem {

    private final String title;
    private final Drawable image;

    public CardViewItem(String title, Drawable image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getImage() {
        return image;
    }
}
