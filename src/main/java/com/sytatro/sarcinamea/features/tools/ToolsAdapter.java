/*
 * Shows a list of titled image cards and reports taps on them as item positions. setTools replaces
 * the list, records a level that picks the label on each card, and redraws. Rows are inflated from
 * the article item layout and filled from the matching CardViewItem. Taps go out through a
 * PublishSubject read via getToolClick, so only subscribers present at tap time receive them.
 */
package com.sytatro.sarcinamea.features.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.CardViewItem;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolsViewHolder> {

    public enum LevelType {
        LEVEL_1,
        LEVEL_2
    }

    private List<CardViewItem> cardViewItems = new ArrayList<>();
    private PublishSubject<Integer> toolClick = PublishSubject.create();
    /**
     * Read in the holder constructor, not on bind, so it must be set before rows are created; a
     * null level gives the see_more label, the same as LEVEL_2.
     */
    private LevelType levelType;

    @Inject
    public ToolsAdapter() {
    }

    public void setTools(List<CardViewItem> tools, LevelType levelType) {
        // A null list is ignored, leaving the current items and level unchanged.
        if (tools == null) {
            return;
        }
        cardViewItems.clear();
        cardViewItems.addAll(tools);
        this.levelType = levelType;
        notifyDataSetChanged();
    }

    class ToolsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCardViewTitle)
        TextView tvCardViewTitle;
        @BindView(R.id.ivCardViewBackground)
        ImageView ivCardViewBackground;
        @BindView(R.id.tvReadMore)
        TextView tvReadMore;

        public ToolsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvReadMore.setText(
                tvReadMore.getContext().getResources()
                    .getString(levelType == LevelType.LEVEL_1 ? R.string.details : R.string.see_more)
            );
            // Emits the holder's current adapter position, which RecyclerView reports as -1
            // (NO_POSITION) if the row is no longer tied to an item.
            itemView.setOnClickListener(view -> toolClick.onNext(getAdapterPosition()));
        }

        void onBind(CardViewItem cardViewItem) {
            tvCardViewTitle.setText(cardViewItem.getTitle());
            ivCardViewBackground.setImageDrawable(cardViewItem.getImage());
        }
    }

    @NonNull
    @Override
    public ToolsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_article, parent, false);
        return new ToolsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolsViewHolder holder, int position) {
        holder.onBind(cardViewItems.get(position));
    }

    @Override
    public int getItemCount() {
        return cardViewItems.size();
    }

    public PublishSubject<Integer> getToolClick() {
        return toolClick;
    }

    public void clear() {
        cardViewItems.clear();
    }
}
