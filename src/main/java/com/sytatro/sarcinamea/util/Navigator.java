package com.sytatro.sarcinamea.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Intents that leave the app: a maps app on a point, and the app's store page.
 */
public class Navigator {

    private Navigator() {
    }

    public static void showMapsIntent(Context context, double latitude, double longitude) {
        // Locale.US keeps the decimal point; the Romanian locale would write a comma.
        String geo = String.format(Locale.US, "geo:%f,%f?q=%f,%f", latitude, longitude, latitude, longitude);
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(geo)));
    }

    public static void startReviewAppStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        startActivity(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void startActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
