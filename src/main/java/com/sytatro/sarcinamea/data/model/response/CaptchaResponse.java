/*
 * Gson model of a captcha verification result with a success flag, challenge timestamp, package
 * name and error codes, all read-only.
 */
package com.sytatro.sarcinamea.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaptchaResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("challenge_ts")
    private String timestamp;
    @SerializedName("apk_package_name")
    private String packageName;
    /**
     * The JSON key contains hyphens, which a Java field name cannot, so the annotation maps it to
     * errorCodes.
     */
    @SerializedName("error-codes")
    private List<String> errorCodes;

    public boolean isSuccess() {
        return success;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getErrorCodes() {
        return errorCodes;
    }
}
