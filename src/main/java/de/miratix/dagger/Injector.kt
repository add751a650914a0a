/*
 * Static access point to the dependency components, looked up anew on each call from the
 * application instance and the main activity instance. Either lookup yields null when its holder
 * or component is absent, so callers chain safe calls.
 */
package de.miratix.dagger

import de.miratix.MiraTixApplication_
import de.miratix.dagger.components.ActivityComponent
import de.miratix.dagger.components.ApplicationComponent
import de.miratix.ui.activities.MainActivity

import kotlin.jvm.JvmStatic

class Injector private constructor() {

    companion object {

        /**
         * These properties delegate to the getters below; JvmName keeps their Java accessor names
         * apart from getApplicationComponent.
         */
        val applicationComponent: ApplicationComponent? @JvmName("applicationComponent") get() = getApplicationComponent()
        val activityComponent: ActivityComponent? @JvmName("activityComponent") get() = getActivityComponent()

        @JvmStatic
        fun getApplicationComponent(): ApplicationComponent? {
            return MiraTixApplication_.getInstance()?.applicationComponent
        }

        @JvmStatic
        fun getActivityComponent(): ActivityComponent? {
            return MainActivity.getInstance()?.activityComponent
        }
    }
}
