// Stand-in for MPAndroidChart 3.0.x: XAxis, the chart's horizontal axis (labels below the chart).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
