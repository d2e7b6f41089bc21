// Stand-in for MPAndroidChart 3.0.x: LineChart, a View that holds its LineData, highlight, axes,
// legend and description settings and draws plainly: y labels (left/right axis, when enabled),
// x labels at the granularity step (thinned to fit), then each data set's fill, line and circles,
// and the highlight cross. A tap selects the nearest highlightable entry within 48 dp (or nothing)
// and tells the OnChartValueSelectedListener. Zooming, dragging, value labels and animation are
// not part of the stand-in: those settings are accepted and have no effect.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {

    private static final int MAX_X_LABELS = 8;
    private static final int Y_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Matrix toPixels = new Matrix();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private float extraBottomOffset;
    private float minXRange;
    private float minYRange;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragXEnabled(boolean enabled) {
    }

    public void setDragYEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void animateX(int durationMillis) {
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** The x axis always shows at least this range. */
    public void setVisibleXRangeMinimum(float range) {
        minXRange = range;
        invalidate();
    }

    /** The y axes always show at least this range (both axes share the data's range here). */
    public void setVisibleYRangeMinimum(float range, YAxis.AxisDependency axis) {
        minYRange = range;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Redraws from the data's current range (the app refreshes it with LineData.notifyDataChanged). */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        this.highlight = highlight;
        invalidate();
        if (callListener && listener != null) {
            Entry entry = highlight == null ? null : entryAt(highlight);
            if (entry == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, highlight);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            select(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float xMin = xAxis.getAxisMinimum(data.getXMin());
        float xMax = Math.max(xAxis.getAxisMaximum(data.getXMax()), xMin + Math.max(minXRange, 1));
        float yMin = data.getYMin();
        float yMax = data.getYMax();
        float yRange = Math.max(Math.max(yMax - yMin, minYRange), 1);
        float yMid = (yMin + yMax) / 2;
        yMin = axisLeft.getAxisMinimum(yMid - yRange / 2);
        yMax = axisLeft.getAxisMaximum(yMid + yRange / 2);

        float left = (axisLeft.isEnabled() ? 48 : 8) * density;
        float right = getWidth() - (axisRight.isEnabled() ? 48 : 8) * density;
        float top = 8 * density;
        float bottom = getHeight() - ((xAxis.isEnabled() ? 20 : 8) + extraBottomOffset) * density;
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);
        toPixels.setScale(sx, -sy);
        toPixels.postTranslate(left - xMin * sx, bottom + yMin * sy);

        textPaint.setColor(Color.DKGRAY);
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1;
            while ((xMax - xMin) / step > MAX_X_LABELS) {
                step *= 2;
            }
            for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
                canvas.drawText(xAxis.getFormattedLabel(x), left + (x - xMin) * sx,
                        bottom + 14 * density, textPaint);
            }
        }
        drawYLabels(canvas, axisLeft, yMin, yMax, left - 4 * density, Paint.Align.RIGHT, bottom, sy);
        drawYLabels(canvas, axisRight, yMin, yMax, right + 4 * density, Paint.Align.LEFT, bottom, sy);

        for (int i = 0; i < data.getDataSetCount(); i++) {
            data.getDataSetByIndex(i).drawFill(canvas, toPixels, bottom);
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            Highlight own = highlight != null && highlight.getDataSetIndex() == i ? highlight : null;
            data.getDataSetByIndex(i).drawLine(canvas, toPixels, own, density);
        }
    }

    private void drawYLabels(Canvas canvas, AxisBase axis, float yMin, float yMax, float x,
                             Paint.Align align, float bottom, float sy) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextAlign(align);
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yMin + (yMax - yMin) * i / (Y_LABELS - 1);
            canvas.drawText(axis.getFormattedLabel(value), x, bottom - (value - yMin) * sy,
                    textPaint);
        }
    }

    private void select(float px, float py) {
        Entry best = null;
        int bestSet = -1;
        double bestDistance = 48 * density;
        float[] at = new float[2];
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry entry : set.getValues()) {
                at[0] = entry.getX();
                at[1] = entry.getY();
                toPixels.mapPoints(at);
                double distance = Math.hypot(at[0] - px, at[1] - py);
                if (distance < bestDistance) {
                    best = entry;
                    bestSet = i;
                    bestDistance = distance;
                }
            }
        }
        // Tapping the entry that is already highlighted selects it again here, calling
        // onValueSelected. MPAndroidChart instead clears the highlight on a repeated tap and calls
        // onNothingSelected.
        highlightValue(best == null ? null : new Highlight(best.getX(), best.getY(), bestSet), true);
    }

    private Entry entryAt(Highlight h) {
        if (data == null || h.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        for (Entry entry : data.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (entry.getX() == h.getX() && entry.getY() == h.getY()) {
                return entry;
            }
        }
        return null;
    }
}
