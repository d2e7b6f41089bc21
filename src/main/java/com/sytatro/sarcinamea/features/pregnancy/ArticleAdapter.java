/*
 * Supplies article cards to the card list: it picks a compact or full-size row layout from the
 * card type the base adapter holds, and binds each article's title and image URL through the
 * shared view holder. The LazyHeaders it receives by injection are passed straight to
 * CardViewAdapter.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.features.common.CardViewAdapter;

import javax.inject.Inject;

/**
 * The articles adaptor for pregnancy CategoryList.
 */
public class ArticleAdapter extends CardViewAdapter<Article> {

    @Inject
    public ArticleAdapter(LazyHeaders lazyHeaders) {
        super(lazyHeaders);
    }

    @Override
    public View createView(ViewGroup parent) {
        // Only TYPE_SMALL gets the compact layout; every other type, including the TYPE_HOME that
        // PregnancyFragment sets, falls through to item_article.
        if(getCardViewType() == CardViewType.TYPE_SMALL) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_article, parent, false);
        } else {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        }
    }

    @Override
    public void bindView(Article item, CardViewViewHolder holder) {
        // Passes the whole article alongside the title and image URL taken from it.
        holder.onBind(item, item.getTitle(), item.getImageUrl());
    }
}
