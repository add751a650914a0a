/*
 * Prepares RegisterActivity: before the base onCreate runs, it sets backend to the Backend_
 * singleton. When activity_registration is set, it binds the client id and registration code
 * inputs, the progress bar and the container, routes the scan, register and privacy buttons to
 * their handlers, and then calls afterView. The static notifier is swapped for this activity's own
 * only around init_ and the base onCreate, so the registration in init_ lands there.
 */
package de.miratix.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import de.miratix.Backend_;
import de.miratix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_ extends RegisterActivity implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved so it can be restored once the base onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens only now, after the base onCreate, through the setContentView override.
        setContentView(R.layout.activity_registration);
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
        // Any later setContentView binds every field again and attaches new listeners before
        // afterView runs again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of another type fails only where the result is assigned.
        return ((T) this.findViewById(id));
    }

    /**
     * Views first, then the click listeners, then afterView, which may use both.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.inputClientId = hasViews.internalFindViewById(R.id.inputClientId);
        this.inputRegistrationCode = hasViews.internalFindViewById(R.id.inputRegistrationCode);
        this.progressBar = hasViews.internalFindViewById(R.id.progressBar);
        this.contentContainer = hasViews.internalFindViewById(R.id.contentContainer);
        View view_btnScanQR = hasViews.internalFindViewById(R.id.btnScanQR);
        View view_btnRegister = hasViews.internalFindViewById(R.id.btnRegister);
        View view_btnPrivacy = hasViews.internalFindViewById(R.id.btnPrivacy);

        // A button absent from the layout simply gets no listener, and no error is raised.
        if (view_btnScanQR != null) {
            view_btnScanQR.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.onScanQRClicked();
                }

            });
        }
        if (view_btnRegister != null) {
            view_btnRegister.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.onRegisterClicked();
                }

            });
        }
        if (view_btnPrivacy != null) {
            view_btnPrivacy.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.onPrivacyClicked();
                }

            });
        }
        afterView();
    }

}
