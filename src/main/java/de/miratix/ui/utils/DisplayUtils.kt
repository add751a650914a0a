package de.miratix.ui.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayUtils {

    /**
     * Converts the specified density pixels into screen pixels. Density pixels typically
     * represent a physical length that was originally computed using a 160 DPI screen.
     *
     *
     * Use this method in cases when you need to convert an external value into screen pixels.
     *
     * @param context A valid context.
     * @param dp A value in dp (density independent pixels) units.
     * @return A value in px (screen pixels) units.
     */
    fun convertDpToPx(context: Context, dp: Int): Int {
        // Uses the physical horizontal dpi rather than the density bucket. At 320 xdpi, 10 dp
        // gives 20 px.
        val xDpi = context.resources.displayMetrics.xdpi

        return Math.round(dp * (xDpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     *
     * This method converts pixels into dp units based on the current device's display
     * density. By converting px to dp, you achieve a physical size that is consistent
     * across all devices.
     *
     * @param px A value in px (pixel) units.
     * @return A value in dp units.
     */
    fun convertPxToDp(px: Int): Int {
        // Reads the system display metrics rather than a context's. At 320 xdpi, 20 px gives 10
        // dp.
        return Math.round(px / (Resources.getSystem().displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }
}
