package com.sytatro.sarcinamea.features.common;

/**
 * HTTP status codes the app reacts to in a special way.
 */
public enum ErrorCode {

    /** A category key that has no articles. */
    NOT_ACCEPTABLE(406),
    /** A doctors query that matched no rows. */
    NO_ROWS_FOUND(404);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
