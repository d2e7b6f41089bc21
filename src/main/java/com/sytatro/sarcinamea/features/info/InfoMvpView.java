/*
 * Adds nothing to NestedCategoriesMvpView, so InfoFragment implements exactly those callbacks.
 */
package com.sytatro.sarcinamea.features.info;

public interface InfoMvpView extends NestedCategoriesMvpView {
}
