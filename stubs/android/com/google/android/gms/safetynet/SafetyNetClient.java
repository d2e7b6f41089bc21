// Stand-in for Google Play services SafetyNet: SafetyNetClient.verifyWithRecaptcha. With no Play
// services app and no user challenge, the token is asked from the reCAPTCHA stand-in of the stub
// backend: POST <string recaptcha_issue_url>?sitekey=<site key>&package=<app package> (empty
// body), whose plain-text body is the token; the backend's siteverify later checks it against the
// secret of that site key. Runs on a background thread; the Task delivers to listeners on the main
// thread. An HTTP error status or an IOException fails the Task with an ApiException.
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SafetyNetClient {

    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        TaskCompletionSource<SafetyNetApi.RecaptchaTokenResponse> source = new TaskCompletionSource<>();
        int id = context.getResources().getIdentifier("recaptcha_issue_url", "string",
                context.getPackageName());
        HttpUrl url = HttpUrl.get(context.getString(id)).newBuilder()
                .addQueryParameter("sitekey", siteKey)
                .addQueryParameter("package", context.getPackageName())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(null, new byte[0]))
                .build();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    source.setResult(new SafetyNetApi.RecaptchaTokenResponse(
                            response.body().string().trim()));
                } else {
                    source.setException(new ApiException(new Status(CommonStatusCodes.ERROR,
                            "HTTP " + response.code())));
                }
            } catch (IOException e) {
                source.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                        e.getMessage())));
            }
        }, "recaptcha-stand-in").start();
        return source.getTask();
    }
}
