/*
 * Keeps the app's local data in an encrypted greenDAO database and converts between its entities
 * and the observable models the UI works with. connect opens the database and creates the shared
 * daoSession that every other method goes through, and disconnect closes it and deletes the
 * database file. Many methods throw IllegalStateException, or emit it through their Single, while
 * no session is set. The save methods empty a table and refill it from a list of ICare objects,
 * and most update and add methods change single rows; both do their work inside a transaction
 * within a Single. Several methods reset cached relation lists on loaded entities so that later
 * reads query the database again.
 */
package de.miratix.service

import android.content.Context
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.miratix.authentication.MiraTixAccountManager
import de.miratix.authentication.PasswordHelper
import de.miratix.dagger.Injector
import de.miratix.dataaccess.MissionType
import de.miratix.dataaccess.ModelConverter
import de.miratix.dataaccess.SQLiteHelper
import de.miratix.dataaccess.model.DaoMaster
import de.miratix.dataaccess.model.DaoSession
import de.miratix.dataaccess.model.HandoverDao
import de.miratix.dataaccess.model.Mission
import de.miratix.dataaccess.model.MissionPeriod
import de.miratix.dataaccess.model.Patient
import de.miratix.dataaccess.model.PatientServiceItemDao
import de.miratix.dataaccess.model.Report
import de.miratix.dataaccess.model.ReportDao
import de.miratix.dataaccess.model.Service
import de.miratix.dataaccess.model.ServiceItem
import de.miratix.dataaccess.model.Special
import de.miratix.dataaccess.model.Tour
import de.miratix.dataaccess.model.Transportation
import de.miratix.dataaccess.model.User
import de.miratix.dataaccess.model.UserDao
import de.miratix.extensions.safeUnbox
import de.miratix.net.business.ICare
import de.miratix.net.business.JMissionPeriod
import de.miratix.net.business.JPatient
import de.miratix.net.business.JReportCategory
import de.miratix.net.business.JReportTask
import de.miratix.net.business.JServiceItem
import de.miratix.net.business.JSpecialMission
import de.miratix.net.business.JTour
import de.miratix.net.business.JTransportation
import de.miratix.net.business.JUser
import de.miratix.rx.DataModelConverter
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.HandoverModel
import de.miratix.rx.observable.InputType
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

import java.io.File
import java.util.ArrayList
import java.util.Date

import kotlin.Pair

import org.greenrobot.greendao.database.Database
import org.joda.time.DateTime

import rx.Single
import rx.functions.Action0

/**
 * Implements IDataService and the three Has*Service interfaces; application is used only to locate
 * and open the database file.
 */
class DataService(private val application: Context?) : IDataService, HasLoggingService, HasUserService, HasPreferencesService {

    /**
     * Null until connect succeeds and again after disconnect; no method reconnects on its own, so
     * connect must run before any read or write.
     */
    private var daoSession: DaoSession? = null

    override fun connect(accountManager: MiraTixAccountManager) {
        // With no account stored, connect returns without opening anything, so daoSession stays
        // null and the checking methods throw IllegalStateException.
        if (!accountManager.existsAnyAccount()) {
            return
        }

        // no database key stored yet: create a new one
        if (accountManager.databaseKey == null && accountManager.existsAnyAccount()) {
            // The new key is read back through accountManager.databaseKey on the open below, so it
            // must be set before that call.
            accountManager.databaseKey = PasswordHelper.getNewDatabaseEncryptionKey()
        }

        // open connection with the database; if that fails, delete it and start over with a new key
        var db: Database
        try {
            // The !! turns a null result into an exception, which lands in the catch below just
            // like a failed open.
            db = SQLiteHelper(application).getEncryptedWritableDb(accountManager.databaseKey)!!
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            // Recovery deletes the existing database file, so all locally stored rows are gone,
            // and a fresh key is generated; the second open is not inside a try, so if it fails as
            // well the exception leaves connect and daoSession keeps its previous value.
            val databaseFile = application?.getDatabasePath(SQLiteHelper.DATABASE_NAME)
            databaseFile?.delete()
            accountManager.databaseKey = PasswordHelper.getNewDatabaseEncryptionKey()
            db = SQLiteHelper(application).getEncryptedWritableDb(accountManager.databaseKey)
        }

        // Every DAO reached through daoSession shares this one session and its entity cache.
        daoSession = DaoMaster(db).newSession()
    }

    override fun disconnect() {
        // The entity cache is cleared and the database closed before the file is deleted, and the
        // field is nulled so later calls see the disconnected state.
        daoSession?.clear()
        daoSession?.database?.close()
        daoSession = null
        dropDataBase()
    }

    private fun dropDataBase() {
        // Deletes the file at the same path that connect opens; it is called only from disconnect,
        // after the connection is closed.
        val databaseFilePath =  application?.getDatabasePath(SQLiteHelper.DATABASE_NAME)
        val databaseFilePathStr = databaseFilePath?.path
        val databaseFile = File(databaseFilePathStr)

        if (databaseFile.exists()) {
            try {
                // File.delete signals a failed delete by returning false rather than throwing, so
                // the catch handles only thrown exceptions.
                databaseFile.delete()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e("DataService", "error removing SQLight database")
            }
        }
    }

    override fun logout() {
        // Removes only the tours; every other table keeps its rows.
        if (daoSession == null) {
            throw IllegalStateException()
        }
        daoSession?.tourDao?.deleteAll()
    }

    override fun getServiceItemModelList(): List<ServiceItemModel> {
        // Throws when disconnected; a missing DAO is treated like an empty table and each entity
        // is converted separately.
        if (null == daoSession) {
            throw IllegalStateException()
        }

        val serviceItemList: List<ServiceItem> = daoSession!!.serviceItemDao?.loadAll() ?: listOf()
        val result = ArrayList<ServiceItemModel>()
        for (item in serviceItemList) {
            result.add(DataModelConverter.fromServiceItem(item))
        }

        return result
    }

    override fun getTourModelList(): List<TourModel> {
        // Unlike the neighbouring getters this one does not check the session: without a
        // connection it returns an empty list, which hasRunningTour and hasRunningTourBeforeToday
        // then read as no running tour.
        val tourList: List<Tour> = daoSession?.tourDao?.loadAll() ?: listOf()
        val result = arrayListOf<TourModel>()
        for (tour in tourList) {
            result.add(DataModelConverter.fromTour(tour))
        }
        return result
    }

    override fun getMissionPeriods(): List<PeriodModel> {
        // Throws when disconnected; a null result from the DAO gives an empty list.
        if (daoSession == null) {
            throw IllegalStateException()
        }

        val periodList = ArrayList<PeriodModel>()
        val periodListEntities = daoSession?.missionPeriodDao?.loadAll()

        if(periodListEntities != null) {
            for (missionPeriod in periodListEntities) {
                val periodModel: PeriodModel = DataModelConverter.fromMissionPeriod(missionPeriod)
                periodList.add(periodModel)
            }
        }

        return periodList
    }


    override fun getReportCategories(): List<ReportCategoryModel> {
        // The local val shadows the field, so the rest of the method works on one non-null session
        // captured once.
        val daoSession = daoSession ?: throw IllegalStateException()

        val reportCategories = daoSession.reportCategoryDao?.loadAll()

        return reportCategories
            ?.map { reportCategory -> ReportCategoryModel.fromReportCategory(reportCategory) }
            ?: listOf()
    }

    override fun getReportTasks(): List<ReportTaskModel> {
        // Same pattern as getReportCategories: throw when disconnected, empty list when the DAO
        // yields null.
        val daoSession = daoSession ?: throw IllegalStateException()

        val reportTasks: List<de.miratix.dataaccess.model.ReportTask>? =
            daoSession.reportTaskDao?.loadAll()

        return reportTasks
            ?.map { reportTask -> ReportTaskModel.fromReportTask(reportTask) }
            ?: listOf()
    }

    override fun getHandoverProtocols(): List<HandoverModel> {
        val daoSession = daoSession ?: throw IllegalStateException()

        val handover = daoSession.handoverDao?.loadAll()

        return handover
            ?.map { h -> HandoverModel.fromHandover(h) }
            ?: listOf()
    }

    override fun getUserDao(): UserDao {
        val daoSession = daoSession ?: throw IllegalStateException()

        // Throws IllegalStateException when disconnected; the !! throws as well if the session has
        // no user DAO.
        return daoSession.userDao!!
    }

    override fun getPatientServiceItemIds(patientId: Long?): List<Long> {
        // Returns the sectionId of each patient-service-item row whose PatientId equals the
        // argument; a null patientId goes into eq unchanged, and without a session the result is
        // an empty list.
        return daoSession
            ?.patientServiceItemDao
            ?.queryBuilder()
            ?.where(PatientServiceItemDao.Properties.PatientId.eq(patientId))
            ?.build()
            ?.list()
            ?.map { sectionServiceId -> sectionServiceId.sectionId }
            ?: listOf()
    }

    override fun getCategoryById(id: Long): ReportCategoryModel {
        // Loads by primary key without a session check; a missing row or session passes null to
        // fromReportCategory.
        return ReportCategoryModel.fromReportCategory(daoSession?.reportCategoryDao?.load(id))
    }

    override fun getPatientModelList(): List<PatientModel> {
        // Throws when disconnected; each loaded patient is converted through
        // DataModelConverter.fromPatient.
        if (daoSession == null) {
            throw IllegalStateException()
        }
        val patientList = ArrayList<PatientModel>()
        val patientListEntities: List<Patient>? = daoSession?.patientDao?.loadAll()
        if (patientListEntities != null) {
            for (patient in patientListEntities) {
                val patientModel: PatientModel = DataModelConverter.fromPatient(patient)
                patientList.add(patientModel)
            }
        }

        return patientList
    }

    override fun getPatientById(patientId: Long?): PatientModel? {
        // reload documentation list query cache
        daoSession?.patientDao?.load(patientId)?.resetDocumentationVitalValues()
        daoSession?.patientDao?.load(patientId)?.resetDocumentationMinMax()
        return DataModelConverter.fromPatient(daoSession?.patientDao?.load(patientId))
    }

    override fun getVitalValueById(vitalValueId: Long?): DocumentationVitalValuesModel? {
        // A null id returns null before the session is touched; an id with no row goes to the
        // converter as null.
        if (vitalValueId == null) return null

        val vitalValue = daoSession?.documentationVitalValueDao?.load(vitalValueId)
        return DataModelConverter.fromDocumentationVitalValue(vitalValue)
    }

    override fun getSpecialMissionModelList(): List<SpecialModel> {
        // Throws when disconnected; every special mission row is converted to a SpecialModel.
        if (daoSession == null) {
            throw IllegalStateException()
        }
        val specialList = ArrayList<SpecialModel>()
        val specialListEntities: List<Special>? = daoSession?.specialDao?.loadAll()
        if (specialListEntities != null) {
            for (special in specialListEntities) {
                val specialItem: SpecialModel = DataModelConverter.fromSpecial(special)
                specialList.add(specialItem)
            }
        }

        return specialList
    }

    override fun addMissionToTour(
        tourId: Long,
        patientModel: PatientModel?,
        specialModel: SpecialModel?,
        uuid: String
    ): Single<Any> {
        // The work runs when the Single is subscribed, on the subscribing thread, in one
        // transaction; with no session onError is emitted and runInTx is skipped.
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                try {
                    val newMission = DataModelConverter.newMissionFromModel()
                    val currentMissions = getMissionsForTour(tourId)
                    val sortedMissions = currentMissions.sortedBy { it.sortRanking.get() }
                    // On a tour with no missions, there is no last mission and the ranking starts
                    // from zero.
                    val lastMissionInTour = sortedMissions.lastOrNull()
                    // With rankings 1, 3 and 2 the sorted last is 3, so the new mission gets 4 and
                    // lands after every current mission of the tour.
                    val nextSortRanking = (lastMissionInTour?.sortRanking?.get() ?: 0) + 1
                    var patient: Patient? = null
                    // When both models are given the special branch runs second, so its type wins
                    // while the patient fields stay set.
                    if (patientModel != null)
                    {
                        // If no patient row matches the id, patientId and patient stay null but
                        // the mission still gets the patient type.
                        patient = daoSession?.patientDao?.load(patientModel.id?.get())
                        newMission.type = MissionType.MISSION_TYPE_PATIENT.value
                        newMission.patientId = patient?.id
                        newMission.patient = patient
                        newMission.missionPeriodId = patientModel.missionPeriodId.get()
                    }
                    var special: Special? = null
                    if (specialModel != null)
                    {
                        special = daoSession?.specialDao?.load(specialModel.id?.get())
                        newMission.type = MissionType.MISSION_TYPE_SPECIAL.value
                        newMission.specialId = special?.id
                        newMission.special = special
                    }
                    newMission.sortRanking = nextSortRanking
                    newMission.tourId = tourId
                    newMission.uuid = uuid

                    daoSession?.insert(newMission)
                    // Resetting the tour's cached missions after the insert lets
                    // getMissionsForTour in the finally block re-query and include the new
                    // mission.
                    daoSession?.tourDao?.load(tourId)?.resetMissions()
                }
                catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    subscriber.onError(java.lang.IllegalStateException())
                }
                finally {
                    // The finally block emits the tour's missions after a success and after a
                    // caught failure alike.
                    subscriber.onSuccess(getMissionsForTour(tourId))
                }
            }
        }
    }

    override fun getTransportationModelList(tourId: Long?): List<TransportationModel> {
        if (daoSession == null) {
            throw IllegalStateException()
        }
        // Throws when disconnected, but a null tourId returns an empty list without reading any
        // row.
        if (tourId == null) {
            return listOf()
        }
        val transportationList = ArrayList<TransportationModel>()
        val transportationListEntities: List<Transportation>? = daoSession?.transportationDao?.loadAll()
        // getTourById runs even for an unknown tour; it then logs a warning, the selected id is
        // null and no entry is marked.
        val activeTransportationId = getTourById(tourId).transportation?.get()?.id?.get()

        if (transportationListEntities != null) {
            for (transportation in transportationListEntities) {
                val transportationModel: TransportationModel = DataModelConverter.fromTransportation(transportation)
                transportationList.add(transportationModel)
            }
        }

        for (transportationModel in transportationList) {
            // An entry is marked selected only when its id equals the tour's transportation id:
            // for a tour using id 7 and a list with ids 5, 7 and 9, only the second entry is
            // selected.
            transportationModel.isSelected.set(activeTransportationId != null && activeTransportationId == transportationModel.id.get())
        }

        return transportationList
    }

    override fun getMissionsForTour(tourId: Long): List<MissionModel> {
        if (daoSession == null) {
            throw IllegalStateException()
        }
        val tour: Tour? = daoSession?.tourDao?.load(tourId)
        // Reads the tour's to-many missions relation, which greenDAO loads on first access and
        // keeps on the entity until resetMissions is called.
        val missions: List<Mission> = tour?.missions ?: listOf()
        val result = ArrayList<MissionModel>()
        for (mission in missions) {
            result.add(DataModelConverter.fromMission(mission))
        }
        return result
    }

    override fun getKeysForTour(tourId: Long): List<KeyModel> {
        if (daoSession == null) {
            throw IllegalStateException()
        }
        val tour = daoSession?.tourDao?.load(tourId)
        // Same relation handling as getMissionsForTour, applied to the tour's keys.
        val keys = tour?.keys ?: listOf()
        val result = ArrayList<KeyModel>()
        for (key in keys) {
            result.add(DataModelConverter.fromKey(key))
        }
        return result
    }

    override fun getMissionsById(id: Long?): MissionModel {
        if (daoSession == null) {
            // Does not throw when disconnected; it logs a warning through the application
            // component and converts a null entry.
            val loggingService = Injector.getApplicationComponent()?.loggingService()
            loggingService?.logWarning("DaoSession is null - MissionId : $id")
        }
        val entry = daoSession?.missionDao?.load(id)
        return DataModelConverter.fromMission(entry)
    }

    override fun getTourById(id: Long?): TourModel {
        // On the normal path the row is loaded twice; when the session, the id or the row is
        // missing a warning is logged and the possibly null tour still goes to fromTour.
        val tour: Tour? = if (daoSession != null && id != null && daoSession?.tourDao?.load(id) != null) {
            daoSession?.tourDao?.load(id)
        } else {
            Injector.getApplicationComponent()?.loggingService()?.logWarning("DataService getTourById() - TourId : $id - DaoSession : $daoSession")
            daoSession?.tourDao?.load(id)
        }
        return DataModelConverter.fromTour(tour)
    }

    override fun getMissionPeriodById(id: Long?): MissionPeriod? {
        // Throws IllegalStateException for a missing session, a null id or an id with no row, and
        // loads the row again for the return.
        if (daoSession == null || id == null || daoSession?.missionPeriodDao?.load(id) == null) {
            throw IllegalStateException()
        }
        return daoSession?.missionPeriodDao?.load(id)
    }

    override fun saveUserList(jUserList: List<ICare>): Single<List<User>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                // All users are deleted in the same transaction before the new list is written; an
                // exception in the loop is caught, so the transaction still commits with whatever
                // was written before the failure.
                daoSession?.userDao?.deleteAll()
                try {
                    for (jUser in jUserList) {
                        // Each entry must be a JUser; any other ICare type throws
                        // ClassCastException and ends the loop through the catch.
                        val user = jUser as JUser
                        // A user is stored only when its tour_list contains no employeeId=0 and
                        // ends neither with tour/ nor with tour; each check passes through
                        // safeUnbox.
                        if (user.tour_list?.let { !it.contains("employeeId=0") }.safeUnbox() &&
                            user.tour_list?.let { !it.endsWith("tour/") }.safeUnbox() &&
                            user.tour_list?.let { !it.endsWith("tour") }.safeUnbox()
                        ) {
                            daoSession?.userDao?.insert(
                                ModelConverter.fromJson(
                                    user
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    // Emits the stored user entities as loaded, not converted models.
                    subscriber.onSuccess(daoSession?.userDao?.loadAll())
                }
            }
        }
    }

    override fun saveTourList(jTouList: List<ICare>): Single<List<TourModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {

                // Fifteen tables are emptied before the import, tours last, among them patients,
                // specials, reports, report tasks and handovers, so rows written earlier by
                // savePatientList, saveSpecialList, saveReportTasks or saveReport are removed too.
                daoSession?.keyDao?.deleteAll()
                daoSession?.missionDao?.deleteAll()
                daoSession?.patientDao?.deleteAll()
                daoSession?.specialDao?.deleteAll()
                daoSession?.contactDao?.deleteAll()
                daoSession?.insuranceDao?.deleteAll()
                daoSession?.scheduledDao?.deleteAll()
                daoSession?.serviceDao?.deleteAll()
                daoSession?.reportDao?.deleteAll()
                daoSession?.patientReportTaskDao?.deleteAll()
                daoSession?.taskOptionDao?.deleteAll()
                daoSession?.reportTaskDao?.deleteAll()
                daoSession?.patientServiceItemDao?.deleteAll()
                daoSession?.handoverDao?.deleteAll()
                daoSession?.tourDao?.deleteAll()

                try {
                    for (jTour in jTouList) {
                        val dao = daoSession?.tourDao
                        // The converter is given the session as well as the JTour; insertOrReplace
                        // means a tour id that appears twice keeps the row of its later entry.
                        dao?.insertOrReplace(ModelConverter.fromJson(daoSession!!, jTour as JTour))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                    // Among the save methods only this one rethrows, so a failed import rolls back
                    // the deletions above as well and the old tours remain.
                    throw e
                } finally {
                    // This runs after onError as well, but the Single has already ended then and
                    // the rethrown exception rolls the transaction back.
                    subscriber.onSuccess(getTourModelList().toList())
                }
            }
        }
    }

    override fun resetDocumentationListQueryForPatient(id: Long?) {
        // Same two resets as getPatientById without the conversion; the next access to these
        // relations on the cached patient queries the database.
        daoSession?.patientDao?.load(id)?.resetDocumentationMinMax()
        daoSession?.patientDao?.load(id)?.resetDocumentationVitalValues()
    }

    override fun saveTransportationList(jTransportationList: List<ICare>): Single<List<TransportationModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                // The transportation table is replaced as a whole; the Single emits an empty list
                // rather than the stored rows, so callers read them back with
                // getTransportationModelList.
                daoSession?.transportationDao?.deleteAll()
                try {
                    for (jTransportation in jTransportationList) {
                        val dao = daoSession?.transportationDao
                        // insertOrReplaceInTx is called once per item, with a single entity,
                        // inside the outer transaction.
                        dao?.insertOrReplaceInTx(ModelConverter.fromJson(jTransportation as JTransportation))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(listOf())
                }
            }
        }
    }

    override fun saveServiceItemList(jServiceItemList: List<ICare>): Single<List<ServiceItemModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                // The service item catalogue is replaced as a whole and the Single emits an empty
                // list; a caught failure leaves the rows written so far committed.
                daoSession?.serviceItemDao?.deleteAll()
                try {
                    for (jServiceItem in jServiceItemList) {
                        val dao = daoSession?.serviceItemDao
                        dao?.insertOrReplaceInTx(ModelConverter.fromJson(jServiceItem as JServiceItem))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(listOf())
                }
            }
        }
    }

    override fun savePatientList(jPAtientItemList: List<ICare>): Single<List<PatientModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                daoSession?.patientDao?.deleteAll()
                // The reports stored anew replace rows that entities read before (missions with
                // their patients, reports and tasks) still point at: drop those, reads go to the db.
                daoSession?.clear()
                try {
                    for (jPatient in jPAtientItemList) {
                        // The inner catch skips a patient whose cast, conversion or insert fails
                        // and logs an empty debug line, so the import goes on with the next
                        // patient and the outer catch sees little else.
                        try {
                            val dao = daoSession?.patientDao
                            // The converter receives the session together with the JPatient.
                            dao?.insertOrReplaceInTx(ModelConverter.fromJson(jPatient as JPatient, daoSession))

                        } catch (e: Exception) {
                            Log.d("","")
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(listOf())
                }
            }
        }
    }

    override fun saveSpecialList(jSpecialMissionList: List<ICare>): Single<List<SpecialModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                // Specials are replaced as a whole and the Single emits an empty list.
                daoSession?.specialDao?.deleteAll()
                try {
                    for (jSpecialMission in jSpecialMissionList) {
                        val dao = daoSession?.specialDao
                        dao?.insertOrReplaceInTx(ModelConverter.fromJson(jSpecialMission as JSpecialMission))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(listOf())
                }
            }
        }
    }

    override fun savePeriodList(jPeriodList: List<ICare>): Single<List<PeriodModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                // Mission periods are replaced as a whole; patient missions refer to them through
                // missionPeriodId, set in addMissionToTour.
                daoSession?.missionPeriodDao?.deleteAll()
                try {
                    for (jPeriod in jPeriodList) {
                        val dao = daoSession?.missionPeriodDao
                        dao?.insertOrReplaceInTx(ModelConverter.fromJson(jPeriod as JMissionPeriod))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(listOf())
                }
            }
        }
    }

    override fun saveReportCategories(jReportCategoryList: List<ICare>): Single<List<ReportCategoryModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                daoSession?.reportCategoryDao?.deleteAll()
                try {
                    for (jReportCategory in jReportCategoryList) {
                        val dao = daoSession?.reportCategoryDao
                        // Each JReportCategory converts itself through its own fromJson.
                        dao?.insertOrReplaceInTx((jReportCategory as JReportCategory).fromJson())
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(listOf())
                }
            }
        }
    }

    override fun saveReportTasks(jReportTaskList: List<ICare>): Single<List<ReportTaskModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                // Only task rows are deleted first; options are written with insertOrReplace, so
                // options left out of the new list stay in their table.
                daoSession?.reportTaskDao?.deleteAll()
                try {
                    for (jReportTask in jReportTaskList) {
                        val reportTask = jReportTask as JReportTask
                        val reportTaskDao = daoSession?.reportTaskDao
                        reportTaskDao?.insertOrReplaceInTx(reportTask.fromJson())

                        reportTask.options?.forEach { t ->
                            val taskOptionDao = daoSession?.taskOptionDao
                            // Each option is linked to its parent through reportTask.id, taken
                            // from the JReportTask and not from the inserted entity.
                            taskOptionDao?.insertOrReplaceInTx(t.fromJson(reportTask.id))
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(listOf())
                }
            }
        }
    }

    fun getReportById(reportId: Long?): Report? {
        // Public helper without a session check; greenDAO's load returns null for a null key, and
        // the result is also null when disconnected or the id is unknown.
        return daoSession?.reportDao?.load(reportId)
    }

    override fun saveReport(reportModel: ReportModel?): Single<Any> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            // Declared outside the transaction so the finally block can reload the report; it
            // stays null if the insert throws.
            var newReportId: Long? = null
            daoSession?.runInTx {
                try {

                    // daoSession.insertOrReplace returns the row id, which then links each saved
                    // task to this report.
                    newReportId = daoSession?.insertOrReplace(ReportModel.toReport(reportModel))
                    // Only tasks that have a status and whose input type is not InputType.INFO are
                    // saved as patient report tasks.
                    reportModel
                        ?.tasks
                        ?.get()
                        ?.filter { t -> t.status?.get() != null && t.inputType?.get() != InputType.INFO }
                        ?.forEach { t ->
                            daoSession?.patientReportTaskDao?.insertOrReplace(
                                ReportTaskModel.toPatientReportTask(
                                    newReportId,
                                    t
                                )
                            )
                        }
                    // Resets the cached documentation report relation on the report's patient, so
                    // its next access reads the new row.
                    daoSession?.patientDao?.load(reportModel?.patientId?.get())?.resetDocumentationReport()
                } catch (e: Exception) {
                    subscriber.onError(IllegalStateException())
                } finally {
                    // The report is read back by the new id; if the insert failed,
                    // getReportById(null) returns null and fromReport gets null.
                    subscriber.onSuccess(ReportModel.fromReport(this.getReportById(newReportId)) as Any)
                }
            }
        }
    }

    override fun saveHandover(handoverModel: HandoverModel?): Single<Any> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                try {
                    val handoverDao = daoSession?.handoverDao
                    handoverDao?.insertOrReplace(HandoverModel.toHandover(handoverModel))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    // The emitted handover is found by the model's uuid; greenDAO's unique returns
                    // null when no row has that uuid and throws when several do.
                    subscriber.onSuccess(
                        HandoverModel.fromHandover(
                            daoSession
                                ?.handoverDao
                                ?.queryBuilder()
                                ?.where(HandoverDao.Properties.Uuid.eq(handoverModel?.uuid?.get()))
                                ?.unique()
                        )
                    )
                }
            }
        }
    }

    override fun updateTour(tourId: Long, newTourModel: TourModel): Single<TourModel> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                try {
                    // The model becomes a full entity updated by its primary key, so every column
                    // takes the model's value; the emitted result is reloaded by the tourId
                    // argument, not by the model's id.
                    val newEntry = TourModel.toTour(newTourModel)
                    daoSession?.update(newEntry)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(DataModelConverter.fromTour(daoSession?.tourDao?.load(tourId)))
                }
            }
        }
    }

    /**
     * Runs synchronously, unlike the other updates; a failure is recorded and yields null instead
     * of throwing.
     */
    override fun updateSyncDateForTour(tourId: Long?): TourModel? {
        if (daoSession == null) {
            throw IllegalStateException()
        }
        var savedTour: TourModel? = null
        try {
            val tour = daoSession?.tourDao?.load(tourId)
            // lastSync is set to the device's current time before the row is updated and reloaded.
            tour?.setLastSync(Date())
            daoSession?.update(tour)
            savedTour = DataModelConverter.fromTour(daoSession?.tourDao?.load(tourId))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return savedTour
    }

    override fun updateTransportationForTour(
        tourId: Long,
        newTransportationModel: TransportationModel
    ): Single<List<TransportationModel>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                try {
                    val tour = daoSession?.tourDao?.load(tourId)
                    // tour.update() writes the entity through its own DAO; the list emitted in
                    // finally then marks the new transportation as selected.
                    tour?.transportationId = newTransportationModel.id.get()
                    tour?.update()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(getTransportationModelList(tourId))
                }
            }
        }
    }

    override fun getReportsByTourId(tourId: Long?): List<ReportModel> {
        // Filters reports by TourId; a null tourId goes into eq unchanged, and without a session
        // the result is an empty list.
        return daoSession?.reportDao?.queryBuilder() ?.where(ReportDao.Properties.TourId.eq(tourId)) ?.list() ?.map {
            ReportModel.fromReport(it)
        } ?: listOf()
    }

    override fun getReportsById(reportId: Long?): ReportModel {
        val report: Report? = daoSession?.reportDao?.load(reportId)
        return ReportModel.fromReport(report)
    }

    override fun updateTaskForReport(reportTaskModel: ReportTaskModel): Single<ReportTaskModel> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            // The id is read before the transaction so the finally block can reload the task even
            // after a failure.
            val id = reportTaskModel.id?.get()
            daoSession?.runInTx {
                try {
                    val task = daoSession?.patientReportTaskDao?.load(id)
                    if (task != null) {
                        // Only the status comes from the model; whenever the task exists, the
                        // modification time is set to now and the current user and their sign are
                        // stamped, even if the status did not change.
                        task.status = reportTaskModel.status?.get()
                    }

                    task?.lastModifiedAt = Date()
                    task?.lastModifiedBy = Injector.getApplicationComponent()?.userService()?.currentUser
                    task?.apiHz = Injector.getApplicationComponent()?.userService()?.currentUser?.sign
                    task?.update()

                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    subscriber.onSuccess(ReportTaskModel.fromReportTask(daoSession?.patientReportTaskDao?.load(id)))
                }
            }
        }
    }

    override fun updateMission(missionModel: MissionModel): Single<Pair<MissionModel, List<DocumentationVitalValuesModel>>> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            // Vital values without a uuid get their tempId as uuid and the mission's tourId and
            // are collected for the caller; since these are the same model objects, the
            // insertOrReplace below writes them with the new uuid.
            val vitalValuesToUpdate = arrayListOf<DocumentationVitalValuesModel>()
            if (missionModel.patient != null) {
                missionModel.patient.get()?.documentationVitalValues?.get()?.forEach { dv ->
                    if (dv.uuid.get() == null){
                        dv.uuid.set(dv.tempId.get())
                        dv.tourId.set(missionModel.tourId.get())
                        vitalValuesToUpdate.add(dv)
                    }
                }
            }

            daoSession?.runInTx {
                try {
                    // The special is loaded here but not changed below, so special.update() writes
                    // it back as loaded.
                    val mission = daoSession?.missionDao?.load(missionModel.id.get())
                    // update special
                    val special = missionModel.special?.get()?.getId()?.let { daoSession?.specialDao?.load(it) }
                    // The notice is overwritten only by a non-empty value; clearing it in the
                    // model leaves the stored notice in place.
                    if (!missionModel.notice?.get().isNullOrEmpty()) {
                        mission?.notice = missionModel.notice?.get()
                    }
                    // A mission without start gets start set to now and keeps its stop; on a later
                    // call stop is copied from the model, which may be null.
                    if (mission?.start == null) {
                        mission?.start = Date()
                    } else {
                        mission.stop = missionModel.stop?.get()?.toDate()
                    }
                    // Example: the first call only sets start, so this check fails and nothing
                    // else is written; a second call whose model has a stop time sets stop and
                    // writes services and vital values.
                    if (mission?.start != null && mission.stop != null) {
                        // only when start and stop are set, write the other changes too
                        val services = missionModel
                            .services
                            .get()
                            ?.toList()
                            ?.filter { s -> s.service.get()?.id != null }                // skip services without a service item
                        val vitalValues = missionModel.patient.get()?.documentationVitalValues?.get()?.toList()?.filterNotNull()

                        // cascade insert or update, using daoSession.insertOrReplace() instead of a Dao
                        if (services != null) {
                            for (s in services) {
                                daoSession?.insertOrReplace(DataModelConverter.fromServiceModelItem(s))
                            }
                        }
                        if (vitalValues != null) {
                            for (dv in vitalValues) {
                                daoSession?.insertOrReplace(DataModelConverter.fromDocumentationVitalValuesModel(dv))
                            }
                        }

                        // reset cache, queries will later reload the data
                        daoSession?.missionDao?.load(missionModel.id.get())?.resetServices()
                        // The patient id comes from the model, not from the mission entity.
                        daoSession?.patientDao?.load(missionModel.patient?.get()?.id?.get())?.resetDocumentationVitalValues()
                    }
                    special?.update()
                    // The mission row is written even when only start was set.
                    mission?.update()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    subscriber.onError(IllegalStateException())
                } finally {
                    // The Pair carries the reloaded mission and the vital values that just
                    // received a uuid.
                    subscriber.onSuccess(Pair(getMissionsById(missionModel.id.get()), vitalValuesToUpdate))
                }
            }
        }
    }

    override fun addNewServiceItemToMission(missionId: Long, model: ServiceItemModel?): Single<Any> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                    try {
                        // A new Service built from the item model is attached to missionId, and
                        // the mission's cached services are reset so their next access includes
                        // it.
                        val newEntry: Service = DataModelConverter.newServiceFromServiceItemModel(model)
                        newEntry.setMissionId(missionId)

                        daoSession?.insert(newEntry)
                        daoSession?.missionDao?.load(missionId)?.resetServices()
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        subscriber.onError(java.lang.IllegalStateException())
                    } finally {
                        // The emitted list is the whole service item catalogue from
                        // getServiceItemModelList, not the mission's services.
                        subscriber.onSuccess(getServiceItemModelList())
                    }
            }
        }
    }

    override fun cleanupServiceItems(): Action0 {
        // Returns an action without running it; each run deletes, in one transaction, every
        // Service whose related service item resolves to null, and does nothing when disconnected.
        return Action0{
            daoSession?.runInTx {
                try {
                    val services = daoSession?.serviceDao?.loadAll()
                    services?.filter { s ->
                        s.service == null
                    }?.forEach { s ->
                        daoSession?.serviceDao?.delete(s)
                    }
                } catch (ex: Exception) {
                    // Failures are only recorded; the caller of the action sees nothing.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

    override fun updateServicesForMission(
        extraId: Long?,
        iModel: MissionModel?
    ): Single<Any> {
        return Single.create { subscriber ->
            if (daoSession == null) {
                subscriber.onError(IllegalStateException())
            }
            daoSession?.runInTx {
                try {
                    // Unlike updateMission, services and vital values are written without any
                    // start or stop check, and the notice is overwritten even with null or an
                    // empty string.
                    val newServices = iModel?.services?.get()
                    val newVitalValues = iModel?.patient?.get()?.documentationVitalValues?.get()
                    // extraId selects the mission row; from iModel only the services, vital values
                    // and notice are read.
                    val mission = daoSession?.missionDao?.load(extraId)
                    var special: Special? = null
                    if (mission != null && mission.specialId != null) {
                        special = daoSession?.specialDao?.load(mission.specialId)
                    }

                    mission?.notice = iModel?.notice?.get()

                    if (newServices != null) {
                        for (s in newServices) {
                            daoSession?.insertOrReplace(DataModelConverter.fromServiceModelItem(s))
                        }
                    }
                    if (newVitalValues != null) {
                        for (vv in newVitalValues) {
                            daoSession?.insertOrReplace(DataModelConverter.fromDocumentationVitalValuesModel(vv))
                        }
                    }
                    if(special != null) {
                        daoSession?.specialDao?.update(special)
                    }
                    daoSession?.missionDao?.update(mission)

                    // The mission is loaded again to reset its services and its patient's vital
                    // values, so later relation reads query the new rows.
                    daoSession?.missionDao?.load(extraId)?.resetServices()
                    daoSession?.missionDao?.load(extraId)?.patient?.resetDocumentationVitalValues()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    subscriber.onError(java.lang.IllegalStateException())
                } finally {
                    subscriber.onSuccess(getServiceItemModelList())
                }
            }

        }
    }

    override fun updateKeyById(id: Long, checked: Boolean) {
        // runInTx returns Unit, so the elvis branch throws only when daoSession is null and no
        // transaction starts.
        daoSession?.runInTx {
            try {
                val daoSessionValue = daoSession
                val key = daoSessionValue?.keyDao?.load(id)
                key?.setIsChecked(checked)
                daoSession?.update(key)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)

                // Throwing inside runInTx rolls the transaction back, and the caller gets an
                // IllegalStateException in place of the original error.
                throw IllegalStateException()
            }
        } ?: throw IllegalStateException()
    }

    override fun hasRunningMission(tourId: Long?, missionId: Long?): Boolean {
        if (tourId == null) {
            return false
        }
        var startedMissionCount = 0
        val tour = getTourById(tourId)

        // A mission counts as running when it has a start and no stop; with a null missionId every
        // running mission counts, and with an id that mission is left out. Example: missions A and
        // B with only A running give true for null or B and false for A.
        if (missionId == null) {
            tour.missions.get().forEach { m -> if (m.start.get() != null && m.stop.get() == null) startedMissionCount++ }
        }
        tour.missions.get().forEach { m -> if (m.start.get() != null && m.stop.get() == null && m.id.get() != missionId) startedMissionCount++ }

        return startedMissionCount > 0
    }

    override fun hasRunningMission(missionModel: MissionModel?): Boolean {
        // Passes the model's tourId and id, so a null model behaves like a null tourId and returns
        // false.
        return hasRunningMission(missionModel?.tourId?.get(), missionModel?.id?.get())
    }

    override fun hasRunningTour(tourId: Long?): Boolean
    {
        if (tourId == null) {
            return false
        }

        var startedTourCount = 0

        // Counts other tours with a start and no end; the given tour is ignored, so with tour 1
        // running and tour 2 not, the call for 1 gives false and for 2 gives true.
        getTourModelList().forEach { t -> if (t.start.get() != null && t.end.get() == null && t.id.get() != tourId) startedTourCount++ }

        return startedTourCount > 0
    }

    override fun hasRunningTourBeforeToday(tourId: Long?): Boolean
    {
        if (tourId == null) {
            return false
        }

        var startedTourCount = 0

        // Also requires the other tour to have started before the start of today in the default
        // time zone: started yesterday at 23:00 and not ended gives true, started today at 00:30
        // gives false.
        getTourModelList().forEach { t -> if (t.start.get() != null && t.end.get() == null && t.id.get() != tourId && t.start.get()!!.withTimeAtStartOfDay().isBefore(DateTime.now().withTimeAtStartOfDay())) startedTourCount++ }

        return startedTourCount > 0
    }
}
