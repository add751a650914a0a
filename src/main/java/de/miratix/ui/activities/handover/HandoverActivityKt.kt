/*
 * Sends a result to the previous screen: the value is stored on the previous back-stack entry's
 * SavedStateHandle, then the current entry is popped.
 */
package de.miratix.ui.activities.handover

import android.app.Activity
import android.content.Context
import androidx.navigation.Navigation
import de.miratix.R

fun popBackWithArgument(activityContext: Context, arg: String, value: Any) {
    // A non-Activity context does nothing. If there is no previous entry, the value is dropped,
    // but the back stack is still popped.
    if (activityContext is Activity) {
        val navController = Navigation.findNavController(activityContext, R.id.nav_host_fragment)
        navController.previousBackStackEntry?.savedStateHandle?.set(arg, value)
        navController.popBackStack()
    }
}
