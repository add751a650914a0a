/*
 * Key names and the scheme word used by MiraTixAccountManager: user-data keys under which each
 * value is stored on the single device account, and the "Basic" word placed before the encoded
 * access token in the authorization header.
 */
package de.miratix.authentication;

public class AuthConstants {

    public static final String HEADER_AUTH_TYPE = "Basic";

    public static final String TOKEN_TYPE_ACCESS = "access_token";

    public static final String DATA_BASE_ENCRYPTION_KEY = "databaseEncryptionKey";
    public static final String QUEUE_ENCRYPTION_KEY = "queueEncryptionKey";

    public static final String APP_USER_NAME = "user_name";
    public static final String APP_USER_PASSWORD = "user_password";

    public static final String ACCOUNT_API_USER = "api_user";
    public static final String ACCOUNT_REGISTRATION_ID = "registration_id";
    public static final String ACCOUNT_CUSTOMER_ID = "customer_id";
    public static final String ACCOUNT_URL = "customer_url";
}
