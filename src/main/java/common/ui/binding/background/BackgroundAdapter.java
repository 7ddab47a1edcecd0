package common.ui.binding.background;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Shape background of the generated bindings. The arguments of the normal state come first (dp
 * sizes): 0 shape, 1 solid colour, 2 stroke colour, 3 stroke width, 4 dash width, 5 dash gap,
 * 6 corner radius, 7-10 top-left/top-right/bottom-left/bottom-right radii, 11-13 gradient start/
 * centre/end colour, 14 gradient orientation, 15 gradient type; the state blocks after them are
 * not set by any layout.
 */
public class BackgroundAdapter {
    public static void applyBackground(View view, Object... a) {
        float dp = view.getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setShape((Integer) a[0]);
        if (a[1] != null) d.setColor((Integer) a[1]);
        if ((Float) a[3] > 0) {
            d.setStroke(Math.round((Float) a[3] * dp), (Integer) a[2], (Float) a[4] * dp, (Float) a[5] * dp);
        }
        float tl = (Float) a[7], tr = (Float) a[8], bl = (Float) a[9], br = (Float) a[10];
        if (tl + tr + bl + br > 0) {
            d.setCornerRadii(new float[]{tl * dp, tl * dp, tr * dp, tr * dp, br * dp, br * dp, bl * dp, bl * dp});
        } else {
            d.setCornerRadius((Float) a[6] * dp);
        }
        if (a[11] != null && a[13] != null) {
            d.setOrientation(GradientDrawable.Orientation.values()[(Integer) a[14]]);
            d.setColors(a[12] == null ? new int[]{(Integer) a[11], (Integer) a[13]}
                    : new int[]{(Integer) a[11], (Integer) a[12], (Integer) a[13]});
            d.setGradientType((Integer) a[15]);
        }
        view.setBackground(d);
    }
}
