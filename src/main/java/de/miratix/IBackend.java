/*
 * Declares what the app needs from its backend singleton: the shared configuration, service and
 * preferences, device registration and removal, local login and logout, and checks for an existing
 * account or user. Backend implements every method, and both registration and login report their
 * results through Observables.
 */
package de.miratix;

import de.miratix.business.RegisterDevice;
import de.miratix.net.business.ICare;
import de.miratix.net.http.auth.MiraTixConfiguration;
import de.miratix.service.IMiraTixService;

import rx.Observable;

public interface IBackend
{

    MiraTixConfiguration getConfig();

    IMiraTixService getMiraTixService();

    AppPreferences_ getPreferences();

    Observable<Boolean> registerDevice(RegisterDevice newDevice);

    String getApiUser();

    RegisterDevice getNewDeviceRegistrationFromJson(String json);

    Observable<Object> loginUser(final String userName, final String password);

    void resetTopLevelLinks(ICare topLevelLinks);

    void logoutUser();

    void unregisterDevice();

    boolean hasAccount();

    boolean hasUser();

}
