package com.sytatro.sarcinamea.injection.module;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.util.DialogFactory;

import dagger.Provides;

/**
 * Bindings that need the fragment being injected. Injection runs in onCreate, when the fragment
 * already has its activity.
 */
@dagger.Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    ProgressDialog provideLoadingProgressBar() {
        return DialogFactory.createProgressDialog(fragment.requireActivity(), R.string.progress_loading);
    }
}
