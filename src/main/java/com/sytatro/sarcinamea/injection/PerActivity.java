package com.sytatro.sarcinamea.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * <p>
 * A scoping annotation to permit objects whose lifetime should conform to the life of the
 * activity to be memorized in the correct component.
 * </p>
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
