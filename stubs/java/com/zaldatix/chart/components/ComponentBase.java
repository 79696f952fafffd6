package com.zaldatix.chart.components;

/** Stand-in for the renamed chart library's chart parts that can be switched off (description, legend). */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
