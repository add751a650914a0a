package de.miratix.ui.activities.mission

/**
 * Bundle keys for tab arguments, and tab opacity for selected versus unselected tabs.
 */
const val ARGUMENT_KEY_TAB_NAME = "tabName"
const val ARGUMENT_KEY_TAB_ICON = "tabIcon"

const val TAB_SELECTED_ALPHA = 1.0F
const val TAB_UNSELECTED_ALPHA = 0.5F
