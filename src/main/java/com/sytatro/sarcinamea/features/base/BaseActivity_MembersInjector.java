/*
 * Sets BaseActivity.updateHelper from a Provider. create and the constructor keep the provider.
 * Each injectMembers call rejects a null instance with a NullPointerException carrying a message,
 * then assigns provider.get() to the field.
 */
package com.sytatro.sarcinamea.features.base;

import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UpdateHelper> updateHelperProvider;

  public BaseActivity_MembersInjector(Provider<UpdateHelper> updateHelperProvider) {
    this.updateHelperProvider = updateHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UpdateHelper> updateHelperProvider) {
    return new BaseActivity_MembersInjector(updateHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.updateHelper = updateHelperProvider.get();
  }
}
