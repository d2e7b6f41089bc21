// Stand-in for MPAndroidChart 3.0.x: LineDataSet, the entries of one line and how it is drawn (line,
// circles, fill down to the x axis, highlight cross). The label, icons, value labels and legend
// forms are not drawn by the stand-in, so those settings have no effect.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    private static final int FILL_ALPHA = 85;

    private List<Entry> values;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleColorHole = Color.WHITE;
    private int fillColor = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private boolean drawHighlightIndicators = true;
    private boolean highlightEnabled = true;

    /**
     * The label is dropped, while MPAndroidChart keeps it for getLabel and the legend.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormSize(float size) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleColorHole(int color) {
        circleColorHole = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // MPAndroidChart caps the line width at 10 dp, but any width is kept here.
        lineWidth = width;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        // MPAndroidChart ignores a radius under 1 dp, but any radius is kept here.
        circleRadius = radius;
    }

    /** In dp. */
    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /** Stand-in drawing, first pass: the fill between the line and bottomPx (when enabled). */
    public void drawFill(Canvas canvas, Matrix toPixels, float bottomPx) {
        if (!drawFilled || values.isEmpty()) {
            return;
        }
        float[] points = pixels(toPixels);
        Path path = new Path();
        path.moveTo(points[0], bottomPx);
        for (int i = 0; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.lineTo(points[points.length - 2], bottomPx);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fillColor);
        paint.setAlpha(FILL_ALPHA);
        canvas.drawPath(path, paint);
    }

    /** Stand-in drawing, second pass: line, circles and the highlight cross (null = none). */
    public void drawLine(Canvas canvas, Matrix toPixels, Highlight highlight, float density) {
        if (values.isEmpty()) {
            return;
        }
        float[] points = pixels(toPixels);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        if (lineWidth > 0) {
            paint.setColor(color);
            paint.setStrokeWidth(lineWidth * density);
            for (int i = 2; i < points.length; i += 2) {
                canvas.drawLine(points[i - 2], points[i - 1], points[i], points[i + 1], paint);
            }
        }
        if (highlight != null && drawHighlightIndicators) {
            float[] at = {highlight.getX(), highlight.getY()};
            toPixels.mapPoints(at);
            paint.setColor(highLightColor);
            paint.setStrokeWidth(density);
            // MPAndroidChart keeps highlight lines inside the chart's content area and 0.5 dp wide
            // by default; here they span the whole canvas and are 1 dp wide.
            canvas.drawLine(at[0], 0, at[0], canvas.getHeight(), paint);
            canvas.drawLine(0, at[1], canvas.getWidth(), at[1], paint);
        }
        if (drawCircles) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < points.length; i += 2) {
                paint.setColor(circleColor);
                canvas.drawCircle(points[i], points[i + 1], circleRadius * density, paint);
                if (drawCircleHole) {
                    paint.setColor(circleColorHole);
                    canvas.drawCircle(points[i], points[i + 1], circleHoleRadius * density, paint);
                }
            }
        }
    }

    private float[] pixels(Matrix toPixels) {
        float[] points = new float[values.size() * 2];
        for (int i = 0; i < values.size(); i++) {
            points[2 * i] = values.get(i).getX();
            points[2 * i + 1] = values.get(i).getY();
        }
        toPixels.mapPoints(points);
        return points;
    }
}
