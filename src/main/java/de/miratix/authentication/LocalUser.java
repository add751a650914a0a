package de.miratix.authentication;

/**
 * This class is used to interact with users logged in in the app, not on the account.
 */
public class LocalUser {

    private String _userName;
    private String _userPassword;

    /**
     * Values are stored as given, null included. MiraTixAccountManager builds one only when
     * both values are stored.
     */
    public LocalUser(String userName, String userPassword) {
        this._userName = userName;
        this._userPassword = userPassword;
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(String userName) {
        this._userName = userName;
    }

    public String getUserPassword() {
        return this._userPassword;
    }

    public void setUserPassword(String userPassword) {
        this._userPassword = userPassword;
    }

}
