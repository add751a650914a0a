/*
 * Drives first start, registration, login, logout and reset end to end against the backend that
 * AppTest serves. Each test asserts both the screen a step leads to and what the account store
 * holds, read through backend(). Several tests call restartApp and launch the splash screen again,
 * to check that what was stored decides where the next start goes. Being offline is produced by
 * stopping the server and clearing the active network. The last test calls the account
 * authenticator's binder directly, with an add-account request like the one the system's account
 * settings send.
 */
package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.miratix.authentication.MiraTixAccountManager;
import de.miratix.authentication.MiraTixAuthenticatorService;
import de.miratix.ui.activities.LoginActivity_;
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.RegisterActivity_;
import de.miratix.ui.activities.SplashActivity_;

/** Start, registration, login, logout, reset. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void firstStartRegistersByQrCodeAndOpensLogin() {
        // registerByQr runs from the splash screen through a scanned registration to the login
        // screen.
        assertTrue(registerByQr() instanceof LoginActivity_);
        assertTrue(backend().hasAccount());
        // the account keeps the registration's address for the next start
        restartApp();
        // After the restart, the root URL is read back from the stored account and must carry this
        // server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/api/v1", backend().getConfig().getRootUrlForUser());
    }

    @Test
    public void qrCodeWithoutRegistrationShowsItsMessage() {
        RegisterActivity_ register = (RegisterActivity_) next(launch(SplashActivity_.class));
        scan(register, "kein JSON");
        // Text that is not JSON is rejected, and the snackbar shows the invalid-code message.
        assertEquals(register.getString(R.string.error_msg_no_valid_qr_code), snackbar(register));
    }

    @Test
    public void manualRegistrationValidatesReachesTheBackendAndShowsItsRefusal() throws Exception {
        // Adds an HTTPS listener on port 443 using the keystore file named by the backend.keystore
        // system property.
        server.https(443, Paths.get(System.getProperty("backend.keystore")));
        RegisterActivity_ register = launch(RegisterActivity_.class);
        type(register, R.id.inputClientId, "4711");
        // Only the client id is filled in, so the form fails validation and shows the input
        // message.
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals(register.getString(R.string.error_msg_registration_input_validation), snackbar(register));

        type(register, R.id.inputRegistrationCode, "FALSCH");
        register.findViewById(R.id.btnRegister).performClick();
        View form = register.findViewById(R.id.contentContainer);
        // The form is hidden while the request runs. Once it is visible again, the response has
        // been handled and the snackbar can be read.
        waitFor("the form back", () -> form.getVisibility() == View.VISIBLE);
        // This message is the backend's refusal text, not one of the app's string resources.
        assertEquals("Registrierungsschlüssel ungültig", snackbar(register));
        assertFalse(backend().hasAccount());

        type(register, R.id.inputRegistrationCode, "K7Q2-4711");
        register.findViewById(R.id.btnRegister).performClick();
        // With the valid code, registration leads to login and an account exists.
        assertTrue(next(register) instanceof LoginActivity_);
        assertTrue(backend().hasAccount());
    }

    @Test
    public void loginChecksTheBackendsUsersThenOpensMainAndTheNextStartGoesStraightThere() {
        LoginActivity_ login = registerByQr();
        login.findViewById(R.id.btnLogin).performClick();
        // Pressing login with both fields empty fails validation.
        assertEquals(login.getString(R.string.error_msg_login_input_validation), snackbar(login));

        type(login, R.id.userName, "pflege1");
        typePassword(login, "falsch");
        login.findViewById(R.id.btnLogin).performClick();
        // With a wrong password the backend finds no user. The check runs asynchronously, so the
        // test polls for the message.
        waitFor("the no-user message", () -> login.getString(R.string.error_msg_login_no_user_found).equals(snackbar(login)));

        typePassword(login, "geheim");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(next(login) instanceof MainActivity_);

        restartApp();
        // With a user logged in, the splash screen routes straight to the main screen on the next
        // start.
        assertTrue(next(launch(SplashActivity_.class)) instanceof MainActivity_);
    }

    @Test
    public void offlineLoginChecksTheStoredUsers() {
        LoginActivity_ login = registerByQr();
        type(login, R.id.userName, "pflege2");
        typePassword(login, "sommer");
        // The users are synced while the server is still up, so the app stores them locally.
        login.findViewById(R.id.btnSyncUsers).performClick();
        waitFor("the users", () -> login.getString(R.string.msg_login_sync_user_data_succeeded).equals(snackbar(login)));
        stopServer();
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the server stopped and no active network, the login below can succeed only against
        // the users synced above.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(next(login) instanceof MainActivity_);
    }

    @Test
    public void refreshingUsersThatTheBackendRefusesUnregistersTheDevice() throws Exception {
        LoginActivity_ login = registerByQr();
        // the same address, but a backend that knows no device
        serve(seed(), server.port());

        // The backend refuses this device's credentials, so the user refresh removes the account
        // and returns to registration.
        login.findViewById(R.id.btnSyncUsers).performClick();
        assertTrue(next(login) instanceof RegisterActivity_);
        assertFalse(backend().hasAccount());
    }

    @Test
    public void resettingTheRegistrationDeletesAccountAndDatabaseAndOpensRegistration() {
        LoginActivity_ login = registerByQr();
        // Registration has created at least one database, so the empty list after the reset is a
        // real change.
        assertTrue(login.databaseList().length > 0);
        login.findViewById(R.id.btnResetRegistration).performClick();
        // The reset asks for confirmation, and the positive button confirms it.
        press(dialog(login.getString(R.string.alert_description_reset_registration)), DialogInterface.BUTTON_POSITIVE);
        RegisterActivity_ register = (RegisterActivity_) next(login);
        assertFalse(backend().hasAccount());
        assertEquals(0, login.databaseList().length);

        // registered again, the queue takes a key that the new account keeps for the next start
        scan(register, registrationJson());
        next(register);
        // After a fresh registration, the key the account manager holds for the queue equals the
        // queue cache key in the config.
        assertEquals(new MiraTixAccountManager(register).getQueueEncryptionKey(), backend().getConfig().getQueueCacheKey());
    }

    @Test
    public void logoutFromTheDrawerOpensLoginAndTheNextStartToo() {
        MainActivity_ main = loginAs("pflege1", "geheim");
        assertTrue(drawer(main, R.id.nav_logout) instanceof LoginActivity_);
        // Logout removes the user but not the account, so the next start shows login and not
        // registration.
        assertFalse(backend().hasUser());

        restartApp();
        assertTrue(next(launch(SplashActivity_.class)) instanceof LoginActivity_);
    }

    @Test
    public void theSystemsAddAccountEntryOpensTheApp() throws Exception {
        // The application is granted the account manager permission before the authenticator is
        // called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // Binding with ACTION_AUTHENTICATOR_INTENT returns the service's authenticator binder,
        // which is wrapped here as its AIDL interface.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(MiraTixAuthenticatorService.class).create().get()
                        .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        // A one-element array lets the anonymous response object write its result back to the
        // test.
        Bundle[] reply = new Bundle[1];
        authenticator.addAccount(new android.accounts.IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle value) { reply[0] = value; }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) { }
        }, RuntimeEnvironment.getApplication().getString(R.string.account_type), null, null, new Bundle());
        // The reply carries an intent rather than an account, and the intent's component must be
        // the main activity.
        Intent intent = reply[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals(MainActivity_.class.getName(), intent.getComponent().getClassName());
    }

}
