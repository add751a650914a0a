/*
 * Tests DataService by saving backend JSON parsed with the app's Gson and reading the stored
 * models back. Each test opens a fresh service through open, which registers a device in the
 * account manager and then connects the service to its database. The save methods return Rx
 * singles, which toBlocking().value() waits on, so each check runs after its save has finished.
 * TOUR and PATIENT hold a tour with a patient mission and a special mission, and a fully filled
 * patient. One test writes an old-schema database by hand to check the upgrade that runs on
 * connect.
 */
package de.miratix.service

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.google.firebase.FirebaseApp
import de.miratix.authentication.MiraTixAccountManager
import de.miratix.dataaccess.SQLiteHelper
import de.miratix.net.GsonFactory
import de.miratix.net.business.ICare
import de.miratix.net.business.JMissionPeriod
import de.miratix.net.business.JPatient
import de.miratix.net.business.JScheduled
import de.miratix.net.business.JTour
import de.miratix.net.business.JUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The data layer as the app opens it: DataService.connect over the greenDAO database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val gson = GsonFactory().createGson()

    private fun open(): DataService {
        FirebaseApp.initializeApp(app)
        val accounts = MiraTixAccountManager(app)
        accounts.registerDevice("1", "device", "secret", "reg")
        // connect opens the database for the registered account; the service is used only after
        // it.
        return DataService(app).apply { connect(accounts) }
    }

    private fun user(id: Long, name: String, tourList: String?) = JUser().apply {
        this.id = id
        username = name
        tour_list = tourList
    }

    /**
     * reified T lets calls such as json<JTour>(...) hand the class to Gson without passing a Class
     * argument; Gson's fromJson reads strings leniently, so the single-quoted JSON parses.
     */
    private inline fun <reified T> json(text: String): T = gson.fromJson(text, T::class.java)

    @Test
    fun savesTheToursWithMissionsPatientServicesAndPeriodsAndReadsThemBack() {
        val service = open()
        // Periods are saved first so mission 5's missionPeriod, given only as id 2, resolves to
        // its name.
        service.savePeriodList(listOf(json<JMissionPeriod>("{'id':2,'name':'Früh','color':{'hex':'#00FF00'},'order':1}")))
            .toBlocking().value()
        val tours = service.saveTourList(listOf(json<JTour>(TOUR))).toBlocking().value()

        assertEquals(1, tours.size)
        val tour = service.getTourById(7L)
        assertEquals("Frühtour", tour.name.get())
        assertEquals("https://host/tour/7/rpc", tour.self.get())
        // The schedule's duration is kept in seconds: 3600 for one hour.
        assertEquals(3600L, tour.scheduled.get().duration.get())
        assertEquals("Bus", tour.transportation.get().name.get())
        // Keys sent as plain strings become key models with that name.
        assertEquals("Haus 3", tour.keys.get()[0].name.get())

        assertEquals(2, service.getMissionsForTour(7L).size)
        val visit = service.getMissionsById(5L)
        assertEquals("Früh", visit.missionPeriod.get().name.get())
        val patient = visit.patient.get()
        assertEquals("Muster", patient.lastName.get())
        assertEquals("Ja", patient.livingWill.get())
        assertEquals("Hausarzt", patient.familyDoctor.get().lastname.get())
        assertEquals("Sohn", patient.contacts.get()[0].name.get())
        assertEquals("AOK", patient.insurances.get()[0].name.get())
        val vitalValue = patient.documentationVitalValues.get()[0]
        assertEquals(72, vitalValue.pulse.get())
        // The bloodPressure value "120/80" is split, and its diastolic part, 80, is read back.
        assertEquals(80, vitalValue.bloodPressureDia.get())
        val report = patient.documentationReports.get()[0]
        assertEquals("Gut", report.userText?.get())
        assertEquals("t1", report.tasks?.get()?.get(0)?.uuid?.get())
        val wash = visit.services.get()[0]
        assertEquals("Waschen", wash.service.get().serviceName.get())
        // amountActual 2.0 is read back as amount, and the service reads as checked.
        assertEquals(2.0f, wash.amount.get())
        assertTrue(wash.isChecked.get())
        // The patient's service section with id 1 yields the service item ids listed for patient
        // 11.
        assertEquals(listOf(1L), service.getPatientServiceItemIds(11L))
        service.savePatientList(listOf(json<JPatient>(PATIENT), json<JPatient>("{'id':12,'lastname':'Ohne','livingWill':false}")))
            .toBlocking().value()
        // Saving patient 11 again still leaves one care report, and patient 12, sent without a
        // birthday, reads back null.
        assertEquals(1, service.getPatientById(11L)!!.documentationReports.get().size)
        assertNull(service.getPatientById(12L)!!.birthday.get())

        val meeting = service.getMissionsById(6L)
        assertEquals("Teamsitzung", meeting.special.get().name.get())
        assertEquals(2, meeting.sortRanking.get())
        // A duration of 0 leaves the mission without a stop.
        assertNull(meeting.stop.get())
    }

    @Test
    fun aTourListThatFailsToImportLeavesTheStoredToursAndAnEmptyTourTakesAMission() {
        val service = open()
        service.saveTourList(listOf(json<JTour>(TOUR))).toBlocking().value()
        val unscheduled = json<JTour>("{'id':12,'name':'Spättour','keys':[],'missions':[]}")
        // Tour 12 has no scheduled block, so importing the list throws, and tour 7 still has its
        // two missions afterwards.
        assertThrows(Exception::class.java) { service.saveTourList(listOf(unscheduled, json<JTour>(TOUR))).toBlocking().value() }
        assertEquals(2, service.getMissionsForTour(7L).size)

        val empty = json<JTour>("{'id':12,'name':'Spättour','keys':[],'missions':[],"
                + "'scheduled':{'begin':{'timestamp':'2024-01-02T15:00:00.000Z'},'duration':3600}}")
        service.saveTourList(listOf(json<JTour>(TOUR), empty)).toBlocking().value()
        // The first mission added to an empty tour gets sort ranking 1.
        service.addMissionToTour(12L, null, service.getMissionsById(6L).special.get(), "m1").toBlocking().value()
        assertEquals(listOf(1), service.getMissionsForTour(12L).map { it.sortRanking.get() })
    }

    @Test
    fun storesOnlyUsersWithTheirOwnTourList() {
        val service = open()
        // Of these five users, only the one whose tour-list link carries employeeId equal to its
        // own id is kept: id 4 with employeeId 4. An employeeId of 0, a link without the query and
        // a null link are all dropped.
        val stored = service.saveUserList(listOf<ICare>(
            user(4, "anna", "https://host/tour?employeeId=4"),
            user(5, "admin", "https://host/tour?employeeId=0"),
            user(6, "bert", "https://host/tour/"),
            user(7, "carl", "https://host/tour"),
            user(8, "dora", null))).toBlocking().value()

        assertEquals(listOf("anna"), stored.map { it.name })
        // A second save replaces the stored users, so only user 9 remains.
        service.saveUserList(listOf(user(9, "emil", "https://host/tour?employeeId=9"))).toBlocking().value()
        assertEquals(listOf(9L), service.getUserDao().loadAll().map { it.id })
    }

    @Test
    fun aTourOrMissionRunsFromItsStartUntilItsStop() {
        val service = open()
        val running = json<JTour>(TOUR).apply {
            // Tour 7 has begun with duration 0, so it runs; mission 6 gets 1800 seconds, so it has
            // stopped, while mission 5 still runs.
            actual = json<JScheduled>("{'duration':0,'begin':{'timestamp':'2024-01-02T07:05:00.000Z'}}")
            missions[1].actual.duration = 1800L
        }
        val later = json<JTour>("{'id':12,'name':'Spättour','keys':[],'missions':[],"
                + "'scheduled':{'begin':{'timestamp':'2024-01-02T15:00:00.000Z'},'duration':3600}}")
        service.saveTourList(listOf(running, later)).toBlocking().value()

        // The asserts show hasRunningTour(id) reports whether a tour other than id is running: for
        // 12 it finds 7 running, and for 7 it finds none.
        assertTrue(service.hasRunningTour(12L))
        assertFalse(service.hasRunningTour(7L))
        // Likewise for missions: for 6 the running mission 5 counts, while for 5 only the stopped
        // mission 6 is left.
        assertTrue(service.hasRunningMission(7L, 6L))
        assertFalse(service.hasRunningMission(7L, 5L))
    }

    @Test
    fun upgradesAnOldDatabaseToTheCurrentSchema() {
        // Old tables are created by hand at the app's database path, so open finds an existing
        // database to upgrade.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(SQLiteHelper.DATABASE_NAME), null).apply {
            execSQL("CREATE TABLE TOUR (_id INTEGER PRIMARY KEY, UUID TEXT, SELF TEXT, NAME TEXT, START INTEGER, STOP INTEGER, SCHEDULED_ID INTEGER, TRANSPORTATION_ID INTEGER)")
            execSQL("CREATE TABLE MISSION (_id INTEGER PRIMARY KEY, UUID TEXT, SELF TEXT, SORT_RANKING INTEGER, START INTEGER, STOP INTEGER, SCHEDULED_ID INTEGER, TYPE INTEGER, PATIENT_ID INTEGER, SPECIAL_ID INTEGER, TOUR_ID INTEGER)")
            execSQL("CREATE TABLE USER (_id INTEGER PRIMARY KEY AUTOINCREMENT, SIGN TEXT, NAME TEXT, PASSWORD_HASH TEXT, TOUR_LIST_LINK TEXT, PATIENT_LIST_LINK TEXT, SPECIAL_LIST_LINK TEXT)")
            execSQL("CREATE TABLE DOCUMENTATION_VITAL_VALUE (_id INTEGER PRIMARY KEY, UUID TEXT, PATIENT_ID INTEGER, DATE_TIME INTEGER, BLOOD_SUGAR REAL, BLOOD_PRESSURE_SYS INTEGER, BLOOD_PRESSURE_DIA INTEGER, PULSE INTEGER, TEMPERATURE REAL, WEIGHT REAL, BLOOD_SUGAR_UNIT TEXT, DOCUMENTATIONALERTS TEXT)")
            execSQL("CREATE TABLE PATIENT (_id INTEGER PRIMARY KEY, SELF TEXT, FIRST_NAME TEXT, LAST_NAME TEXT, GENDER TEXT, MARRIED_STATE TEXT, LATITUDE REAL, LONGITUDE REAL, STREET TEXT, ADDITIONAL TEXT, ZIP TEXT, CITY TEXT, KEY_NUMBER TEXT, EMERGENCY_NUMBER TEXT, NURSING_DEGREE TEXT, ALLERGIES TEXT, LIVING_WILL INTEGER NOT NULL)")
            execSQL("CREATE TABLE SPECIAL (_id INTEGER PRIMARY KEY, SELF TEXT, NAME TEXT, LONGITUDE REAL, LATITUDE REAL, STREET TEXT, ZIP TEXT, CITY TEXT)")
            execSQL("CREATE TABLE SERVICE (_id INTEGER PRIMARY KEY AUTOINCREMENT, SELF TEXT, MISSION_ID INTEGER, AMOUNT_SCHEDULED REAL, AMOUNT REAL, IS_CKECKED INTEGER, SERVICE_ITEM_ID INTEGER)")
            execSQL("CREATE TABLE SERVICE_ITEM (_id INTEGER PRIMARY KEY, NAME TEXT, SELF TEXT)")
            // The user row is inserted without an id, yet after the upgrade it loads under 4, the
            // employeeId in its tour-list link.
            execSQL("INSERT INTO USER (NAME, TOUR_LIST_LINK, PATIENT_LIST_LINK) VALUES ('anna', 'https://host/tour?employeeId=4', 'https://host/patient?userId=4')")
            execSQL("INSERT INTO TOUR (_id, NAME) VALUES (7, 'Frühtour')")
            execSQL("INSERT INTO SERVICE_ITEM (_id, NAME) VALUES (9, 'Waschen')")
            // Setting the schema version to 3 makes connect treat the file as an old database.
            version = 3
            close()
        }

        val service = open()

        assertEquals("Frühtour", service.getTourById(7L).name.get())
        assertEquals("anna", service.getUserDao().load(4L).name)
        assertEquals("Waschen", service.getServiceItemModelList()[0].serviceName.get())
        // A patient with vital values can be saved after the upgrade, so those tables fit the
        // current models.
        service.savePatientList(listOf(json<JPatient>(PATIENT))).toBlocking().value()
        val patient = service.getPatientById(11L)!!
        assertEquals("Muster", patient.lastName.get())
        assertEquals(1, patient.documentationVitalValues.get().size)
    }

    companion object {
        /**
         * Patient 11 with a family doctor, one contact, one insurance, service section 1, one
         * vital-value record listing pulse and blood pressure, and one care report with a task.
         */
        private const val PATIENT = "{'id':11,'firstname':'Erika','lastname':'Muster','livingWill':true," +
            "'birthday':{'timestamp':'1940-05-01T00:00:00.000Z'},'address':{'street':'Weg 1','zipcode':'12345','city':'Ort'}," +
            "'familyDoctor':{'id':21,'lastname':'Hausarzt','status':1}," +
            "'contacts':[{'name':'Sohn','number':'0123'}],'insurances':[{'name':'AOK','insuranceNumber':'A1'}]," +
            "'serviceSections':[{'id':1}]," +
            "'documentationVitalValues':[{'id':31,'uuid':'v1','dateTime':{'timestamp':'2024-01-02T08:00:00.000Z'}," +
            "'values':[{'name':'pulse','value':'72','alert':'max'},{'name':'bloodPressure','value':'120/80'}]}]," +
            "'carereportEntries':[{'uuid':'r1','text':'Gut','tasks':[{'taskId':41,'uuid':'t1','status':0}]}]}"

        /**
         * Tour 7 with one key, a one-hour schedule, a scheduled vehicle, patient mission 5, which
         * embeds PATIENT and one service, and special mission 6; both missions have duration 0.
         */
        private const val TOUR = "{'id':7,'uuid':'tu','name':'Frühtour','self_rpc':'https://host/tour/7/rpc','keys':['Haus 3']," +
            "'scheduled':{'begin':{'timestamp':'2024-01-02T07:00:00.000Z'},'duration':3600}," +
            "'scheduledTransportation':{'id':3,'name':'Bus','licensePlate':'B-1'}," +
            "'missions':[{'id':5,'uuid':'m5','type':'patient','actual':{'sortRanking':1,'duration':0," +
            "'begin':{'timestamp':'2024-01-02T07:30:00.000Z'}},'missionPeriod':{'id':2}," +
            "'services':[{'amountScheduled':1.0,'amountActual':2.0,'service':{'id':9,'name':'Waschen','section_id':1}}]," +
            "'patient':" + PATIENT + "}," +
            "{'id':6,'type':'special','actual':{'sortRanking':2,'duration':0,'begin':{'timestamp':'2024-01-02T09:00:00.000Z'}}," +
            "'specialMission':{'id':8,'name':'Teamsitzung','address':{'city':'Ort'}}}]}"
    }
}
