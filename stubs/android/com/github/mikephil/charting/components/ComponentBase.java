// Stand-in for MPAndroidChart 3.0.x: ComponentBase, what axes, legend and description share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
