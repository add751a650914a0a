package de.miratix.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.miratix.Backend;

public class MiraTixAuthenticatorService extends Service {

    private AbstractAccountAuthenticator _authenticator;

    protected Backend _backend;

    /**
     * onBind dereferences _authenticator, so this must have run before the first bind.
     */
    protected void afterInject() {

        this._authenticator = new MiraTixAuthenticator(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        afterInject();
    }

    /**
     * When the system is in order to bind to the Authenticator's IBinder,
     * to communicate between the app and AccountManager
     *
     * @param intent The Intent that was used to bind to this service,
     * @return The IBinder of the authenticator
     */
    @Override
    public IBinder onBind(Intent intent) {
        return this._authenticator.getIBinder();
    }

}
