/*
 * Binds AddNewItemDialogFragment to its layout: the constructor assigns the etItem and tvTitle
 * fields and routes clicks on the two buttons to onPositiveBtnClicked and onNegativeBtnClicked.
 * The fields must be set here before onViewCreated reads them in getBundle. unbind clears the
 * fields and listeners and throws if run a second time.
 */
package com.sytatro.sarcinamea.features.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class AddNewItemDialogFragment_ViewBinding implements Unbinder {
  private AddNewItemDialogFragment target;

  private View view7f0a01d6;

  private View view7f0a01d1;

  public AddNewItemDialogFragment_ViewBinding(final AddNewItemDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    target.etItem = Utils.findRequiredViewAsType(source, R.id.etItem, "field 'etItem'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPositiveBtn, "method 'onPositiveBtnClicked'");
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNegativeBtn, "method 'onNegativeBtnClicked'");
    view7f0a01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be nulled after this.target is cleared.
    AddNewItemDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etItem = null;
    target.tvTitle = null;

    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a01d1.setOnClickListener(null);
    view7f0a01d1 = null;
  }
}
