/*
 * Draws only the lines and their drawable fill. The axis, grid-line, label, legend, description
 * and zoom switches are kept but change nothing, and highlights are stored but never drawn. The
 * library instead draws axes with grid lines and labels, a legend and a description, marks
 * highlights with lines, and zooms by pinch and double tap.
 */
package com.zaldatix.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.zaldatix.chart.components.AxisBase;
import com.zaldatix.chart.components.ComponentBase;
import com.zaldatix.chart.data.Entry;
import com.zaldatix.chart.data.LineData;
import com.zaldatix.chart.data.LineDataSet;
import com.zaldatix.chart.highlight.Highlight;
import com.zaldatix.chart.listener.OnChartValueSelectedListener;
import java.util.List;

/**
 * Stand-in for the renamed chart library's LineChart (not served by any registry): a View that
 * draws each data set of its LineData as a line (straight or horizontally smoothed, optionally
 * filled below with the set's fill drawable) inside the view-port offsets, the y range running
 * from the smallest value to the left axis maximum (or the largest value), the x range limited to
 * the visible maximum from the x moved to. With no data it draws the no-data text. A tap, when
 * enabled, selects the nearest entry and reports it to the selection listener.
 */
public class LineChart extends View {
    private LineData data;
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final AxisBase xAxis = new AxisBase();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private String noDataText = "No chart data available.";
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private final RectF offsets = new RectF();
    private float visibleXRangeMaximum = Float.NaN;
    private float viewX = Float.NaN;
    private Highlight[] highlighted;
    private OnChartValueSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; invalidate(); }

    public void clear() { data = null; highlighted = null; invalidate(); }

    public void setNoDataText(String text) { noDataText = text; }

    public AxisBase getAxisLeft() { return axisLeft; }

    public AxisBase getAxisRight() { return axisRight; }

    public AxisBase getXAxis() { return xAxis; }

    public ComponentBase getDescription() { return description; }

    public ComponentBase getLegend() { return legend; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }

    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }

    public Highlight[] getHighlighted() { return highlighted; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) { offsets.set(left, top, right, bottom); }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    public void setVisibleXRangeMaximum(float max) { visibleXRangeMaximum = max; }

    public void moveViewToX(float x) { viewX = x; invalidate(); }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    private boolean isEmpty() { return data == null || data.getEntryCount() == 0; }

    /** x range [from, to] and y range [min, max] shown, over all entries. */
    private float[] bounds() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        // The y range is the exact data extent, so the lowest and highest points sit on the offset
        // edges. The library's axes add ten percent of the range above and below unless a limit is
        // set.
        if (!Float.isNaN(axisLeft.getAxisMaximum())) maxY = axisLeft.getAxisMaximum();
        float from = Float.isNaN(viewX) ? minX : Math.max(minX, viewX);
        float to = Float.isNaN(visibleXRangeMaximum) ? maxX : Math.min(maxX, from + visibleXRangeMaximum);
        return new float[] {from, to, minY, maxY};
    }

    private float px(float x, float[] b) {
        float w = getWidth() - offsets.left - offsets.right;
        return offsets.left + (b[1] == b[0] ? w / 2 : (x - b[0]) / (b[1] - b[0]) * w);
    }

    private float py(float y, float[] b) {
        float h = getHeight() - offsets.top - offsets.bottom;
        return offsets.top + (b[3] == b[2] ? h / 2 : (b[3] - y) / (b[3] - b[2]) * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] b = bounds();
        float bottom = getHeight() - offsets.bottom;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path line = new Path();
            float lastX = 0, lastY = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX(), b), y = py(entries.get(i).getY(), b);
                if (i == 0) line.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) line.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                else line.lineTo(x, y);
                lastX = x;
                lastY = y;
            }
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(px(entries.get(0).getX(), b), bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds(0, (int) offsets.top, getWidth(), (int) bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(line, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean tap = event.getAction() == MotionEvent.ACTION_UP && highlightPerTap;
        boolean drag = event.getAction() == MotionEvent.ACTION_MOVE && highlightPerDrag;
        if (isEmpty() || listener == null || !(tap || drag)) return super.onTouchEvent(event);
        float[] b = bounds();
        Entry nearest = null;
        int setIndex = 0;
        for (int s = 0; s < data.getDataSets().size(); s++)
            for (Entry e : data.getDataSets().get(s).getEntries())
                if (nearest == null || Math.abs(px(e.getX(), b) - event.getX()) < Math.abs(px(nearest.getX(), b) - event.getX())) {
                    nearest = e;
                    setIndex = s;
                }
        if (nearest == null) {
            listener.onNothingSelected();
        } else {
            Highlight h = new Highlight(nearest.getX(), nearest.getY(), setIndex);
            highlightValues(new Highlight[] {h});
            listener.onValueSelected(nearest, h);
        }
        return true;
    }
}
