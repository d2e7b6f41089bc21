/*
 * Keeps the activity it is built with, and for each ProgressDialog request makes a new dialog for
 * that activity through DialogFactory, showing the progress_loading string.
 */
package com.sytatro.sarcinamea.injection.module;

import android.app.Activity;
import android.app.ProgressDialog;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.util.DialogFactory;

import dagger.Provides;

/**
 * Bindings that need the activity being injected.
 */
@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    ProgressDialog provideLoadingProgressBar() {
        return DialogFactory.createProgressDialog(activity, R.string.progress_loading);
    }
}
