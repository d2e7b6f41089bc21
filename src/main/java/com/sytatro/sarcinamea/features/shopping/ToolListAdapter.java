package com.sytatro.sarcinamea.features.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.features.common.ToolType;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Rows of tool items: name, a check box and a delete button. For shopping lists the check box
 * marks the item as bought; for names it is the favourite toggle. Taps are published with the
 * item as it was bound, so subscribers read its current checked state and send the inverse.
 */
public class ToolListAdapter extends RecyclerView.Adapter<ToolListAdapter.ToolViewHolder> {

    private final List<ToolItem> tools = new ArrayList<>();
    private final PublishSubject<ToolItem> deleteClick = PublishSubject.create();
    private final PublishSubject<ToolItem> checkBoxClick = PublishSubject.create();

    @Inject
    public ToolListAdapter() {
    }

    public void setTools(List<ToolItem> tools, ToolType toolType) {
        this.tools.clear();
        this.tools.addAll(tools);
        notifyDataSetChanged();
    }

    public Observable<ToolItem> getDeleteClick() {
        return deleteClick;
    }

    public Observable<ToolItem> getCheckBoxClick() {
        return checkBoxClick;
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        holder.onBind(tools.get(position));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    class ToolViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvToolName;
        private final CheckBox cbTool;
        private final View ivToolDelete;
        private ToolItem toolItem;

        ToolViewHolder(View itemView) {
            super(itemView);
            tvToolName = itemView.findViewById(R.id.tvToolName);
            cbTool = itemView.findViewById(R.id.cbTool);
            ivToolDelete = itemView.findViewById(R.id.ivToolDelete);
            // A click listener (not a checked-change one) so binding a row never emits.
            cbTool.setOnClickListener(v -> checkBoxClick.onNext(toolItem));
            ivToolDelete.setOnClickListener(v -> deleteClick.onNext(toolItem));
        }

        void onBind(ToolItem item) {
            toolItem = item;
            tvToolName.setText(item.getName());
            cbTool.setChecked(item.isChecked());
        }
    }
}
