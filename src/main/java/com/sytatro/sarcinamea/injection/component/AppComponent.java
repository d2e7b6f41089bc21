/*
 * Defines the application-wide singleton Dagger graph configured by AppModule and exposes its
 * bindings as accessor methods. A dependent component, such as the config-persistent one, reaches
 * the same instances only through these methods. Each accessor returns whatever the implementing
 * component's provider yields for that type.
 */
package com.sytatro.sarcinamea.injection.component;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.data.repositories.WeightRepository;
import com.sytatro.sarcinamea.injection.ApplicationContext;
import com.sytatro.sarcinamea.injection.module.AppModule;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.UpdateHelper;
import com.sytatro.sarcinamea.util.WeightHelper;
import com.vansuita.pickimage.bundle.PickSetup;

import dagger.Component;

import java.text.DateFormat;
import java.text.DecimalFormat;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

  // The qualifier is part of the binding key, so a consumer asking for an unqualified Context does
  // not receive this one.
  @ApplicationContext
  Context context();

  Application application();

  DataManager apiManager();

  PreferencesHelper preferenceHelper();

  UpdateHelper updateHelper();

  UserRepository userRepo();

  ToolItemRepository toolItemRepo();

  WeightRepository weightRepo();

  DiaryRepository diaryRepo();

  LazyHeaders lazyHeaders();

  PickSetup pickSetup();

  // Both date formats share the type DateFormat, so the @Named qualifier alone tells the request
  // format from the response format. A consumer must use exactly the same qualifier string to get
  // the intended one.
  @Named("yyyy-MM-dd")
  DateFormat requestDateFormat();

  @Named("dd.MM.yyyy")
  DateFormat responseDateFormat();

  DecimalFormat decimalFormat();

  WeightHelper weightHelper();
}
