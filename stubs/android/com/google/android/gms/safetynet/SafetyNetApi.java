// Stand-in for Google Play services SafetyNet: SafetyNetApi, holder of the reCAPTCHA answer type.
package com.google.android.gms.safetynet;

public final class SafetyNetApi {

    private SafetyNetApi() {
    }

    public static final class RecaptchaTokenResponse {

        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
