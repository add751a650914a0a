/*
 * Declares what the screens call on the backend: downloads stored in the DataService, local
 * updates and additions that are stored and queued as requests, and control of the background sync
 * of that queue. Most results arrive as rx Observables.
 */
package de.miratix.service;

import de.miratix.business.ActivityTypes;
import de.miratix.dataaccess.model.User;
import de.miratix.net.business.ICare;
import de.miratix.net.business.JRegisterDeviceRequest;
import de.miratix.net.business.JRegisterDeviceResponse;
import de.miratix.net.http.auth.MiraTixConfiguration;
import de.miratix.rx.observable.IModel;
import de.miratix.rx.observable.TourModel;

import java.util.List;

import rx.Observable;

/**
 * The app's access to its backend. Downloads are stored in the DataService; local changes are
 * stored there and sent as queued JSON-RPC calls.
 */
public interface IMiraTixService {

    IDataService getDataService();

    MiraTixConfiguration getMiraTixConfiguration();

    Observable<ICare> getTopLevelLinks();

    Observable<JRegisterDeviceResponse> registerDevice(JRegisterDeviceRequest request);

    Observable<List<User>> getUsers();

    Observable<List<TourModel>> loadToursForUser();

    Observable<List<TourModel>> resetTourList();

    /**
     * Whether id is the tour's or the mission's, and the type of the result, both depend on type.
     */
    Observable<Object> getDataByIdAndType(Long id, ActivityTypes type);

    Observable<Object> updateItem(Long tourId, String selfRpc, IModel model);

    Observable<Object> addNewItem(Long id, String selfRpc, IModel model);

    Observable<Object> saveItems(Long id, Object model);

    boolean hasRunningMission(Long tourId, Long missionId);

    boolean hasRunningTour(Long tourId);

    boolean getSyncState();

    Observable<Boolean> getSyncPublisher();

    void startSyncJob();

    void cancelSyncJob();

    /**
     * In MiraTixService, the sync job is cancelled before the queue is deleted and a new handler
     * is built.
     */
    void resetQueue();
}
