/*
 * Shows long snackbars for info and error messages. Info uses a black background, and errors use
 * the colorBlackAlphaDark background plus an OK action that dismisses the snackbar.
 */
package de.miratix.ui.utils

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.miratix.R

object MessageUtils {

    fun showInfoMessage(context: Context, message: String, rootLayout: View) {
        showSnackBar(context, message, rootLayout, false, true)
    }

    fun showErrorMessage(context: Context, message: String, rootLayout: View) {
        showSnackBar(context, message, rootLayout, true, false)
    }

    private fun showSnackBar(context: Context, message: String, rootLayout: View, isError: Boolean, isInfo: Boolean) {
        // An empty message shows nothing.
        if (message.isEmpty()) {
            return
        }

        val snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG)

        snackbar.view.setBackgroundResource(if (isInfo) R.color.colorBlack else R.color.colorBlackAlphaDark)

        // Only errors get the action, so info snackbars close on timeout alone.
        if (isError) {
            snackbar
                    .setAction(context.resources.getString(R.string.btn_text_ok)) {
                        snackbar.dismiss()
                    }
        }

        snackbar.show()
    }
}
