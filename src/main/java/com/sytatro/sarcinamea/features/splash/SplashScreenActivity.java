/*
 * Splash screen that asks the store for a newer app version before routing the user onward. If
 * there is no update, or the store check fails, it records that no update exists. If there is an
 * update, it asks ForceUpdatePresenter whether the backend forces it and shows the update dialog
 * through UpdateHelper. Every path schedules navigation after DELAY milliseconds on the handler.
 * Navigation goes to the form screen or the main screen, depending on a stored account flag.
 */
package com.sytatro.sarcinamea.features.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.ForceUpdateResponse;
import com.sytatro.sarcinamea.features.base.BaseActivity;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;
import com.sytatro.sarcinamea.features.form.FormActivity;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.injection.component.ActivityComponent;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.UpdateHelper;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseActivity implements ForceUpdateMvpView {

  /**
   * Bound to the looper of the thread that constructs the activity, the main thread, so delayed
   * navigation runs on the UI thread.
   */
  private final Handler handler = new Handler();
  /**
   * Milliseconds the splash stays visible before navigation.
   */
  public static final int DELAY = 1500;

  @BindView(R.id.splashscreenContainer)
  RelativeLayout container;

  @Inject
  PreferencesHelper preferencesHelper;
  @Inject
  ForceUpdatePresenter forceUpdatePresenter;
  @Inject
  UpdateHelper updateHelper;

  @Override
  protected int getLayout() {
    return R.layout.activity_splash;
  }

  @Override
  protected BottomNavigationView getBottomNavigation() {
    // The splash has neither bottom navigation nor toolbar, so the base activity receives null for
    // both.
    return null;
  }

  @Override
  public SarcinaMeaToolbar getToolbar() {
    return null;
  }

  @Override
  protected void initToolbar() {

  }

  @Override
  protected void inject(ActivityComponent component) {
    component.inject(this);
  }

  @Override
  protected void attachView() {
    forceUpdatePresenter.attachView(this);
  }

  @Override
  protected void detachPresenter() {
    // A backend answer arriving after the splash is gone reaches no view.
    forceUpdatePresenter.detachView();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    checkUpdate();
  }

  private void checkUpdate() {
    AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this);
    appUpdaterUtils.withListener(new AppUpdaterUtils.UpdateListener() {
      @Override
      public void onSuccess(Update update, Boolean isUpdateAvailable) {
        if (isUpdateAvailable) {
          // The installed version is sent. The store's latest version travels along so the
          // answer can be matched against it.
          forceUpdatePresenter.checkForceUpdate(getVersionName(), update.getLatestVersion());
          // Stops the store lookup once its answer has been handed off. Navigation now waits for
          // the backend reply in onSuccessAnswer or onErrorAnswer.
          appUpdaterUtils.stop();
        } else {
          startApp();
          updateHelper.setUpdateAvailable(false, false);
        }
      }

      @Override
      public void onFailed(AppUpdaterError error) {
        appUpdaterUtils.stop();
        updateHelper.setUpdateAvailable(false, false);
        startApp();
      }
    })
        .start();
  }

  @Override
  public void onSuccessAnswer(ForceUpdateResponse response, String latestVersion) {
    // The backend's force flag is honoured only when its latest version equals the store's latest
    // version exactly. Backend "2.1" with store "2.1" and force true forces the update. Backend
    // "2.0" against store "2.1" shows an optional update instead.
    if (!TextUtils.isEmpty(response.getLatest()) && !TextUtils.isEmpty(latestVersion)
        && response.getLatest().equals(latestVersion)) {
      showMandatoryUpdate(response.isForce());
    } else
      showMandatoryUpdate(false);
    // Navigation is scheduled in both branches, after the dialog has been requested.
    startApp();
  }

  @Override
  public void onErrorAnswer() {
    // A failed backend check still reports an update as available, but never a forced one.
    showMandatoryUpdate(false);
    startApp();
  }

  private void startApp() {
    handler.postDelayed(new DelayRunnable(this), DELAY);
  }

  private void showMandatoryUpdate(boolean force) {
    updateHelper.setUpdateAvailable(true, force);
    updateHelper.showUpdateAvailableDialog(this);
  }

  private void goToActivity(Intent intent) {
    startActivity(intent);
    finish();
  }

  /**
   * Static and holding the activity only weakly, so the pending delayed message does not keep a
   * finished activity in memory.
   */
  private static class DelayRunnable implements Runnable {
    private WeakReference<SplashScreenActivity> mActivityWeakReference;

    DelayRunnable(SplashScreenActivity activity) {
      mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void run() {
      SplashScreenActivity splashScreenActivity = mActivityWeakReference.get();

      // The activity was already collected, left (Back) or destroyed (rotation), so there is
      // nothing to navigate from.
      if (splashScreenActivity == null || splashScreenActivity.isFinishing()
          || splashScreenActivity.isDestroyed()) {
        return;
      }

      // False opens FormActivity and true opens MainActivity. goToActivity finishes the splash, so
      // Back does not return to it.
      boolean accountCreated = splashScreenActivity.preferencesHelper.getBoolean("account_created");
      if (!accountCreated) {
        splashScreenActivity.goToActivity(FormActivity.getStartIntent(splashScreenActivity.getApplicationContext()));
      } else {
        splashScreenActivity.goToActivity(MainActivity.getStartIntent(splashScreenActivity.getApplicationContext()));
      }
    }
  }
}
