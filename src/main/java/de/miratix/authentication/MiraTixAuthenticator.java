/*
 * Authenticator the Android account system calls for the app's account type. addAccount does no
 * work itself: it answers with an intent that opens the main activity, carrying the requested
 * token type and the AccountManager response callback, so registration finishes there. Every other
 * operation returns null.
 */
package de.miratix.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.miratix.ui.activities.MainActivity_;

public class MiraTixAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Extra key under which addAccount passes the requested token type to the activity.
     */
    private final String EXTRA_TOKEN_TYPE = "EXTRA_TOKEN_TYPE";
    private final Context _context;

    public MiraTixAuthenticator(Context context) {
        super(context);
        this._context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {

        Intent registrationIntent = new Intent(this._context, MainActivity_.class);

        // Hand the request over to the main activity, which performs the registration
        registrationIntent.putExtra(EXTRA_TOKEN_TYPE, authTokenType);

        // The response travels with the intent so the activity can return the result to
        // AccountManager through it.
        registrationIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        Bundle reply = new Bundle();
        // A reply holding KEY_INTENT tells AccountManager to start that intent instead of treating
        // the bundle as a finished result.
        reply.putParcelable(AccountManager.KEY_INTENT, registrationIntent);
        return reply;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        return null;
    }

    /**
     * Returning null means no token is handed out through AccountManager here;
     * MiraTixAccountManager reads the stored access token straight from user data.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }
}
