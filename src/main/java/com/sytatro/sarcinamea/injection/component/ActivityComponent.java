/*
 * Declares the per-activity Dagger subcomponent built on ActivityModule bindings. Its inject
 * overloads fill the injected fields of five activity types. Being a subcomponent, it is obtained
 * from the config-persistent component by passing an ActivityModule, not built on its own.
 */
package com.sytatro.sarcinamea.injection.component;

import com.sytatro.sarcinamea.features.filter.FilterActivity;
import com.sytatro.sarcinamea.features.form.FormActivity;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.features.shopping.ToolListActivity;
import com.sytatro.sarcinamea.features.splash.SplashScreenActivity;
import com.sytatro.sarcinamea.injection.PerActivity;
import com.sytatro.sarcinamea.injection.module.ActivityModule;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

  /**
   * The parameter's declared type selects the overload. An activity passed as a supertype gets
   * only that supertype's fields, so each new activity class needs an overload of its own.
   */
  void inject(MainActivity mainActivity);

  void inject(FormActivity formActivity);

  void inject(ToolListActivity toolListActivity);

  void inject(SplashScreenActivity splashScreenActivity);

  void inject(FilterActivity filterActivity);
}
