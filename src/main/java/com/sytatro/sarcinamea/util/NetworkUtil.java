/*
 * Turns network failures into user-facing messages and holds small encoding helpers. The handle
 * methods pass any Throwable to getErrorMessage, which picks a localized string by exception type
 * and, for HTTP errors, reads the first entry of a JSON error array from the response body through
 * parseError. The result is shown in a Snackbar or in DialogFactory's self-closing OK dialog. The
 * remaining helpers check connectivity, build a Basic auth header and convert bitmaps to and from
 * Base64 text.
 */
package com.sytatro.sarcinamea.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.GenericErrorResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class NetworkUtil {

    private static final String CHARSET = "UTF-8";

    /**
     * Only a Retrofit HttpException carries a code, so any other throwable returns false; an
     * HttpException with code 401 matches only statusCode 401.
     */
    public static boolean isHttpStatusCode(Throwable throwable, int statusCode) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == statusCode;
    }

    /**
     * A missing connectivity service or no active network counts as offline; a network that is
     * still connecting counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * MalformedJsonException is an IOException, so it is checked before the I/O branch, which
     * covers every other I/O failure. Any type without a branch, and any null or empty result,
     * falls back to the general error string.
     */
    private static String getErrorMessage(Throwable throwable, Context context) {
        String errorMessage = null;
        if (throwable instanceof MalformedJsonException) {
            errorMessage = context.getString(R.string.error_general);
        } else if (throwable instanceof ConnectException
            || throwable instanceof IOException) {
            errorMessage = context.getString(R.string.error_general_network);
        } else if (throwable instanceof HttpException){
            GenericErrorResponse errorResponse = parseError((HttpException) throwable);
            if (errorResponse != null && errorResponse.getError() != null) {
                // This one server message is replaced with a localized string; any other server
                // error text is shown exactly as sent.
                if (errorResponse.getError().equals("Username or password are incorect !")) {
                    errorMessage = context.getResources().getString(R.string.login_credentials_invalid);
                } else {
                    errorMessage = errorResponse.getError();
                }
            }
        }
        return TextUtils.isEmpty(errorMessage) ?  context.getString(R.string.error_general) : errorMessage;
    }

    public static void handleErrorMessageWithSnackBar(Throwable throwable, Context context, View view) {
        Snackbar.make(view, getErrorMessage(throwable, context), Snackbar.LENGTH_SHORT).show();
    }

    public static void handleErrorMessageWithDialog(Throwable throwable, Context context) {
        DialogFactory.createOkErrorDialog(context, getErrorMessage(throwable, context));
    }

    public static void handleErrorMessageWithDialog(String message, Context context) {
        DialogFactory.createOkErrorDialog(context, message);
    }

    /**
     * Expects the error body to be a JSON array and returns its first element. A null body, a null
     * parse result or an empty array gives null, and a body that is not an array makes Gson throw,
     * which is logged and also gives null. string() consumes the body, so it cannot be read again
     * afterwards.
     */
    private static GenericErrorResponse parseError(HttpException httpException) {
        GenericErrorResponse error = null;
        try {
            ResponseBody errorBody = httpException.response().errorBody();
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<GenericErrorResponse>>(){}.getType();
            if (errorBody != null) {
                ArrayList<GenericErrorResponse> errorResponse = gson.fromJson(errorBody.string(), type);
                if (errorResponse != null && errorResponse.size() > 0) {
                    error = errorResponse.get(0);
                }
            }
        } catch (Exception exception) {
            Timber.e(exception, "Could not decode the response as a string");
        }

        return error;
    }

    /**
     * Joins the pair with a colon and Base64-encodes it without line breaks, since a header value
     * must be one line: "a" and "b" give "Basic YTpi". Java always supports UTF-8, so the
     * empty-bytes fallback is not reached in practice.
     */
    public static String getBase64Auth(String username, String password) {
        String auth = username + ":" + password;
        byte[] data = new byte[0];
        try {
            data = auth.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Could not get bytes");
        }
        return "Basic " + Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * JPEG keeps no transparency, and the DEFAULT flag inserts line breaks into the Base64 text.
     */
    public static String convertBitmapToString(Bitmap bitmap){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Invalid Base64 makes decode throw, while bytes that are not an image make decodeStream
     * return null.
     */
    public static Bitmap convertStringToBitmap(String encodedBitmap){
        byte[] encodeBytes= Base64.decode(encodedBitmap, Base64.DEFAULT);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(encodeBytes));
    }
}
