/*
 * Drives the app's tour screens end to end under Robolectric against a local test server, using
 * helpers inherited from AppTest such as loginAs, openTour, row, dialog, press and waitFor. Each
 * test logs in, moves through the tour list, a tour's preparation screen and its lists, and checks
 * both the views and the tour JSON the server holds, read through backendTour. The app is taken
 * offline by clearing the shadow ConnectivityManager's active network, and a location is pushed
 * straight into the app's location service. Several tests shift Joda's clock, which the @After
 * method undoes before the next test runs.
 */
package de.miratix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Seconds;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.miratix.dagger.Injector;
import de.miratix.rx.observable.HandoverModel;
import de.miratix.rx.observable.ReportModel;
import de.miratix.service.IMiraTixService;
import de.miratix.ui.activities.AddNewValueActivity_;
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.SplashActivity_;
import de.miratix.ui.activities.WebViewActivity;
import de.miratix.ui.activities.details.DetailsActivity;
import de.miratix.ui.fragments.MissionPeriodDialogFragment;

/** The tour list and a tour's screens. */
public class TourTest extends AppTest {

    /** Joda's clock, which some tests set ahead, back to the system's. */
    @After
    public void systemClock() {
        // Joda's offset is process-wide, so without this reset the ten-minute shift from the
        // stop-time tests would carry into every later DateTime.now call.
        DateTimeUtils.setCurrentMillisSystem();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Pauses and resumes the activity, as returning to it does. */
    private static void resume(Activity activity) {
        // The tests rely on the resume to make a screen show changes made on another screen, such
        // as the key count after ticking a key or the car after choosing one.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * Tests read the app's data service and sync state through this instead of through the views.
     */
    private static IMiraTixService service() {
        return backend().getMiraTixService();
    }

    /** Stops the tour at a chosen day and time, through the stop dialog and the pickers. */
    private static void stopAt(DetailsActivity details, DateTime when) {
        tourButton(details, R.string.button_stop_tour).performClick();
        // The neutral button leads to the date and time pickers, while the positive button stops
        // at once, as the no-location test uses it.
        press(dialog(details.getString(R.string.dialog_message_stop_tour)), DialogInterface.BUTTON_NEUTRAL);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and Joda from 1, so a Joda month of 3 is set as 2.
        date.updateDate(when.getYear(), when.getMonthOfYear() - 1, when.getDayOfMonth());
        press(date, DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only hour and minute are set, so the chosen stop time has zero seconds; callers zero
        // seconds and millis in their expected end so that equality holds.
        time.updateTime(when.getHourOfDay(), when.getMinuteOfHour());
        press(time, DialogInterface.BUTTON_POSITIVE);
    }

    // ---- 1 the tour list -----------------------------------------------------------------------

    @Test
    public void mainScreenListsTheBackendsToursKeepsThemAndShowsTheNewFeatureNoticeOnceOnFirstStart() {
        // installed as 2.2.0, the version the notice is for (the manifest names 2.4.10)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.2.0";
        // The installed version name is changed above before the first activity starts, so the
        // start that follows sees the version the notice is meant for.
        MainActivity_ main = loginAs("pflege1", "geheim");
        row(main, "Frühtour 1 | 06:00 - 12:00");
        String notice = "Es sind neue Funktionen verfügbar. Bitte aktualisieren Sie Ihre Touren, um alle Funktionen nutzen zu können!";
        // The notice has to be confirmed before the list can be used; the restart below then
        // checks it is not shown again.
        press(dialog(notice), DialogInterface.BUTTON_POSITIVE);

        // the next start shows the tours from the database, without the backend and the notice
        stopServer();
        // With the server stopped, the tour row shown after the restart can only come from the
        // local database.
        restartApp();
        // The splash screen forwards to the next activity, and the tour row must show there.
        row(next(launch(SplashActivity_.class)), "Frühtour 1 | 06:00 - 12:00");
        // A count of exactly one matches the rule that the notice appears only on the first start.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> says(d, notice)).count());
    }

    // ---- 2 reset ---------------------------------------------------------------------------------

    @Test
    public void resetToursFromTheMenuSendsTheQueueFirstThenReloadsTheToursFromTheBackend() {
        MainActivity_ main = loginAs("pflege1", "geheim");
        DetailsActivity details = openTour(main);
        // a key ticked off (kept locally only) and the tour started without a network (queued)
        DetailsActivity keys = (DetailsActivity) open(details, "Schlüssel");
        // The tick is kept only locally, so its absence after the reset marks that local data was
        // replaced by the backend's.
        find(row(keys, "Schlüssel Mustermann"), CheckBox.class).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the start cannot be sent, so it goes into the queue.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tourButton(details, R.string.button_start_tour).performClick();
        // getSyncState is true while the queue holds unsent work.
        waitFor("the start queued", () -> service().getSyncState());
        // The network is restored before the reset so the queued start can reach the server during
        // it.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        menu(main, R.id.resetTours);
        // Both conditions must hold: the server has the tour's actual block and the local queue is
        // empty.
        waitFor("the start sent and the queue empty", () -> backendTour().has("actual") && !service().getSyncState());
        // the tours as the backend has them: the tick is gone, the tour runs
        waitFor("the reloaded tours", () -> !service().getDataService().getKeysForTour(101L).get(0).isChecked.get()
                && service().getDataService().getTourById(101L).start.get() != null);
        row(main, "Frühtour 1");
    }

    // ---- 3 the drawer --------------------------------------------------------------------------

    @Test
    public void theDrawerShowsTheRegistrationKeyAndTakeOverOpensTheBackendsPages() {
        // settings and privacy from the drawer: SettingsAndPrivacyTest; logout: StartAndLoginTest
        MainActivity_ main = loginAs("pflege1", "geheim");
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The drawer's profile entry carries the device's registration key as its title.
        assertEquals("K7Q2-4711", drawer.findItem(R.id.nav_profile).getTitle().toString());

        WebViewActivity takeOver = (WebViewActivity) drawer(main, R.id.nav_take_over);
        WebView page = (WebView) ((ViewGroup) takeOver.findViewById(android.R.id.content)).getChildAt(0);
        // The take-over screen loads the API root on the local server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/api/v1/", shadowOf(page).getLastLoadedUrl());
    }

    // ---- 4 a tour's preparation screen and its lists ---------------------------------------------

    @Test
    public void aToursPreparationScreenListsItsItemsAndOpensKeysVehicleMaterialsMessagesAndMissions() {
        DetailsActivity details = openTour(loginAs("pflege1", "geheim"));
        row(details, "Frühtour 1 | - Heute");
        // Before anything is done, the counters read 0 of 1 keys and 0 of 2 missions, and the
        // vehicle row shows the scheduled car.
        for (String item : new String[]{"0/1 | Schlüssel", "Auto 1 | Fahrzeug", "Material", "Wichtige Mitteilungen", "0/2 | Einsätze", "Übergabe"}) {
            row(details, item);
        }

        // keys: ticked off and kept locally
        DetailsActivity keys = (DetailsActivity) open(details, "Schlüssel");
        find(row(keys, "Schlüssel Mustermann"), CheckBox.class).performClick();
        resume(details);
        // After the resume the key counter goes from 0/1 to 1/1.
        row(details, "1/1 | Schlüssel");

        // vehicle: the choice is sent as changeCar
        DetailsActivity cars = (DetailsActivity) open(details, "Fahrzeug");
        row(cars, "Auto 2").performClick();
        waitFor("the car changed", () -> backendTour().getAsJsonObject("_embedded").has("actualTransportation"));
        // 8 is the id the server holds for the car row that was clicked.
        assertEquals(8, backendTour().getAsJsonObject("_embedded").getAsJsonObject("actualTransportation").get("id").getAsInt());
        resume(details);
        row(details, "Auto 2 | Fahrzeug");

        // materials and important messages: none in the data, so an empty list under their header
        assertEquals(2, rows((RecyclerView) row(open(details, "Material"), "- Material -").getParent()).size());
        assertEquals(2, rows((RecyclerView) row(open(details, "Wichtige Mitteilungen"), "- Wichtige Mitteilungen -").getParent()).size());
        Activity missions = open(details, "Einsätze");
        row(missions, "Mustermann");
        row(missions, "Büro");
    }

    // ---- 5 start, 6 stop, 7 transfer ------------------------------------------------------------

    @Test
    public void startingTheTourSendsStartTourWithTheKnownLocationAndTheListShowsItRunning() {
        MainActivity_ main = loginAs("pflege1", "geheim");
        DetailsActivity details = openTour(main);
        // Play services' fused provider gives no fix under Robolectric: one arrives through the
        // location service's listener entry
        Location fix = new Location("gps");
        fix.setLatitude(52.52);
        fix.setLongitude(13.405);
        fix.setTime(System.currentTimeMillis());
        ((LocationListener) Injector.getApplicationComponent().locationService()).onLocationChanged(fix);

        // The location pushed in above is the one sent as startLocation; the server's lat and lng
        // are read back as strings and compared with the exact values given.
        tourButton(details, R.string.button_start_tour).performClick();
        waitFor("the tour running at the stand-in", () -> backendTour().has("actual"));
        JsonObject location = backendTour().getAsJsonObject("actual").getAsJsonObject("startLocation");
        assertEquals("52.52", location.get("lat").getAsString());
        assertEquals("13.405", location.get("lng").getAsString());
        // Once started, the stop button is offered; tourButton here only looks it up, without
        // clicking.
        tourButton(details, R.string.button_stop_tour);

        resume(main);
        ImageView state = (ImageView) find(row(main, "Frühtour 1"), ImageView.class);
        // The row's state icon is identified by the resource id its drawable was created from,
        // polled until the refreshed list shows the sand clock.
        waitFor("the list showing it running", () -> shadowOf(state.getDrawable()).getCreatedFromResId() == R.drawable.ic_sandclock);
    }

    @Test
    public void aTourStartsOnlyOnItsDayOrTheNext() throws Exception {
        // The default seed is copied and changed, then served before login, so the app loads the
        // altered tours.
        JsonObject seed = seed();
        JsonObject tour = seed.getAsJsonArray("tour").get(0).getAsJsonObject();
        // The seeded tour's begin moves to "@-1 06:00" and the copy's to "@-2 06:00"; by the rule
        // in the test name, the first may still start and the second may not.
        tour.getAsJsonObject("scheduled").addProperty("begin", "@-1 06:00");
        // The copy gets its own id, uuid and name and no missions so that it is a separate tour.
        JsonObject older = tour.deepCopy();
        older.addProperty("id", 102);
        older.addProperty("uuid", "0b8c1b7e-4a1e-4c1e-9d7a-000000000102");
        older.addProperty("name", "Alte Tour");
        older.getAsJsonObject("scheduled").addProperty("begin", "@-2 06:00");
        older.add("missions", new JsonArray());
        seed.getAsJsonArray("tour").add(older);
        serve(seed, 0);

        MainActivity_ main = loginAs("pflege1", "geheim");
        // The first tour still offers the start button; this only looks it up.
        tourButton(openTour(main), R.string.button_start_tour);
        DetailsActivity old = (DetailsActivity) open(main, "Alte Tour");
        // Waiting for the missions row shows the screen has loaded before its button container is
        // checked.
        row(old, "Einsätze");
        // A hidden container means the older tour offers neither start nor stop.
        assertFalse(old.findViewById(R.id.tourButtonContainer).isShown());
    }

    @Test
    public void stoppingTheTourNowSendsStopTourWithoutALocationWhenThereIsNoFix() {
        DetailsActivity details = startTour(loginAs("pflege1", "geheim"));
        tourButton(details, R.string.button_stop_tour).performClick();
        // The positive button stops the tour at the current time, without the pickers.
        press(dialog(details.getString(R.string.dialog_message_stop_tour)), DialogInterface.BUTTON_POSITIVE);
        waitFor("the tour stopped at the stand-in", () -> backendTour().getAsJsonObject("actual").has("endLocation"));
        // No location was pushed in this test, so the server's endLocation has no lat.
        assertFalse(backendTour().getAsJsonObject("actual").getAsJsonObject("endLocation").has("lat"));
        // The local tour gets its end too, and the sync button is offered afterwards.
        assertNotNull(service().getDataService().getTourById(101L).end.get());
        tourButton(details, R.string.button_sync_tour);
    }

    @Test
    public void aChosenStopTimeMustLieBetweenTheStartAndNow() {
        DetailsActivity details = startTour(loginAs("pflege1", "geheim"));
        DateTime start = service().getDataService().getTourById(101L).start.get();
        // Joda's clock now runs ten minutes ahead, so "now" is about the start plus 10 minutes:
        // start minus 1 minute lies before the start, start plus 12 minutes lies in the future,
        // and start plus 5 minutes lies between them.
        DateTimeUtils.setCurrentMillisOffset(10 * 60 * 1000);

        stopAt(details, start.minusMinutes(1));
        dialog(details.getString(R.string.info_selected_date_before_start));
        stopAt(details, start.plusMinutes(12));
        dialog(details.getString(R.string.info_selected_date_in_future));
        // Each refusal shows an info dialog and leaves the local tour without an end.
        assertNull(service().getDataService().getTourById(101L).end.get());

        // Seconds and millis are zeroed because the pickers set only hour and minute.
        DateTime end = start.plusMinutes(5).withSecondOfMinute(0).withMillisOfSecond(0);
        stopAt(details, end);
        waitFor("the tour stopped at the stand-in", () -> backendTour().getAsJsonObject("actual").has("endLocation"));
        assertEquals(end, service().getDataService().getTourById(101L).end.get());
    }

    @Test
    public void aFinishedTourIsTransferredWithItsCareReportsAndHandovers() {
        DetailsActivity details = startTour(loginAs("pflege1", "geheim"));
        // a care report and a handover of the tour kept only locally (as when written offline: the
        // transfer drops the queue), stored through the app's data service
        ReportModel report = new ReportModel();
        report.setUuid(new ObservableField<>("ce-neu"));
        report.setTourId(new ObservableField<>(101L));
        report.setPatientId(new ObservableField<>(501L));
        report.setUserText(new ObservableField<>("Gut gelaunt"));
        report.setCreatedAt(new ObservableField<>(DateTime.now()));
        report.setUpdatedAt(new ObservableField<>(DateTime.now()));
        report.setUpdatedBy(new ObservableField<>(5L));
        report.setTasks(new ObservableField<>(new ArrayList<>()));
        // toBlocking().value() waits for the save, so the report is stored before the stop and the
        // transfer.
        service().getDataService().saveReport(report).toBlocking().value();
        HandoverModel handover = new HandoverModel(new ObservableField<>("ho-neu"), new ObservableField<>(101L),
                new ObservableField<>(DateTime.now()), new ObservableField<>(DateTime.now()), new ObservableField<>(5L),
                new ObservableField<>("Schlüssel abgegeben"), null);
        service().getDataService().saveHandover(handover).toBlocking().value();
        // stopped at a chosen time: the stand-in's stopTour ends it now, the transfer sends the chosen end
        DateTime start = service().getDataService().getTourById(101L).start.get();
        // The same ten-minute shift as in the stop-time test makes start plus 5 minutes a valid
        // past stop time.
        DateTimeUtils.setCurrentMillisOffset(10 * 60 * 1000);
        DateTime end = start.plusMinutes(5).withSecondOfMinute(0).withMillisOfSecond(0);
        stopAt(details, end);
        waitFor("the tour stopped at the stand-in", () -> backendTour().getAsJsonObject("actual").has("endLocation"));

        tourButton(details, R.string.button_sync_tour).performClick();
        waitFor("the transfer", () -> "Tour wurde erfolgreich übertragen.".equals(ShadowToast.getTextOfLatestToast()));
        // Worked example: a start of 08:00:42 and an end of 08:05:00 give 258 seconds, and the
        // transferred duration must match that exactly.
        assertEquals(Seconds.secondsBetween(start, end).getSeconds(), backendTour().getAsJsonObject("actual").get("duration").getAsInt());
        // The server's handover protocol for tour 101 must contain both locally written records,
        // found by their uuid in its JSON text.
        JsonArray protocol = server.store().handoverProtocol("", 101L, null, null, Collections.emptySet());
        assertTrue(protocol.toString().contains("\"uuid\":\"ce-neu\""));
        assertTrue(protocol.toString().contains("\"uuid\":\"ho-neu\""));
        // A set lastSync marks the tour as transferred in the local data.
        assertNotNull(service().getDataService().getTourById(101L).lastSync.get());
    }

    // ---- 8 unplanned missions ------------------------------------------------------------------

    /** Opens the running tour's mission list and its "+": the add screen for a patient or a special mission. */
    private static AddNewValueActivity_ addMission(Activity missions, int which) {
        // The + button is searched for in the whole window's view tree, then awaited, because it
        // may appear only after the screen has loaded.
        FloatingActionButton add = find(missions.getWindow().getDecorView(), FloatingActionButton.class);
        waitFor("the + button", add::isShown);
        add.performClick();
        // which chooses the dialog button: callers pass the positive button for a patient and the
        // negative button for a special mission.
        press(dialog(missions.getString(R.string.dialog_message_add_mission)), which);
        return (AddNewValueActivity_) opened(missions);
    }

    /** Picks the patient, then the mission period in the dialog that opens. */
    private static void pick(AddNewValueActivity_ add, String patient, String period) {
        row(add, patient).performClick();
        // Idling the main looper lets the period dialog fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // findFirst().get() throws if no period dialog opened, which fails the test at this point.
        MissionPeriodDialogFragment periods = (MissionPeriodDialogFragment) add.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MissionPeriodDialogFragment).findFirst().get();
        // The fragment's root view is the RecyclerView of periods.
        row((RecyclerView) periods.requireView(), period).performClick();
    }

    @Test
    public void anUnplannedPatientOrSpecialMissionIsAddedToTheRunningTourAndSent() {
        Activity missions = open(startTour(loginAs("pflege1", "geheim")), "Einsätze");
        AddNewValueActivity_ add = addMission(missions, DialogInterface.BUTTON_POSITIVE);
        pick(add, "Beispiel", "Spät");
        // Picking the period adds the mission and closes the add screen.
        waitFor("the add screen closed", add::isFinishing);
        resume(missions);
        row(missions, "Beispiel");

        add = addMission(missions, DialogInterface.BUTTON_NEGATIVE);
        // A special mission needs only the row click, with no period.
        row(add, "Apotheke").performClick();
        waitFor("the add screen closed", add::isFinishing);
        resume(missions);
        row(missions, "Apotheke");

        // Two seeded missions plus the two added make four, with the new ones at indexes 2 and 3.
        waitFor("both at the stand-in", () -> backendTour().getAsJsonObject("_embedded").getAsJsonArray("missions").size() == 4);
        JsonArray sent = backendTour().getAsJsonObject("_embedded").getAsJsonArray("missions");
        JsonObject patient = sent.get(2).getAsJsonObject().getAsJsonObject("_embedded");
        // 502, 4 and 10 are the ids the server holds for the picked patient, the picked period and
        // the picked special mission.
        assertEquals(502, patient.getAsJsonObject("patient").get("id").getAsInt());
        assertEquals(4, patient.getAsJsonObject("missionPeriod").get("id").getAsInt());
        assertEquals(10, sent.get(3).getAsJsonObject().getAsJsonObject("_embedded").getAsJsonObject("specialMission").get("id").getAsInt());
    }

    @Test
    public void aSecondMissionForTheSamePatientAndPeriodIsRefused() {
        Activity missions = open(startTour(loginAs("pflege1", "geheim")), "Einsätze");
        AddNewValueActivity_ add = addMission(missions, DialogInterface.BUTTON_POSITIVE);
        // the screen is rebuilt while the periods are shown: they close, and the patient is picked again
        row(add, "Mustermann").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving the state and building a new activity from the same intent with that state
        // rebuilds the add screen as the system would.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(add, state);
        add = Robolectric.buildActivity(AddNewValueActivity_.class, add.getIntent()).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The period dialog is not restored with the screen.
        assertTrue(add.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MissionPeriodDialogFragment));
        // The seeded tour already has a mission for this patient in this period, which the app
        // refuses with this message.
        pick(add, "Mustermann", "Früh");
        dialog("Für diesen Zeitraum und Patient existiert bereits ein Einsatz!");
        // After the refusal the screen stays open and the tour still has its two missions.
        assertFalse(add.isFinishing());
        assertEquals(2, service().getDataService().getMissionsForTour(101L).size());
    }

    // ---- 9 the location prompt -------------------------------------------------------------------

    @Test
    public void theFirstStartAsksForTheLocationPermissionOnce() {
        MainActivity_ main = loginAs("pflege1", "geheim");
        String prompt = "Um Ihre Tour richtig zuordnen zu können, benötigt CareSmart Ihren Standort.";
        // Accepting the explanation leads to the system permission request.
        press(dialog(prompt), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // 300 is the request code the app uses for this request.
        assertEquals(300, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // Equal dialog counts before and after a resume show the prompt does not come back.
        int shown = ShadowDialog.getShownDialogs().size();
        resume(main);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
