/*
 * Shows a three-tab screen with the privacy page, the imprint page and a list of open-source
 * licenses, switching one WebView and one list container between visible and hidden as tabs
 * change. AndroidAnnotations injects the views and then calls afterViews, which builds the tabs,
 * wires the selection listener and shows the privacy page first. The privacy tab also shows a
 * switch that mirrors a stored consent preference. Toggling it writes that preference and turns
 * Firebase Analytics collection on or off with the same value. The license entries are rebuilt
 * from string resources each time their tab is selected.
 */
package de.miratix.ui.activities

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.Menu
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Switch

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics

import de.miratix.Backend_
import de.miratix.R
import de.miratix.business.LicenseListItem
import de.miratix.ui.adapters.LicenseArrayAdapter

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.CheckedChange
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

/**
 * AndroidAnnotations generates a subclass from this class, which is why the class is open.
 */
@EActivity(R.layout.activity_credits)
@OptionsMenu(R.menu.menu_privacy)
open class CreditsActivity : BaseActivity() {

    /**
     * These lateinit views are assigned by the generated subclass before afterViews runs, so
     * reading them earlier throws.
     */
    @ViewById(R.id.switchAcceptDataProcessing)
    protected lateinit var switchAcceptDataProcessing: Switch
    @ViewById(R.id.listPrivacy)
    protected lateinit var _listView: ListView
    @ViewById(R.id.webViewPrivacy)
    protected lateinit var _webView: WebView
    @ViewById(R.id.tabsPrivacy)
    protected lateinit var _tabLayout: TabLayout

    @AfterViews
    protected fun afterViews() {
        setToolBarTitle(getString(R.string.activity_header_privacy))
        setupBackNaviagtion(true)

        // The order of these addTab calls must match PRIVACY_POSITION, ABOUT_POSITION and
        // LICENSE_POSITION, or a tab will show another tab's content.
        _tabLayout.addTab(_tabLayout.newTab().setText(R.string.tab_header_privacy))
        _tabLayout.addTab(_tabLayout.newTab().setText(R.string.tab_header_about))
        _tabLayout.addTab(_tabLayout.newTab().setText(R.string.tab_header_license))

        // Only onTabSelected acts, so tapping the tab that is already open does not reload its
        // content.
        _tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                _webView.loadUrl("")
                val position = tab.position
                if (position == PRIVACY_POSITION) {
                    switchAcceptDataProcessing.visibility = View.VISIBLE
                    setWebView(PRIVACY_URL)
                    updateSwitch()
                } else if (position == ABOUT_POSITION) {
                    switchAcceptDataProcessing.visibility = View.GONE
                    setWebView(ABOUT_URL)
                } else if (position == LICENSE_POSITION) {
                    switchAcceptDataProcessing.visibility = View.GONE
                    setListItems()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        _webView.settings
        _webView.setBackgroundColor(0)
        // The first tab is selected while it is being added, before this listener exists, so the
        // privacy page and switch state are loaded here directly.
        setWebView(PRIVACY_URL)
        updateSwitch()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The first item of the inflated menu is hidden each time the menu is prepared.
        menu.getItem(0).isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    @CheckedChange(R.id.switchAcceptDataProcessing)
    fun onSwitchCheckChanged(value: Boolean) {
        val backend = Backend_.getInstance_(this)
        backend.preferences.acceptDataProcessing().put(value)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(value)
    }

    /**
     * The switch is refreshed from the stored preference each time the privacy tab is shown, so it
     * reflects the latest saved choice.
     */
    private fun updateSwitch() {
        switchAcceptDataProcessing
                .isChecked = Backend_.getInstance_(this).preferences
                .acceptDataProcessing().get()
    }

    /**
     * The license list container is hidden so that only the web page is visible, and JavaScript is
     * disabled before every load.
     */
    private fun setWebView(url: String) {
        _webView.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.listViewContainer).visibility = View.GONE
        _webView.settings.javaScriptEnabled = false
        _webView.loadUrl(url)
    }

    private fun setListItems() {
        // Passing true also removes the WebView's cached files on disk, not only the in-memory
        // cache.
        _webView.clearCache(true)
        _webView.visibility = View.GONE
        findViewById<LinearLayout>(R.id.listViewContainer).visibility = View.VISIBLE

        var packageInfo: PackageInfo
        var versionName = "0.0.0"

        // On success the text joins name and code, for example versionName 1.2 with versionCode 5
        // gives "1.2 - 5". If the package lookup throws, the "0.0.0" default is kept.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName + " - " + packageInfo.versionCode
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        val listItems = ArrayList<LicenseListItem>()
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header1_Item1), resources.getString(R.string.licenses_Header1_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header2_Item1), resources.getString(R.string.licenses_Header2_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header3_Item1), resources.getString(R.string.licenses_Header3_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header4_Item1), resources.getString(R.string.licenses_Header4_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header5_Item1), resources.getString(R.string.licenses_Header5_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header6_Item1), resources.getString(R.string.licenses_Header6_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header7_Item1), resources.getString(R.string.licenses_Header7_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header8_Item1), resources.getString(R.string.licenses_Header8_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header9_Item1), resources.getString(R.string.licenses_Header9_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))
        listItems.add(LicenseListItem(resources.getString(R.string.licenses_Header10_Item1), resources.getString(R.string.licenses_Header10_Item1_Sub), resources.getString(R.string.licenses_License_Apache2)))

        // The last row shows the app version instead of a library, and it has no license text.
        listItems.add(LicenseListItem(resources.getString(R.string.versionName), versionName, null))
        _listView.adapter = LicenseArrayAdapter(this, listItems)
    }

    companion object {
        private const val PRIVACY_POSITION = 0
        private const val ABOUT_POSITION = 1
        private const val LICENSE_POSITION = 2

        /**
         * Both pages are read from the app's bundled assets folder rather than from the network.
         */
        private const val PRIVACY_URL = "file:///android_asset/privacy/index.html"
        private const val ABOUT_URL = "file:///android_asset/privacy/imprint.html"
    }
}
