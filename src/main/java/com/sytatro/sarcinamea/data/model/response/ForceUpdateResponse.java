package com.sytatro.sarcinamea.data.model.response;

/**
 * Reply of the force-update check: the latest version name and whether updating is mandatory.
 */
public class ForceUpdateResponse {

    private String latest;
    private boolean force;

    public String getLatest() {
        return latest;
    }

    public boolean isForce() {
        return force;
    }
}
