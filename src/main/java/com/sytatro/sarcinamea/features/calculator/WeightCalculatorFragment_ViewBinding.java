/*
 * Connects a WeightCalculatorFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's matching field and attaches debounced click
 * listeners that call the fragment's handlers. Views that only carry a listener are kept in this
 * object's own fields so unbind can find them again. unbind clears both the fragment's fields and
 * the listeners; it may run only once.
 */
package com.sytatro.sarcinamea.features.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class WeightCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind sees that and throws.
   */
  private WeightCalculatorFragment target;

  /**
   * These listener views are held only so unbind can detach their listeners; the fragment has no
   * field for several of them.
   */
  private View tvAddWeightDateView;

  private View tvAddWeightView;

  private View btnSaveView;

  private View llPregnancyWeekContainerView;

  private View llHeightContainerView;

  private View llWeightContainerView;

  private View llIdealWeightContainerView;

  private View ivIncreaseWeightView;

  private View ivDecreaseWeightView;

  private View ivEditWeightView;

  public WeightCalculatorFragment_ViewBinding(final WeightCalculatorFragment target, View source) {
    this.target = target;

    // Reused for every lookup that needs both a field and a click listener.
    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // when the id is not in the layout or the view has a different type. A layout change therefore
    // fails here at bind time, not later on use.
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
    target.tvPregnancyWeek = Utils.findRequiredViewAsType(source, R.id.tvPregnancyWeek, "field 'tvPregnancyWeek'", TextView.class);
    target.etInitialWeight = Utils.findRequiredViewAsType(source, R.id.etInitialWeight, "field 'etInitialWeight'", EditText.class);
    target.etCurrentWeight = Utils.findRequiredViewAsType(source, R.id.etCurrentWeight, "field 'etCurrentWeight'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'errorView'", ErrorView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.llProfileForWeightContainer = Utils.findRequiredViewAsType(source, R.id.llProfileForWeightContainer, "field 'llProfileForWeightContainer'", LinearLayout.class);
    target.rvWeight = Utils.findRequiredViewAsType(source, R.id.rvWeight, "field 'rvWeight'", DiscreteScrollView.class);
    target.tvWeekNo = Utils.findRequiredViewAsType(source, R.id.tvWeekNo, "field 'tvWeekNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.weightChart = Utils.findRequiredViewAsType(source, R.id.weightChart, "field 'weightChart'", LineChart.class);
    target.sbWeight = Utils.findRequiredViewAsType(source, R.id.sbWeight, "field 'sbWeight'", SeekBar.class);
    target.viewEditWeight = Utils.findRequiredViewAsType(source, R.id.viewEditWeight, "field 'viewEditWeight'", LinearLayout.class);
    target.groupWeightData = Utils.findRequiredViewAsType(source, R.id.groupWeightData, "field 'groupWeightData'", Group.class);
    // Found once, then cast for the field and given a listener, so the field and the click handler
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvAddWeightDate, "field 'tvAddWeightDate' and method 'onDateContainerClicked'");
    target.tvAddWeightDate = Utils.castView(view, R.id.tvAddWeightDate, "field 'tvAddWeightDate'", TextView.class);
    tvAddWeightDateView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs the
    // reset posted by the first one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateContainerClicked();
      }
    });
    // Has a field but no click handler.
    target.tvAddWeightValue = Utils.findRequiredViewAsType(source, R.id.tvAddWeightValue, "field 'tvAddWeightValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddWeight, "field 'tvAddWeight' and method 'onAddWeightClicked'");
    target.tvAddWeight = Utils.castView(view, R.id.tvAddWeight, "field 'tvAddWeight'", TextView.class);
    tvAddWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWeightClicked();
      }
    });
    // btnSave has only a click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'saveData'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
    // Four containers share onContainerClicked and pass the clicked view, so the fragment must
    // tell them apart from that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.llPregnancyWeekContainer, "method 'onContainerClicked'");
    llPregnancyWeekContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeightContainer, "method 'onContainerClicked'");
    llHeightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeightContainer, "method 'onContainerClicked'");
    llWeightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIdealWeightContainer, "method 'onContainerClicked'");
    llIdealWeightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    // The increase, decrease and edit buttons each call their own handler with no argument.
    view = Utils.findRequiredView(source, R.id.ivIncreaseWeight, "method 'onIncreaseWeightClicked'");
    ivIncreaseWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncreaseWeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDecreaseWeight, "method 'onDecreaseWeightClicked'");
    ivDecreaseWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDecreaseWeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditWeight, "method 'onEditWeightClicked'");
    ivEditWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditWeightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeightCalculatorFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its layout is gone,
    // and makes later use of a view fail with a NullPointerException.
    target.tvNoDataFound = null;
    target.tvPregnancyWeek = null;
    target.etInitialWeight = null;
    target.etCurrentWeight = null;
    target.etHeight = null;
    target.errorView = null;
    target.loadingView = null;
    target.group = null;
    target.llProfileForWeightContainer = null;
    target.rvWeight = null;
    target.tvWeekNo = null;
    target.tvStatus = null;
    target.weightChart = null;
    target.sbWeight = null;
    target.viewEditWeight = null;
    target.groupWeightData = null;
    target.tvAddWeightDate = null;
    target.tvAddWeightValue = null;
    target.tvAddWeight = null;

    // Each anonymous listener holds the fragment. Detaching it breaks the link from the view back
    // to the fragment before the reference itself is dropped.
    tvAddWeightDateView.setOnClickListener(null);
    tvAddWeightDateView = null;
    tvAddWeightView.setOnClickListener(null);
    tvAddWeightView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llPregnancyWeekContainerView.setOnClickListener(null);
    llPregnancyWeekContainerView = null;
    llHeightContainerView.setOnClickListener(null);
    llHeightContainerView = null;
    llWeightContainerView.setOnClickListener(null);
    llWeightContainerView = null;
    llIdealWeightContainerView.setOnClickListener(null);
    llIdealWeightContainerView = null;
    ivIncreaseWeightView.setOnClickListener(null);
    ivIncreaseWeightView = null;
    ivDecreaseWeightView.setOnClickListener(null);
    ivDecreaseWeightView = null;
    ivEditWeightView.setOnClickListener(null);
    ivEditWeightView = null;
  }
}
