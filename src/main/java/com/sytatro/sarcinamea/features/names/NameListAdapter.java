/*
 * Keeps its own copy of the groups and renders one row per entry; taps are published through a
 * PublishSubject that is exposed as an Observable. setNameGroups replaces the whole list and
 * redraws every row. Each view holder remembers the group it was last bound to, so its click
 * listener, set once at creation, still emits the right group after the row is recycled.
 */
package com.sytatro.sarcinamea.features.names;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.NameGroup;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One row per letter group: the letter and the first names of the group. A tap publishes the group.
 */
public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.NameGroupViewHolder> {

    /**
     * An owned copy, so later changes to the caller's list do not reach the adapter until
     * setNameGroups is called again.
     */
    private final List<NameGroup> nameGroups = new ArrayList<>();
    /**
     * A PublishSubject delivers only to current subscribers, so taps made before initViews
     * subscribes are lost.
     */
    private final PublishSubject<NameGroup> nameGroupClick = PublishSubject.create();

    @Inject
    public NameListAdapter() {
    }

    public void setNameGroups(List<NameGroup> nameGroups) {
        // Clearing before addAll means an empty input list leaves an empty adapter.
        this.nameGroups.clear();
        this.nameGroups.addAll(nameGroups);
        // Redraws every row with no item-level change animation.
        notifyDataSetChanged();
    }

    public Observable<NameGroup> getNameGroupClick() {
        return nameGroupClick;
    }

    @NonNull
    @Override
    public NameGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_group, parent, false);
        return new NameGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NameGroupViewHolder holder, int position) {
        holder.onBind(nameGroups.get(position));
    }

    @Override
    public int getItemCount() {
        return nameGroups.size();
    }

    class NameGroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvLetter;
        private final TextView tvNames;
        /**
         * Set on each bind; null only between creation and the first onBind.
         */
        private NameGroup nameGroup;

        NameGroupViewHolder(View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tvLetter);
            tvNames = itemView.findViewById(R.id.tvNames);
            // The lambda reads nameGroup at tap time, so a recycled row reports the group it
            // currently shows.
            itemView.setOnClickListener(v -> nameGroupClick.onNext(nameGroup));
        }

        void onBind(NameGroup group) {
            nameGroup = group;
            tvLetter.setText(group.getLetter());
            tvNames.setText(group.getDisplayNames());
        }
    }
}
