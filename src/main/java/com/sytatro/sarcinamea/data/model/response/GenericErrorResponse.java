/*
 * Gson model for an error body with an "Error" message and an "ErrorCode" string, both read-only.
 */
package com.sytatro.sarcinamea.data.model.response;

import com.google.gson.annotations.SerializedName;

public class GenericErrorResponse {

    @SerializedName("Error")
    private String error;
    @SerializedName("ErrorCode")
    private String errorCode;

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
