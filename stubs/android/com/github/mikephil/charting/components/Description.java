// Stand-in for MPAndroidChart 3.0.x: Description settings. The stand-in chart does not draw a
// description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
