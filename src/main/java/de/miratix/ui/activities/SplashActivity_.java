package de.miratix.ui.activities;

import android.os.Bundle;
import android.view.View;

import de.miratix.Backend_;
import de.miratix.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_ extends SplashActivity implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_splash);
    }

    /**
     * No component has an inject method for this activity, so the @Inject backend is filled with
     * the Backend_ singleton, as MainActivity's @Bean is.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.backend = Backend_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterInject();
    }

    /**
     * Posted to the main thread even when called there, so it runs after the current lifecycle
     * step.
     */
    @Override
    public void splashTimeExceeded() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SplashActivity_.super.splashTimeExceeded();
            }

        }, 0L);
    }

}
