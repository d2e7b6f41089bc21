/*
 * Binds YesNoDialogFragment's title view and attaches debounced click listeners that call its
 * positive and negative handlers. Only the two button views are kept, so that unbind can detach
 * their listeners. After unbind, the title field is null and a second unbind throws.
 */
package com.sytatro.sarcinamea.features.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class YesNoDialogFragment_ViewBinding implements Unbinder {
  private YesNoDialogFragment target;

  private View view2131362262;

  private View view2131362257;

  /**
   * Only the two-argument form exists here, so the caller supplies the root view that is searched
   * for ids.
   */
  public YesNoDialogFragment_ViewBinding(final YesNoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The buttons are looked up only to attach listeners; no field on the fragment holds them.
    view = Utils.findRequiredView(source, R.id.tvPositiveBtn, "method 'onPositiveBtnClicked'");
    view2131362262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNegativeBtn, "method 'onNegativeBtnClicked'");
    view2131362257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YesNoDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131362262.setOnClickListener(null);
    view2131362262 = null;
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
  }
}
