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
    public static void applyBackground(View view, Object... args) {
        float dp = view.getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setShape((Integer) args[0]);
        if (args[1] != null) d.setColor((Integer) args[1]);
        if ((Float) args[3] > 0) {
            d.setStroke(Math.round((Float) args[3] * dp), (Integer) args[2], (Float) args[4] * dp, (Float) args[5] * dp);
        }
        float tl = (Float) args[7], tr = (Float) args[8], bl = (Float) args[9], br = (Float) args[10];
        if (tl + tr + bl + br > 0) {
            d.setCornerRadii(new float[]{tl * dp, tl * dp, tr * dp, tr * dp, br * dp, br * dp, bl * dp, bl * dp});
        } else {
            d.setCornerRadius((Float) args[6] * dp);
        }
        if (args[11] != null && args[13] != null) {
            d.setOrientation(GradientDrawable.Orientation.values()[(Integer) args[14]]);
            d.setColors(args[12] == null ? new int[]{(Integer) args[11], (Integer) args[13]}
                    : new int[]{(Integer) args[11], (Integer) args[12], (Integer) args[13]});
            d.setGradientType((Integer) args[15]);
        }
        view.setBackground(d);
    }
}
