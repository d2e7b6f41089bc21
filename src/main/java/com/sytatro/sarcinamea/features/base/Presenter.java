/*
 * Contract for presenters bound to, and later unbound from, an MvpView.
 */
package com.sytatro.sarcinamea.features.base;

public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
