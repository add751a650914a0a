/*
 * Wraps Android's AccountManager around one device account of the app's account type whose name
 * contains "caresmart2", and keeps all authentication data as user data on it: customer ID, API
 * user, registration key, Base64 access token, customer URL, two encryption keys and the local app
 * user's name and password. addOrUpdateAccount creates the account and writes the first four
 * values. Every other public accessor finds the account again through getSingleAccount, so each
 * throws IllegalStateException until an account exists. existsAnyAccount lets callers check first
 * without an exception, and deleteAllAccounts removes every matching account.
 */
package de.miratix.authentication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import de.miratix.R;
import de.miratix.business.exceptions.BackendOperationFailedException;

/**
 * This class handles all access to authentication data
 */
public class MiraTixAccountManager {

    private AccountManager _accountManager;
    private Context _context;

    public MiraTixAccountManager (Context context) {

        this._context = context;
        this._accountManager = AccountManager.get(context);

    }

    /**
     * Adds an account for the current device in the application's AccountManger
     * @param customerId The ID that is given out from MiraTix for connection the account with
     *                   a specific customer of MiraTix
     * @param apiUser The user name that is used to authenticate, given out as well by MiraTix
     * @param password The user's password to the corresponding user name
     * @throws IllegalStateException if an account of this application already exists
     */
    public void addOrUpdateAccount(String customerId, String apiUser, String password, String regKey) {

        // Accounts are filtered by the type from the account_type string resource, then matched by
        // name substring, the same test used by existsAnyAccount, deleteAllAccounts and
        // getSingleAccount.
        Account[] accounts = this._accountManager.getAccountsByType(this._context.getString(R.string.account_type));

        boolean exists = false;
        for (Account a : accounts)
            if (a.name.contains("caresmart2"))
                exists = true;

        // A new account is added only when no matching one exists; with one present the call
        // throws IllegalStateException and leaves stored data unchanged.
        if (accounts.length != 0 && exists)
            throw new IllegalStateException();
        else
        {
            // The name is the customer ID plus "/caresmart2", e.g. customer "42" gives
            // "42/caresmart2", which the substring checks elsewhere then find.
            Account account = new Account(customerId.concat("/").concat("caresmart2"),
                    this._context.getString(R.string.account_type));

            this._accountManager.addAccountExplicitly(account, password, new Bundle());

            // Credentials are joined as "user:password" and Base64-encoded with NO_WRAP so the
            // token stays on one line, e.g. "api" and "pw" give "api:pw" and then "YXBpOnB3".
            String auth = apiUser.concat(":").concat(password);

            byte[] data = auth.getBytes();

            auth = Base64.encodeToString(data, Base64.NO_WRAP);

            // User data is written only after addAccountExplicitly, since setUserData needs the
            // account to be present.
            setRegKey(account, apiUser, regKey);
            updateTokens(account, customerId, auth);
        }
    }

    public void registerDevice(String customerId, String apiUser, String password, String regKey) {


        try{
            // Any exception, including the IllegalStateException for an existing account, is
            // caught and only an empty debug log entry is written, so callers cannot tell whether
            // an account was added.
            addOrUpdateAccount(customerId,apiUser,password,regKey);
        }
        catch(Exception ex)
        {
            Log.d("","");
        }

    }

    private void setRegKey(Account account, String apiUser, String regKey){

        this._accountManager.setUserData(account, AuthConstants.ACCOUNT_REGISTRATION_ID, regKey);
        this._accountManager.setUserData(account, AuthConstants.ACCOUNT_API_USER, apiUser);

    }

    public String getApiUser(){
        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.ACCOUNT_API_USER);

    }

    public String getRegKey(){
        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.ACCOUNT_REGISTRATION_ID);
    }

    private void updateTokens(Account account, String customerId, String accessToken) {

        this._accountManager.setUserData(account, AuthConstants.ACCOUNT_CUSTOMER_ID, customerId);
        this._accountManager.setUserData(account, AuthConstants.TOKEN_TYPE_ACCESS, accessToken);
    }

    public String getCustomerId() {

        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.ACCOUNT_CUSTOMER_ID);
    }

    public String getCustomerUrl() {

        // Returns null until setCustomerUrl has stored a value, because addOrUpdateAccount never
        // writes this key.
        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.ACCOUNT_URL);
    }

    public void setCustomerUrl(String url) {
        this._accountManager.setUserData(getSingleAccount(), AuthConstants.ACCOUNT_URL, url);
    }

    public String getAccessToken() {

        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.TOKEN_TYPE_ACCESS);
    }

    /**
     * With the token from the example above this gives "Basic YXBpOnB3"; if no token is stored,
     * concat receives null and throws NullPointerException.
     */
    public String getAuthHeaderValue() {
        return AuthConstants.HEADER_AUTH_TYPE.concat(" ").concat(this.getAccessToken());
    }

    public void setDatabaseKey(String key) {
        this._accountManager.setUserData(getSingleAccount(), AuthConstants.DATA_BASE_ENCRYPTION_KEY, key);
    }

    public String getDatabaseKey() {

        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.DATA_BASE_ENCRYPTION_KEY);
    }

    public void setQueueEncryptionKey(String key) {
        this._accountManager.setUserData(getSingleAccount(), AuthConstants.QUEUE_ENCRYPTION_KEY, key);
    }

    public String getQueueEncryptionKey() {
        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.QUEUE_ENCRYPTION_KEY);
    }

    public void setUser(String userName, String userPassword) {
        this._accountManager.setUserData(getSingleAccount(), AuthConstants.APP_USER_NAME, userName);
        this._accountManager.setUserData(getSingleAccount(), AuthConstants.APP_USER_PASSWORD, userPassword);
    }

    /**
     * Writing null clears both values, which makes existsAnyUser false and getCurrentUser return
     * null.
     */
    public void deleteUser() {

        this._accountManager.setUserData(getSingleAccount(), AuthConstants.APP_USER_NAME, null);
        this._accountManager.setUserData(getSingleAccount(), AuthConstants.APP_USER_PASSWORD, null);
    }

    public boolean existsAnyUser() {

        // A user counts as present only when both name and password are stored.
        return this._accountManager.getUserData(getSingleAccount(), AuthConstants.APP_USER_NAME) != null &&
               this._accountManager.getUserData(getSingleAccount(), AuthConstants.APP_USER_PASSWORD) != null;
    }

    public LocalUser getCurrentUser() {

        if (this.existsAnyUser())
            return new LocalUser(this._accountManager.getUserData(getSingleAccount(), AuthConstants.APP_USER_NAME),
                    this._accountManager.getUserData(getSingleAccount(), AuthConstants.APP_USER_PASSWORD));
        else
            return null;
    }

    public boolean existsAnyAccount(){
        Account[] accounts = this._accountManager.getAccountsByType(this._context.getString(R.string.account_type));

        for (Account a : accounts)
            if (a.name.contains("caresmart2"))
                return true;

        return false;
    }

    /**
     * Removal stops at the first account that removeAccountExplicitly fails to remove; accounts
     * removed before it stay removed and later ones are not tried.
     */
    public void deleteAllAccounts() {

        Account[] accounts = this._accountManager.getAccountsByType(this._context.getString(R.string.account_type));

        for (Account a : accounts)
            if (a.name.contains("caresmart2"))
                if (!this._accountManager.removeAccountExplicitly(a))
                    throw new BackendOperationFailedException();
    }

    /**
     * Returns the first account whose name contains "caresmart2" and throws IllegalStateException
     * when there is none.
     */
    public Account getSingleAccount(){
        Account[] accounts = this._accountManager.getAccountsByType(this._context.getString(R.string.account_type));

        if (accounts.length > 0) {
            for (Account a : accounts)
                if (a.name.contains("caresmart2"))
                    return a;
        }

        throw new IllegalStateException();
    }
}
