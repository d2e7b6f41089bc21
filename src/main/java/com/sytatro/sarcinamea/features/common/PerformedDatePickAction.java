package com.sytatro.sarcinamea.features.common;

/**
 * Which pregnancy date the date picker was opened for.
 */
public enum PerformedDatePickAction {
    NONE,
    LAST_MENSTRUATION_DATE,
    ESTIMATED_BIRTH_DATE
}
