/*
 * Keeps no state of its own: each static method acts only on the activity, context, views or
 * bitmap it is given. Callers must pass a non-null activity or context, since none of these
 * methods guards against null there. The one exception is dismissDialog, which checks its dialog
 * argument.
 */
package com.sytatro.sarcinamea.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.sytatro.sarcinamea.R;

/**
 * Small view helpers: dialogs, snackbars, thumbnails, opening URLs and hiding the keyboard.
 */
public class ViewUtil {

    /**
     * Blocks instantiation; every member is static.
     */
    private ViewUtil() {
    }

    public static void dismissDialog(Dialog dialog) {
        // A null dialog or one no longer showing is left alone, so callers may call this without
        // checking first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showSnackbar(Activity activity, String message) {
        // The snackbar anchors to the activity's content root, android.R.id.content, so it needs
        // no particular view from the caller's layout.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Scales and centre-crops the bitmap to exactly width x height.
     */
    public static Bitmap getThumbnailFromBitmap(Bitmap bitmap, int width, int height) {
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    public static void openUrl(Activity activity, String url) {
        // Starts the viewer in the activity's own task.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void startBrowserForUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A Context that is not an Activity can only start an activity with
        // FLAG_ACTIVITY_NEW_TASK, which is why this variant adds it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when a field holds text that is not a number, such as a lone "."; that field then
     * shows the error. Empty fields pass.
     */
    public static boolean hasNumberError(EditText... fields) {
        // Fields are checked in order and the loop stops at the first invalid one, so later fields
        // keep whatever error they had. For "12.5", "abc", "x", only "abc" gets the error and the
        // result is true. With no fields at all the result is false.
        for (EditText field : fields) {
            String text = field.getText().toString();
            try {
                if (!TextUtils.isEmpty(text)) {
                    // Double.parseDouble also accepts forms such as "1e3" and surrounding spaces,
                    // so these count as numbers.
                    Double.parseDouble(text);
                }
            } catch (NumberFormatException e) {
                field.setError(field.getContext().getString(R.string.error_invalid_number));
                return true;
            }
        }
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token is used so the keyboard can still
        // be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            // The flags value 0 asks for no special hiding conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
