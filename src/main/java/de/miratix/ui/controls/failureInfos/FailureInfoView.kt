/*
 * Compound view that inflates the failure layout and mirrors its failureInfo property into the
 * title, message and retry button. The button runs the retry action of the current info.
 */
package de.miratix.ui.controls.failureInfos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import de.miratix.R

import kotlin.properties.Delegates

internal class FailureInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var failureInfo: FailureInfo? by Delegates.observable<FailureInfo?>(null) { property, oldValue, newValue ->
        val title = this.findViewById<TextView>(R.id.title)
        val message = this.findViewById<TextView>(R.id.message)
        val button = this.findViewById<AppCompatButton>(R.id.retry_button)
        title.text = newValue?.title
        // Empty or missing parts are hidden with GONE, and a null info hides the whole view.
        title.visibility = if (newValue?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        message.text = newValue?.message
        button.text = newValue?.recurring?.title
        button.visibility = if (newValue?.recurring?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.visibility = if (newValue != null) View.VISIBLE else View.GONE

    }

    init {
        // Inflating with attach set to true puts the title, message and button inside this view,
        // so the lookups in the property observer find them.
        LayoutInflater.from(context).inflate(R.layout.view_failure_info, this, true)
        findViewById<AppCompatButton>(R.id.retry_button).setOnClickListener {
            this.failureInfo?.recurring?.action?.invoke()
        }
    }
}
