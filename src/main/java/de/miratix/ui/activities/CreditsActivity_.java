/*
 * Binds CreditsActivity's privacy views once its layout is set: it fills the switch, list, web
 * view and tab layout fields, forwards the switch's checked changes to onSwitchCheckChanged, and
 * runs afterViews. The options menu starts with menu_privacy. While init_ and the base onCreate
 * run, this activity's notifier is the current one, so its own registration is the one that
 * receives the layout change.
 */
package de.miratix.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CompoundButton;

import de.miratix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditsActivity_ extends CreditsActivity implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in only around init_ and the base onCreate; the notifier that was current before
        // is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the base onCreate; the setContentView override below notifies onViewChanged.
        setContentView(R.layout.activity_credits);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_privacy, menu);
        // menu_privacy's items go in first; the base class's result decides whether the menu is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    /**
     * The switch listener is set before afterViews, so the state afterViews restores is also
     * passed to onSwitchCheckChanged.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.switchAcceptDataProcessing = hasViews.internalFindViewById(R.id.switchAcceptDataProcessing);
        this._listView = hasViews.internalFindViewById(R.id.listPrivacy);
        this._webView = hasViews.internalFindViewById(R.id.webViewPrivacy);
        this._tabLayout = hasViews.internalFindViewById(R.id.tabsPrivacy);
        {
            CompoundButton view = hasViews.internalFindViewById(R.id.switchAcceptDataProcessing);
            // If the layout has no switch, no listener is set and the field above stays null.
            if (view != null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        CreditsActivity_.this.onSwitchCheckChanged(isChecked);
                    }

                });
            }
        }
        afterViews();
    }

}
