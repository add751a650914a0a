/*
 * Builds the single Backend instance on first request and wires its preferences and application
 * before running Backend's afterInject. Later calls return the same instance.
 */
package de.miratix;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Backend_ extends Backend
{

    private Context context_;
    private Object rootFragment_;

    private Backend_(Context context) {
        context_ = context;
    }

    private Backend_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static Backend_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is swapped out while the instance is built and restored
            // afterwards, so construction does not report to whatever notifier is current.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context rather than a caller's context keeps the singleton
            // from keeping an activity alive.
            instance_ = new Backend_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static Backend_ instance_;

    private void init_() {
        // Preferences and application must be set before afterInject, which reads both.
        _preferences = new AppPreferences_(context_);
        _application = MiraTixApplication_.getInstance();
        afterInject();
    }

}
