/*
 * Formats chart axis labels as a number followed by a space and the label, with 40 as the switch
 * point for the x axis.
 */
package com.sytatro.sarcinamea.features.common;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class ChartValueFormatter implements IAxisValueFormatter {

    private static final String DECIMAL_FORMAT = "###,###,##0.0";

    private String label;
    private boolean axisY;
    private DecimalFormat decimalFormat;

    public ChartValueFormatter(String label, boolean axisY) {
        this.label = label;
        this.axisY = axisY;
        decimalFormat = new DecimalFormat(DECIMAL_FORMAT);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String stringLabel = " " + label;

        // Below 40 the x axis shows the whole part plus one, so 3.7 gives "4" then the label, and
        // the y axis shows one decimal, so 12.345 gives "12.3".
        if (value < 40) {
            if(!axisY) {
                return (int)value+1 + stringLabel;
            }

            return decimalFormat.format(value) + stringLabel;
        }

        // From 40 up x labels are empty, while y labels keep the grouped one-decimal form, as
        // 1234.5 giving "1,234.5" in an English locale.
        return axisY ? decimalFormat.format(value) + stringLabel : "";
    }
}
