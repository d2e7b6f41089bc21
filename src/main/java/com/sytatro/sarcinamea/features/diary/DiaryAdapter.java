/*
 * Shows diary entries in a RecyclerView and reports taps as events. Tapping a row emits its Diary
 * on one subject, and tapping its delete icon emits it on another; callers subscribe through the
 * two getters. setDiary replaces the whole list and redraws. Each holder remembers the entry it
 * last showed, so the delete handler sends that entry.
 */
package com.sytatro.sarcinamea.features.diary;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.util.Utils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.DiaryViewHolder> {

    private final LazyHeaders lazyHeaders;
    /**
     * Owned by the adapter: setDiary copies entries into it and does not keep the caller's list.
     */
    private List<Diary> diaries;
    /**
     * PublishSubject only delivers to current subscribers, so a tap made before anyone subscribes
     * is lost.
     */
    private PublishSubject<Diary> diaryClick;
    private PublishSubject<Diary> deleteDiaryClick;

    @Inject
    public DiaryAdapter(LazyHeaders lazyHeaders) {
        this.lazyHeaders = lazyHeaders;
        diaries = new ArrayList<>();
        diaryClick = PublishSubject.create();
        deleteDiaryClick = PublishSubject.create();
    }

    public void setDiary(List<Diary> diaries) {
        // A null list is ignored and the current rows stay. An empty list clears them.
        if (diaries == null) return;
        this.diaries.clear();
        this.diaries.addAll(diaries);
        // Redraws every row, with no per-item change animation.
        notifyDataSetChanged();
    }

    @Override
    public DiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_diary, parent, false);
        return new DiaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiaryViewHolder holder, int position) {
        holder.onBind(diaries.get(position));
    }

    @Override
    public int getItemCount() {
        return diaries.size();
    }

    public class DiaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDiary)
        ImageView ivDiary;

        @BindView(R.id.tvDiaryDescription)
        TextView tvDescription;

        private Diary diary;

        public DiaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(Diary diary) {
            this.diary = diary;
            // The photo field is a string that Utils.stringToBitMap turns into a bitmap. An empty
            // or null value falls back to the default drawable, which also replaces an image left
            // by a recycled row.
            if (!TextUtils.isEmpty(diary.getPhotoUrl())) {
                Glide.with(ivDiary.getContext())
                        .load(Utils.stringToBitMap(diary.getPhotoUrl()))
                        .into(ivDiary);
            } else {
                ivDiary.setImageResource(R.drawable.default_detail_bg);
            }
            // The listener is set again on every bind, so a recycled row emits the entry it now
            // shows.
            itemView.setOnClickListener(v -> diaryClick.onNext(diary));
            tvDescription.setText(diary.getDescription());
        }

        @OnClick(R.id.ivDelete)
        public void onDeleteDiaryClick() {
            // Sends the entry from the latest onBind. It is null if the holder was never bound.
            deleteDiaryClick.onNext(diary);
        }
    }

    public PublishSubject<Diary> getDiaryClick() {
        return diaryClick;
    }

    public PublishSubject<Diary> getDeleteDiaryClick() {
        return deleteDiaryClick;
    }
}
