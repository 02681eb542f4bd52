// Stand-in for MPAndroidChart 3.0.1's Easing (repackaged as chart_3_0_1v): the easing the app names.
package com.github.mikephil.chart_3_0_1v.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
