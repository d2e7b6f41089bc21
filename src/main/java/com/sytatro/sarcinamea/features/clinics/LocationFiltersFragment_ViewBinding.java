/*
 * Connects LocationFiltersFragment to its inflated layout: the constructor looks up each of the
 * six filter views in source, keeps a reference to it and routes its clicks to onFilterClick with
 * the clicked view, from which the fragment reads the id. unbind undoes this by removing each
 * listener and dropping every reference, and may run only once per binding.
 */
package com.sytatro.sarcinamea.features.clinics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class LocationFiltersFragment_ViewBinding implements Unbinder {
  private LocationFiltersFragment target;

  private View view7f0a01d5;

  private View view7f0a01e0;

  private View view7f0a01cb;

  private View view7f0a01c8;

  private View view7f0a01d4;

  private View view7f0a01ce;

  public LocationFiltersFragment_ViewBinding(final LocationFiltersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming onFilterClick when the layout lacks the id,
    // so every filter view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tvPoliclinici, "method 'onFilterClick'");
    view7f0a01d5 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not replace the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpitale, "method 'onFilterClick'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLaborator, "method 'onFilterClick'");
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImagistica, "method 'onFilterClick'");
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPediatrie, "method 'onFilterClick'");
    view7f0a01d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMaternitate, "method 'onFilterClick'");
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding already cleared, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener keeps the views from holding on to the fragment through the click
    // callbacks.
    view7f0a01d5.setOnClickListener(null);
    view7f0a01d5 = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
  }
}
