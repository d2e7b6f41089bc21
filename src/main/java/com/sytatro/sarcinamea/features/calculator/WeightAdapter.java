/*
 * Feeds a RecyclerView from the adapter's own list of Weight entries. setWeightData replaces the
 * list and redraws every row. Each holder looks up its two text views once. onBind fills one with
 * the weight through a string resource and the other with the date through the injected
 * DateFormat. Rows appear in the order the caller passes.
 */
package com.sytatro.sarcinamea.features.calculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Weight;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Pages of the weight carousel, oldest first: the weight in kilograms and its date.
 */
public class WeightAdapter extends RecyclerView.Adapter<WeightAdapter.WeightViewHolder> {

    private final DateFormat dateFormat;
    /**
     * Filled by copying the caller's entries, so later changes to the caller's list do not reach
     * the adapter.
     */
    private final List<Weight> weightData = new ArrayList<>();

    @Inject
    public WeightAdapter(@Named("dd.MM.yyyy") DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Clears before adding, so repeated calls replace the rows. A null list throws from addAll
     * after the old rows are already gone.
     */
    public void setWeightData(List<Weight> weightData) {
        this.weightData.clear();
        this.weightData.addAll(weightData);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy. Changing it bypasses notifyDataSetChanged, and
     * the views go stale.
     */
    public List<Weight> getWeightData() {
        return weightData;
    }

    /**
     * Null when the position is outside the list (e.g. RecyclerView.NO_POSITION).
     */
    public Weight getWeightDataAtPosition(int position) {
        if (position < 0 || position >= weightData.size()) {
            return null;
        }
        return weightData.get(position);
    }

    @NonNull
    @Override
    public WeightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weight, parent, false);
        return new WeightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeightViewHolder holder, int position) {
        // No bounds check is needed here, because RecyclerView only asks for positions below
        // getItemCount.
        holder.onBind(weightData.get(position));
    }

    @Override
    public int getItemCount() {
        return weightData.size();
    }

    class WeightViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvWeightValue;
        private final TextView tvWeightDate;

        WeightViewHolder(View itemView) {
            super(itemView);
            tvWeightValue = itemView.findViewById(R.id.tvWeightValue);
            tvWeightDate = itemView.findViewById(R.id.tvWeightDate);
        }

        /**
         * String.valueOf keeps the double's own text, so 62.5 shows as "62.5" and 60 shows as
         * "60.0" inside the calc_weight_kg text.
         */
        void onBind(Weight weight) {
            tvWeightValue.setText(itemView.getContext().getString(R.string.calc_weight_kg,
                    String.valueOf(weight.getWeight())));
            tvWeightDate.setText(dateFormat.format(weight.getWeightDate()));
        }
    }
}
