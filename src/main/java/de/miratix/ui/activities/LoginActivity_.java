/*
 * Prepares LoginActivity: its backend comes from the Backend_ singleton before the base onCreate
 * runs. Once activity_login is set, the user name field, container and progress bar are bound, and
 * the login, reset registration, user sync and privacy buttons are routed to their handlers. This
 * activity's notifier is current only around init_ and the base onCreate, so the listener
 * registered in init_ is the one told when setContentView later sets the content.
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

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier in effect before is saved here and put back once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields are set by this call, through the override below.
        setContentView(R.layout.activity_login);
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    /**
     * Views first, then the click listeners, then afterView, which may use both.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.userName = hasViews.internalFindViewById(R.id.userName);
        this.contentContainer = hasViews.internalFindViewById(R.id.contentContainer);
        this.progressBar = hasViews.internalFindViewById(R.id.progressBar);
        // The buttons are kept in locals only; no field holds them.
        View view_btnLogin = hasViews.internalFindViewById(R.id.btnLogin);
        View view_btnResetRegistration = hasViews.internalFindViewById(R.id.btnResetRegistration);
        View view_btnSyncUsers = hasViews.internalFindViewById(R.id.btnSyncUsers);
        View view_btnPrivacy = hasViews.internalFindViewById(R.id.btnPrivacy);

        // Each button is optional: one missing from the layout just gets no listener.
        if (view_btnLogin != null) {
            view_btnLogin.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onLoginClicked();
                }

            });
        }
        if (view_btnResetRegistration != null) {
            view_btnResetRegistration.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onResetRegistrationClicked();
                }

            });
        }
        if (view_btnSyncUsers != null) {
            view_btnSyncUsers.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onSyncUserDateClicked();
                }

            });
        }
        if (view_btnPrivacy != null) {
            view_btnPrivacy.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onPrivacyClicked();
                }

            });
        }
        afterView();
    }

}
