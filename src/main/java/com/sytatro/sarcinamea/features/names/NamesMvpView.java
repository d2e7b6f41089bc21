package com.sytatro.sarcinamea.features.names;

import com.sytatro.sarcinamea.data.model.NameGroup;
import com.sytatro.sarcinamea.features.base.MvpView;

import java.util.List;

/**
 * Baby names screen: girl, boy or favourite names grouped by first letter.
 */
public interface NamesMvpView extends MvpView {

    void showNameGroups(List<NameGroup> nameGroups);

    void showError(Throwable error);
}
