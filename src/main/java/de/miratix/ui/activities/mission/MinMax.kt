/*
 * Holds an optional float range; either bound may be left null.
 */
package de.miratix.ui.activities.mission

data class MinMax(val min: Float? = null, val max: Float? = null)
