/*
 * Binds ClinicsFragment's views and click handlers to a view hierarchy and later releases them.
 * The constructor looks up four required views into the fragment's fields and attaches debounced
 * click listeners to the speciality and location containers. It keeps those two views so unbind
 * can detach their listeners. unbind may run only once: it clears the stored target, nulls the
 * fragment's fields and removes both listeners.
 */
package com.sytatro.sarcinamea.features.clinics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.FilterView;

public class ClinicsFragment_ViewBinding implements Unbinder {
  private ClinicsFragment target;

  private View view2131362113;

  private View view2131362111;

  public ClinicsFragment_ViewBinding(final ClinicsFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type throws, and the description string
    // names the field in that error.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.llMapContainer, "field 'mapContainer'", LinearLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.llFilterContainer, "field 'filterView'", FilterView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
    target.tvFilterLocation = Utils.findRequiredViewAsType(source, R.id.tvFilterLocation, "field 'tvFilterLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSpecialityContainer, "method 'onSpecialityFilterClick'");
    view2131362113 = view;
    // The debouncing listener drops a second click in quick succession before forwarding to the
    // fragment's annotated handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSpecialityFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLocationsContainer, "method 'onLocationsFilterClick'");
    view2131362111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationsFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.filterView = null;
    target.loadingView = null;
    target.tvFilterLocation = null;

    view2131362113.setOnClickListener(null);
    view2131362113 = null;
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
  }
}
