/*
 * Dagger factory that builds TermsPresenter with a DataManager from its provider. It then runs the
 * presenter's members injector before returning the instance.
 */
package com.sytatro.sarcinamea.features.terms;

import com.sytatro.sarcinamea.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private final MembersInjector<TermsPresenter> termsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public TermsPresenter_Factory(
      MembersInjector<TermsPresenter> termsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.termsPresenterMembersInjector = termsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TermsPresenter get() {
    // A new presenter on every call. Any reuse of one instance comes from the scope applied by the
    // caller, not from this factory.
    return MembersInjectors.injectMembers(
        termsPresenterMembersInjector, new TermsPresenter(dataManagerProvider.get()));
  }

  public static Factory<TermsPresenter> create(
      MembersInjector<TermsPresenter> termsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Static form of the constructor.
    return new TermsPresenter_Factory(termsPresenterMembersInjector, dataManagerProvider);
  }
}
