package com.zaldatix.chart.data;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the renamed chart library's LineData: the data sets one LineChart shows. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() { return dataSets; }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet set : dataSets) n += set.getEntries().size();
        return n;
    }
}
