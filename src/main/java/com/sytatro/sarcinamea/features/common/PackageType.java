package com.sytatro.sarcinamea.features.common;

/**
 * The two package lists; the key is the backend categories key of each list.
 */
public enum PackageType {

    STEM_PACKAGES("stem-packages"),
    BIRTH_PACKAGES("birth-packages");

    private final String key;

    PackageType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
