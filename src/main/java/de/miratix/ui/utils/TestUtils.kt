package de.miratix.ui.utils

object TestUtils {

    /**
     * True only while an instrumented test framework (Espresso) drives the app. Any other host,
     * Robolectric included, runs the app as its users do.
     */
    private val runningTest: Boolean by lazy {
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isRunningTest(): Boolean = runningTest
}
