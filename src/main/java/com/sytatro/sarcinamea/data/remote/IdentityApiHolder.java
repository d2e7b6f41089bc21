package com.sytatro.sarcinamea.data.remote;

/**
 * Hands the IdentityService to TokenAuthenticator, which is built before the identity Retrofit
 * exists. getIdentityService() is null until ApiModule has provided the service.
 */
public class IdentityApiHolder {

    private volatile IdentityService identityService;

    public IdentityService getIdentityService() {
        return identityService;
    }

    public void setIdentityService(IdentityService identityService) {
        this.identityService = identityService;
    }
}
