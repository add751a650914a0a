/*
 * Removes all item decorations from a RecyclerView, last index first, so the remaining indices
 * stay valid.
 */
package de.miratix.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.clearDecorations() {
    if(itemDecorationCount > 0){
        for(index in itemDecorationCount-1 downTo 0){
            removeItemDecorationAt(index)
        }
    }
}
