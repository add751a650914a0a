/*
 * Static helpers that construct a NotificationChannel and a BlendModeColorFilter straight from
 * their arguments, keeping those platform constructors behind separate methods; the two
 * no-argument methods do nothing.
 */
package de.miratix.converters

import android.app.NotificationChannel
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter

object NumberConverterExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun m(color: Int, mode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(color, mode)
    }

    @JvmStatic
    fun m() {}

    @JvmStatic
    fun `m$1`() {}
}
