package com.zaldatix.chart.components;

/**
 * Stand-in for the renamed chart library's axes: an optional fixed maximum and whether grid
 * lines, the axis line and labels are drawn. LineChart uses the maximum to scale the y values.
 */
public class AxisBase extends ComponentBase {
    private float axisMaximum = Float.NaN;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
}
