package de.miratix

import android.app.Application

import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.google.firebase.FirebaseApp

import de.miratix.dagger.components.ApplicationComponent
import de.miratix.dagger.components.DaggerApplicationComponent
import de.miratix.dagger.modules.ContextModule
import de.miratix.dagger.modules.ServiceModule

import org.androidannotations.annotations.EApplication

/**
 * Holds the service graph that Injector hands out. Registered in the manifest as
 * MiraTixApplication_.
 */
@EApplication
open class MiraTixApplication : Application() {

    var applicationComponent: ApplicationComponent? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Built before anything reaches Backend_, because MiraTixService takes its DataService
        // from this component.
        applicationComponent = DaggerApplicationComponent.builder()
                .serviceModule(ServiceModule())
                .contextModule(ContextModule(this))
                .build()

        // Crashlytics needs the default FirebaseApp; LoggingService enables its logs on this SDK
        // instance.
        FirebaseApp.initializeApp(this)
        Datadog.initialize(this, Configuration.Builder(BuildConfig.CLIENT_TOKEN, BuildConfig.FLAVOR_environment).build(), TrackingConsent.GRANTED)
    }
}
