/*
 * Launch screen that routes at once: account and user open MainActivity_, no account opens
 * RegisterActivity_, account without user opens the screen in Config. The last two share the logo
 * view in a scene transition, and the splash finishes when paused.
 */
package de.miratix.ui.activities

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import de.miratix.Config
import de.miratix.IBackend
import de.miratix.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.UiThread

@EActivity(R.layout.activity_splash)
open class SplashActivity : BaseActivity() {

    @Inject lateinit var backend: IBackend

    @AfterViews
    protected fun afterInject() {
        setupLayoutAnimation()
    }

    private fun setupLayoutAnimation() {
        window.exitTransition = null
        // Called directly with no timer; @UiThread only makes it run on the main thread.
        splashTimeExceeded()
    }

    @UiThread
    open fun splashTimeExceeded() {

        if (backend.hasAccount() && backend.hasUser()) {
            val startApp = Intent(this, MainActivity_::class.java)
            startActivity(startApp)
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            return
        }

        var intent: Intent? = null

        if (backend.hasAccount() == false) {
            intent = Intent(this, RegisterActivity_::class.java)
        } else if (backend.hasAccount() && !backend.hasUser()) {
            intent = Intent(this, Config.NAVIGATE_AFTER_REGISTER)
        }

        try {
            // Shares the logo view as logoImage with the target; if the animated start throws, the
            // plain start below is used.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, findViewById(R.id.imageView), "logoImage")

            startActivity(intent, options.toBundle())
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Finishing on pause removes the splash from the back stack, so Back never returns to it.
        finish()
    }
}
