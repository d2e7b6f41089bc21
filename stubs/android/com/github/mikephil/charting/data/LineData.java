// Stand-in for MPAndroidChart 3.0.x: LineData, the data sets of a LineChart and their value range
// (worked out on addDataSet and notifyDataChanged).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets = new ArrayList<>();
    private int entryCount;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public void addDataSet(LineDataSet dataSet) {
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    public LineDataSet getDataSetByIndex(int index) {
        // Out of range, MPAndroidChart returns null, but here List.get throws
        // IndexOutOfBoundsException.
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void notifyDataChanged() {
        entryCount = 0;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getValues()) {
                entryCount++;
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
    }

    public int getEntryCount() {
        return entryCount;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
