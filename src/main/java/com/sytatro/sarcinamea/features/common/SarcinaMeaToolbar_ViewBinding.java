/*
 * Binds SarcinaMeaToolbar's fields to views found under a source view and attaches debounced click
 * listeners that call the toolbar's tap methods. The four View fields keep the clickable views so
 * that unbind can detach their listeners. After unbind, the target's bound fields are null and a
 * second unbind throws.
 */
package com.sytatro.sarcinamea.features.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class SarcinaMeaToolbar_ViewBinding implements Unbinder {
  private SarcinaMeaToolbar target;

  private View view2131362024;

  private View view2131362025;

  private View view2131362023;

  private View view2131362026;

  /**
   * Uses the toolbar itself as the source, because the toolbar inflates its children into itself.
   */
  public SarcinaMeaToolbar_ViewBinding(SarcinaMeaToolbar target) {
    this(target, target);
  }

  public SarcinaMeaToolbar_ViewBinding(SarcinaMeaToolbar target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. castView
    // then checks that the view has the expected type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ivToolbarBurger, "field 'ivBurger' and method 'onBurgerBtnClick'");
    target.ivBurger = Utils.castView(view, R.id.ivToolbarBurger, "field 'ivBurger'", ImageView.class);
    // Keeps the view reference so unbind can remove the listener after the target fields are
    // cleared.
    view2131362025 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onBurgerBtnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBurgerBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivToolbarBack, "field 'ivBack' and method 'onBackBtnClick'");
    target.ivBack = Utils.castView(view, R.id.ivToolbarBack, "field 'ivBack'", ImageView.class);
    view2131362024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    // The SearchView has no click method bound here; its listeners are set in the toolbar's
    // setupSearchView.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivToolbarSearch, "field 'ivSearch'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.ivToolbarAdd, "field 'ivAdd' and method 'onAddBtnClick'");
    target.ivAdd = Utils.castView(view, R.id.ivToolbarAdd, "field 'ivAdd'", ImageView.class);
    view2131362023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivToolbarDiaryAdd, "field 'ivDiaryAdd' and method 'onAddDiaryBtnClick'");
    target.ivDiaryAdd = Utils.castView(view, R.id.ivToolbarDiaryAdd, "field 'ivDiaryAdd'", ImageView.class);
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDiaryBtnClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvTitle'", TextView.class);
    target.startContainer = Utils.findRequiredViewAsType(source, R.id.toolbarStartContainer, "field 'startContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is set to null first, so a second call hits the IllegalStateException instead of
    // clearing twice.
    SarcinaMeaToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBurger = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.ivAdd = null;
    target.ivDiaryAdd = null;
    target.tvTitle = null;
    target.startContainer = null;

    // Removing the listeners stops the views from keeping references to the anonymous listeners,
    // which in turn hold the target.
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
    view2131362024.setOnClickListener(null);
    view2131362024 = null;
    view2131362023.setOnClickListener(null);
    view2131362023 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
  }
}
