package com.sytatro.sarcinamea.data.model.response;

/**
 * Reply of the identity login call. Its fields are not used: the session travels in the cookies
 * that IdentityInterceptor stores.
 */
public class LoginResponse {
}
