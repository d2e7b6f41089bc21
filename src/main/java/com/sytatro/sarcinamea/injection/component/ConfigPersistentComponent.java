package com.sytatro.sarcinamea.injection.component;

import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.injection.module.ActivityModule;
import com.sytatro.sarcinamea.injection.module.FragmentModule;

import dagger.Component;

/**
 * Pass your application graph to
 * this dependency using the {@link dagger.Component#dependencies()} field.
 */
@ConfigPersistent
@Component(dependencies = AppComponent.class)
public interface ConfigPersistentComponent {

  /**
   * Each call builds a new activity subgraph from the module passed in. Nothing is cached between
   * calls.
   */
  ActivityComponent activityComponent(ActivityModule activityModule);

  /**
   * Same for fragments: one new subgraph per call.
   */
  FragmentComponent fragmentComponent(FragmentModule fragmentModule);

}
