/*
 * Sets up process-wide logging and debugging hooks, then builds the Dagger AppComponent once in
 * onCreate. Other code reaches the graph through get(context).getComponent(), which stays null
 * until onCreate has run.
 */
package com.sytatro.sarcinamea;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.Stetho;
import com.sytatro.sarcinamea.injection.component.AppComponent;
import com.sytatro.sarcinamea.injection.component.DaggerAppComponent;
import com.sytatro.sarcinamea.injection.module.AppModule;
import com.sytatro.sarcinamea.injection.module.NetworkModule;

import timber.log.Timber;

/**
 * Builds the application graph once, when the process starts.
 */
public class SarcinaMeaApplication extends Application {

    private AppComponent appComponent;

    /**
     * Casts the application context, so it works from any Activity or Service context. It throws
     * ClassCastException if the manifest names another Application class.
     */
    public static SarcinaMeaApplication get(Context context) {
        return (SarcinaMeaApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        Stetho.initializeWithDefaults(this);

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(this))
                .build();
    }

    public AppComponent getComponent() {
        return appComponent;
    }
}
