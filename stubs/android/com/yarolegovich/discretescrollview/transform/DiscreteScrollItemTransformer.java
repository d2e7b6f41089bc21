// Stand-in for DiscreteScrollView (yarolegovich): DiscreteScrollItemTransformer, changes how an item
// looks from its place relative to the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /** position: 0 = centred, -1 / 1 = one item width left / right of the centre. */
    void transformItem(View item, float position);
}
