package com.sytatro.sarcinamea.features.main;

import com.sytatro.sarcinamea.features.common.UserMvpView;

/**
 * The main screen shows the user's name and picture in the drawer header, so it needs only the
 * user contract.
 */
public interface MainMvpView extends UserMvpView {
}
