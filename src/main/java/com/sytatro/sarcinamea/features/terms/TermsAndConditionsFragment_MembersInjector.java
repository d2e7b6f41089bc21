/*
 * Dagger members injector for the terms fragment. It rejects a null instance and hands the
 * UpdateHelper provider to BaseFragment_MembersInjector. It then sets termsPresenter.
 */
package com.sytatro.sarcinamea.features.terms;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<TermsPresenter> termsPresenterProvider;

  public TermsAndConditionsFragment_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
      Provider<TermsPresenter> termsPresenterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.termsPresenterProvider = termsPresenterProvider;
  }

  public static MembersInjector<TermsAndConditionsFragment> create(
      Provider<UpdateHelper> updateHelperProvider, Provider<TermsPresenter> termsPresenterProvider) {
    // Static form of the constructor.
    return new TermsAndConditionsFragment_MembersInjector(updateHelperProvider, termsPresenterProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    // The presenter comes from its provider each time injectMembers runs. Reuse across recreated
    // fragments depends on that provider's scope.
    instance.termsPresenter = termsPresenterProvider.get();
  }
}
