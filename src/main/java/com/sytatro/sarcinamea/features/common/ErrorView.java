/*
 * A LinearLayout that inflates its error content vertically centred. Each tap on the retry button
 * is sent as true to a subject that callers subscribe to.
 */
package com.sytatro.sarcinamea.features.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.sytatro.sarcinamea.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Error message with a retry button; taps on the button are emitted by getErrorViewSubject().
 */
public class ErrorView extends LinearLayout {

    /**
     * A PublishSubject replays nothing. Only subscribers present at the tap receive it, and it
     * never completes.
     */
    private final PublishSubject<Boolean> errorViewSubject = PublishSubject.create();

    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(getContext(), R.layout.view_error_content, this);
        // The click listener emits on the main thread, where the tap happens, so subscribers get
        // taps on that thread unless they switch.
        findViewById(R.id.btErrorViewRetry).setOnClickListener(v -> errorViewSubject.onNext(true));
    }

    /**
     * Returned typed as an Observable, so callers see only the subscribe side of the subject.
     */
    public Observable<Boolean> getErrorViewSubject() {
        return errorViewSubject;
    }
}
