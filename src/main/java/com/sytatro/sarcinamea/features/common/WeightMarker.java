/*
 * Lists lower, upper and ideal weight marks for four weight categories, each with an integer id.
 * The lower and upper marks take ids 1 to 8 in category order and the ideal marks take 9 to 12, so
 * declaration order differs from id order. For example, NORMAL_IDEAL_MARK is sixth but has id 10.
 */
package com.sytatro.sarcinamea.features.common;

public enum WeightMarker {

    UNDERWEIGHT_LOWER_MARK(1),
    UNDERWEIGHT_UPPER_MARK(2),
    UNDERWEIGHT_IDEAL_MARK(9),
    NORMAL_LOWER_MARK(3),
    NORMAL_UPPER_MARK(4),
    NORMAL_IDEAL_MARK(10),
    OVERWEIGHT_LOWER_MARK(5),
    OVERWEIGHT_UPPER_MARK(6),
    OVERWEIGHT_IDEAL_MARK(11),
    OBESE_LOWER_MARK(7),
    OBESE_UPPER_MARK(8),
    OBESE_IDEAL_MARK(12);

    int id;

    WeightMarker(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
