/*
 * Base for the app's activities. onCreate inflates the subclass layout and binds its views, then
 * gets a Dagger ConfigPersistentComponent from a static map keyed by a per-activity id and injects
 * the subclass. It then runs the view, toolbar, bottom-navigation and update-check hooks in that
 * order. The id is saved in the instance state, so an instance recreated after a configuration
 * change finds and reuses the same component, while a final destroy removes it. Bottom-navigation
 * taps either swap fragments in R.id.fragmentContainer or start MainActivity on the chosen tab.
 */
package com.sytatro.sarcinamea.features.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.SarcinaMeaApplication;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;
import com.sytatro.sarcinamea.features.diary.DiaryFragment;
import com.sytatro.sarcinamea.features.form.FormActivity;
import com.sytatro.sarcinamea.features.info.InfoFragment;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.features.tools.ToolsFragment;
import com.sytatro.sarcinamea.injection.component.ActivityComponent;
import com.sytatro.sarcinamea.injection.component.ConfigPersistentComponent;
import com.sytatro.sarcinamea.injection.component.DaggerConfigPersistentComponent;
import com.sytatro.sarcinamea.injection.module.ActivityModule;
import com.sytatro.sarcinamea.util.DialogFactory;
import com.sytatro.sarcinamea.util.UpdateHelper;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Source of fresh activity ids, shared by every subclass in the process, so ids stay distinct
     * across activity types.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    /**
     * Components stored per activity id. The map is static, so a component outlives an instance
     * destroyed for a configuration change. Entries are added in onCreate and removed in onDestroy
     * only when the activity is not changing configurations.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();

    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    private static final String MESSAGE_TYPE = "vnd.android.cursor.item/email";
    /**
     * Menu item id of the fragment last shown through handleSelectedBottomNavigationItem, so a
     * second tap on the same item is ignored. It starts at 1, so the first tap on any item with a
     * different id replaces the fragment.
     */
    public long oldBottomItemId = 1L;
    /**
     * Filled by inject(). checkUpdate reads it, so it is null until the injection step in onCreate
     * has run.
     */
    @Inject
    public UpdateHelper updateHelper;

    private SarcinaMeaToolbar toolbar;
    private FirebaseAnalytics firebaseAnalytics;
    private long activityId;

    private BottomNavigationView bottomNavigationView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A restored instance takes its id from the Bundle written by onSaveInstanceState. A new
        // one takes the next counter value, e.g. 0, 1, 2 for three fresh activities.
        activityId = savedInstanceState != null ? savedInstanceState.getLong(KEY_ACTIVITY_ID) : NEXT_ID.getAndIncrement();
        // After a process restart the counter starts at 0 again, so it moves past a restored id.
        if (NEXT_ID.get() <= activityId) {
            NEXT_ID.set(activityId + 1);
        }

        ConfigPersistentComponent configPersistentComponent;
        // Trace: an activity with id 3 rotates, and onSaveInstanceState stores 3. onDestroy keeps
        // the entry because isChangingConfigurations is true. The new instance then reads 3 and
        // reuses that component here.
        if (componentsArray.get(activityId) == null) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", activityId);
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .appComponent(SarcinaMeaApplication.get(this).getComponent())
                    .build();
            componentsArray.put(activityId, configPersistentComponent);
        } else {
            Timber.i("Reusing ConfigPersistentComponent id=%d", activityId);
            configPersistentComponent = componentsArray.get(activityId);
        }
        // A new ActivityComponent is built for each instance from the possibly reused parent, with
        // the ActivityModule bound to this activity.
        ActivityComponent activityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
        // This must run before checkUpdate, which dereferences updateHelper.
        inject(activityComponent);

        // Hook order is subclass view attach, toolbar lookup, bottom navigation, toolbar setup,
        // then the update prompt.
        attachView();
        instantiateToolbar();
        initBottomNavigation();
        initToolbar();
        checkUpdate();
    }

    private void instantiateToolbar() {
        toolbar = getToolbar();
    }

    private void checkUpdate() {
        // The prompt appears only when an update is flagged and the user has not deferred it.
        if (updateHelper.getUpdateAvailable() && !updateHelper.getLater()) {
            updateHelper.showUpdateAvailableDialog(this);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each time a fragment attaches, its simple class name is reported as both the screen name
        // and the class override. This is skipped if onCreate has not yet fetched the analytics
        // instance.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setCurrentScreen(this, fragment.getClass().getSimpleName(), fragment.getClass().getSimpleName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home/up button closes this activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is persisted so the recreated instance can find its component in componentsArray.
        outState.putLong(KEY_ACTIVITY_ID, activityId);
    }

    @Override
    protected void onDestroy() {
        // On a configuration change the component stays in the map for the next instance.
        // Otherwise its entry is dropped, and the next lookup for that id builds a new one.
        if (!isChangingConfigurations()) {
            Timber.i("Clearing ConfigPersistentComponent id=%d", activityId);
            componentsArray.remove(activityId);
        }
        // The presenter is detached on every destroy, configuration changes included.
        detachPresenter();
        super.onDestroy();
    }

    public void replaceFragment(int container, Fragment replace, String tag, String backStackTag) {
        // The slide animations apply to enter and exit, and the reverse pair to pop. The
        // transaction goes on the back stack under backStackTag, so Back restores the previous
        // fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        R.anim.slide_in_right, R.anim.slide_out_left
                )
                .replace(container, replace, tag)
                .addToBackStack(backStackTag)
                .commit();
    }

    public void setLocalRomanian() {
        // Sets ro-RO as the process default Locale, so later Locale.getDefault() callers pick it
        // up. It also applies that locale to this activity's Resources configuration, then flushes
        // the cached layouts.
        Locale locale = new Locale("ro", "RO");
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
        resources.flushLayoutCache();
    }

    public void performLogout() {
        // Opens the form screen and finishes this activity, so Back does not return to it.
        startActivity(FormActivity.getStartIntent(getApplicationContext()));
        finish();
    }

    public void showMessageDialog(String message) {
        DialogFactory.createOkErrorDialog(this, message);
    }

    public Dialog showMessageDialogWithListener(String message, View.OnClickListener listener) {
        return DialogFactory.createOkErrorDialog(this, message, listener);
    }

    public void initBottomNavigation() {
        bottomNavigationView = getBottomNavigation();
        if (bottomNavigationView != null) {
            bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
            // The listener is wired only when the subclass supplies a navigation view. Returning
            // true marks the tapped item as selected.
            bottomNavigationView
                    .setOnNavigationItemSelectedListener(item -> {
                        handleSelectedBottomNavigationItem(item, true);
                        return true;
                    });
        }
    }

    /**
     * With changeFragment true, an item other than the one last shown clears the back stack and
     * shows that tab's fragment in this activity. With false, the item is compared with the view's
     * selected item, and a different one starts MainActivity on that tab.
     */
    public void handleSelectedBottomNavigationItem(MenuItem item, boolean changeFragment) {
        if (changeFragment) {
            if (oldBottomItemId != item.getItemId()) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so tabs do not pile
                // up on each other's history.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceBottomFragment(item.getItemId());
                oldBottomItemId = item.getItemId();
            }
        } else {
            if (bottomNavigationView.getSelectedItemId() != item.getItemId()) {
                changeBottomActivity(item.getItemId());
            }
        }
    }

    private void replaceBottomFragment(int itemId) {
        // The item is checked here so the bar matches the fragment even when this path is reached
        // from code rather than a tap.
        bottomNavigationView.getMenu().findItem(itemId).setChecked(true);
        switch (itemId) {
            case R.id.nav_home:
                this.replaceFragment(R.id.fragmentContainer, PregnancyFragment.newInstance(), PregnancyFragment.TAG, PregnancyFragment.TAG);
                break;
            case R.id.nav_notebook:
                // The diary opens on the current date.
                this.replaceFragment(R.id.fragmentContainer, DiaryFragment.newInstance(new Date()), DiaryFragment.TAG, DiaryFragment.TAG);
                break;
            case R.id.nav_info:
                this.replaceFragment(R.id.fragmentContainer, InfoFragment.newInstance(), InfoFragment.TAG, InfoFragment.TAG);
                break;
            case R.id.nav_tools:
                this.replaceFragment(R.id.fragmentContainer, ToolsFragment.newInstance(), ToolsFragment.TAG, ToolsFragment.TAG);
                break;
            default:
                break;
        }
    }

    private void changeBottomActivity(int itemId) {
        // Maps each tab to the index passed to MainActivity.getStartIntent: notebook 0, home 1,
        // info 2, tools 3. Any other id starts nothing.
        switch (itemId) {
            case R.id.nav_home:
                startActivity(MainActivity.getStartIntent(BaseActivity.this, 1));
                break;
            case R.id.nav_notebook:
                startActivity(MainActivity.getStartIntent(BaseActivity.this, 0));
                break;
            case R.id.nav_info:
                startActivity(MainActivity.getStartIntent(BaseActivity.this, 2));
                break;
            case R.id.nav_tools:
                startActivity(MainActivity.getStartIntent(BaseActivity.this, 3));
                break;
            default:
                break;
        }
    }

    /**
     * getLayout is inflated first in onCreate. inject receives the activity component before
     * attachView runs, and detachPresenter runs in onDestroy.
     */
    protected abstract int getLayout();

    protected abstract void inject(ActivityComponent activityComponent);

    protected abstract void attachView();

    protected abstract void detachPresenter();

    protected abstract void initToolbar();

    /**
     * Called during onCreate, and also by BaseFragment to reach the host activity's toolbar.
     */
    public abstract SarcinaMeaToolbar getToolbar();

    /**
     * May return null, which skips all bottom-navigation setup.
     */
    protected abstract BottomNavigationView getBottomNavigation();

    public void sendFeedback(String version) {
        // Builds a mailto intent addressed to the about_email string.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.about_email), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String messageLine;
        String messageBodyPhone = Build.MANUFACTURER + " " + Build.MODEL;

        Field[] fields = Build.VERSION_CODES.class.getFields();
        // Takes the name of the VERSION_CODES field at position SDK_INT in the reflected field
        // array and appends it to the release string.
        String androidOsVersion = Build.VERSION.RELEASE + " " + fields[Build.VERSION.SDK_INT].getName();
        String messageBodyVersion = String.format(getResources().getString(R.string.about_email_soft_version), androidOsVersion);

        messageLine = getResources().getString(R.string.about_email_line);
        String phone = String.format(getResources().getString(R.string.about_email_phone), messageBodyPhone);
        String appVersion = String.format(getResources().getString(R.string.about_email_app_version), version);
        // Four blank lines leave room for the user's text above the separator line. The phone, OS
        // version and app version parts follow it, joined with no separators of their own.
        String messageBody = "\n\n\n\n" + messageLine + "\n" + phone + messageBodyVersion + appVersion + "\n";

        intent.putExtra(Intent.EXTRA_TEXT, messageBody);
        // The chooser lets the user pick which mail app sends the message.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.email_app_choice)));
    }

    public String getVersionName() {
        String versionName = null;
        try {
            // versionName comes from this app's own PackageInfo. If the package is not found, the
            // about_version_not_available string is returned instead.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = getResources().getString(R.string.about_version_not_available);
        }
        return versionName;
    }
}
