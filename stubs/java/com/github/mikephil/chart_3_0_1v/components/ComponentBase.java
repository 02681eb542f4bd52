// Stand-in for MPAndroidChart 3.0.1's chart parts (description, legend), repackaged as chart_3_0_1v:
// the app only switches them off, and the stand-in PieChart draws neither.
package com.github.mikephil.chart_3_0_1v.components;

public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
