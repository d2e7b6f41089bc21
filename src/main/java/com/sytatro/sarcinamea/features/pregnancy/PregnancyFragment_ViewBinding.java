/*
 * Connects PregnancyFragment's view fields to the views of its inflated layout. The constructor
 * looks up each id in the source view and assigns it to the matching field, failing when a view is
 * missing or of the wrong type and naming the field in the message. unbind clears every field and
 * the stored target so the fragment no longer holds the views, and it may be called only once per
 * binding.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.common.SarcinaMeaSeekBar;

public class PregnancyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private PregnancyFragment target;

  @UiThread
  public PregnancyFragment_ViewBinding(PregnancyFragment target, View source) {
    this.target = target;

    target.rvPregnancy = Utils.findRequiredViewAsType(source, R.id.rvPregnancy, "field 'rvPregnancy'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sbPregnancyWeek, "field 'seekBar'", SarcinaMeaSeekBar.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeekNumber, "field 'tvWeek'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeightNumber, "field 'tvHeight'", TextView.class);
    target.ivNullHeight = Utils.findRequiredViewAsType(source, R.id.ivNullHeight, "field 'ivNullHeight'", ImageView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", ErrorView.class);
    target.rlHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'rlHeaderView'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.tvHeightUnit = Utils.findRequiredViewAsType(source, R.id.tvHeightUnit, "field 'tvHeightUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    PregnancyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding keeps no reference to the fragment.
    this.target = null;

    target.rvPregnancy = null;
    target.seekBar = null;
    target.tvWeek = null;
    target.tvHeight = null;
    target.ivNullHeight = null;
    target.errorView = null;
    target.rlHeaderView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.tvHeightUnit = null;
  }
}
