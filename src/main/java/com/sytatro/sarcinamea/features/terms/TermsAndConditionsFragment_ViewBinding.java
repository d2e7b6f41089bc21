/*
 * Butter Knife binding that looks up the terms fragment's views in a given root view and clears
 * them again on unbind.
 */
package com.sytatro.sarcinamea.features.terms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.ErrorView;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
    this.target = target;

    // Optional lookups: a layout lacking one of these ids leaves that field null instead of
    // failing here.
    target.errorView = Utils.findOptionalViewAsType(source, R.id.view_error, "field 'errorView'", ErrorView.class);
    target.ivArticle = Utils.findOptionalViewAsType(source, R.id.ivArticle, "field 'ivArticle'", ImageView.class);
    target.tvArticleBody = Utils.findOptionalViewAsType(source, R.id.tvArticleBody, "field 'tvArticleBody'", TextView.class);
    // Plain findViewById with no type check, since the field is a generic View. It too is null
    // when the id is absent.
    target.currentArticleLayout = source.findViewById(R.id.layout_current_article);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.ivArticle = null;
    target.tvArticleBody = null;
    target.currentArticleLayout = null;
    target.loadingView = null;
  }
}
