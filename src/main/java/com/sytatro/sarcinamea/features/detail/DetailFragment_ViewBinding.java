/*
 * Finds the fragment's views in the inflated root and stores them in its bound fields, then clears
 * those fields on unbind. Most lookups are optional, so a missing id yields null rather than an
 * error, and DetailFragment's null checks in setViews rely on that.
 */
package com.sytatro.sarcinamea.features.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.ErrorView;

public class DetailFragment_ViewBinding implements Unbinder {
    private DetailFragment target;

    public DetailFragment_ViewBinding(DetailFragment target, View source) {
        this.target = target;

        // The string names the field in the message shown when the found view has the wrong type.
        target.errorView = Utils.findOptionalViewAsType(source, R.id.view_error, "field 'errorView'", ErrorView.class);
        target.ivArticle = Utils.findOptionalViewAsType(source, R.id.ivArticle, "field 'ivArticle'", ImageView.class);
        target.tvArticleBody = Utils.findOptionalViewAsType(source, R.id.tvArticleBody, "field 'tvArticleBody'", TextView.class);
        target.tvArticleTitle = Utils.findOptionalViewAsType(source, R.id.tvArticleTitle, "field 'tvArticleTitle'", TextView.class);
        // A plain findViewById needs no type check because the field is declared as View.
        target.currentArticleLayout = source.findViewById(R.id.layout_current_article);
        target.rvArticles = Utils.findOptionalViewAsType(source, R.id.rvOtherArticles, "field 'rvArticles'", RecyclerView.class);
        target.tvOtherArticles = Utils.findOptionalViewAsType(source, R.id.tvOtherArticles, "field 'tvOtherArticles'", TextView.class);
        target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
        target.flShadow = Utils.findOptionalViewAsType(source, R.id.flShadow, "field 'flShadow'", FrameLayout.class);
        target.ivDiary = Utils.findOptionalViewAsType(source, R.id.ivDiary, "field 'ivDiary'", ImageView.class);
        target.tvDiaryBody = Utils.findOptionalViewAsType(source, R.id.tvDiaryBody, "field 'tvDiaryBody'", TextView.class);
        target.wvArticleBody = Utils.findOptionalViewAsType(source, R.id.wvArticleBody, "field 'wvArticleBody'", WebView.class);
    }

    @Override
    public void unbind() {
        DetailFragment target = this.target;
        // Unbinding twice fails, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field keeps the fragment from holding views after they have been torn
        // down.
        target.errorView = null;
        target.ivArticle = null;
        target.tvArticleBody = null;
        target.tvArticleTitle = null;
        target.currentArticleLayout = null;
        target.rvArticles = null;
        target.tvOtherArticles = null;
        target.loadingView = null;
        target.flShadow = null;
        target.ivDiary = null;
        target.tvDiaryBody = null;
        target.wvArticleBody = null;
    }
}
