/*
 * Declares the per-fragment Dagger subcomponent using FragmentModule bindings. It is created from
 * the config-persistent component with a FragmentModule instance, and each fragment gets its
 * fields filled by calling the inject overload for its own class. Seventeen fragment types are
 * listed, one overload each.
 */
package com.sytatro.sarcinamea.injection.component;

import com.sytatro.sarcinamea.features.calculator.WeightCalculatorFragment;
import com.sytatro.sarcinamea.features.clinics.ClinicsFragment;
import com.sytatro.sarcinamea.features.clinics.LocationFiltersFragment;
import com.sytatro.sarcinamea.features.detail.DetailFragment;
import com.sytatro.sarcinamea.features.diary.AddDiaryEntryFragment;
import com.sytatro.sarcinamea.features.diary.DiaryFragment;
import com.sytatro.sarcinamea.features.doctors.DoctorListFragment;
import com.sytatro.sarcinamea.features.info.InfoFragment;
import com.sytatro.sarcinamea.features.info.InfoSubcategoriesFragment;
import com.sytatro.sarcinamea.features.names.BabyNamesFragment;
import com.sytatro.sarcinamea.features.packages.PackagesFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyArticleDetailFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.features.profile.UserProfileFragment;
import com.sytatro.sarcinamea.features.shopping.ShoppingFragment;
import com.sytatro.sarcinamea.features.terms.TermsAndConditionsFragment;
import com.sytatro.sarcinamea.features.tools.ToolsFragment;
import com.sytatro.sarcinamea.injection.PerFragment;
import com.sytatro.sarcinamea.injection.module.FragmentModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {

  // The overload is chosen by the declared parameter type. A subclass passed here gets only the
  // fields this type declares for injection, so every new fragment class needs an overload of its
  // own.
  void inject(DetailFragment detailFragment);

  void inject(DiaryFragment diaryFragment);

  void inject(ShoppingFragment shoppingFragment);

  void inject(ToolsFragment toolsFragment);

  void inject(UserProfileFragment userProfileFragment);

  void inject(PackagesFragment packagesFragment);

  void inject(PregnancyFragment pregnancyFragment);

  void inject(PregnancyArticleDetailFragment pregnancyArticleDetailFragment);

  // Only the parameter type selects the overload; parameter names such as doctorsFragment or
  // termsFragment have no effect on injection.
  void inject(DoctorListFragment doctorsFragment);

  void inject(ClinicsFragment clinicsFragment);

  void inject(LocationFiltersFragment locationFiltersFragment);

  void inject(InfoFragment infoFragment);

  void inject(InfoSubcategoriesFragment infoSubcategoriesFragment);

  void inject(BabyNamesFragment babyNamesFragment);

  void inject(AddDiaryEntryFragment addDiaryEntryFragment);

  void inject(WeightCalculatorFragment calculatorFragment);

  void inject(TermsAndConditionsFragment termsFragment);
}
