/*
 * Holds the app-wide backend state as a singleton: an account manager, one shared
 * MiraTixConfiguration and the MiraTixService built from it. afterInject creates these in order
 * and then calls setupConfiguration, which fills configuration values from the stored account, the
 * current user and the top-level links kept in preferences. registerDevice fetches the top-level
 * links, registers with the server, stores the returned credentials and reruns that setup.
 * loginUser checks a name and password hash against the local user table and switches the account
 * manager's user. logoutUser and unregisterDevice clear user URLs or the account's header and base
 * URL, so a later setup pass fills them again.
 */
package de.miratix;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import de.miratix.authentication.MiraTixAccountManager;
import de.miratix.authentication.LocalUser;
import de.miratix.authentication.PasswordHelper;
import de.miratix.business.RegisterDevice;
import de.miratix.dataaccess.model.User;
import de.miratix.dataaccess.model.UserDao;
import de.miratix.net.GsonFactory;
import de.miratix.net.business.ApiLinkList;
import de.miratix.net.business.ICare;
import de.miratix.net.business.JRegisterDeviceRequest;
import de.miratix.net.http.auth.AuthenticationHeader;
import de.miratix.net.http.auth.MiraTixConfiguration;
import de.miratix.service.MiraTixService;
import de.miratix.service.IMiraTixService;
import de.miratix.ui.utils.TestUtils;

import java.util.List;

import javax.security.auth.login.LoginException;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

import rx.Observable;

@EBean(scope = EBean.Scope.Singleton)
public class Backend implements IBackend {

    @App
    protected MiraTixApplication _application;

    @Pref
    protected AppPreferences_ _preferences;

    private MiraTixAccountManager _accountManager;
    /**
     * This single configuration object is shared with the service and is changed in place by
     * setup, registration, login, logout and resetTopLevelLinks.
     */
    private MiraTixConfiguration _miraTixConfiguration = new MiraTixConfiguration();

    protected Gson _gson = new GsonFactory().createGson();

    private IMiraTixService _miraTixService;

    /**
     * Cache for getCurrentUser. Login and logout set it to null so the next read loads the user
     * again from the database.
     */
    private User _currentUser;

    @Override
    public MiraTixConfiguration getConfig() {
        return _miraTixConfiguration;
    }

    @Override
    public IMiraTixService getMiraTixService() {
        return _miraTixService;
    }

    @AfterInject
    protected void afterInject() {
        // Created first, because the queue key, the data-service connection and setupConfiguration
        // all read from it.
        _accountManager = new MiraTixAccountManager(_application);
        // Cache path goes into the configuration before MiraTixService is built from it.
        _miraTixConfiguration.setQueueCachePath(_application.getCacheDir().getPath());
        // At startup, only an account that already has a stored key supplies the queue key.
        // Otherwise setupConfiguration makes one, but only once an account exists.
        if (_accountManager != null && _accountManager.existsAnyAccount() && _accountManager.getQueueEncryptionKey() != null) {
            _miraTixConfiguration.setQueueCacheKey(_accountManager);
        }
        _miraTixService = new MiraTixService(_application, _miraTixConfiguration);
        // Connects before setupConfiguration, which reads the current user through this data
        // service's user table.
        _miraTixService.getDataService().connect(_accountManager);

        // Since the key defaults to true, only a stored false reaches this branch: it sets the
        // value back to true and enables analytics collection.
        if (!_preferences.acceptDataProcessing().get()) {
            _preferences.acceptDataProcessing().put(true);
            FirebaseAnalytics.getInstance(_application).setAnalyticsCollectionEnabled(true);
        }

        // Runs last because it may call resetQueue on the service built above.
        setupConfiguration();
    }

    @Override
    public AppPreferences_ getPreferences() {
        return _preferences;
    }

    private String getAccountUserUrlFromId(String accountUserId) {
        if (accountUserId != null) {
            // Fills the {accountUserId} placeholder of Config.ROOT_URL with the id. A null id
            // yields a null URL.
            return Config.ROOT_URL.replace("{accountUserId}", accountUserId);
        }
        return null;
    }

    /**
     * Chooses a URL in this order: the stored customer URL when no new device is given, then the
     * device's own URL, then the template filled with the id. For example, a device without a URL
     * and with customer id "x" gets the template filled with "x".
     */
    private String getUrl(RegisterDevice newDevice, String accountUserId) {
        if (newDevice == null && _accountManager != null && _accountManager.getCustomerUrl() != null) {
            return _accountManager.getCustomerUrl();
        }


        if (newDevice != null && newDevice.getUrl() != null) {
            return newDevice.getUrl();
        }
        return getAccountUserUrlFromId(accountUserId);
    }

    @Override
    public Observable<Boolean> registerDevice(RegisterDevice newDevice) {
        // newDevice must not be null, since its customer id is read here. The root URL is set
        // before the top-level links are requested.
        _miraTixConfiguration.setRootUrl(getUrl(newDevice, newDevice.getCustomerId()));
        return _miraTixService.getTopLevelLinks()
                .flatMap(topLevelLinks -> {
                    // The links are saved as JSON so setupConfiguration can restore them after a
                    // restart. The cast requires the result to be an ApiLinkList.
                    _preferences.topLevelLinks().put(_gson.toJson(topLevelLinks));
                    _miraTixConfiguration.setTopLevelLinks((ApiLinkList) topLevelLinks);
                    JRegisterDeviceRequest jdevice = new JRegisterDeviceRequest();
                    jdevice.registrationKey = newDevice.getRegistrationKey();
                    jdevice.applicationType = newDevice.getApplicationType();
                    // onErrorResumeNext passes any registration error on unchanged. Each
                    // successful response is mapped to true for the caller.
                    return _miraTixService.registerDevice(jdevice)
                            .onErrorResumeNext(throwable -> Observable.error(throwable))
                            .doOnNext(jobject -> {
                                // Stores the returned API user and key with the customer id and
                                // registration key, then the device's URL, which may be null. Then
                                // it reconnects the data service and reruns setup so the header
                                // and URLs come from the new account.
                                _accountManager.registerDevice(newDevice.getCustomerId(), jobject.deviceApiUser, jobject.deviceApiKey, newDevice.getRegistrationKey());
                                _accountManager.setCustomerUrl(newDevice.getUrl());
                                _miraTixService.getDataService().connect(_accountManager);
                                setupConfiguration();
                            })
                            .map((registerDevice) -> true);
                });
    }

    /**
     * Gives an empty string rather than null when no registration key is stored; getApiUser below
     * does the same for the API user.
     */
    public String getRegistrationKey() {
        if (_accountManager.getRegKey() != null) {
            return _accountManager.getRegKey();
        } else {
            return "";
        }
    }

    @Override
    public String getApiUser() {
        if (_accountManager.getApiUser() != null) {
            return _accountManager.getApiUser();
        } else {
            return "";
        }

    }

    @Override
    public RegisterDevice getNewDeviceRegistrationFromJson(String json) {
        // Any parse failure is recorded with Crashlytics and turned into a null result, so callers
        // must check for null.
        try {
            RegisterDevice newDevice = _gson.fromJson(json, RegisterDevice.class);
            return newDevice;

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    @Override
    public Observable<Object> loginUser(String userName, String password) {
        // Nothing runs until subscription. On success the Observable completes without emitting an
        // item, and on failure it signals a LoginException.
        return Observable.create(subscriber -> {
            // Users are matched on the encrypted form of the password. Under tests, the plain
            // password is compared against the stored hash instead.
            String encryptedPassword = PasswordHelper.INSTANCE.encryptUserPassword(password);
            if (TestUtils.isRunningTest()) {
                encryptedPassword = password;
            }
            User user = null;
            // Scans every local user in order, skips entries lacking a name or hash, and takes the
            // first match.
            for(User localUser : getUsers()) {
                if (localUser.getName() != null && localUser.getPasswordHash() != null) {
                    if (localUser.getName().equals(userName) && localUser.getPasswordHash().equals(encryptedPassword)) {
                        user = localUser;
                        break;
                    }
                }
            }

            if (user != null) {
                // The previous user is removed and the cache cleared before the new user is
                // stored. This lets setupConfiguration load the new user's links through
                // getCurrentUser.
                _accountManager.deleteUser();
                _currentUser = null;
                _accountManager.setUser(user.getName(), user.getPasswordHash());
                setupConfiguration();
                subscriber.onCompleted();
            } else {
                subscriber.onError(new LoginException());
            }
        });
    }

    @Override
    public void resetTopLevelLinks(ICare topLevelLinks) {
        // Unlike setupConfiguration, this overwrites the stored links, base URL and
        // special-mission URL unconditionally. topLevelLinks must be an ApiLinkList.
        _preferences.topLevelLinks().put(_gson.toJson(topLevelLinks));
        _miraTixConfiguration.setTopLevelLinks((ApiLinkList)topLevelLinks);
        _miraTixConfiguration.setApiBaseUrl(((ApiLinkList)topLevelLinks).baseURL);
        _miraTixConfiguration.setSpecialUrlForUser(((ApiLinkList)topLevelLinks).special_mission_list);
    }

    /**
     * Each step fills only a value that is still null (the queue key: one the account lacks), so
     * values set earlier win and repeated calls are harmless.
     */
    private void setupConfiguration() {
        // Without an account there are no credentials to build from, so the configuration stays as
        // it is.
        if (!_accountManager.existsAnyAccount()) {
            return;
        }
        // The tour and patient links are overwritten whenever the current user has them. The
        // special-mission link below is set only when none is present, so one set by
        // resetTopLevelLinks is kept.
        if (getCurrentUser() != null && getCurrentUser().getTourListLink() != null) {
            _miraTixConfiguration.setTourUrlForUser(getCurrentUser().getTourListLink());
        }
        if (getCurrentUser() != null && getCurrentUser().getPatientListLink() != null) {
            _miraTixConfiguration.setPatientUrlForUser(getCurrentUser().getPatientListLink());
        }
        if (getCurrentUser() != null && getCurrentUser().getSpecialListLink() != null && _miraTixConfiguration.getSpecialUrlForUser() == null) {
            _miraTixConfiguration.setSpecialUrlForUser(getCurrentUser().getSpecialListLink());
        }
        if (_miraTixConfiguration.getAuthenticationHeader() == null) {
            _miraTixConfiguration.setAuthenticationHeader(new AuthenticationHeader(_accountManager.getAuthHeaderValue()));
        }
        if (_miraTixConfiguration.getTopLevelLinks() == null) {
            // Restores the links from the JSON saved by registerDevice or resetTopLevelLinks.
            _miraTixConfiguration.setTopLevelLinks(_gson.fromJson(_preferences.topLevelLinks().get(), ApiLinkList.class));
        }
        // A key is made when the account has none, as after a new registration; setting it also
        // clears the queue.
        if (_accountManager.getQueueEncryptionKey() == null || _accountManager.getQueueEncryptionKey().isEmpty()) {
            _miraTixConfiguration.setQueueCacheKey(_accountManager);
            _miraTixService.resetQueue();
        }
        if (_miraTixConfiguration.getRootUrlForUser() == null) {
            // Passing no device makes getUrl prefer the customer URL stored at registration.
            _miraTixConfiguration.setRootUrl(getUrl(null, _accountManager.getCustomerId()));
        }
        if (_miraTixConfiguration.getApiBaseUrl() == null) {
            // The base URL comes from the top-level links, so those links must be present by this
            // step.
            _miraTixConfiguration.setApiBaseUrl(_miraTixConfiguration.getTopLevelLinks().baseURL);
        }
        if (_accountManager.getCustomerId() != null) {
            // Tags crash reports with the customer id when one is known.
            FirebaseCrashlytics.getInstance().setUserId(_accountManager.getCustomerId());
        }
    }

    @Override
    public void logoutUser() {
        // Errors while clearing the user or its URLs are swallowed, so the data-service logout and
        // the cache reset below still run.
        try {
            _accountManager.deleteUser();
            _miraTixConfiguration.setTourUrlForUser(null);
            _miraTixConfiguration.setPatientUrlForUser(null);
            _miraTixConfiguration.setSpecialUrlForUser(null);
        } catch (Exception ignore) {
        }
        _miraTixService.getDataService().logout();
        _currentUser = null;
    }

    @Override
    public void unregisterDevice() {
        // The header and base URL are cleared below. Root and user URLs are left in the
        // configuration.
        _accountManager.deleteAllAccounts();
        // A null header and base URL let the next setupConfiguration fill them for the then-current
        // account.
        _miraTixConfiguration.setAuthenticationHeader(null);
        _miraTixConfiguration.setApiBaseUrl(null);
        _miraTixService.getDataService().disconnect();
        _miraTixService.resetQueue();
    }

    @Override
    public boolean hasAccount() {
        return _accountManager.existsAnyAccount();
    }

    @Override
    public boolean hasUser() {
        return _accountManager.existsAnyUser();
    }

    private List<User> getUsers() {
        // Loads all users from the local database. loginUser uses this list to match credentials.
        return _miraTixService.getDataService().getUserDao().queryBuilder().list();
    }

    public User getCurrentUser() {
        // Only a null cache triggers a lookup, so a failed lookup is retried on the next call.
        if (_currentUser == null) {
            try {
                LocalUser localUser = _accountManager.getCurrentUser();
                if (localUser != null) {
                    // Finds the stored user by the name and password hash the account manager
                    // holds and takes the first row. If no row matches, get(0) throws; the
                    // exception is recorded and the result stays null.
                    _currentUser = _miraTixService.getDataService().getUserDao().queryBuilder()
                            .where(UserDao.Properties.Name.eq(localUser.getUserName()),
                                    UserDao.Properties.PasswordHash.eq(localUser.getUserPassword()))
                            .list().get(0);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                _currentUser = null;
            }
        }
        return _currentUser;
    }

}
