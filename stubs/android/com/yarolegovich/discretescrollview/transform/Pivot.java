// Stand-in for DiscreteScrollView (yarolegovich): Pivot, the point an item is scaled around.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Each value's ordinal (0, 1, 2) counts half sizes: start, middle, end. */
public final class Pivot {

    private Pivot() {
    }

    public enum X {
        LEFT, CENTER, RIGHT;

        void apply(View item) {
            item.setPivotX(item.getWidth() * ordinal() / 2f);
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        void apply(View item) {
            item.setPivotY(item.getHeight() * ordinal() / 2f);
        }
    }
}
