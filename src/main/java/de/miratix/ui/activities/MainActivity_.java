/*
 * Wires MainActivity: it sets backend from the Backend_ singleton before the base onCreate, binds
 * recyclerView, swipeToRefresh and contentContainer once activity_main is set, then calls
 * afterView. The toolbar menu gets menu_main's items. A pick of resetTours that the base class
 * leaves unhandled opens showResetTourDialog.
 */
package de.miratix.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import de.miratix.Backend_;
import de.miratix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current only during init_ and the base onCreate; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content here triggers onViewChanged through the override below.
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.backend = Backend_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * menu_main is inflated before BaseActivity adds the main menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class gets the item first; if it returns true, resetTours is not checked.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.resetTours) {
            showResetTourDialog();
            return true;
        }
        // Returning false leaves the item to normal menu processing.
        return false;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        this.swipeToRefresh = hasViews.internalFindViewById(R.id.swipeToRefresh);
        this.contentContainer = hasViews.internalFindViewById(R.id.contentContainer);
        // Runs after all three fields are assigned, even if a lookup returned null.
        afterView();
    }

}
