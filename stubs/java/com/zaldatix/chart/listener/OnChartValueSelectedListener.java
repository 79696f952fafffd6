package com.zaldatix.chart.listener;

import com.zaldatix.chart.data.Entry;
import com.zaldatix.chart.highlight.Highlight;

/** Stand-in for the renamed chart library's selection callback. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
