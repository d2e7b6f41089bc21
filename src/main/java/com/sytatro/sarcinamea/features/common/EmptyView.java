/*
 * A LinearLayout that always stacks its inflated content vertically and centred, whichever
 * constructor creates it.
 */
package com.sytatro.sarcinamea.features.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.sytatro.sarcinamea.R;

/**
 * Plain "no results" message shown in place of an empty list.
 */
public class EmptyView extends LinearLayout {

    /**
     * All three constructors call init, so a view created in code looks the same as one inflated
     * from XML.
     */
    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Passing this as the root attaches the layout's contents as children of this view.
        inflate(getContext(), R.layout.view_empty_content, this);
    }
}
