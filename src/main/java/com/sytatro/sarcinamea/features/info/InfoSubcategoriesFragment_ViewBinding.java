/*
 * Binds InfoSubcategoriesFragment's four view fields after the DetailFragment_ViewBinding
 * constructor has bound the parent's views from the same root, and on unbind clears this class's
 * fields before the parent's. The error view is found by R.id.view_error, not the R.id.viewError
 * id that InfoFragment binds. currentArticleLayout is bound as a plain View, so no type check
 * applies to it.
 */
package com.sytatro.sarcinamea.features.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.detail.DetailFragment_ViewBinding;

public class InfoSubcategoriesFragment_ViewBinding extends DetailFragment_ViewBinding {
  private InfoSubcategoriesFragment target;

  public InfoSubcategoriesFragment_ViewBinding(InfoSubcategoriesFragment target, View source) {
    // The parent binding runs first, so the parent's fields are set before this class's.
    super(target, source);

    this.target = target;

    target.errorView = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", ErrorView.class);
    target.currentArticleLayout = Utils.findRequiredView(source, R.id.layout_current_article, "field 'currentArticleLayout'");
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rvOtherArticles, "field 'rvArticles'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InfoSubcategoriesFragment target = this.target;
    // A second unbind throws; this class's fields are cleared before super.unbind clears the
    // parent's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.currentArticleLayout = null;
    target.rvArticles = null;
    target.loadingView = null;

    super.unbind();
  }
}
