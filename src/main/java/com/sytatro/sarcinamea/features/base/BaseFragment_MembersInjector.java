/*
 * Sets BaseFragment.updateHelper from a Provider. injectMembers rejects a null fragment with a
 * NullPointerException and then assigns provider.get(). The static injectUpdateHelper makes the
 * same assignment for a given instance and provider, but without the null check.
 */
package com.sytatro.sarcinamea.features.base;

import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  public BaseFragment_MembersInjector(Provider<UpdateHelper> updateHelperProvider) {
    this.updateHelperProvider = updateHelperProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<UpdateHelper> updateHelperProvider) {
    return new BaseFragment_MembersInjector(updateHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.updateHelper = updateHelperProvider.get();
  }

  public static void injectUpdateHelper(BaseFragment instance,
      Provider<UpdateHelper> updateHelperProvider) {
    instance.updateHelper = updateHelperProvider.get();
  }
}
