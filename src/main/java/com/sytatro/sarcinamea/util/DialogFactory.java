/*
 * Builds the app's dialogs: a stock alert dialog and a progress dialog that are returned unshown,
 * two dialog fragments, and three custom-layout dialogs that are shown at once. Each custom dialog
 * follows the same steps: drop the title bar, inflate a layout holding a tvContent text view and a
 * btOk button, make the window background transparent, set the text and wire the button. They
 * differ in layout, in whether back and outside taps close them, and in whether the caller
 * supplies the button's listener.
 */
package com.sytatro.sarcinamea.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.AddNewItemDialogFragment;
import com.sytatro.sarcinamea.features.common.YesNoDialogFragment;

public final class DialogFactory {

    /**
     * Returns the dialog without showing it, so the caller must call show(). A null neutral-button
     * listener still closes the dialog on tap, because AlertDialog dismisses after any button
     * click.
     */
    public static Dialog createGenericErrorDialog(Context context, String errorMessage) {
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_error_title))
                .setMessage(errorMessage)
                .setNeutralButton(R.string.dialog_action_ok, null)
                .create();
    }

    public static Dialog createGenericErrorDialog(Context context, int errorMessageResId) {
        return createGenericErrorDialog(context, context.getString(errorMessageResId));
    }

    /**
     * Not cancelable, so back and outside taps do nothing; the caller must show it and later
     * dismiss it.
     */
    public static ProgressDialog createProgressDialog(final Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static ProgressDialog createProgressDialog(final Context context, int messageResId) {
        return createProgressDialog(context, context.getString(messageResId));
    }

    public static YesNoDialogFragment createYesNoDialog(String message) {
        return YesNoDialogFragment.newInstance(message);
    }

    /**
     * Prefills only when both title and content are non-null; if either is null, both are dropped,
     * so ("Notes", null) gives the empty no-argument form.
     */
    public static AddNewItemDialogFragment createAddItemDialogFragment(String title, String content) {
        if (title != null && content != null) {
            return AddNewItemDialogFragment.newInstance(title, content);
        } else {
            return AddNewItemDialogFragment.newInstance();
        }
    }

    /**
     * Shows the dialog at once and returns nothing, so callers cannot close it themselves; back,
     * an outside tap or OK each dismiss it.
     */
    public static void createOkErrorDialog(final Context context, String message) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_general_error);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        tvContent.setText(message);
        Button btOk = dialog.findViewById(R.id.btOk);
        btOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Back and outside taps are disabled here, so the given listener is the only way out; it must
     * dismiss the returned dialog or the dialog stays up.
     */
    public static Dialog createOkErrorDialog(final Context context, String message, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_general_error);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        tvContent.setText(message);
        Button btOk = dialog.findViewById(R.id.btOk);
        btOk.setOnClickListener(listener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Same blocking pattern with the save-profile layout, which must also hold tvContent and btOk,
     * or the lookups return null and setText fails.
     */
    public static Dialog showSaveProfileDialog(final Context context, View.OnClickListener listener, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_save_profile);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        tvContent.setText(message);
        Button btOk = dialog.findViewById(R.id.btOk);
        btOk.setOnClickListener(listener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
