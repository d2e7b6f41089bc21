/*
 * On first creation, picks the start tab from the intent; afterwards, routes drawer entries to
 * fragments in R.id.fragmentContainer and lets the current fragment handle back. MainPresenter
 * loads the user for the drawer header through showUserProfile and uploads a newly picked profile
 * picture, and showProgress and showError show the state of its requests. Tab switching, fragment
 * replacement and feedback go through inherited helpers, fed by TAB_ITEM_IDS and the tags passed
 * here.
 */
package com.sytatro.sarcinamea.features.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.features.base.BaseActivity;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.clinics.LocationFiltersFragment;
import com.sytatro.sarcinamea.features.common.PackageType;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;
import com.sytatro.sarcinamea.features.doctors.DoctorListFragment;
import com.sytatro.sarcinamea.features.packages.PackagesFragment;
import com.sytatro.sarcinamea.features.profile.UserProfileFragment;
import com.sytatro.sarcinamea.features.terms.TermsAndConditionsFragment;
import com.sytatro.sarcinamea.injection.component.ActivityComponent;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.ViewUtil;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts the four bottom tabs in R.id.fragmentContainer and a drawer, opened by the toolbar's
 * burger, that reaches the screens no tab shows.
 */
public class MainActivity extends BaseActivity implements MainMvpView {

    /**
     * Holds a tab index into TAB_ITEM_IDS, not a menu item id.
     */
    private static final String EXTRA_TAB = "extra_tab";
    /**
     * Index 1 maps to nav_home in TAB_ITEM_IDS.
     */
    private static final int TAB_HOME = 1;
    /**
     * Tab index order of getStartIntent: notebook 0, home 1, info 2, tools 3.
     */
    private static final int[] TAB_ITEM_IDS = {R.id.nav_notebook, R.id.nav_home, R.id.nav_info, R.id.nav_tools};
    private static final String TERMS_KEY = "terms";

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    SarcinaMeaToolbar toolbar;
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.ivDrawerPicture)
    CircleImageView ivDrawerPicture;
    @BindView(R.id.tvDrawerName)
    TextView tvDrawerName;

    @Inject
    ProgressDialog progressDialog;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    MainPresenter mainPresenter;
    @Inject
    PickSetup pickSetup;

    public static Intent getStartIntent(Context context) {
        // Example: EXTRA_TAB becomes 1, which onCreate maps to R.id.nav_home.
        Intent intent = getStartIntent(context, TAB_HOME);
        // Callers may pass the application context, which can start an activity only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getStartIntent(Context context, int tab) {
        // tab must be 0..3, because onCreate indexes TAB_ITEM_IDS with it and any other value
        // throws ArrayIndexOutOfBoundsException. Unlike the overload above, this one adds no
        // new-task flag.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the drawer header, which can also be opened by an edge swipe.
        mainPresenter.getUserData();
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            // A missing extra falls back to the home tab.
            int tab = getIntent().getIntExtra(EXTRA_TAB, TAB_HOME);
            // The tab-switch path checks the item, shows its fragment and records oldBottomItemId.
            handleSelectedBottomNavigationItem(bottomNavigationView.getMenu().findItem(TAB_ITEM_IDS[tab]), true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        mainPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        mainPresenter.detachView();
    }

    @Override
    protected void initToolbar() {
        // Held in the presenter's disposables, not in a field here.
        mainPresenter.addDisposable(toolbar.getBurgerClickSubject()
                .subscribe(clicked -> {
                    // Reloaded on every open, so changes made on the profile screen show here.
                    mainPresenter.getUserData();
                    drawerLayout.openDrawer(GravityCompat.START);
                }));
    }

    @Override
    public SarcinaMeaToolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected BottomNavigationView getBottomNavigation() {
        return bottomNavigationView;
    }

    /**
     * Marks home as the current tab without replacing the fragment that asked for it.
     */
    public void setBottomNavHome() {
        bottomNavigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        oldBottomItemId = R.id.nav_home;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press, so the fragment underneath is left alone.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // A BaseFragment in the container gets the press and the activity's default handling is
        // skipped, so that fragment alone decides what back does. Any other fragment, or an empty
        // container, falls through to the default.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tvDrawerProfile, R.id.tvDrawerBirthPackages, R.id.tvDrawerStemPackages,
            R.id.tvDrawerLocations, R.id.tvDrawerDoctors, R.id.tvDrawerTerms, R.id.tvDrawerFeedback})
    public void onDrawerItemClicked(View view) {
        // Closed first for every entry, including feedback, which opens no fragment.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (view.getId()) {
            case R.id.tvDrawerProfile:
                // Each entry builds a new fragment and passes its TAG twice to replaceFragment.
                showFragment(new UserProfileFragment(), UserProfileFragment.TAG);
                break;
            case R.id.tvDrawerBirthPackages:
                // Both package entries share PackagesFragment.TAG; the PackageType carries the
                // backend key that picks which list is shown.
                showFragment(PackagesFragment.getStartIntent(PackageType.BIRTH_PACKAGES), PackagesFragment.TAG);
                break;
            case R.id.tvDrawerStemPackages:
                showFragment(PackagesFragment.getStartIntent(PackageType.STEM_PACKAGES), PackagesFragment.TAG);
                break;
            case R.id.tvDrawerLocations:
                showFragment(new LocationFiltersFragment(), LocationFiltersFragment.TAG);
                break;
            case R.id.tvDrawerDoctors:
                showFragment(new DoctorListFragment(), DoctorListFragment.TAG);
                break;
            case R.id.tvDrawerTerms:
                // TERMS_KEY is the backend categories key; the localized terms string is passed
                // along with it as a second argument.
                showFragment(TermsAndConditionsFragment.getStartIntentCategoryId(TERMS_KEY,
                        getString(R.string.main_terms_and_conditions)), TermsAndConditionsFragment.TAG);
                break;
            case R.id.tvDrawerFeedback:
                sendFeedback(getVersionName());
                break;
        }
    }

    @OnClick(R.id.ivDrawerPicture)
    public void onDrawerPictureClicked() {
        // PickImageDialog reports success and failure through one callback; getError() tells them
        // apart.
        PickImageDialog.build(pickSetup, pickResult -> {
            if (pickResult.getError() == null) {
                String picture = NetworkUtil.convertBitmapToString(pickResult.getBitmap());
                // The header is updated before the upload, so it shows the new picture without
                // waiting for the presenter.
                setDrawerPicture(picture);
                mainPresenter.updateProfilePicture(picture);
            } else {
                ViewUtil.showSnackbar(this, pickResult.getError().getMessage());
            }
        }).show(getSupportFragmentManager());
    }

    private void showFragment(Fragment fragment, String tag) {
        replaceFragment(R.id.fragmentContainer, fragment, tag, tag);
    }

    private void setDrawerPicture(String picture) {
        // TextUtils.isEmpty treats null and an empty string alike, so a user with no stored
        // picture gets the generic icon.
        if (TextUtils.isEmpty(picture)) {
            ivDrawerPicture.setImageResource(R.drawable.ic_generic_profile_pic);
        } else {
            ivDrawerPicture.setImageBitmap(NetworkUtil.convertStringToBitmap(picture));
        }
    }

    @Override
    public void showUserProfile(UserProfileView user) {
        // Called by the presenter after each getUserData, both on create and on each burger tap.
        tvDrawerName.setText(user.getFullName());
        setDrawerPicture(user.getProfilePicture());
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            ViewUtil.dismissDialog(progressDialog);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.e(throwable, "There was an error loading the user");
        NetworkUtil.handleErrorMessageWithDialog(throwable, this);
    }
}
