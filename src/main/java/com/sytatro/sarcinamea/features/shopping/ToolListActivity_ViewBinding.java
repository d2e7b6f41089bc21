/*
 * Finds the activity's loading, error, list, toolbar, empty-list and bottom navigation views by
 * resource id, casts them to their field types and stores them in the activity; unbind sets the
 * same fields back to null. Each lookup is required, so a missing id or a view of the wrong type
 * stops construction with an exception whose message names the field from the quoted string.
 */
package com.sytatro.sarcinamea.features.shopping;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;

public class ToolListActivity_ViewBinding implements Unbinder {
  private ToolListActivity target;

  public ToolListActivity_ViewBinding(ToolListActivity target) {
    // Searches the whole window from its decor view, so it must run after the activity's content
    // view is set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ToolListActivity_ViewBinding(ToolListActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rvShopping, "field 'rvTools'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SarcinaMeaToolbar.class);
    target.llEmptyList = Utils.findRequiredViewAsType(source, R.id.llEmptyShoppingList, "field 'llEmptyList'", LinearLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    ToolListActivity target = this.target;
    // Binding is one-shot: target is nulled next, so a second unbind throws here and leaves the
    // activity alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.errorView = null;
    target.rvTools = null;
    target.toolbar = null;
    target.llEmptyList = null;
    target.bottomNavigationView = null;
  }
}
