/*
 * Wires the app's presenters, adapters and helpers into its activities and fragments through
 * Dagger. A builder takes an AppComponent, and the component wraps each helper, repository and
 * format it needs from it as a Provider. Most presenters are built once per component by
 * DoubleCheck and kept for its life. Each call to activityComponent or fragmentComponent makes a
 * subcomponent that reuses those shared providers but adds its own adapter providers and the
 * module's loading dialog. Views call that subcomponent's inject method to have their fields
 * filled.
 */
package com.sytatro.sarcinamea.injection.component;

import android.app.ProgressDialog;

import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.data.repositories.WeightRepository;
import com.sytatro.sarcinamea.features.calculator.WeightAdapter;
import com.sytatro.sarcinamea.features.calculator.WeightAdapter_Factory;
import com.sytatro.sarcinamea.features.calculator.WeightCalculatorFragment;
import com.sytatro.sarcinamea.features.calculator.WeightCalculatorFragment_MembersInjector;
import com.sytatro.sarcinamea.features.calculator.WeightPresenter;
import com.sytatro.sarcinamea.features.calculator.WeightPresenter_Factory;
import com.sytatro.sarcinamea.features.clinics.ClinicsFragment;
import com.sytatro.sarcinamea.features.clinics.ClinicsFragment_MembersInjector;
import com.sytatro.sarcinamea.features.clinics.ClinicsPresenter;
import com.sytatro.sarcinamea.features.clinics.ClinicsPresenter_Factory;
import com.sytatro.sarcinamea.features.clinics.LocationFiltersFragment;
import com.sytatro.sarcinamea.features.clinics.LocationFiltersFragment_MembersInjector;
import com.sytatro.sarcinamea.features.common.CategoryAdapter;
import com.sytatro.sarcinamea.features.common.CategoryAdapter_Factory;
import com.sytatro.sarcinamea.features.detail.DetailFragment;
import com.sytatro.sarcinamea.features.detail.DetailFragment_MembersInjector;
import com.sytatro.sarcinamea.features.detail.DetailPresenter;
import com.sytatro.sarcinamea.features.detail.DetailPresenter_Factory;
import com.sytatro.sarcinamea.features.diary.AddDiaryEntryFragment;
import com.sytatro.sarcinamea.features.diary.AddDiaryEntryFragment_MembersInjector;
import com.sytatro.sarcinamea.features.diary.AddDiaryEntryPresenter;
import com.sytatro.sarcinamea.features.diary.AddDiaryEntryPresenter_Factory;
import com.sytatro.sarcinamea.features.diary.DiaryAdapter;
import com.sytatro.sarcinamea.features.diary.DiaryAdapter_Factory;
import com.sytatro.sarcinamea.features.diary.DiaryFragment;
import com.sytatro.sarcinamea.features.diary.DiaryFragment_MembersInjector;
import com.sytatro.sarcinamea.features.diary.DiaryPresenter;
import com.sytatro.sarcinamea.features.diary.DiaryPresenter_Factory;
import com.sytatro.sarcinamea.features.doctors.DoctorListFragment;
import com.sytatro.sarcinamea.features.doctors.DoctorListFragment_MembersInjector;
import com.sytatro.sarcinamea.features.doctors.DoctorsListAdapter;
import com.sytatro.sarcinamea.features.doctors.DoctorsListAdapter_Factory;
import com.sytatro.sarcinamea.features.doctors.DoctorsListPresenter;
import com.sytatro.sarcinamea.features.doctors.DoctorsListPresenter_Factory;
import com.sytatro.sarcinamea.features.filter.FilterActivity;
import com.sytatro.sarcinamea.features.filter.FilterActivity_MembersInjector;
import com.sytatro.sarcinamea.features.filter.FilterAdapter;
import com.sytatro.sarcinamea.features.filter.FilterAdapter_Factory;
import com.sytatro.sarcinamea.features.filter.FilterPresenter;
import com.sytatro.sarcinamea.features.filter.FilterPresenter_Factory;
import com.sytatro.sarcinamea.features.form.FormActivity;
import com.sytatro.sarcinamea.features.form.FormActivity_MembersInjector;
import com.sytatro.sarcinamea.features.form.FormPresenter;
import com.sytatro.sarcinamea.features.form.FormPresenter_Factory;
import com.sytatro.sarcinamea.features.info.InfoFragment;
import com.sytatro.sarcinamea.features.info.InfoFragment_MembersInjector;
import com.sytatro.sarcinamea.features.info.InfoPresenter;
import com.sytatro.sarcinamea.features.info.InfoPresenter_Factory;
import com.sytatro.sarcinamea.features.info.InfoSubcategoriesFragment;
import com.sytatro.sarcinamea.features.info.InfoSubcategoriesFragment_MembersInjector;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.features.main.MainActivity_MembersInjector;
import com.sytatro.sarcinamea.features.main.MainPresenter;
import com.sytatro.sarcinamea.features.main.MainPresenter_Factory;
import com.sytatro.sarcinamea.features.names.BabyNamesFragment;
import com.sytatro.sarcinamea.features.names.BabyNamesFragment_MembersInjector;
import com.sytatro.sarcinamea.features.names.NameListAdapter;
import com.sytatro.sarcinamea.features.names.NameListAdapter_Factory;
import com.sytatro.sarcinamea.features.names.NamesPresenter;
import com.sytatro.sarcinamea.features.names.NamesPresenter_Factory;
import com.sytatro.sarcinamea.features.packages.PackagesFragment;
import com.sytatro.sarcinamea.features.packages.PackagesFragment_MembersInjector;
import com.sytatro.sarcinamea.features.packages.PackagesPresenter;
import com.sytatro.sarcinamea.features.packages.PackagesPresenter_Factory;
import com.sytatro.sarcinamea.features.pregnancy.ArticleAdapter;
import com.sytatro.sarcinamea.features.pregnancy.ArticleAdapter_Factory;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyArticleDetailFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyArticleDetailFragment_MembersInjector;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment_MembersInjector;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyPresenter;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyPresenter_Factory;
import com.sytatro.sarcinamea.features.profile.ProfilePresenter;
import com.sytatro.sarcinamea.features.profile.ProfilePresenter_Factory;
import com.sytatro.sarcinamea.features.profile.UserProfileFragment;
import com.sytatro.sarcinamea.features.profile.UserProfileFragment_MembersInjector;
import com.sytatro.sarcinamea.features.shopping.ShoppingFragment;
import com.sytatro.sarcinamea.features.shopping.ShoppingFragment_MembersInjector;
import com.sytatro.sarcinamea.features.shopping.ShoppingPresenter;
import com.sytatro.sarcinamea.features.shopping.ShoppingPresenter_Factory;
import com.sytatro.sarcinamea.features.shopping.ToolListActivity;
import com.sytatro.sarcinamea.features.shopping.ToolListActivity_MembersInjector;
import com.sytatro.sarcinamea.features.shopping.ToolListAdapter;
import com.sytatro.sarcinamea.features.shopping.ToolListAdapter_Factory;
import com.sytatro.sarcinamea.features.splash.ForceUpdatePresenter;
import com.sytatro.sarcinamea.features.splash.ForceUpdatePresenter_Factory;
import com.sytatro.sarcinamea.features.splash.SplashScreenActivity;
import com.sytatro.sarcinamea.features.splash.SplashScreenActivity_MembersInjector;
import com.sytatro.sarcinamea.features.terms.TermsAndConditionsFragment;
import com.sytatro.sarcinamea.features.terms.TermsAndConditionsFragment_MembersInjector;
import com.sytatro.sarcinamea.features.terms.TermsPresenter;
import com.sytatro.sarcinamea.features.terms.TermsPresenter_Factory;
import com.sytatro.sarcinamea.features.tools.ToolsAdapter;
import com.sytatro.sarcinamea.features.tools.ToolsAdapter_Factory;
import com.sytatro.sarcinamea.features.tools.ToolsFragment;
import com.sytatro.sarcinamea.features.tools.ToolsFragment_MembersInjector;
import com.sytatro.sarcinamea.injection.module.ActivityModule;
import com.sytatro.sarcinamea.injection.module.ActivityModule_ProvideLoadingProgressBarFactory;
import com.sytatro.sarcinamea.injection.module.FragmentModule;
import com.sytatro.sarcinamea.injection.module.FragmentModule_ProvideLoadingProgressBarFactory;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.UpdateHelper;
import com.sytatro.sarcinamea.util.WeightHelper;
import com.vansuita.pickimage.bundle.PickSetup;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.text.DecimalFormat;

import javax.inject.Provider;

/**
 * Parent component that owns the presenters meant to outlive a single screen: any activity or
 * fragment subcomponent made from one instance of this class draws the same presenter objects from
 * it, so a presenter keeps its state across every view that asks for it.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Handed to every activity and fragment members injector and to ForceUpdatePresenter, so each
   * injected view receives whatever AppComponent.updateHelper() returns at injection time.
   */
  private Provider<UpdateHelper> updateHelperProvider;

  private Provider<PreferencesHelper> preferenceHelperProvider;

  /**
   * Source of DataManager, which is a constructor argument of most presenters built below; it
   * reads through to the AppComponent on each get() rather than caching here.
   */
  private Provider<DataManager> apiManagerProvider;

  private Provider<UserRepository> userRepoProvider;

  /**
   * Scoped by DoubleCheck in initialize, so MainActivity instances injected through any
   * ActivityComponentImpl of this component share one MainPresenter.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<PickSetup> pickSetupProvider;

  private Provider<ToolItemRepository> toolItemRepoProvider;

  private Provider<FormPresenter> formPresenterProvider;

  private Provider<FilterPresenter> filterPresenterProvider;

  private Provider<ShoppingPresenter> shoppingPresenterProvider;

  private Provider<TermsPresenter> termsPresenterProvider;

  private Provider<DetailPresenter> detailPresenterProvider;

  /**
   * Read by the article, category and diary adapters and by the detail-style fragments, so all of
   * them get their headers from the same AppComponent method.
   */
  private Provider<LazyHeaders> lazyHeadersProvider;

  private Provider<DecimalFormat> decimalFormatProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Same type as responseDateFormatProvider; the two are told apart only by which field is passed,
   * so swapping them in an injector would still compile but hand a view the other format.
   */
  private Provider<DateFormat> requestDateFormatProvider;

  private Provider<DateFormat> responseDateFormatProvider;

  private Provider<PackagesPresenter> packagesPresenterProvider;

  private Provider<NamesPresenter> namesPresenterProvider;

  private Provider<DoctorsListPresenter> doctorsListPresenterProvider;

  /**
   * Used only by WeightPresenter inside FragmentComponentImpl; no presenter at this level takes
   * it.
   */
  private Provider<WeightHelper> weightHelperProvider;

  /**
   * Like weightHelperProvider, read only by the fragment-level WeightPresenter.
   */
  private Provider<WeightRepository> weightRepoProvider;

  private Provider<ClinicsPresenter> clinicsPresenterProvider;

  private Provider<PregnancyPresenter> pregnancyPresenterProvider;

  private Provider<InfoPresenter> infoPresenterProvider;

  /**
   * Read by the scoped DiaryPresenter here and by the unscoped AddDiaryEntryPresenter in
   * FragmentComponentImpl, so both diary screens see the same repository the AppComponent
   * supplies.
   */
  private Provider<DiaryRepository> diaryRepoProvider;

  private Provider<DiaryPresenter> diaryPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing AppComponent, so
   * initialize can read builder.appComponent without a null check.
   */
  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: callers must set appComponent on the returned builder before build(), or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order: each factory captures the provider
   * references it is given at the moment create is called, so a field such as apiManagerProvider
   * must be assigned before any presenter factory that uses it, or that factory would hold null
   * and fail on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Delegating providers do no work here; the AppComponent is asked for the object only when
    // get() is first called, for example when a presenter is first built.
    this.updateHelperProvider = new UpdateHelperProvider(builder.appComponent);
    this.preferenceHelperProvider = new PreferenceHelperProvider(builder.appComponent);
    this.apiManagerProvider = new ApiManagerProvider(builder.appComponent);
    this.userRepoProvider = new UserRepoProvider(builder.appComponent);
    // DoubleCheck builds MainPresenter on the first get() and returns that same object on every
    // later call; at that first call the factory pulls DataManager, UserRepository and
    // PreferencesHelper from the AppComponent. The noOp members injector means nothing beyond the
    // constructor is injected into the presenter.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                apiManagerProvider,
                userRepoProvider,
                preferenceHelperProvider));
    // PickSetup is not used by any presenter; it is kept here for MainActivity and
    // UserProfileFragment to receive directly.
    this.pickSetupProvider = new PickSetupProvider(builder.appComponent);
    this.toolItemRepoProvider = new ToolItemRepoProvider(builder.appComponent);
    // FormPresenter depends on both repositories and preferences, so toolItemRepoProvider must be
    // assigned first, as it is on the line above.
    this.formPresenterProvider =
        DoubleCheck.provider(
            FormPresenter_Factory.create(
                MembersInjectors.<FormPresenter>noOp(),
                apiManagerProvider,
                preferenceHelperProvider,
                userRepoProvider,
                toolItemRepoProvider));
    // FilterPresenter, TermsPresenter, DetailPresenter, PackagesPresenter, DoctorsListPresenter,
    // ClinicsPresenter and InfoPresenter take only DataManager, so their order among themselves
    // does not matter as long as apiManagerProvider is set.
    this.filterPresenterProvider =
        DoubleCheck.provider(
            FilterPresenter_Factory.create(
                MembersInjectors.<FilterPresenter>noOp(), apiManagerProvider));
    // ShoppingPresenter is requested by ToolListActivity; being scoped here, two ToolListActivity
    // injections from the same parent component share one instance.
    this.shoppingPresenterProvider =
        DoubleCheck.provider(
            ShoppingPresenter_Factory.create(
                MembersInjectors.<ShoppingPresenter>noOp(),
                apiManagerProvider,
                userRepoProvider,
                toolItemRepoProvider));
    this.termsPresenterProvider =
        DoubleCheck.provider(
            TermsPresenter_Factory.create(
                MembersInjectors.<TermsPresenter>noOp(), apiManagerProvider));
    // DetailPresenter is scoped, so DetailFragment, PregnancyArticleDetailFragment and
    // InfoSubcategoriesFragment injected from the same parent all receive one shared
    // DetailPresenter.
    this.detailPresenterProvider =
        DoubleCheck.provider(
            DetailPresenter_Factory.create(
                MembersInjectors.<DetailPresenter>noOp(), apiManagerProvider));
    // Assigned here but not needed by any presenter; it must still be set before fragmentComponent
    // is called, which the constructor guarantees by running initialize first.
    this.lazyHeadersProvider = new LazyHeadersProvider(builder.appComponent);
    this.decimalFormatProvider = new DecimalFormatProvider(builder.appComponent);
    // decimalFormatProvider is assigned just above because ProfilePresenter takes it as its fourth
    // constructor argument.
    this.profilePresenterProvider =
        DoubleCheck.provider(
            ProfilePresenter_Factory.create(
                MembersInjectors.<ProfilePresenter>noOp(),
                apiManagerProvider,
                userRepoProvider,
                preferenceHelperProvider,
                decimalFormatProvider));
    // Both date-format providers are assigned before any subcomponent exists; the fragment
    // injectors for profile, weight and diary screens read them.
    this.requestDateFormatProvider = new RequestDateFormatProvider(builder.appComponent);
    this.responseDateFormatProvider = new ResponseDateFormatProvider(builder.appComponent);
    this.packagesPresenterProvider =
        DoubleCheck.provider(
            PackagesPresenter_Factory.create(
                MembersInjectors.<PackagesPresenter>noOp(), apiManagerProvider));
    // Unlike its siblings, NamesPresenter is built from the tool item repository alone and takes
    // no DataManager.
    this.namesPresenterProvider =
        DoubleCheck.provider(
            NamesPresenter_Factory.create(
                MembersInjectors.<NamesPresenter>noOp(), toolItemRepoProvider));
    this.doctorsListPresenterProvider =
        DoubleCheck.provider(
            DoctorsListPresenter_Factory.create(
                MembersInjectors.<DoctorsListPresenter>noOp(), apiManagerProvider));
    // Like the other delegating providers, these two are not consumed at this level and are only
    // captured later by FragmentComponentImpl.
    this.weightHelperProvider = new WeightHelperProvider(builder.appComponent);
    this.weightRepoProvider = new WeightRepoProvider(builder.appComponent);
    this.clinicsPresenterProvider =
        DoubleCheck.provider(
            ClinicsPresenter_Factory.create(
                MembersInjectors.<ClinicsPresenter>noOp(), apiManagerProvider));
    // PregnancyPresenter needs preferences and the user repository as well as DataManager, all of
    // which are already assigned at this point.
    this.pregnancyPresenterProvider =
        DoubleCheck.provider(
            PregnancyPresenter_Factory.create(
                MembersInjectors.<PregnancyPresenter>noOp(),
                apiManagerProvider,
                preferenceHelperProvider,
                userRepoProvider));
    this.infoPresenterProvider =
        DoubleCheck.provider(
            InfoPresenter_Factory.create(
                MembersInjectors.<InfoPresenter>noOp(), apiManagerProvider));
    // diaryRepoProvider has to be assigned before diaryPresenterProvider, which captures it on the
    // next statement.
    this.diaryRepoProvider = new DiaryRepoProvider(builder.appComponent);
    this.diaryPresenterProvider =
        DoubleCheck.provider(
            DiaryPresenter_Factory.create(
                MembersInjectors.<DiaryPresenter>noOp(), apiManagerProvider, diaryRepoProvider));
  }

  /**
   * Each call builds a fresh ActivityComponentImpl with its own injectors and loading-dialog
   * provider, while the presenters reached through this outer instance stay shared.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * As with activityComponent, every call creates a new subcomponent bound to the given module;
   * nothing is cached between calls.
   */
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Adapts the AppComponent's updateHelper() method to the Provider interface so factories and
   * injectors can depend on it.
   */
  private static class UpdateHelperProvider implements Provider<UpdateHelper> {
    private final AppComponent appComponent;

    UpdateHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls the AppComponent on every get() without caching; a null result throws
     * NullPointerException with the given message instead of passing null into a view.
     */
    @Override
    public UpdateHelper get() {
      return Preconditions.checkNotNull(
          appComponent.updateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation pattern: each get() asks AppComponent.preferenceHelper() and rejects a null
   * result.
   */
  private static class PreferenceHelperProvider implements Provider<PreferencesHelper> {
    private final AppComponent appComponent;

    PreferenceHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesHelper get() {
      return Preconditions.checkNotNull(
          appComponent.preferenceHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns whatever AppComponent.apiManager() returns; whether that is the same
   * DataManager every time depends on the AppComponent, not on this class.
   */
  private static class ApiManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    ApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to AppComponent.userRepo() on each call and throws NullPointerException if it
   * returns null.
   */
  private static class UserRepoProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to AppComponent.pickSetup(); a null return fails with NullPointerException at
   * injection time of the view that requested it.
   */
  private static class PickSetupProvider implements Provider<PickSetup> {
    private final AppComponent appComponent;

    PickSetupProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PickSetup get() {
      return Preconditions.checkNotNull(
          appComponent.pickSetup(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToolItemRepoProvider implements Provider<ToolItemRepository> {
    private final AppComponent appComponent;

    ToolItemRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToolItemRepository get() {
      return Preconditions.checkNotNull(
          appComponent.toolItemRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by several adapters and fragments; each get() re-queries AppComponent.lazyHeaders().
   */
  private static class LazyHeadersProvider implements Provider<LazyHeaders> {
    private final AppComponent appComponent;

    LazyHeadersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LazyHeaders get() {
      return Preconditions.checkNotNull(
          appComponent.lazyHeaders(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DecimalFormatProvider implements Provider<DecimalFormat> {
    private final AppComponent appComponent;

    DecimalFormatProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DecimalFormat get() {
      return Preconditions.checkNotNull(
          appComponent.decimalFormat(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.requestDateFormat(); kept as a separate class from
   * ResponseDateFormatProvider because both yield DateFormat and must not be confused.
   */
  private static class RequestDateFormatProvider implements Provider<DateFormat> {
    private final AppComponent appComponent;

    RequestDateFormatProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DateFormat get() {
      return Preconditions.checkNotNull(
          appComponent.requestDateFormat(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.responseDateFormat(); this is the format the weight and diary screens and
   * their adapter receive.
   */
  private static class ResponseDateFormatProvider implements Provider<DateFormat> {
    private final AppComponent appComponent;

    ResponseDateFormatProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DateFormat get() {
      return Preconditions.checkNotNull(
          appComponent.responseDateFormat(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WeightHelperProvider implements Provider<WeightHelper> {
    private final AppComponent appComponent;

    WeightHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WeightHelper get() {
      return Preconditions.checkNotNull(
          appComponent.weightHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WeightRepoProvider implements Provider<WeightRepository> {
    private final AppComponent appComponent;

    WeightRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WeightRepository get() {
      return Preconditions.checkNotNull(
          appComponent.weightRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to AppComponent.diaryRepo() and rejects a null result with NullPointerException.
   */
  private static class DiaryRepoProvider implements Provider<DiaryRepository> {
    private final AppComponent appComponent;

    DiaryRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DiaryRepository get() {
      return Preconditions.checkNotNull(
          appComponent.diaryRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required dependency; a builder is meant to be filled and then built once
   * per parent component.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming AppComponent if the setter was never called, so
     * no provider can later be created around a null parent.
     */
    public ConfigPersistentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null here throws NullPointerException immediately, so build() can only see either
      // a real AppComponent or an unset field.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Per-fragment-module subcomponent: its initialize builds one members injector per supported
   * fragment type from the outer component's shared providers plus local adapter providers.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private MembersInjector<TermsAndConditionsFragment> termsAndConditionsFragmentMembersInjector;

    /**
     * Not wrapped in DoubleCheck, so every get() yields a new ArticleAdapter; the four fragments
     * that take it each receive their own instance even though they share this provider.
     */
    private Provider<ArticleAdapter> articleAdapterProvider;

    private MembersInjector<PregnancyArticleDetailFragment>
        pregnancyArticleDetailFragmentMembersInjector;

    private MembersInjector<InfoSubcategoriesFragment> infoSubcategoriesFragmentMembersInjector;

    private Provider<ToolsAdapter> toolsAdapterProvider;

    private MembersInjector<ShoppingFragment> shoppingFragmentMembersInjector;

    private MembersInjector<UserProfileFragment> userProfileFragmentMembersInjector;

    private Provider<CategoryAdapter> categoryAdapterProvider;

    private MembersInjector<PackagesFragment> packagesFragmentMembersInjector;

    private Provider<NameListAdapter> nameListAdapterProvider;

    private Provider<ToolListAdapter> toolListAdapterProvider;

    private MembersInjector<BabyNamesFragment> babyNamesFragmentMembersInjector;

    private Provider<DoctorsListAdapter> doctorsListAdapterProvider;

    private MembersInjector<DoctorListFragment> doctorListFragmentMembersInjector;

    private MembersInjector<DetailFragment> detailFragmentMembersInjector;

    private Provider<WeightAdapter> weightAdapterProvider;

    /**
     * Unlike most presenters, WeightPresenter is unscoped and lives in this subcomponent, so each
     * WeightCalculatorFragment injection constructs a new one.
     */
    private Provider<WeightPresenter> weightPresenterProvider;

    private MembersInjector<WeightCalculatorFragment> weightCalculatorFragmentMembersInjector;

    private MembersInjector<ClinicsFragment> clinicsFragmentMembersInjector;

    private MembersInjector<LocationFiltersFragment> locationFiltersFragmentMembersInjector;

    private MembersInjector<PregnancyFragment> pregnancyFragmentMembersInjector;

    private MembersInjector<ToolsFragment> toolsFragmentMembersInjector;

    private MembersInjector<InfoFragment> infoFragmentMembersInjector;

    private Provider<DiaryAdapter> diaryAdapterProvider;

    private MembersInjector<DiaryFragment> diaryFragmentMembersInjector;

    /**
     * Also unscoped: each AddDiaryEntryFragment injection gets a new AddDiaryEntryPresenter built
     * from the shared DiaryRepository.
     */
    private Provider<AddDiaryEntryPresenter> addDiaryEntryPresenterProvider;

    /**
     * The loading dialog comes from the FragmentModule passed to this subcomponent, so it belongs
     * to that module rather than to the parent component.
     */
    private Provider<ProgressDialog> provideLoadingProgressBarProvider;

    private MembersInjector<AddDiaryEntryFragment> addDiaryEntryFragmentMembersInjector;

    /**
     * The module is null-checked before initialize runs because provideLoadingProgressBarProvider
     * captures it there.
     */
    private FragmentComponentImpl(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      initialize();
    }

    /**
     * Order matters only for locally created providers: each adapter or presenter provider is
     * assigned before the members injector that captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      // The injector holds the providers, not values; objects are fetched only when inject is
      // later called on a fragment.
      this.termsAndConditionsFragmentMembersInjector =
          TermsAndConditionsFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.termsPresenterProvider);
      // Built before the three detail-style injectors and PregnancyFragment's injector, all of
      // which capture this same provider.
      this.articleAdapterProvider =
          ArticleAdapter_Factory.create(
              MembersInjectors.<ArticleAdapter>noOp(),
              DaggerConfigPersistentComponent.this.lazyHeadersProvider);
      this.pregnancyArticleDetailFragmentMembersInjector =
          PregnancyArticleDetailFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.detailPresenterProvider,
              articleAdapterProvider,
              DaggerConfigPersistentComponent.this.lazyHeadersProvider);
      // Receives exactly the same dependencies as the PregnancyArticleDetailFragment and
      // DetailFragment injectors: update helper, shared DetailPresenter, a new ArticleAdapter and
      // headers.
      this.infoSubcategoriesFragmentMembersInjector =
          InfoSubcategoriesFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.detailPresenterProvider,
              articleAdapterProvider,
              DaggerConfigPersistentComponent.this.lazyHeadersProvider);
      // One ToolsAdapter provider serves both ShoppingFragment and ToolsFragment, but as it is
      // unscoped each fragment gets its own adapter.
      this.toolsAdapterProvider = ToolsAdapter_Factory.create(MembersInjectors.<ToolsAdapter>noOp());
      this.shoppingFragmentMembersInjector =
          ShoppingFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider, toolsAdapterProvider);
      // Takes both date formats, so a profile fragment receives requestDateFormat and
      // responseDateFormat as separate fields, plus the decimal format also used by
      // ProfilePresenter.
      this.userProfileFragmentMembersInjector =
          UserProfileFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.profilePresenterProvider,
              DaggerConfigPersistentComponent.this.pickSetupProvider,
              DaggerConfigPersistentComponent.this.requestDateFormatProvider,
              DaggerConfigPersistentComponent.this.responseDateFormatProvider,
              DaggerConfigPersistentComponent.this.decimalFormatProvider);
      // Shared by PackagesFragment and InfoFragment; each injection still builds a new
      // CategoryAdapter with the headers from the AppComponent.
      this.categoryAdapterProvider =
          CategoryAdapter_Factory.create(
              MembersInjectors.<CategoryAdapter>noOp(),
              DaggerConfigPersistentComponent.this.lazyHeadersProvider);
      this.packagesFragmentMembersInjector =
          PackagesFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.packagesPresenterProvider,
              categoryAdapterProvider);
      // Both list-adapter providers must exist before the BabyNamesFragment injector below, which
      // takes them in the order tool list first, then name list.
      this.nameListAdapterProvider =
          NameListAdapter_Factory.create(MembersInjectors.<NameListAdapter>noOp());
      // This ToolListAdapter provider is separate from the one in ActivityComponentImpl; the two
      // never share adapter instances.
      this.toolListAdapterProvider =
          ToolListAdapter_Factory.create(MembersInjectors.<ToolListAdapter>noOp());
      this.babyNamesFragmentMembersInjector =
          BabyNamesFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.namesPresenterProvider,
              toolListAdapterProvider,
              nameListAdapterProvider);
      this.doctorsListAdapterProvider =
          DoctorsListAdapter_Factory.create(MembersInjectors.<DoctorsListAdapter>noOp());
      this.doctorListFragmentMembersInjector =
          DoctorListFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.doctorsListPresenterProvider,
              doctorsListAdapterProvider);
      this.detailFragmentMembersInjector =
          DetailFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.detailPresenterProvider,
              articleAdapterProvider,
              DaggerConfigPersistentComponent.this.lazyHeadersProvider);
      // WeightAdapter is given the response date format, the same one handed to WeightPresenter
      // and the fragment itself.
      this.weightAdapterProvider =
          WeightAdapter_Factory.create(
              MembersInjectors.<WeightAdapter>noOp(),
              DaggerConfigPersistentComponent.this.responseDateFormatProvider);
      // Pulls five dependencies from the parent; because it is unscoped, they are re-read from the
      // AppComponent each time a WeightCalculatorFragment is injected.
      this.weightPresenterProvider =
          WeightPresenter_Factory.create(
              MembersInjectors.<WeightPresenter>noOp(),
              DaggerConfigPersistentComponent.this.apiManagerProvider,
              DaggerConfigPersistentComponent.this.userRepoProvider,
              DaggerConfigPersistentComponent.this.responseDateFormatProvider,
              DaggerConfigPersistentComponent.this.weightHelperProvider,
              DaggerConfigPersistentComponent.this.weightRepoProvider);
      this.weightCalculatorFragmentMembersInjector =
          WeightCalculatorFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              weightAdapterProvider,
              weightPresenterProvider,
              DaggerConfigPersistentComponent.this.responseDateFormatProvider);
      this.clinicsFragmentMembersInjector =
          ClinicsFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.clinicsPresenterProvider);
      // LocationFiltersFragment needs nothing but the update helper.
      this.locationFiltersFragmentMembersInjector =
          LocationFiltersFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider);
      this.pregnancyFragmentMembersInjector =
          PregnancyFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              articleAdapterProvider,
              DaggerConfigPersistentComponent.this.pregnancyPresenterProvider);
      this.toolsFragmentMembersInjector =
          ToolsFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider, toolsAdapterProvider);
      this.infoFragmentMembersInjector =
          InfoFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              categoryAdapterProvider,
              DaggerConfigPersistentComponent.this.infoPresenterProvider);
      // DiaryAdapter takes the headers provider, so it must be assigned before the DiaryFragment
      // injector that captures it.
      this.diaryAdapterProvider =
          DiaryAdapter_Factory.create(
              MembersInjectors.<DiaryAdapter>noOp(),
              DaggerConfigPersistentComponent.this.lazyHeadersProvider);
      this.diaryFragmentMembersInjector =
          DiaryFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.diaryPresenterProvider,
              diaryAdapterProvider,
              DaggerConfigPersistentComponent.this.responseDateFormatProvider);
      this.addDiaryEntryPresenterProvider =
          AddDiaryEntryPresenter_Factory.create(
              MembersInjectors.<AddDiaryEntryPresenter>noOp(),
              DaggerConfigPersistentComponent.this.diaryRepoProvider);
      // Created from fragmentModule, so the dialog depends on the module given to
      // fragmentComponent; each get() calls the module again.
      this.provideLoadingProgressBarProvider =
          FragmentModule_ProvideLoadingProgressBarFactory.create(fragmentModule);
      // The presenter and dialog providers are assigned just above because this injector captures
      // both along with the two date formats.
      this.addDiaryEntryFragmentMembersInjector =
          AddDiaryEntryFragment_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.responseDateFormatProvider,
              DaggerConfigPersistentComponent.this.requestDateFormatProvider,
              addDiaryEntryPresenterProvider,
              provideLoadingProgressBarProvider);
    }

    /**
     * Each inject method fills the given fragment's injected fields through its prebuilt injector;
     * it must run before the fragment reads any of those fields.
     */
    @Override
    public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
      termsAndConditionsFragmentMembersInjector.injectMembers(termsAndConditionsFragment);
    }

    @Override
    public void inject(PregnancyArticleDetailFragment pregnancyArticleDetailFragment) {
      pregnancyArticleDetailFragmentMembersInjector.injectMembers(pregnancyArticleDetailFragment);
    }

    @Override
    public void inject(InfoSubcategoriesFragment infoSubcategoriesFragment) {
      infoSubcategoriesFragmentMembersInjector.injectMembers(infoSubcategoriesFragment);
    }

    @Override
    public void inject(ShoppingFragment shoppingFragment) {
      shoppingFragmentMembersInjector.injectMembers(shoppingFragment);
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
      userProfileFragmentMembersInjector.injectMembers(userProfileFragment);
    }

    @Override
    public void inject(PackagesFragment packagesFragment) {
      packagesFragmentMembersInjector.injectMembers(packagesFragment);
    }

    @Override
    public void inject(BabyNamesFragment babyNamesFragment) {
      babyNamesFragmentMembersInjector.injectMembers(babyNamesFragment);
    }

    @Override
    public void inject(DoctorListFragment doctorListFragment) {
      doctorListFragmentMembersInjector.injectMembers(doctorListFragment);
    }

    /**
     * DetailFragment shares the DetailPresenter instance with the other two detail-style
     * fragments, but gets its own ArticleAdapter.
     */
    @Override
    public void inject(DetailFragment detailFragment) {
      detailFragmentMembersInjector.injectMembers(detailFragment);
    }

    @Override
    public void inject(WeightCalculatorFragment weightCalculatorFragment) {
      weightCalculatorFragmentMembersInjector.injectMembers(weightCalculatorFragment);
    }

    @Override
    public void inject(ClinicsFragment clinicsFragment) {
      clinicsFragmentMembersInjector.injectMembers(clinicsFragment);
    }

    @Override
    public void inject(LocationFiltersFragment locationFiltersFragment) {
      locationFiltersFragmentMembersInjector.injectMembers(locationFiltersFragment);
    }

    @Override
    public void inject(PregnancyFragment pregnancyFragment) {
      pregnancyFragmentMembersInjector.injectMembers(pregnancyFragment);
    }

    @Override
    public void inject(ToolsFragment toolsFragment) {
      toolsFragmentMembersInjector.injectMembers(toolsFragment);
    }

    @Override
    public void inject(InfoFragment infoFragment) {
      infoFragmentMembersInjector.injectMembers(infoFragment);
    }

    @Override
    public void inject(DiaryFragment diaryFragment) {
      diaryFragmentMembersInjector.injectMembers(diaryFragment);
    }

    /**
     * Injecting an AddDiaryEntryFragment builds a fresh presenter and asks the fragment module for
     * a new loading dialog.
     */
    @Override
    public void inject(AddDiaryEntryFragment addDiaryEntryFragment) {
      addDiaryEntryFragmentMembersInjector.injectMembers(addDiaryEntryFragment);
    }
  }

  /**
   * Per-activity subcomponent: mirrors FragmentComponentImpl but takes its loading dialog from an
   * ActivityModule and covers the five activity types.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    /**
     * Shared by the MainActivity and FormActivity injectors; unscoped, so each injection asks the
     * activity module for a dialog again.
     */
    private Provider<ProgressDialog> provideLoadingProgressBarProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<FormActivity> formActivityMembersInjector;

    private Provider<FilterAdapter> filterAdapterProvider;

    private MembersInjector<FilterActivity> filterActivityMembersInjector;

    private Provider<ForceUpdatePresenter> forceUpdatePresenterProvider;

    private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

    private Provider<ToolListAdapter> toolListAdapterProvider;

    private MembersInjector<ToolListActivity> toolListActivityMembersInjector;

    /**
     * The module is null-checked before initialize because the dialog provider captures it on
     * creation.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    /**
     * provideLoadingProgressBarProvider is created first because the MainActivity and FormActivity
     * injectors both capture it.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideLoadingProgressBarProvider =
          ActivityModule_ProvideLoadingProgressBarFactory.create(activityModule);
      // MainActivity receives the scoped MainPresenter from the parent, so a new MainActivity
      // injected through any subcomponent of the same parent gets the same presenter.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              provideLoadingProgressBarProvider,
              DaggerConfigPersistentComponent.this.preferenceHelperProvider,
              DaggerConfigPersistentComponent.this.mainPresenterProvider,
              DaggerConfigPersistentComponent.this.pickSetupProvider);
      this.formActivityMembersInjector =
          FormActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.preferenceHelperProvider,
              DaggerConfigPersistentComponent.this.formPresenterProvider,
              provideLoadingProgressBarProvider);
      // Must precede the FilterActivity injector, which captures it together with the parent's
      // scoped FilterPresenter.
      this.filterAdapterProvider =
          FilterAdapter_Factory.create(MembersInjectors.<FilterAdapter>noOp());
      this.filterActivityMembersInjector =
          FilterActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.filterPresenterProvider,
              filterAdapterProvider);
      // ForceUpdatePresenter is not scoped: each SplashScreenActivity injection constructs a new
      // one from DataManager and the update helper.
      this.forceUpdatePresenterProvider =
          ForceUpdatePresenter_Factory.create(
              MembersInjectors.<ForceUpdatePresenter>noOp(),
              DaggerConfigPersistentComponent.this.apiManagerProvider,
              DaggerConfigPersistentComponent.this.updateHelperProvider);
      this.splashScreenActivityMembersInjector =
          SplashScreenActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              DaggerConfigPersistentComponent.this.preferenceHelperProvider,
              forceUpdatePresenterProvider);
      // Local to this subcomponent; ToolListActivity gets a new adapter each injection but shares
      // ShoppingPresenter through the parent.
      this.toolListAdapterProvider =
          ToolListAdapter_Factory.create(MembersInjectors.<ToolListAdapter>noOp());
      this.toolListActivityMembersInjector =
          ToolListActivity_MembersInjector.create(
              DaggerConfigPersistentComponent.this.updateHelperProvider,
              toolListAdapterProvider,
              DaggerConfigPersistentComponent.this.shoppingPresenterProvider);
    }

    /**
     * Fills MainActivity's fields; it must run before the activity reads the presenter, dialog or
     * preferences it is given.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(FormActivity formActivity) {
      formActivityMembersInjector.injectMembers(formActivity);
    }

    @Override
    public void inject(FilterActivity filterActivity) {
      filterActivityMembersInjector.injectMembers(filterActivity);
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      // Each call builds a new ForceUpdatePresenter for the splash screen, unlike the shared
      // presenters passed to the other activities.
      splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
    }

    /**
     * ToolListActivity gets its adapter from this subcomponent and its presenter from the parent,
     * so repeated injections share ShoppingPresenter but not the adapter.
     */
    @Override
    public void inject(ToolListActivity toolListActivity) {
      toolListActivityMembersInjector.injectMembers(toolListActivity);
    }
  }
}
