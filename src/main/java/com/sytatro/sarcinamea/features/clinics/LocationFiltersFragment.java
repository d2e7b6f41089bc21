/*
 * Shows six location filters; tapping one replaces the fragmentContainer content with a
 * ClinicsFragment built from a fixed category string for that filter. The toolbar back icon is
 * shown, and its clicks flow through a subscription made in initViews into onBackPressed, which
 * switches to PregnancyFragment. That subscription lives in compositeDisposable from initViews
 * until detachPresenter clears it.
 */
package com.sytatro.sarcinamea.features.clinics;

import android.view.View;

import butterknife.OnClick;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import io.reactivex.disposables.CompositeDisposable;

public class LocationFiltersFragment extends BaseFragment {

    public static final String TAG = ClinicsFragment.class.getSimpleName();

    /**
     * Holds the toolbar back subscription; clear, unlike dispose, leaves the container usable, so
     * a later initViews can add a new subscription to it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {
        // initViews subscribes again when the view comes back.
        compositeDisposable.clear();
    }

    @Override
    protected void initViews() {
        subscribeToBackBtn();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_location_filters;
    }

    @Override
    public void onBackPressed() {
        // Goes to PregnancyFragment directly rather than returning to an earlier screen, both for
        // the system back and, through subscribeToBackBtn, for the toolbar icon.
        switchToNewFragment(new PregnancyFragment(), PregnancyFragment.TAG);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.locations);
    }

    private void subscribeToBackBtn() {
        compositeDisposable.add(getToolbar().getBackClickSubject().subscribe(click -> onBackPressed()));
    }

    @OnClick({R.id.tvPoliclinici, R.id.tvSpitale, R.id.tvLaborator, R.id.tvImagistica, R.id.tvPediatrie,
        R.id.tvMaternitate})
    public void onFilterClick(View view) {

        // Each filter view maps to one category string passed to ClinicsFragment.getStartIntent;
        // for example a tap on tvSpitale opens ClinicsFragment with "Spitale". An id not listed
        // here does nothing.
        switch (view.getId()) {
            case R.id.tvPoliclinici:
                replaceFragment(R.id.fragmentContainer, ClinicsFragment.getStartIntent("Policlinici"),
                    ClinicsFragment.TAG, ClinicsFragment.TAG);
                break;
            case R.id.tvSpitale:
                replaceFragment(R.id.fragmentContainer, ClinicsFragment.getStartIntent("Spitale"),
                    ClinicsFragment.TAG, ClinicsFragment.TAG);
                break;
            case R.id.tvMaternitate:
                replaceFragment(R.id.fragmentContainer, ClinicsFragment.getStartIntent("Maternitate"),
                    ClinicsFragment.TAG, ClinicsFragment.TAG);
                break;
            case R.id.tvImagistica:
                replaceFragment(R.id.fragmentContainer, ClinicsFragment.getStartIntent("Imagistica"),
                    ClinicsFragment.TAG, ClinicsFragment.TAG);
                break;
            case R.id.tvPediatrie:
                replaceFragment(R.id.fragmentContainer, ClinicsFragment.getStartIntent("Pediatrie"),
                    ClinicsFragment.TAG, ClinicsFragment.TAG);
                break;
            case R.id.tvLaborator:
                replaceFragment(R.id.fragmentContainer, ClinicsFragment.getStartIntent("Laborator"),
                    ClinicsFragment.TAG, ClinicsFragment.TAG);
                break;
        }
    }
}
