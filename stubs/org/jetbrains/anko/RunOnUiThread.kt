// Stand-in for Anko's Context.runOnUiThread (org.jetbrains.anko), a library no registry here
// serves: runs the block on the main thread, at once when already there, else posted to it.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
