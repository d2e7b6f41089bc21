package com.sytatro.sarcinamea.features.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * attachView() and detachView(). It also handles keeping a reference to the mvpView that can be
 * accessed from the children classes by calling getView(), and collects the subscriptions made
 * while the view is attached.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Disposes the collected subscriptions. clear() keeps the container usable, so the same
     * presenter can be attached again to a recreated view.
     */
    @Override
    public void detachView() {
        mvpView = null;
        compositeDisposable.clear();
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getView() {
        return mvpView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes every subscription collected so far; new ones are still accepted afterwards.
     */
    public void clearDisposableList() {
        compositeDisposable.clear();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before"
                    + " requesting data to the Presenter");
        }
    }
}
