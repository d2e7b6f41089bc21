package com.sytatro.sarcinamea.data.model.response;

/**
 * Body of the identity login call.
 */
public class LoginRequest {

    private final String email;
    private final String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
