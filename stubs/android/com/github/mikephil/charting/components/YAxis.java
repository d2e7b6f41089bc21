// Stand-in for MPAndroidChart 3.0.x: YAxis, a vertical axis on the chart's left or right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
