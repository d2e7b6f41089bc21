// Stand-in for MPAndroidChart 3.0.x: Legend settings. The stand-in chart draws no legend, so the
// form has no effect.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
