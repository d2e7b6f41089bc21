// Stand-in for AppUpdater (javiersantos): AppUpdaterUtils, which asks the app store for the latest
// version. The store here is the stub backend: GET <string store_latest_version_url>?package=<app
// package>, whose plain-text body is the latest version name. On a background thread; the listener
// is called on the main thread (not after stop()) with onSuccess(update, latest > installed
// versionName, compared by dotted numeric parts) or onFailed (IOException: NETWORK_NOT_AVAILABLE,
// HTTP error status: APP_NOT_PUBLISHED).
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        String packageName = context.getPackageName();
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int id = context.getResources().getIdentifier("store_latest_version_url", "string",
                packageName);
        HttpUrl url = HttpUrl.get(context.getString(id)).newBuilder()
                .addQueryParameter("package", packageName)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Runnable answer;
            try (Response response = new OkHttpClient().newCall(
                    new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    String latest = response.body().string().trim();
                    boolean newer = compare(latest, installed) > 0;
                    answer = () -> listener.onSuccess(new Update(latest), newer);
                } else {
                    answer = () -> listener.onFailed(AppUpdaterError.APP_NOT_PUBLISHED);
                }
            } catch (IOException e) {
                answer = () -> listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE);
            }
            main.post(answer);
        }, "app-updater-stand-in").start();
    }

    /** Nothing to stop: the stand-in answers once, and the app stops it only from that answer. */
    public void stop() {
    }

    /** Compares dotted versions part by part as numbers (digits only; a missing part is 0). */
    private static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long na = i < pa.length ? number(pa[i]) : 0;
            long nb = i < pb.length ? number(pb[i]) : 0;
            if (na != nb) {
                return Long.compare(na, nb);
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
