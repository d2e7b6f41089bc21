package com.sytatro.sarcinamea.features.filter;

import androidx.core.util.Pair;

import com.sytatro.sarcinamea.features.base.MvpView;

import java.util.List;

/**
 * View contract for the filter picker. Each option is a pair of (id, display name).
 */
public interface FilterMvpView extends MvpView {

    void showLoading(boolean loading);

    void showOptions(List<Pair<String, String>> options);

    void showError(Throwable error);
}
