/*
 * Callbacks that a shopping presenter uses to drive its screen: loading state, errors, the item
 * list to display, and leaving the screen.
 */
package com.sytatro.sarcinamea.features.shopping;

import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.features.base.MvpView;

import java.util.List;

public interface ShoppingMvpView extends MvpView {

    void showProgress(boolean isLoading);

    void showError(Throwable error);

    void showShoppingItems(List<ToolItem> toolItems);

    void returnToPrevScreen();
}
