/*
 * Keeps three flags in a private preferences file: whether an update is available, whether it is
 * mandatory, and whether the user chose to defer it. It also shows a blocking update dialog driven
 * by those flags. setUpdateAvailable should run before the dialog is shown, because the dialog
 * reads the mandatory flag to decide whether to offer a Later button. Flag reads and writes go
 * through the injected application context, while the dialog and store navigation use the context
 * passed in.
 */
package com.sytatro.sarcinamea.util;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sytatro.sarcinamea.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateHelper {

    private static final String UPDATE_AVAILABLE = "updateAvailable";
    private static final String MANDATORY = "mandatory";
    private static final String LATER = "later";
    private Context context;

    @Inject
    public UpdateHelper(Application context) {
        this.context = context;
    }

    /**
     * The context parameter hides the field: it builds the dialog and launches the store, while
     * setLater still writes through the application context to the same file.
     */
    public void showUpdateAvailableDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_force_update);
        TextView btUpdate = dialog.findViewById(R.id.btUpdate);
        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startReviewAppStore(context);
            }
        });
        // For a mandatory update the Later button is left as the layout defines it, and the dialog
        // cannot be dismissed, because Update does not close it.
        if (!context.getSharedPreferences("mvpstarter_pref_file", Context.MODE_PRIVATE).getBoolean(MANDATORY, false)) {
            TextView btLater = dialog.findViewById(R.id.btLater);
            btLater.setVisibility(View.VISIBLE);
            btLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLater(true);
                    dialog.dismiss();
                }
            });
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void setUpdateAvailable(boolean updateAvailable, boolean mandatory) {
        SharedPreferences.Editor preferences = context.getSharedPreferences("mvpstarter_pref_file", Context.MODE_PRIVATE).edit();
        preferences.putBoolean(UPDATE_AVAILABLE, updateAvailable);
        preferences.putBoolean(MANDATORY, mandatory);
        // Each new announcement resets the deferral, so a user who tapped Later is prompted again.
        preferences.putBoolean(LATER, false);
        preferences.apply();
    }

    public boolean getUpdateAvailable() {
        return context.getSharedPreferences("mvpstarter_pref_file", Context.MODE_PRIVATE).getBoolean(UPDATE_AVAILABLE, false);
    }

    public boolean getLater() {
        return context.getSharedPreferences("mvpstarter_pref_file", Context.MODE_PRIVATE).getBoolean(LATER, false);
    }

    public void setLater(boolean later) {
        SharedPreferences.Editor preferences = context.getSharedPreferences("mvpstarter_pref_file", Context.MODE_PRIVATE).edit();
        preferences.putBoolean(LATER, later);
        preferences.apply();
    }
}
