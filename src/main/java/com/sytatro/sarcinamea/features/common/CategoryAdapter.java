/*
 * Shows Category items as article-style cards, passing each category's title and image URL to the
 * shared card holder; image request headers come in through the injected constructor.
 */
package com.sytatro.sarcinamea.features.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Category;

import javax.inject.Inject;

public class CategoryAdapter extends CardViewAdapter<Category> {

    @Inject
    public CategoryAdapter(LazyHeaders lazyHeaders) {
        super(lazyHeaders);
    }

    @Override
    public void bindView(Category category, CardViewViewHolder holder) {
        holder.onBind(category, category.getTitle(), category.getImageUrl());
    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is still
        // passed so its layout parameters apply.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
    }
}
