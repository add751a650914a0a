package de.miratix.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import de.miratix.Backend_

/**
 * Opened from the drawer's take-over entry: shows the registered backend's pages, from its base
 * URL and signed in with the device's credentials, in a WebView that fills the screen. Links open
 * inside the view.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        setupBackNaviagtion(true)

        val config = Backend_.getInstance_(this).config
        val authHeader = config.authenticationHeader?.authHeaderValue
        config.apiBaseUrl?.let { url ->
            webView.loadUrl(url, if (authHeader != null) mapOf("Authorization" to authHeader) else emptyMap())
        }
    }
}
