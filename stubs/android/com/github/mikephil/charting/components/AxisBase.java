// Stand-in for MPAndroidChart 3.0.x: AxisBase, an axis's range, label step and label formatter.
// Limit lines are not supported by the stand-in, so there are never any to remove.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void removeAllLimitLines() {
    }

    /** The set minimum, else the data's. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    /** The set maximum, else the data's. */
    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this)
                : new DecimalFormat("#.#").format(value);
    }
}
