/*
 * Keeps a content view as the first child and adds a FailureInfoView on top of it the first time
 * failure info is set. Both properties find their views by scanning the children, so no view
 * references are stored.
 */
package de.miratix.ui.controls.failureInfos

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

internal class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var mainView: View?
        get() = children.firstOrNull()
        set(value) {
            // Null removes every child, including the failure view, so the next failureInfo set
            // creates a new one.
            value?.let { addView(it, 0) } ?: run { removeAllViews() }
        }

    var failureInfo: FailureInfo?
        get() = getFailureInfoView()?.failureInfo
        set(value) {
            if (getFailureInfoView() == null) setFailureInfoView(FailureInfoView(context))
            getFailureInfoView()?.failureInfo = value
    }

    private fun getFailureInfoView(): FailureInfoView?
            = children.filterIsInstance<FailureInfoView>().firstOrNull()

    private fun setFailureInfoView(value: FailureInfoView?) {
        getFailureInfoView()?.let { removeView(it) }
        value?.let {
            addView(it)
            bringChildToFront(it)
        }
    }
}
