/*
 * Screen settings for the details view: back navigation defaults on, swipe-to-refresh off.
 */
package de.miratix.ui.activities.details

import de.miratix.business.IListItem

data class DetailsModel(
    var toolBarTitle: String? = null,
    val hasBackNavigation: Boolean = true,
    val isSwipeToRefreshEnabled: Boolean = false,
    var items: List<IListItem>? = null
)
