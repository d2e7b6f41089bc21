/*
 * Binds FilterActivity's four @BindView fields to views found by id under a root view, and unbind
 * clears them again. When only the activity is given, the root is its window's decor view, so the
 * content view must already be set.
 */
package com.sytatro.sarcinamea.features.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SarcinaMeaToolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.loadingView = null;
    target.rvFilter = null;
    target.errorView = null;
  }
}
