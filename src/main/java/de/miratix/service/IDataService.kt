/*
 * Declares local data access for the app's domain models. Plain getters and lookups return models
 * synchronously. Saves and updates mostly return RxJava 1 Singles, so their results arrive through
 * subscription. The save*List methods take ICare items and emit the models they stored. connect
 * takes a MiraTixAccountManager and pairs with disconnect, and logout is a separate call.
 */
package de.miratix.service

import de.miratix.authentication.MiraTixAccountManager
import de.miratix.dataaccess.model.MissionPeriod
import de.miratix.dataaccess.model.User
import de.miratix.dataaccess.model.UserDao
import de.miratix.net.business.ICare
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.HandoverModel
import de.miratix.rx.observable.KeyModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.PeriodModel
import de.miratix.rx.observable.ReportCategoryModel
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.ReportTaskModel
import de.miratix.rx.observable.ServiceItemModel
import de.miratix.rx.observable.SpecialModel
import de.miratix.rx.observable.TourModel
import de.miratix.rx.observable.TransportationModel
import rx.Single
import rx.functions.Action0

interface IDataService {

    fun getPatientModelList(): List<PatientModel>
    fun getTourModelList(): List<TourModel>
    fun getTransportationModelList(tourId: Long?): List<TransportationModel>
    fun getMissionPeriods(): List<PeriodModel>
    fun getSpecialMissionModelList(): List<SpecialModel>
    fun getServiceItemModelList(): List<ServiceItemModel>
    fun getReportCategories(): List<ReportCategoryModel>
    fun getReportTasks(): List<ReportTaskModel>
    /**
     * Returns an Action0 to be invoked later rather than doing the cleanup when called.
     */
    fun cleanupServiceItems(): Action0
    fun logout()

    fun getUserDao(): UserDao


    fun resetDocumentationListQueryForPatient(id: Long?)

    fun getPatientServiceItemIds(patientId: Long?): List<Long>
    fun addNewServiceItemToMission(missionId: Long, model: ServiceItemModel?): Single<Any>
    fun addMissionToTour(tourId: Long, patientModel: PatientModel?, specialModel: SpecialModel?, uuid: String): Single<Any>

    /**
     * The nullable Boolean allows a third answer besides true and false, and callers must handle
     * it.
     */
    fun hasRunningTour(tourId: Long?): Boolean?
    fun hasRunningTourBeforeToday(tourId: Long?): Boolean?
    fun hasRunningMission(tourId: Long?, missionId: Long?): Boolean
    /**
     * An overload that takes the mission model itself instead of tour and mission ids.
     */
    fun hasRunningMission(missionModel: MissionModel?): Boolean

    /**
     * Takes a nullable id; gives null when no patient has it.
     */
    fun getPatientById(patientId: Long?): PatientModel?
    fun getCategoryById(id: Long): ReportCategoryModel
    fun getHandoverProtocols(): List<HandoverModel>
    /**
     * Takes a nullable id but declares a non-null TourModel, unlike getPatientById, which may give
     * null.
     */
    fun getTourById(id: Long?): TourModel
    fun getMissionPeriodById(id: Long?): MissionPeriod?
    fun getMissionsById(id: Long?): MissionModel
    fun getVitalValueById(vitalValueId: Long?): DocumentationVitalValuesModel?
    fun getReportsById(reportId: Long?): ReportModel
    fun getReportsByTourId(tourId: Long?): List<ReportModel>
    fun getKeysForTour(tourId: Long): List<KeyModel>
    fun updateKeyById(id: Long, checked: Boolean)
    fun getMissionsForTour(id: Long): List<MissionModel>
    fun saveHandover(handover: HandoverModel?): Single<Any>
    /**
     * Like the other save*List methods, it takes ICare items and emits the list of stored models.
     */
    fun saveTransportationList(iCares: List<ICare>): Single<List<TransportationModel>>
    fun updateTransportationForTour(tourId: Long, model: TransportationModel): Single<List<TransportationModel>>
    fun saveReport(report: ReportModel?): Single<Any>
    /**
     * Emits the updated mission paired with its documentation vital values.
     */
    fun updateMission(model: MissionModel): Single<Pair<MissionModel, List<DocumentationVitalValuesModel>>>
    fun updateTaskForReport(reportTaskModel: ReportTaskModel): Single<ReportTaskModel>
    fun savePatientList(iCares: List<ICare>): Single<List<PatientModel>>
    fun saveReportTasks(jReportTaskList: List<ICare>): Single<List<ReportTaskModel>>
    fun saveReportCategories(jReportCategoryList: List<ICare>): Single<List<ReportCategoryModel>>
    fun savePeriodList(jPeriodList: List<ICare>): Single<List<PeriodModel>>
    fun saveSpecialList(iCares: List<ICare>): Single<List<SpecialModel>>
    fun saveTourList(iCares: List<ICare>): Single<List<TourModel>>
    fun saveServiceItemList(iCares: List<ICare>): Single<List<ServiceItemModel>>
    fun updateTour(tourId: Long, model: TourModel): Single<TourModel>
    /**
     * Runs synchronously and may give null, unlike updateTour, which returns a Single.
     */
    fun updateSyncDateForTour(tourId: Long?): TourModel?
    fun saveUserList(iCares: List<ICare>): Single<List<User>>

    fun updateServicesForMission(extraId: Long?, iModel: MissionModel?): Single<Any>
    fun connect(accountManager: MiraTixAccountManager)

    fun disconnect()

}
