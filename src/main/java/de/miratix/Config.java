/*
 * Holds fixed app constants: the application type, the root URL template with a customer
 * placeholder, the screen transition animations and the activity opened after registration.
 */
package de.miratix;

import de.miratix.ui.activities.LoginActivity_;

public class Config {

    

    public static final String APPLICATION_TYPE = "caresmart2";

    /**
     * Backend fills {accountUserId} with a customer id when neither a stored customer URL nor a
     * device URL is available.
     */
    public static final String ROOT_URL = "https://{accountUserId}.backend.example/api/v1";

    public static final int ENTER_ANIMATION = android.R.anim.fade_in;
    public static final int EXIT_ANIMATION = android.R.anim.fade_out;

    public static final Class NAVIGATE_AFTER_REGISTER = LoginActivity_.class;

}
