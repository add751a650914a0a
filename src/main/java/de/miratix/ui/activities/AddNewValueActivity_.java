/*
 * Completes AddNewValueActivity at startup: it fills backend from the Backend_ singleton and
 * extraHashMap from the launching intent, then binds contentContainer and runs afterView once the
 * layout is set. This activity's own notifier is current only while init_ and the base onCreate
 * run, so the listener registered in init_ is the one told when the layout arrives.
 */
package de.miratix.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import de.miratix.Backend_;
import de.miratix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddNewValueActivity_ extends AddNewValueActivity implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Intent key under which a serializable HashMap must be put for injectExtras_ to read it.
     */
    public static final String EXTRA_HASH_MAP_EXTRA = "hashMap";

    /**
     * The @EActivity names no layout; activity_add_new_value holds the views afterView looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before the base onCreate, so backend and extras are already set when it runs.
        // The notifier that was current before is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the base onCreate returns; the override below then calls onViewChanged.
        setContentView(R.layout.activity_add_new_value);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.backend = Backend_.getInstance_(this);
        injectExtras_();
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
        this.contentContainer = hasViews.internalFindViewById(R.id.contentContainer);
        afterView();
    }

    /**
     * A missing extra leaves extraHashMap unset.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_HASH_MAP_EXTRA)) {
                this.extraHashMap = ((HashMap<String, Object>) extras_.getSerializable(EXTRA_HASH_MAP_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again for the new intent. An intent that lacks the key keeps the
        // previous map.
        injectExtras_();
    }

}
