/*
 * Binds the fragment's RecyclerView by id when constructed and sets it back to null on unbind. The
 * stored target records whether the binding is still live.
 */
package com.sytatro.sarcinamea.features.shopping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView.
    target.rvShopping = Utils.findRequiredViewAsType(source, R.id.rvShopping, "field 'rvShopping'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopping = null;
  }
}
