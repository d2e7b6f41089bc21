/*
 * Binds DoctorListFragment's views and click handlers with Butter Knife. The constructor looks up
 * each required view in the source hierarchy and assigns it to the fragment's fields. It also
 * attaches debounced click listeners to the speciality and location containers. unbind reverses
 * this by nulling the fields and detaching the listeners, and it can succeed only once per
 * binding.
 */
package com.sytatro.sarcinamea.features.doctors;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.EmptyView;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.common.FilterView;

public class DoctorListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DoctorListFragment target;

  /**
   * Kept so unbind can remove the click listener from the speciality container; view7f0a013f does
   * the same for the locations container.
   */
  private View view7f0a0141;

  private View view7f0a013f;

  public DoctorListFragment_ViewBinding(final DoctorListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the view is missing or of
    // another type.
    target.rvDoctorsList = Utils.findRequiredViewAsType(source, R.id.rvDoctorsList, "field 'rvDoctorsList'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", ErrorView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyView'", EmptyView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.llFilterContainer, "field 'filterView'", FilterView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
    target.tvFilterLocation = Utils.findRequiredViewAsType(source, R.id.tvFilterLocation, "field 'tvFilterLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSpecialityContainer, "method 'onSpecialityFilterClick'");
    view7f0a0141 = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so one tap does not
    // start FilterActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpecialityFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLocationsContainer, "method 'onLocationsFilterClick'");
    view7f0a013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationsFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoctorsList = null;
    target.errorView = null;
    target.emptyView = null;
    target.filterView = null;
    target.loadingView = null;
    target.tvFilterLocation = null;

    view7f0a0141.setOnClickListener(null);
    view7f0a0141 = null;
    view7f0a013f.setOnClickListener(null);
    view7f0a013f = null;
  }
}
