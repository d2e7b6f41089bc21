package com.sytatro.sarcinamea.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * <p>
 * A qualifier that can be used to indicate that a value from dependency injection refers to an
 * Application context.
 * </p>
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
