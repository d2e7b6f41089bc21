/*
 * Holds the option list that FilterActivity shows and reports taps on it. setOptions replaces the
 * rows, and onBindViewHolder writes each name into an item_filter row and wires that row's click
 * to itemClick. Subscribers receive only taps made after they subscribe.
 */
package com.sytatro.sarcinamea.features.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.sytatro.sarcinamea.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Rows of filter names. A tap publishes the (id, name) pair.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private final List<Pair<String, String>> options = new ArrayList<>();
    private final PublishSubject<Pair<String, String>> itemClick = PublishSubject.create();

    @Inject
    public FilterAdapter() {
    }

    public void setOptions(List<Pair<String, String>> options) {
        // Cleared and then refilled, so the adapter keeps its own list and later changes to the
        // caller's list don't reach the rows; an empty list shows no rows.
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    public Observable<Pair<String, String>> getItemClick() {
        return itemClick;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        Pair<String, String> option = options.get(position);
        holder.tvFilterName.setText(option.second);
        // The listener captures the pair bound at this position. A recycled holder gets a new
        // listener on its next bind, so a tap never sends a stale option.
        holder.itemView.setOnClickListener(v -> itemClick.onNext(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        final TextView tvFilterName;

        FilterViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does no view search.
            tvFilterName = itemView.findViewById(R.id.tvFilterName);
        }
    }
}
