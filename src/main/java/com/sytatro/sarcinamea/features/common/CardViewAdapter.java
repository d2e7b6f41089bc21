/*
 * Base adapter showing a list of items as cards: subclasses inflate the card in createView and, in
 * bindView, call holder.onBind with the item's title and image URL. setCardViews replaces the list
 * and the card type, which decides how the image loads, the label under it and what a tap does.
 * Taps reach callers through two subjects: getItemClick emits the tapped item, getViewClick emits
 * a link to open. The LazyHeaders given to the constructor go on every remote image request.
 */
package com.sytatro.sarcinamea.features.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.util.Utils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CardViewAdapter<T> extends RecyclerView.Adapter<CardViewAdapter.CardViewViewHolder> {

    /**
     * The adapter's own list; callers' lists are copied in, so later changes to them only show
     * after setCardViews runs again.
     */
    private List<T> cardViews;
    private PublishSubject<T> itemClick;
    private PublishSubject<String> viewClick;
    private LazyHeaders lazyHeaders;

    /**
     * Read by each holder; null until setCardViews is first called.
     */
    private CardViewType cardViewType;
    private PackageType packageType;

    public CardViewAdapter(LazyHeaders lazyHeaders) {
        this.lazyHeaders = lazyHeaders;
        itemClick = PublishSubject.create();
        viewClick = PublishSubject.create();
        cardViews = new ArrayList<>();
    }

    public CardViewAdapter(LazyHeaders lazyHeaders, PackageType packageType) {
        this.lazyHeaders = lazyHeaders;
        itemClick = PublishSubject.create();
        viewClick = PublishSubject.create();
        cardViews = new ArrayList<>();
        this.packageType = packageType;
    }

    public void setCardViews(List<T> cardViews, CardViewType cardViewType) {
        // A null list is ignored and the previous items stay; an empty list clears all cards.
        if(cardViews == null) return;

        this.cardViews.clear();
        this.cardViews.addAll(cardViews);
        // This overload keeps whatever packageType was set before.
        this.cardViewType = cardViewType;
        notifyDataSetChanged();
    }

    public void setCardViews(List<T> cardViews, CardViewType cardViewType, PackageType packageType) {
        if(cardViews == null) return;

        this.cardViews.clear();
        this.cardViews.addAll(cardViews);
        this.cardViewType = cardViewType;
        this.packageType = packageType;
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        cardViews.clear();
        notifyDataSetChanged();
    }

    @Override
    public CardViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewViewHolder(createView(parent));
    }

    @Override
    public void onBindViewHolder(CardViewViewHolder holder, int position) {
        // The subclass must call holder.onBind here, since that is where the holder learns the
        // item that its click emits.
        bindView(cardViews.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return cardViews.size();
    }

    public PublishSubject<T> getItemClick() {
        return itemClick;
    }

    public class CardViewViewHolder<L> extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCardViewTitle) TextView tvCardViewTitle;
        @BindView(R.id.ivCardViewBackground) ImageView ivCardViewBackground;
        @BindView(R.id.tvReadMore) TextView tvReadMore;
        private T item;

        public CardViewViewHolder(View itemView) {
            super(itemView);

            // The click behaviour is chosen once, when the holder is created, from the adapter's
            // card type and package type at that moment.
            ButterKnife.bind(this, itemView);
            // Stem cell packages open an external page instead of emitting the item
            if(cardViewType == CardViewType.TYPE_PACKAGE) {
                // A missing packageType is treated like STEM_PACKAGES.
                if(packageType==null || packageType==PackageType.STEM_PACKAGES) {
                    itemView.setOnClickListener(v -> viewClick.onNext("https://www.clinics.example/maternitati/celule-stem"));
                } else {
                    itemView.setOnClickListener(v -> itemClick.onNext(item));
                }
            } else {
                itemView.setOnClickListener(v -> itemClick.onNext(item));
            }
        }

        public void onBind(T item, String title, String imageUrl) {
            this.item = item;
            tvCardViewTitle.setText(title);
            // Titles found in this map get a bundled drawable instead of a remote image; for other
            // titles a non-empty imageUrl is loaded, and with no URL the default article image is
            // shown.
            Map<String, Integer> catTitlesMap = Utils.createMap();
            if(catTitlesMap.containsKey(title)) {
                // Cancels a load still pending from the holder's earlier item, as below.
                Glide.with(itemView.getContext()).clear(ivCardViewBackground);
                ivCardViewBackground.setImageDrawable(itemView.getResources().getDrawable(catTitlesMap.get(title)));
            } else if(!TextUtils.isEmpty(imageUrl)) {
                // Home cards load the image at full size with no placeholder; other types are
                // limited to 400 by 400 pixels and show the default image while loading.
                // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
                if(cardViewType == CardViewType.TYPE_HOME) {
                    Glide.with(ivCardViewBackground.getContext())
                            .load(new GlideUrl(imageUrl, lazyHeaders))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivCardViewBackground);
                } else {
                    Glide.with(ivCardViewBackground.getContext())
                            .load(new GlideUrl(imageUrl, lazyHeaders))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(400)
                            .placeholder(R.drawable.default_image_articles)
                            .into(ivCardViewBackground);
                }
            } else {
                Glide.with(itemView.getContext())
                    .clear(ivCardViewBackground);
                ivCardViewBackground.setImageResource(R.drawable.default_image_articles);
            }

            // Other and package cards get the details label; home, small and a not yet set type
            // get read_more.
            if (cardViewType == CardViewType.TYPE_OTHER || cardViewType == CardViewType.TYPE_PACKAGE) {
                tvReadMore.setText(tvReadMore.getContext().getResources().getString(R.string.details));
            } else {
                tvReadMore.setText(tvReadMore.getContext().getResources().getString(R.string.read_more));
            }
        }
    }

    /**
     * Called from onBindViewHolder for each position; implementations pass the item's title and
     * image URL to holder.onBind.
     */
    public abstract void bindView(T item, CardViewViewHolder holder);

    /**
     * Called once per new holder; the returned view must contain tvCardViewTitle,
     * ivCardViewBackground and tvReadMore.
     */
    public abstract View createView(ViewGroup parent);

    public CardViewType getCardViewType() {
        return cardViewType;
    }

    public PublishSubject<String> getViewClick() {
        return viewClick;
    }

    public enum CardViewType {
        TYPE_HOME,
        TYPE_SMALL,
        TYPE_OTHER,
        TYPE_PACKAGE
    }
}
