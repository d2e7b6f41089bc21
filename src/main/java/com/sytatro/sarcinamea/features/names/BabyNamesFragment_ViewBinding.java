/*
 * Binds BabyNamesFragment's three tab labels, its list and its empty-message view from the root
 * view passed in, and routes taps on each tab to onTabClicked. A missing or wrongly typed view
 * throws during binding. unbind clears the fields and the tab listeners, and a second call throws.
 */
package com.sytatro.sarcinamea.features.names;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class BabyNamesFragment_ViewBinding implements Unbinder {
  private BabyNamesFragment target;

  private View tvGirlNamesView;

  private View tvBoyNamesView;

  private View tvFavouriteNamesView;

  public BabyNamesFragment_ViewBinding(final BabyNamesFragment target, View source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click source, so it is looked up untyped and then cast.
    view = Utils.findRequiredView(source, R.id.tvGirlNames, "field 'tvGirlNames' and method 'onTabClicked'");
    target.tvGirlNames = Utils.castView(view, R.id.tvGirlNames, "field 'tvGirlNames'", TextView.class);
    tvGirlNamesView = view;
    // All three tabs share onTabClicked, which switches on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBoyNames, "field 'tvBoyNames' and method 'onTabClicked'");
    target.tvBoyNames = Utils.castView(view, R.id.tvBoyNames, "field 'tvBoyNames'", TextView.class);
    tvBoyNamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavouriteNames, "field 'tvFavouriteNames' and method 'onTabClicked'");
    target.tvFavouriteNames = Utils.castView(view, R.id.tvFavouriteNames, "field 'tvFavouriteNames'", TextView.class);
    tvFavouriteNamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The list and the empty-message view need no listener, so a typed lookup is enough.
    target.rvNames = Utils.findRequiredViewAsType(source, R.id.rvNames, "field 'rvNames'", RecyclerView.class);
    target.tvNoNames = Utils.findRequiredViewAsType(source, R.id.tvNoNames, "field 'tvNoNames'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyNamesFragment target = this.target;
    // target is nulled on the first call, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGirlNames = null;
    target.tvBoyNames = null;
    target.tvFavouriteNames = null;
    target.rvNames = null;
    target.tvNoNames = null;

    // Removing the listeners drops their captured reference to the fragment.
    tvGirlNamesView.setOnClickListener(null);
    tvGirlNamesView = null;
    tvBoyNamesView.setOnClickListener(null);
    tvBoyNamesView = null;
    tvFavouriteNamesView.setOnClickListener(null);
    tvFavouriteNamesView = null;
  }
}
