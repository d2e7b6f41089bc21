/*
 * Lists the item and name categories. Each constant carries a string key and a string resource id,
 * exposed through getKey and getNameIdRes. The keys are kept exactly as written.
 */
package com.sytatro.sarcinamea.features.common;

import com.sytatro.sarcinamea.R;

public enum ToolType {

    /**
     * Declaration order sets the order of ordinal() and values(), so reordering the constants
     * changes both.
     */
    TYPE_BABY_ROOM("obiect_copil", R.string.shopping_baby_room),
    TYPE_FOOD("obiect_alimentatie", R.string.shopping_food),
    TYPE_FOR_MOTHER("obiect_mama", R.string.shopping_for_mother),
    TYPE_GIRL_NAMES("nume_fata", R.string.baby_girl_names),
    TYPE_FAVOURITE_NAMES("favorite",R.string.favourite_baby_names),
    TYPE_BOY_NAMES("nume_baiat", R.string.baby_boy_names),
    ;

    private String key;
    private int nameIdRes;

    ToolType(String key, int nameIdRes) {
        this.key = key;
        this.nameIdRes = nameIdRes;
    }

    public String getKey() {
        return key;
    }

    public int getNameIdRes() {
        return nameIdRes;
    }
}
