/*
 * Base for the app's fragments. onCreate assigns a per-fragment id, gets a
 * ConfigPersistentComponent from a static map keyed by that id, injects the subclass and caches
 * the host activity's toolbar. onCreateView inflates and binds the layout, attaches the view, then
 * sets toolbar icons and the search view from overridable hooks. It then runs initViews, the title
 * and the update prompt. The id is saved in the instance state so a configuration change reuses
 * the component, and onDestroyView detaches the presenter.
 */
package com.sytatro.sarcinamea.features.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.SarcinaMeaApplication;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;
import com.sytatro.sarcinamea.features.form.FormActivity;
import com.sytatro.sarcinamea.injection.component.ConfigPersistentComponent;
import com.sytatro.sarcinamea.injection.component.DaggerConfigPersistentComponent;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.injection.module.FragmentModule;
import com.sytatro.sarcinamea.util.DialogFactory;
import com.sytatro.sarcinamea.util.UpdateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    /**
     * The map is static so components survive a configuration change. Entries are removed in
     * onDestroy unless the host activity is changing configurations.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();

    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";
    @Inject
    UpdateHelper updateHelper;
    private long fragmentId;
    private SarcinaMeaToolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment takes its id from the saved Bundle. A new one takes the next counter
        // value, e.g. 0, then 1.
        fragmentId = savedInstanceState != null ? savedInstanceState.getLong(KEY_FRAGMENT_ID) : NEXT_ID.getAndIncrement();

        ConfigPersistentComponent configPersistentComponent;
        if (componentsArray.get(fragmentId) == null) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", fragmentId);
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .appComponent(SarcinaMeaApplication.get(getActivity()).getComponent())
                    .build();
            componentsArray.put(fragmentId, configPersistentComponent);
        } else {
            Timber.i("Reusing ConfigPersistentComponent id=%d", fragmentId);
            configPersistentComponent = componentsArray.get(fragmentId);
        }
        // A new FragmentComponent is built for each instance, bound through FragmentModule to this
        // fragment.
        FragmentComponent fragmentComponent = configPersistentComponent.fragmentComponent(new FragmentModule(this));
        inject(fragmentComponent);

        // Runs after injection and needs an attached activity. If there is none, toolbar stays
        // null and every toolbar helper below does nothing.
        instantiateToolbar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        // Views are bound before attachView and the later hooks run.
        attachView();

        // Toolbar state is reapplied from this fragment's hooks each time its view is created,
        // including on return from the back stack.
        enableAddButton();
        enableBackButton();
        enableSearchView();
        enableAddDiaryIcon();

        initViews();
        setToolbarTitle();
        checkUpdate();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_FRAGMENT_ID, fragmentId);
    }

    private void checkUpdate() {
        if (updateHelper.getUpdateAvailable() && !updateHelper.getLater()) {
            // Skipped when the fragment has no context.
            if (getContext() != null) {
                updateHelper.showUpdateAvailableDialog(getContext());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Uses the host activity's configuration-change flag to decide whether to keep the
        // component for the recreated fragment.
        if (!getActivity().isChangingConfigurations()) {
            Timber.i("Clearing ConfigPersistentComponent id=%d", fragmentId);
            componentsArray.remove(fragmentId);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onCreateView. The presenter is detached each time the view is
        // torn down, e.g. when the fragment goes onto the back stack.
        detachPresenter();
        super.onDestroyView();
    }

    protected abstract void attachView();

    protected abstract void detachPresenter();

    protected abstract int getLayout();

    protected abstract void inject(FragmentComponent fragmentComponent);

    protected abstract void initViews();

    public String getToolbarTitle() {
        return "";
    }

    /**
     * Overridable hooks read by onCreateView. By default no add icons, no back icon and no search
     * view are shown.
     */
    public boolean shouldShowAddIcon() {
        return false;
    }

    public boolean shouldShowDiaryAddIcon() {
        return false;
    }

    public boolean shouldShowBackIcon() {
        return false;
    }

    public boolean shouldEnableSearchView() {
        return false;
    }

    public void replaceFragment(int container, Fragment replace, String tag, String backStackTag) {
        // Returns silently when detached. Otherwise it does the same animated, back-stacked
        // replace as BaseActivity.replaceFragment.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        R.anim.slide_in_right, R.anim.slide_out_left
                )
                .replace(container, replace, tag)
                .addToBackStack(backStackTag)
                .commit();
    }

    public void replaceFragmentNoAnimation(int container, Fragment replace, String tag, String backStackTag) {
        // requireNonNull throws a NullPointerException when the fragment is detached, which is why
        // switchToNewFragment checks getActivity first.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .replace(container, replace, tag)
                .addToBackStack(backStackTag)
                .commit();
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            // Pops at once instead of scheduling the pop.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public void switchToNewFragment(BaseFragment fragment, String tag) {
        if (getActivity() != null) {
            replaceFragmentNoAnimation(R.id.fragmentContainer, fragment, tag, tag);
        }
    }

    public void moveTaskToBack() {
        if (getActivity() != null) {
            // Passing true moves the task back even when this activity is not its root.
            getActivity().moveTaskToBack(true);
        }
    }

    private void instantiateToolbar() {
        if (getActivity() == null) {
            return;
        }
        toolbar = ((BaseActivity) getActivity()).getToolbar();
    }

    protected void setToolbarTitle() {
        if (toolbar != null) {
            toolbar.setTitle(getToolbarTitle());
        }
    }

    protected void enableAddButton() {
        if (toolbar != null) {
            toolbar.enableAddIcon(shouldShowAddIcon());
        }
    }

    protected void enableAddDiaryIcon() {
        if (toolbar != null) {
            toolbar.enableAddDiaryIcon(shouldShowDiaryAddIcon());
        }
    }

    protected void enableBackButton() {
        if (toolbar != null) {
            // The logic is inverted: the burger icon shows exactly when no back icon is wanted.
            toolbar.enableBurgerIcon(!shouldShowBackIcon());
        }
    }

    private void enableSearchView() {
        if (toolbar != null) {
            toolbar.enableSearchView(shouldEnableSearchView());
        }
    }

    /**
     * Truncates now to midnight in the default time zone by formatting to yyyy-MM-dd and parsing
     * back. For example, 5 March 2020 14:30 becomes 5 March 2020 00:00. IllegalArgumentException
     * is thrown only if that parse fails.
     */
    public Date getCurrentDayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            String dayDate = formatter.format(new Date());
            return formatter.parse(dayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Does the same format-and-parse truncation for a given date.
     */
    public Date removeDateHours(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            String dayDate = formatter.format(date);
            return formatter.parse(dayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException();
    }

    public void showMessageDialog(String message) {
        if (getContext() != null) {
            DialogFactory.createOkErrorDialog(getContext(), message);
        }
    }

    public Dialog showMessageDialogWithListener(String message, View.OnClickListener listener) {
        if (getContext() != null) {
            return DialogFactory.createOkErrorDialog(getContext(), message, listener);
        }
        // Returns null when there is no context, so callers may receive no dialog.
        return null;
    }

    public void performLogout() {
        // Starts the form screen, then finishes the host activity if it is still attached.
        startActivity(FormActivity.getStartIntent(getContext()));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void hideKeyboard() {
        // Hides the keyboard only when some view has focus, using that view's window token.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public SarcinaMeaToolbar getToolbar() {
        return toolbar;
    }
}
