package de.miratix.service

import android.content.Context
import android.location.Location
import de.miratix.business.ActivityTypes
import de.miratix.dagger.Injector
import de.miratix.dataaccess.model.User
import de.miratix.net.Endpoint
import de.miratix.net.business.ApiLinkList
import de.miratix.net.business.ICare
import de.miratix.net.business.JMissionPeriod
import de.miratix.net.business.JPatient
import de.miratix.net.business.JRegisterDeviceRequest
import de.miratix.net.business.JRegisterDeviceResponse
import de.miratix.net.business.JReportCategory
import de.miratix.net.business.JReportTask
import de.miratix.net.business.JServiceItem
import de.miratix.net.business.JSpecialMission
import de.miratix.net.business.JTour
import de.miratix.net.business.JTransportation
import de.miratix.net.business.JUser
import de.miratix.net.http.auth.MiraTixConfiguration
import de.miratix.net.http.handler.HttpHandler
import de.miratix.net.jsonrpc.RpcRequest
import de.miratix.net.jsonrpc.TourAndMissionState
import de.miratix.rx.observable.HandoverModel
import de.miratix.rx.observable.IModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.ReportTaskModel
import de.miratix.rx.observable.ServiceItemModel
import de.miratix.rx.observable.SpecialModel
import de.miratix.rx.observable.TourModel
import de.miratix.rx.observable.TransportationModel
import org.joda.time.DateTime
import rx.Observable
import rx.Single
import java.io.Serializable
import java.util.UUID

/**
 * Built by Backend with its configuration, which it keeps filling. Downloads go through
 * HttpHandler into the DataService of the application component. Local changes are stored there
 * and their JSON-RPC request is queued for the URL given with the change; HttpHandler sends the
 * queue in the background.
 */
class MiraTixService(private val context: Context, private val configuration: MiraTixConfiguration) : IMiraTixService {

    private val data: IDataService = Injector.getApplicationComponent()!!.dataService()

    private var httpHandler = HttpHandler(configuration, context)

    override fun getDataService(): IDataService = data

    override fun getMiraTixConfiguration(): MiraTixConfiguration = configuration

    override fun getTopLevelLinks(): Observable<ICare?> =
        httpHandler.single(configuration.rootUrlForUser, configuration.authenticationHeader, ApiLinkList::class.java).toObservable()

    override fun registerDevice(request: JRegisterDeviceRequest): Observable<JRegisterDeviceResponse> =
        httpHandler.post(configuration.getUrlByType(Endpoint.REGISTER_DEVICE), configuration.authenticationHeader, request, JRegisterDeviceResponse::class.java).toObservable()

    override fun getUsers(): Observable<List<User>> =
        download(configuration.getUrlByType(Endpoint.MOBILE_USER), JUser::class.java) { data.saveUserList(it) }.toObservable()

    /**
     * The stored tours, or the ones from the server when none are stored.
     */
    override fun loadToursForUser(): Observable<List<TourModel>> = Observable.defer {
        val tours = data.getTourModelList()
        if (tours.isEmpty()) resetTourList() else Observable.just(tours)
    }

    /**
     * Replaces the stored tours and the lists they refer to by the server's. Mission periods come
     * first, as saving the tours reads their missions' periods (and the missions keep what they
     * read); then tours, because saving them clears the patients and report tasks too.
     */
    override fun resetTourList(): Observable<List<TourModel>> =
        download(configuration.getUrlByType(Endpoint.MISSION_PERIOD), JMissionPeriod::class.java) { data.savePeriodList(it) }
            .flatMap { download(configuration.tourUrlForUser, JTour::class.java) { data.saveTourList(it) } }
            .flatMap { download(configuration.patientUrlForUser ?: configuration.getUrlByType(Endpoint.PATIENT), JPatient::class.java) { data.savePatientList(it) } }
            .flatMap { download(configuration.specialUrlForUser, JSpecialMission::class.java) { data.saveSpecialList(it) } }
            .flatMap { download(configuration.getUrlByType(Endpoint.TRANSPORTATION), JTransportation::class.java) { data.saveTransportationList(it) } }
            .flatMap { download(configuration.getUrlByType(Endpoint.SERVICE), JServiceItem::class.java) { data.saveServiceItemList(it) } }
            .flatMap { download(configuration.getUrlByType(Endpoint.REPORT_CATEGORIES), JReportCategory::class.java) { data.saveReportCategories(it.toMutableList()) } }
            .flatMap { download(configuration.getUrlByType(Endpoint.REPORT_TASKS), JReportTask::class.java) { data.saveReportTasks(it.toMutableList()) } }
            .map { data.getTourModelList() }
            .toObservable()

    /**
     * id is the tour's id, except for a single mission (TOUR_MISSIONS_SERVICE), where it is the
     * mission's. The pick lists need no id.
     */
    override fun getDataByIdAndType(id: Long?, type: ActivityTypes?): Observable<Any> = Observable.fromCallable {
        when (type) {
            ActivityTypes.EXTRA_TYPE_TOUR_OVERVIEW -> data.getTourModelList()
            ActivityTypes.EXTRA_TYPE_CHOOSE_TRANSPORTATION -> data.getTransportationModelList(id)
            ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS -> data.getMissionsForTour(id!!)
            ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS_SERVICE -> data.getMissionsById(id)
            ActivityTypes.EXTRA_TYPE_KEY_LIST -> data.getKeysForTour(id!!)
            ActivityTypes.EXTRA_TYPE_SERVICE_ITEM_LIST -> data.getServiceItemModelList()
            ActivityTypes.EXTRA_TYPE_PATIENT_ITEM_LIST -> data.getPatientModelList()
            ActivityTypes.EXTRA_TYPE_SPECIAL_ITEM_LIST -> data.getSpecialMissionModelList()
            else -> data.getTourById(id)
        }
    }

    /**
     * Stores the change and queues its request for selfRpc: a tour without start is started now
     * (startTour), else stopped at its end (stopTour); a mission is started on its first update
     * (startMission), else stopped (stopMission); a transportation becomes the tour's car
     * (changeCar); a report task gets its status (updateTask). Emits what the DataService returns,
     * for a mission the mission.
     */
    override fun updateItem(tourId: Long?, selfRpc: String?, model: IModel?): Observable<Any> = when (model) {
        is TourModel -> {
            val state = if (model.start.get() == null) TourAndMissionState.START else TourAndMissionState.STOP
            if (state == TourAndMissionState.START) model.start.set(DateTime.now())
            data.updateTour(model.getId(), model)
                .doOnSuccess { queue(selfRpc, RpcRequest.getNewRequestModel(model, state, location())) }
        }
        is MissionModel -> data.updateMission(model)
            .doOnSuccess { (mission, vitalValues) ->
                val state = if (mission.stop.get() == null) TourAndMissionState.START else TourAndMissionState.STOP
                queue(selfRpc, RpcRequest.getNewRequestModel(mission, vitalValues, state, location()))
            }
            .map { it.first }
        is TransportationModel -> data.updateTransportationForTour(tourId!!, model)
            .doOnSuccess { queue(selfRpc, RpcRequest.getNewRequestModel(model)) }
        is ReportTaskModel -> data.updateTaskForReport(model)
            .doOnSuccess { queue(selfRpc, RpcRequest.getNewRequestModel(model)) }
        else -> Single.error(IllegalArgumentException("No update for $model"))
    }.toObservable().cast(Any::class.java)

    /**
     * Adds the item and queues its request: a patient or special mission goes into tour id
     * (createUnplannedMission for selfRpc), a report and a handover are saved (createEntry,
     * createGeneralInformation for their own self). A service item is added to mission id only
     * locally; stopMission reports it.
     */
    override fun addNewItem(id: Long?, selfRpc: String?, model: IModel?): Observable<Any> = when (model) {
        is PatientModel, is SpecialModel -> {
            val uuid = UUID.randomUUID().toString()
            data.addMissionToTour(id!!, model as? PatientModel, model as? SpecialModel, uuid)
                .doOnSuccess { queue(selfRpc, RpcRequest.getNewRequestModel(model, uuid, location())) }
        }
        is ServiceItemModel -> data.addNewServiceItemToMission(id!!, model)
        is ReportModel -> data.saveReport(model)
            .doOnSuccess { queue(model.self?.get(), RpcRequest.getNewRequestModel(model)) }
        is HandoverModel -> data.saveHandover(model)
            .doOnSuccess { queue(model.self?.get(), RpcRequest.getNewRequestModel(model)) }
        else -> Single.error(IllegalArgumentException("Can not add $model"))
    }.toObservable().cast(Any::class.java)

    /**
     * Stores a mission's services, vital values and notice (id is the mission's); nothing is sent.
     * Other models have nothing to store.
     */
    override fun saveItems(id: Long?, model: Any?): Observable<Any> =
        if (model is MissionModel) data.updateServicesForMission(id, model).toObservable() else Observable.empty()

    override fun hasRunningMission(tourId: Long?, missionId: Long?): Boolean = data.hasRunningMission(tourId, missionId)

    override fun hasRunningTour(tourId: Long?): Boolean = data.hasRunningTour(tourId) == true

    override fun getSyncState(): Boolean = httpHandler.mustSync()

    override fun getSyncPublisher(): Observable<Boolean> = httpHandler.syncPublisher

    override fun startSyncJob() = httpHandler.startSyncJob()

    override fun cancelSyncJob() = httpHandler.cancelSyncJob()

    /**
     * Deletes the queue and starts a new one with the configuration's current queue key.
     */
    override fun resetQueue() {
        httpHandler.cancelSyncJob()
        httpHandler.resetQueue()
        httpHandler = HttpHandler(configuration, context)
    }

    private fun <C : ICare, T> download(url: String?, clazz: Class<C>, save: (List<ICare>) -> Single<T>): Single<T> =
        httpHandler.get(url, configuration.authenticationHeader, clazz).flatMap { save(it) }

    private fun queue(url: String?, request: Serializable) =
        httpHandler.addToQueue(url!!, configuration.authenticationHeader, request)

    private fun location(): Location? = Injector.getApplicationComponent()?.locationService()?.getCurrentLocation()
}
