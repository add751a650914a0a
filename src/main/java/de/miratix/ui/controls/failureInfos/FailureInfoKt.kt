/*
 * View extensions that show a FailureInfo over any view by lazily wrapping it in a StateView, plus
 * geometry and density helpers. Getting or setting failureInfo on a view first makes sure the
 * wrapper exists, so the first call changes the view hierarchy.
 */
@file:JvmName("FailureInfoKt")

package de.miratix.ui.controls.failureInfos

import android.graphics.PointF
import android.graphics.RectF
import android.content.res.Resources
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.databinding.BindingAdapter

fun View.getFailureInfo(): FailureInfo? {
    return this.getOrCreateStateView().failureInfo
}

@BindingAdapter("failureInfo")
fun View.setFailureInfo(value: FailureInfo?) {
    this.getOrCreateStateView().failureInfo = value
}

fun View.embedInLinearLayout(): LinearLayout{
    val layout = LinearLayout(this.context)
    this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    layout.addView(this)
    return layout
}

/**
 * On later calls the parent is already the StateView, and it is reused. The parent must be a
 * ViewGroup. The StateView takes over the view's old layout params and its slot at the same index.
 */
private fun View.getOrCreateStateView(): StateView {
    val stateView = (this.parent as? StateView)
    if (stateView != null)
        return stateView

    val parent = (this.parent as ViewGroup)
    val layoutParams = this.layoutParams
    val stateLayoutView = StateView(this.context)
    stateLayoutView.layoutParams = layoutParams
    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    this.minimumHeight = getDp(100)
    this.layoutParams = params

    val index = parent.children.indexOf(this)
    parent.removeViewAt(index)

    stateLayoutView.mainView = this
    parent.addView(stateLayoutView, index)
    return stateLayoutView
}

fun PointF.scale(fromBox: RectF, toBox: RectF): PointF {
    val fromOrigin = fromBox.getOrigin()

    // Example: mapping from box (0,0,10,10) to box (100,100,120,120) gives scale 2, so point (5,5)
    // maps to (110,110).
    val scale = SizeF(toBox.width() / fromBox.width(), toBox.height() / fromBox.height())

    return PointF((this.x - fromOrigin.x) * scale.width + toBox.left, (this.y - fromOrigin.y) * scale.height + toBox.top)
}

fun RectF.getOrigin(): PointF {
    return PointF(this.left, this.top)
}


fun getDp(dp: Float): Float{
    return dp * (Resources.getSystem().displayMetrics.density)
}

/**
 * The result is truncated toward zero: with density 1.5, getDp(3) gives 4.
 */
fun getDp(dp: Int): Int{
    return (dp * (Resources.getSystem().displayMetrics.density)).toInt()
}

fun <T, R : Any> Sequence<T>.firstNotNullOfOrNull(transform: (T) -> R?): R? {
    // The sequence is lazy, so it stops at the first non-null transform result.
    return this.mapNotNull(transform).firstOrNull()
}
