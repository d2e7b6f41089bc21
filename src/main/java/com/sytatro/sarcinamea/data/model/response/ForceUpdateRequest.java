package com.sytatro.sarcinamea.data.model.response;

/**
 * Body of the force-update check: the installed version name.
 */
public class ForceUpdateRequest {

    private final String version;

    public ForceUpdateRequest(String version) {
        this.version = version;
    }
}
