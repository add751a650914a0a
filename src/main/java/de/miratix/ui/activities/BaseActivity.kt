/*
 * Shared base for the app's activities: it sets up the toolbar, a centred custom title, the
 * navigation drawer and an options menu whose sync item reflects the backend's sync state. In
 * onCreate it subscribes to the backend sync publisher and sends each value to updateMenu, which
 * reaches the menu cached in onPrepareOptionsMenu. Subclasses must call setupToolbar before
 * setupNavigationDrawer. The isFromBackground flag is set when the UI is hidden, saved across
 * recreation, read in onRestart and cleared in onStart. On each resume the activity cancels a
 * running alarm and refreshes the location or shows a location dialog.
 */
package de.miratix.ui.activities

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import de.miratix.Backend
import de.miratix.Backend_
import de.miratix.R
import de.miratix.alarm.HasAlarmService
import de.miratix.dagger.Injector
import de.miratix.extensions.safeUnbox
import de.miratix.service.HasLocationService
import de.miratix.service.SyncEvent
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Base Class that is used for Fragment Activities.
 * Is implementing Navigation Drawer, backend and toolbar functionality
 * Is implementing Alarm and Location Service for the Provider
 */
open class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    HasLocationService, HasAlarmService {


    private var toolbar: Toolbar? = null
    /**
     * Set only by a successful setupToolbar; setupNavigationDrawer refuses to run while it is
     * false.
     */
    private var toolBarIsInitialised: Boolean = false
    private var defaultTitle: TextView? = null
    private var actionBar: ActionBar? = null
    private var view: View? = null
    /**
     * Stays true for 2000 ms after the first back press at task root; a second press in that
     * window exits.
     */
    private var doubleBackToExitPressedOnce = false
    private var backend: Backend? = null
    /**
     * Cached by onPrepareOptionsMenu; until then it is null, so sync updates that arrive earlier
     * are dropped.
     */
    private var menu: Menu? = null
    private var syncSubscription: Subscription? = null
    /**
     * Set when the UI is hidden and cleared again by onRestart or onStart.
     */
    private var isFromBackground: Boolean = false
    private val IS_FROM_BACKGROUND = "isFromBackground"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backend = Backend_.getInstance_(this) as Backend
        if(savedInstanceState != null) {
            // The current field value is the default, so a bundle without the key leaves the flag
            // unchanged.
            isFromBackground = savedInstanceState.getBoolean(IS_FROM_BACKGROUND, isFromBackground)
        }

        // The stream is observed on the main thread because updateMenu touches views. If the
        // backend or its service is null, no subscription is made and the sync item is updated
        // only from onPrepareOptionsMenu.
        syncSubscription = backend?.miraTixService?.syncPublisher
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { res -> updateMenu(res) },
                        { err -> Log.e("BaseActivity", "Sync state error", err) }
                )
    }

    fun updateMenu(res: Boolean) {
        menu?.findItem(R.id.action_sync)?.run {
            // The count view inside the sync item's action view shows while a sync runs (res true)
            // and is GONE otherwise.
            actionView?.findViewById<View>(R.id.count)?.visibility = (if (res) View.VISIBLE else View.GONE)
            isVisible = false
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Stored in the bundle so a recreated activity still knows it was sent to the background.
        savedInstanceState.putBoolean(IS_FROM_BACKGROUND, isFromBackground)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs before onStart, so the flag is read here before onStart clears it; it is
        // reset first so this branch runs once per return.
        if(isFromBackground) {
            isFromBackground = false
            openLockScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        isFromBackground = false
    }

    override fun onDestroy() {
        // Ends the subscription so the sync stream no longer calls updateMenu on a destroyed
        // activity.
        syncSubscription?.unsubscribe()
        syncSubscription = null
        super.onDestroy()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI has left the screen, which marks the
        // next restart as a return from the background.
        if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            isFromBackground = true
        }
    }

    fun setupToolbar(): Boolean {
        this.toolbar = findViewById(R.id.toolbar);
        // Returns false when the current layout has no R.id.toolbar view.
        if (toolbar == null) return false;
        setSupportActionBar(toolbar)
        toolBarIsInitialised = true
        return true
    }

    fun setupNavigationDrawer(): Boolean {
        if (!toolBarIsInitialised) {
            Log.e("NavigationDrawer", "ToolBar is not available. Did you initialised toolbar first?")
            return false
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toggle ties the drawer to the toolbar's home button, and syncState draws the icon
        // for the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        // show the registration key as title of the profile item
        navigationView.menu.findItem(R.id.nav_profile).title = Backend_.getInstance_(this)
                .registrationKey;

        return true
    }

    fun setToolBarTitle(title: String?) {
        // The title layout is inflated once and reused; a null title is shown as an empty string.
        if (view == null) view = layoutInflater.inflate(R.layout.appbar_title, null)
        defaultTitle = view?.findViewById<View>(R.id.defaultTitle) as TextView
        defaultTitle?.text = title ?: ""
        defaultTitle?.visibility = View.VISIBLE
        initActionBar()
    }


    private fun initActionBar() {
        val layoutParams = ActionBar.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER)

        if (actionBar == null) actionBar = supportActionBar
        // DISPLAY_SHOW_CUSTOM replaces the other display flags, so only the centred custom title
        // view is shown.
        actionBar?.setCustomView(view, layoutParams)
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
    }

    /**
     * A null argument counts as false; returns false when there is no support action bar.
     */
    fun setupBackNaviagtion(visible: Boolean?): Boolean {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible ?: false)
            actionBar.setDisplayShowHomeEnabled(visible ?: false)
            return true
        }
        return false
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout);
        // An open drawer is closed first; otherwise the task root or the main activity gets
        // special handling, and any other screen goes back with a slide-out animation.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (isTaskRoot || localClassName == "ui.activities.MainActivity_") {
            // At task root the first press only shows a toast. Example: a press at 0 ms shows the
            // toast, a press at 1500 ms exits, and a press at 2500 ms shows the toast again.
            if (isTaskRoot) {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, getString(R.string.double_tap_to_exit_message, resources.getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
                // The Handler is bound to the main looper, so the reset runs on the UI thread
                // after 2000 ms.
                Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000);
            } else {
                // The main activity when it is not the task root goes back without the slide
                // animation.
                super.onBackPressed()
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    /**
     * Hook for subclasses, called when the drawer's logout item is chosen.
     */
    open fun logoutUser() {
        //abstract impl
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        (menu.findItem(R.id.action_sync) as MenuItem).run {
            actionView?.setOnClickListener {
                // The event is posted sticky so a subscriber that registers later still receives
                // the last SyncEvent.
                EventBus.getDefault().postSticky(SyncEvent())
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        // If the backend or its service is missing, the sync indicator is treated as not running.
        val syncRunning = backend?.miraTixService?.syncState ?: false
        updateMenu(syncRunning)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button goes through onBackPressed, so the drawer and
                // double-back rules apply to it too.
                onBackPressed();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_take_over -> {
                openWebViewActivity()
            }
            R.id.nav_settings -> {
                openSettingsActivity()
            }
            R.id.nav_privacy -> {
                openPrivacyActivity()
            }
            R.id.nav_logout -> {
                logoutUser()
            }
        }
        // The drawer closes after any item, including unmatched ones, and returning true marks the
        // item as selected.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START);
        return true;
    }

    // Start next Activity
    private fun openWebViewActivity() {
        val intent = Intent(this, WebViewActivity::class.java)
        startActivity(intent)
        // Forward screens slide in from the right, the reverse of the back animation used in
        // onBackPressed.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    private fun openSettingsActivity() {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Open so subclasses can open a different screen for the privacy item.
     */
    open fun openPrivacyActivity() {
        val intent = Intent(this, CreditsActivity_::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }


    override fun onResume() {
        super.onResume()
        // A running alarm is cancelled whenever any activity built on this class comes to the
        // foreground.
        if(Injector.applicationComponent?.alarmService()?.hasRunningAlarm().safeUnbox()) {
            Injector.applicationComponent?.alarmService()?.cancelAlarm(applicationContext);
        }
        // With the fine location permission granted, the location is refreshed; otherwise, in both
        // rationale branches, only MainActivity_ shows the location dialog.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            Injector.applicationComponent?.locationService()?.updateLocation()
        }else {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Only show the location dialog from the main activity
                if(localClassName == "ui.activities.MainActivity_") {
                    Injector.applicationComponent?.locationService()?.showLocationDialog(this)
                }
            } else {
                // No explanation needed, we can request the permission.
                if(localClassName == "ui.activities.MainActivity_") {
                    Injector.applicationComponent?.locationService()?.showLocationDialog(this)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            300 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //nothing yet
                } else if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    Injector.applicationComponent?.locationService()?.updateLocation()
                }
            }
        }
    }

    private fun openLockScreen() {
    }
}
