/*
 * A confirmation dialog that shows a title taken from its arguments. A tap on either button
 * dismisses the dialog and then emits true on the matching PublishSubject. Create it through
 * newInstance so the title argument exists, because onViewCreated throws without it. Callers must
 * subscribe to the button subjects before the user taps, since PublishSubject does not replay past
 * events.
 */
package com.sytatro.sarcinamea.features.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.base.BaseDialogFragment;

import io.reactivex.subjects.PublishSubject;

public class YesNoDialogFragment extends BaseDialogFragment {

    public static final String TAG = YesNoDialogFragment.class.getSimpleName();
    private static final String BUNDLE_TITLE = "dialog_title";

    private PublishSubject<Boolean> positiveButtonClick = PublishSubject.create();
    private PublishSubject<Boolean> negativeButtonClick = PublishSubject.create();

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Putting the title in the arguments Bundle lets it come back when the framework recreates the
     * fragment.
     */
    public static YesNoDialogFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        YesNoDialogFragment fragment = new YesNoDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated because it writes into tvTitle.
        getBundle();
    }

    @OnClick(R.id.tvPositiveBtn)
    public void onPositiveBtnClicked() {
        // The dialog is dismissed before the event is emitted, so subscribers react with the
        // dialog already closing.
        dismiss();
        positiveButtonClick.onNext(true);
    }

    @OnClick(R.id.tvNegativeBtn)
    public void onNegativeBtnClicked() {
        dismiss();
        negativeButtonClick.onNext(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yes_no;
    }

    private void getBundle() {
        // Throws when there are no arguments or the title key is absent. A key mapped to null
        // passes this check and leaves the title text empty.
        if ((getArguments() == null) || !getArguments().containsKey(BUNDLE_TITLE)) {
            throw new IllegalArgumentException("No argument passed");
        }

        String title = getArguments().getString(BUNDLE_TITLE);
        tvTitle.setText(title);
    }

    public PublishSubject<Boolean> getNegativeButtonClick() {
        return negativeButtonClick;
    }

    public PublishSubject<Boolean> getPositiveButtonClick() {
        return positiveButtonClick;
    }
}
