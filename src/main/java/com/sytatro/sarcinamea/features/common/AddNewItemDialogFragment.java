/*
 * Shows a dialog where the user types one item and reports the outcome through two
 * PublishSubjects: positive clicks emit the typed text, negative clicks emit true. Title and hint
 * come from arguments set by newInstance(title, hint) and are applied in onViewCreated, after the
 * views are bound. Callers must subscribe before the click, since a PublishSubject does not replay
 * earlier emissions.
 */
package com.sytatro.sarcinamea.features.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.base.BaseDialogFragment;

import io.reactivex.subjects.PublishSubject;

public class AddNewItemDialogFragment extends BaseDialogFragment {

    public static final String TAG = AddNewItemDialogFragment.class.getSimpleName();

    private static final String BUNDLE_HINT = "dialog_hint";
    private static final String BUNDLE_TITLE = "dialog_title";
    private static final String EMPTY_STRING = "";

    @BindView(R.id.etItem) EditText etItem;
    @BindView(R.id.tvTitle) TextView tvTitle;

    private PublishSubject<String> positiveButtonClick = PublishSubject.create();
    private PublishSubject<Boolean> negativeButtonClick = PublishSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_new_item;
    }

    /**
     * Both keys are written, so getBundle applies them; the no-argument newInstance leaves
     * arguments null and the layout's own title and hint stay.
     */
    public static AddNewItemDialogFragment newInstance(String title, String hint) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_HINT, hint);
        args.putString(BUNDLE_TITLE, title);
        AddNewItemDialogFragment fragment = new AddNewItemDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddNewItemDialogFragment newInstance() {
        return new AddNewItemDialogFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundle();
    }

    private void getBundle() {
        // Applies title and hint only when both keys exist; with just one of them present, neither
        // is set.
        if(getArguments() != null && getArguments().containsKey(BUNDLE_TITLE) && getArguments().containsKey(BUNDLE_HINT)) {
            String title = getArguments().getString(BUNDLE_TITLE);
            String hint = getArguments().getString(BUNDLE_HINT);
            tvTitle.setText(title);
            etItem.setHint(hint);
        }
    }

    @OnClick(R.id.tvPositiveBtn)
    public void onPositiveBtnClicked() {
        String item = etItem.getText().toString();

        // Empty input is ignored and the dialog stays open; otherwise the dialog is dismissed, the
        // text emitted, then the field cleared so a reused instance starts empty.
        if(!TextUtils.isEmpty(item)) {
            dismiss();
            positiveButtonClick.onNext(item);
            etItem.setText(EMPTY_STRING);
        }
    }

    @OnClick(R.id.tvNegativeBtn)
    public void onNegativeBtnClicked() {
        dismiss();
        // Unlike the positive button, this always closes and emits, whatever the field holds.
        negativeButtonClick.onNext(true);
        etItem.setText(EMPTY_STRING);
    }

    public PublishSubject<Boolean> getNegativeButtonClick() {
        return negativeButtonClick;
    }

    public PublishSubject<String> getPositiveButtonClick() {
        return positiveButtonClick;
    }
}
