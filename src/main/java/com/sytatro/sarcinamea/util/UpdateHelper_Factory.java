/*
 * Supplies UpdateHelper to Dagger: on each get call it reads the application from its provider and
 * passes it to the public constructor, so every call returns a new instance.
 */
package com.sytatro.sarcinamea.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateHelper_Factory implements Factory<UpdateHelper> {
    private final Provider<Application> applicationProvider;

    public UpdateHelper_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UpdateHelper get() {
        return new UpdateHelper(this.applicationProvider.get());
    }

    public static Factory<UpdateHelper> create(Provider<Application> applicationProvider) {
        return new UpdateHelper_Factory(applicationProvider);
    }
}
