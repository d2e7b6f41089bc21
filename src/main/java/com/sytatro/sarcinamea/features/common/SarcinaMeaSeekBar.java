/*
 * Wraps a SeekBar and a week label. The bar's progress is the index, and the label always shows
 * index plus one. The listener and setCurrentIndex split the work on the fromUser flag: the
 * listener emits only user slides, and setCurrentIndex emits programmatic moves itself, so each
 * change is emitted once.
 */
package com.sytatro.sarcinamea.features.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sytatro.sarcinamea.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Slider over the 40 pregnancy weeks. The index is the week minus one (0..39); every index the
 * user slides to, and every index set through setCurrentIndex, is emitted by getSlideIndex().
 */
public class SarcinaMeaSeekBar extends LinearLayout {

    public static final int WEEKS = 40;

    /**
     * A PublishSubject, so only subscribers present at the time of a move receive its index.
     */
    private final PublishSubject<Integer> slideIndexSubject = PublishSubject.create();

    private SeekBar seekBar;
    private TextView tvLabel;

    public SarcinaMeaSeekBar(Context context) {
        super(context);
        init();
    }

    public SarcinaMeaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SarcinaMeaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_week_seekbar_content, this);
        tvLabel = findViewById(R.id.tvWeekSeekBarLabel);
        seekBar = findViewById(R.id.sbWeekSeekBar);
        // A max of 39 gives 40 positions: index 0 for week 1 up to index 39 for week 40.
        seekBar.setMax(WEEKS - 1);
        // Run once here so the label is right before any change, because the listener is only set
        // afterwards.
        updateLabel();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                updateLabel();
                // Programmatic changes are emitted by setCurrentIndex itself.
                if (fromUser) {
                    slideIndexSubject.onNext(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void updateLabel() {
        // Example: progress 0 shows week 1, and progress 39 shows week 40.
        tvLabel.setText(getResources().getString(R.string.week_seekbar_label, seekBar.getProgress() + 1));
    }

    public int getCurrentIndex() {
        return seekBar.getProgress();
    }

    /**
     * Moves the slider (the SeekBar keeps it within 0..39) and emits the resulting index.
     */
    public void setCurrentIndex(int index) {
        seekBar.setProgress(index);
        // SeekBar calls its listener only when the progress actually changes, so this call keeps
        // the label right when the index equals the current one.
        updateLabel();
        // Reads back the clamped progress, so setCurrentIndex(45) emits 39 and setCurrentIndex(-3)
        // emits 0; it emits even when the index did not change.
        slideIndexSubject.onNext(seekBar.getProgress());
    }

    public Observable<Integer> getSlideIndex() {
        return slideIndexSubject;
    }
}
