package com.sytatro.sarcinamea.features.main;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.features.common.UserPresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import javax.inject.Inject;

/**
 * Loads the user shown in the drawer header and saves a new profile picture, both through
 * UserPresenter.
 */
@ConfigPersistent
public class MainPresenter extends UserPresenter<MainMvpView> {

    @Inject
    public MainPresenter(DataManager dataManager, UserRepository userRepository, PreferencesHelper preferencesHelper) {
        super(dataManager, userRepository, preferencesHelper);
    }
}
