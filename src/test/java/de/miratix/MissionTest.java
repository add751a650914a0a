/*
 * Drives a mission's screens from the tour's mission list: the services, starting and stopping
 * with the end alarm, vital values in list, detail and chart, the patient file, care reports and
 * their tasks, the notes, and the rule that only one mission runs at a time. openMission logs in,
 * starts the tour and enters the mission. It keeps the list screen in missions and the screen's
 * life cycle controller in screen, which later steps use to pause, recreate or destroy the screen
 * and to re-enter it. The helpers mission() and reports() read the server's current JSON, while
 * shown and tab find the resumed fragment by walking nested fragment managers. The @Before step
 * records every created media player so that ringing() can tell whether the alarm sound plays.
 */
package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import de.miratix.alarm.IMiraTixAlarmService;
import de.miratix.dagger.Injector;
import de.miratix.ui.activities.AddNewValueActivity_;
import de.miratix.ui.activities.details.DetailsActivity;
import de.miratix.ui.activities.mission.MissionActivity;
import de.miratix.ui.activities.mission.MissionListFragment;
import de.miratix.ui.activities.mission.MissionPagerFragment;
import de.miratix.ui.activities.mission.MissionViewModel;
import de.miratix.ui.activities.mission.NotesFragment;
import de.miratix.ui.activities.mission.CreateReportPagerFragment;
import de.miratix.ui.activities.mission.PatientDetailsFragment;
import de.miratix.ui.activities.mission.ReportCategoryFragment;
import de.miratix.ui.activities.mission.ReportListFragment;
import de.miratix.ui.activities.mission.TaskListFragment;
import de.miratix.ui.activities.mission.VitalValuesChartFragment;
import de.miratix.ui.activities.mission.VitalValuesDetailFragment;
import de.miratix.ui.activities.mission.VitalValuesListFragment;

/** A mission's screens. */
public class MissionTest extends AppTest {

    /** The sound players the app creates: the device has a sound behind every address. */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void phone() {
        // Every media source reports a 60000 ms duration and no preparation delay, so the players
        // the app creates can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Every player created, by whatever code, is added to players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    boolean ringing() {
        // True while any player created during the test is playing.
        return players.stream().anyMatch(MediaPlayer::isPlaying);
    }

    /** The first view under root whose text contains the given text, or null. */
    static View withText(View root, String text) {
        // Matches on contains, not equals, so a longer label still matches the given text.
        return find(root, view -> view instanceof TextView && ((TextView) view).getText().toString().contains(text));
    }

    /** Mission 1001 as the stand-in serves it now. */
    JsonObject mission() {
        // Read from the server's tour JSON on every call, so polling sees changes made after the
        // call began.
        return backendTour().getAsJsonObject("_embedded").getAsJsonArray("missions").get(0).getAsJsonObject();
    }

    /** Logs in as pflege1, opens tour 101, starts it and opens mission 1001. */
    MissionActivity openMission() {
        // The list screen is kept in missions so that enter can open missions from it later.
        missions = (DetailsActivity) open(startTour(loginAs("pflege1", "geheim")), "Einsätze");
        return enter("Mustermann");
    }

    /** The tour's mission list, and the mission screen opened from it. */
    DetailsActivity missions;
    ActivityController<MissionActivity> screen;

    /** Opens the mission from the tour's mission list, keeping its screen's life cycle at hand. */
    MissionActivity enter(String row) {
        row(missions, row).performClick();
        // The controller of the activity that the click launched is kept so that steps can pause,
        // stop, restart, recreate or destroy it.
        screen = started(missions);
        return screen.get();
    }

    /** Starts mission 1001 from its screen; waits until the stand-in has the start. */
    MissionActivity start(MissionActivity mission) {
        mission.findViewById(R.id.btnChangeMissionState).performClick();
        // The start creates the actual block that the stop test later reads duration and notice
        // from.
        waitFor("the mission started", () -> mission().has("actual"));
        return mission;
    }

    static IMiraTixAlarmService alarms() {
        // Looked up on each call from the application component, so it reflects the running app's
        // alarm service.
        return Injector.getApplicationComponent().alarmService();
    }

    @Test
    public void showsTheServicesAndStartsTheMissionWithItsEndAlarm() throws Exception {
        MissionActivity mission = openMission();
        // The returned rows go unused; the calls only need both service rows to be found.
        RecyclerView services = list(mission.findViewById(R.id.nav_host_fragment));
        row(services, "Medikamentengabe");
        row(services, "Große Körperpflege");

        start(mission);

        // the alarm rings 5 minutes before the planned 30 minutes are over
        AlarmManager alarmManager = (AlarmManager) mission.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        // Minutes until the trigger, rounded: 1,500,000 ms / 60000 = 25, and rounding absorbs the
        // milliseconds spent since the start.
        assertEquals(25, Math.round((alarm.getTriggerAtMs() - System.currentTimeMillis()) / 60000.0));
        // Fires the scheduled intent; idling the main looper then runs what posts the notification
        // and starts the sound.
        shadowOf(alarmManager).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) mission.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(alarms().hasRunningAlarm());
        assertTrue(ringing());

        // Sending the delete intent acts like dismissing the notification, which must also end the
        // alarm and silence it.
        shown.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertFalse(alarms().hasRunningAlarm());
        assertFalse(ringing());
    }

    /** The fragment of that class the mission screen shows now (in its navigation host or pager). */
    static <T extends Fragment> T shown(MissionActivity mission, Class<T> cls) {
        Object[] found = new Object[1];
        // Polls until a matching fragment is found anywhere in the manager tree, then casts it.
        waitFor(cls.getSimpleName(), () -> (found[0] = shown(mission.getSupportFragmentManager(), cls)) != null);
        return cls.cast(found[0]);
    }

    private static Fragment shown(FragmentManager manager, Class<?> cls) {
        // Depth first: a matching fragment wins over its children; otherwise its child manager is
        // searched before the next sibling, which reaches pages held inside the navigation host.
        for (Fragment fragment : manager.getFragments()) {
            // Requiring isResumed and a view skips fragments that exist but are not on screen,
            // such as those on the back stack.
            if (cls.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return fragment;
            }
            Fragment child = shown(fragment.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Switches from the services to the pager and opens its tab. */
    static <T extends Fragment> T tab(MissionActivity mission, int position, Class<T> cls) {
        // The toggle is clicked only while the host's destination is the service list, because the
        // same button also switches back from the pager.
        if (mission.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof MissionListFragment) {
            mission.findViewById(R.id.changeContainerView).performClick();
        }
        // The tests use tab positions 0 for reports, 1 for vital values, 2 for the patient file
        // and 3 for notes.
        TabLayout tabs = shown(mission, MissionPagerFragment.class).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        return shown(mission, cls);
    }

    /** Records a new vital value on its detail screen. */
    static void recordVitalValue(MissionActivity mission, String pulse) {
        tab(mission, 1, VitalValuesListFragment.class);
        // On the vital values tab this item opens the form for a new value; on the service list
        // the same item opens the service picker.
        menu(mission, R.id.addNewValueMenuItem);
        View detail = shown(mission, VitalValuesDetailFragment.class).getView();
        ((TextView) detail.findViewById(R.id.pulse)).setText(pulse);
        // The form's first Button saves it; waiting for the list afterwards confirms the form has
        // closed.
        find(detail, Button.class).performClick();
        shown(mission, VitalValuesListFragment.class);
    }

    @Test
    public void stoppingTheMissionSendsTheServicesDoneTheVitalValuesAndTheNotes() {
        MissionActivity mission = start(openMission());
        RecyclerView list = list(mission.findViewById(R.id.nav_host_fragment));
        // Only one service is ticked, so that exactly one should be sent with an actual amount.
        find(row(list, "Große Körperpflege"), CheckBox.class).performClick();
        recordVitalValue(mission, "120");
        notes(mission).setText("Klingel defekt");

        // The state button lies on the services view, so the pager is left first.
        services(mission);
        mission.findViewById(R.id.btnChangeMissionState).performClick();
        // Stopping asks for confirmation; the dialog is found by its message.
        press(dialog(mission.getString(R.string.dialog_message_stop_mission)), DialogInterface.BUTTON_POSITIVE);
        // The start already made the actual block, so a duration above 0 is what shows that the
        // stop arrived.
        waitFor("the mission stopped", () -> mission().getAsJsonObject("actual").get("duration").getAsLong() > 0);
        JsonObject stopped = mission();
        assertEquals("Klingel defekt", stopped.getAsJsonObject("actual").get("notice").getAsString());
        JsonArray services = stopped.getAsJsonObject("_embedded").getAsJsonArray("services");
        // A ticked service with no amount typed is sent with 1.0, while the unticked one carries
        // no amountActual.
        assertEquals(1.0, services.get(0).getAsJsonObject().get("amountActual").getAsDouble(), 0);
        assertFalse(services.get(1).getAsJsonObject().has("amountActual"));
        String values = stopped.getAsJsonObject("_embedded").getAsJsonObject("patient").get("documentationVitalValues").toString();
        // Pulse 120 is sent with alert max, being above the patient's limit; the whole JSON is the
        // failure message.
        assertTrue(values, values.contains("{\"name\":\"pulse\",\"value\":\"120\",\"alert\":\"max\"}"));
    }

    @Test
    public void aServiceIsAddedToTheRunningMissionFromTheSearchableServiceItems() {
        MissionActivity mission = start(openMission());
        menu(mission, R.id.addNewValueMenuItem);
        // The controller is paused and stopped by hand, since opening another activity in the test
        // does not move the screen's life cycle.
        screen.pause().stop();
        AddNewValueActivity_ add = (AddNewValueActivity_) opened(mission);
        RecyclerView items = add.findViewById(R.id.recyclerView);
        row(items, "Kleine Körperpflege");
        type(add, R.id.searchEditText, "zucker");
        // Typing narrows the list to the single item whose name contains the text.
        waitFor("the one match", () -> items.getAdapter().getItemCount() == 1);
        row(items, "Blutzuckermessung").performClick();
        // Waiting on isFinishing ensures the picker is closing before the mission screen is
        // brought back.
        waitFor("the screen closed", add::isFinishing);

        // Restart and resume bring the screen back as when the picker closes, and the added
        // service must then be listed.
        screen.restart().resume();
        row(list(mission.findViewById(R.id.nav_host_fragment)), "Blutzuckermessung");
    }

    @Test
    public void navigatesToThePatientAndDialsANumberFromThePatientFile() {
        MissionActivity mission = openMission();
        mission.findViewById(R.id.btnStartNavigation).performClick();
        Intent maps = shadowOf(mission).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // A geo URI with 0,0 and a query of the patient's coordinates and URL-encoded name in
        // parentheses.
        assertTrue(maps.getData().toString(), maps.getData().toString().startsWith("geo:0,0?q=52.52,13.405(Mustermann%2C%20Erika"));

        RecyclerView file = list(tab(mission, 2, PatientDetailsFragment.class).getView());
        // The click goes to the text view that holds the number, found inside the row containing
        // it.
        withText(row(file, "030 222"), "030 222").performClick();
        Intent dial = shadowOf(mission).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is passed as shown, space included, in the tel: URI.
        assertEquals("tel:030 222", dial.getData().toString());
    }

    @Test
    public void thePatientFileShowsMasterDataContactsDoctorAndInsurances() {
        MissionActivity mission = openMission();
        RecyclerView file = list(tab(mission, 2, PatientDetailsFragment.class).getView());
        // Headings and values of each section are all looked for, so a missing section or field is
        // noticed.
        for (String shown : new String[]{"Stammdaten", "01.03.1940", "Hauptstr. 1", "Penicillin", "Kontakte", "Hausnotruf",
                "Angehörige", "Anna Mustermann", "Hausarzt", "Dr. med. Max Arzt", "Versicherungen", "A123456789"}) {
            row(file, shown);
        }
    }

    /** Whether the vital value's row is marked as outside the patient's limits. */
    static boolean flagged(View row) {
        // The background must be a ColorDrawable or the cast throws; a flagged row is one whose
        // color equals colorVitalSignValueIncorrect resolved in the row's context.
        return ((ColorDrawable) row.getBackground()).getColor() == row.getContext().getColor(R.color.colorVitalSignValueIncorrect);
    }

    @Test
    public void vitalValuesOutsideThePatientsLimitsAreFlaggedAndNewOnesRecordedAndEdited() {
        MissionActivity mission = start(openMission());
        RecyclerView values = list(tab(mission, 1, VitalValuesListFragment.class).getView());
        // blood sugar 110 over 100, pulse 48 under 50
        assertTrue(flagged(row(values, "07:10")));
        assertTrue(flagged(row(values, "07:05")));
        // a value of an earlier visit is only shown
        row(values, "07:10").performClick();
        View earlier = shown(mission, VitalValuesDetailFragment.class).getView();
        // A past value opens read-only with its pulse field disabled, and the button only leaves
        // the form.
        assertFalse(earlier.findViewById(R.id.pulse).isEnabled());
        find(earlier, Button.class).performClick();

        // the screen turns while a new value is entered: the entry stays
        menu(mission, R.id.addNewValueMenuItem);
        ((TextView) shown(mission, VitalValuesDetailFragment.class).getView().findViewById(R.id.pulse)).setText("72");
        // recreate rebuilds the activity, so the old reference is replaced by the new one from the
        // controller.
        mission = screen.recreate().get();
        find(shown(mission, VitalValuesDetailFragment.class).getView(), Button.class).performClick();
        values = list(shown(mission, VitalValuesListFragment.class).getView());
        // Three rows: the two earlier values and the one saved after recreation, which sorts
        // first.
        assertEquals(3, values.getAdapter().getItemCount());
        // Pulse 72 lies within the limits, so the new row is not flagged.
        assertFalse(flagged(row(values, 0)));

        row(values, 0).performClick();
        View detail = shown(mission, VitalValuesDetailFragment.class).getView();
        TextView pulse = detail.findViewById(R.id.pulse);
        assertEquals("72", pulse.getText().toString());
        // Setting 120 on the same row edits that value instead of adding one, and the row becomes
        // flagged.
        pulse.setText("120");
        find(detail, Button.class).performClick();
        values = list(shown(mission, VitalValuesListFragment.class).getView());
        assertTrue(flagged(row(values, 0)));
    }

    /** The y values of the chart's data set (none without data). */
    static List<Float> ys(LineChart chart, int set) {
        List<Float> ys = new ArrayList<>();
        // Without chart data an empty list is returned, so a chart not yet loaded compares as
        // having no values.
        if (chart.getData() != null) {
            chart.getData().getDataSets().get(set).getEntries().forEach(entry -> ys.add(entry.getY()));
        }
        return ys;
    }

    @Test
    public void theChartShowsTheStoredVitalValuesOfTheChosenDays() {
        MissionActivity mission = openMission();
        menu(mission, R.id.showChart);
        View chart = shown(mission, VitalValuesChartFragment.class).getView();
        // Both charts share one LinearLayout: child 0 is blood pressure with set 0 holding 125 and
        // 130 and set 1 holding 80 and 85, and child 1 is the pulse chart.
        LinearLayout charts = (LinearLayout) find(chart, LineChart.class).getParent();
        LineChart pressure = (LineChart) charts.getChildAt(0);
        LineChart pulse = (LineChart) charts.getChildAt(1);
        // the last seven days, oldest first
        assertEquals(Arrays.asList(125f, 130f), ys(pressure, 0));
        assertEquals(Arrays.asList(80f, 85f), ys(pressure, 1));
        assertEquals(Arrays.asList(48f, 72f), ys(pulse, 0));

        // from yesterday on; the picker reaches 90 days back
        find(chart, TextView.class).performClick();
        // Clicking the chart screen's first TextView opened this date picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Days from the picker's minimum date to now, for example 7,776,000,000 ms / 86,400,000 =
        // 90.
        assertEquals(90, Math.round((System.currentTimeMillis() - picker.getDatePicker().getMinDate()) / 86400000.0));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // DatePicker months count from 0, so the 1-based month from LocalDate is reduced by one.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        press(picker, DialogInterface.BUTTON_POSITIVE);
        // From yesterday on only the pulse of 72 remains; the value of 48 lies earlier.
        assertEquals(Arrays.asList(72f), ys(pulse, 0));
    }

    /** The care reports of mission 1001's patient as the stand-in serves them now. */
    JsonArray reports() {
        return mission().getAsJsonObject("_embedded").getAsJsonObject("patient").getAsJsonObject("_embedded")
                .getAsJsonArray("carereportEntries");
    }

    @Test
    public void anOpenTaskOfAReportIsMarkedDone() {
        MissionActivity mission = openMission();
        RecyclerView list = list(tab(mission, 0, ReportListFragment.class).getView());
        // The patient has two reports before any task is touched.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, "wenig getrunken").performClick();
        RecyclerView tasks = shown(mission, TaskListFragment.class).getView().findViewById(R.id.taskListRecyclerView);
        row(tasks, "Trinkmenge ausreichend").performClick();
        press(dialog(mission.getString(R.string.dialog_message_edit_task)), DialogInterface.BUTTON_POSITIVE);
        // Status 1 on the first task of the first report is how the server holds a task marked
        // done.
        waitFor("the task done", () -> reports().get(0).getAsJsonObject().getAsJsonObject("_embedded").getAsJsonArray("tasks")
                .get(0).getAsJsonObject().get("status").getAsInt() == 1);
    }

    /** Opens the category's tab of the new report: its task rows. */
    static RecyclerView category(MissionActivity mission, int position) {
        TabLayout tabs = shown(mission, CreateReportPagerFragment.class).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        // Idling after selecting the tab lets the pager settle, so the resumed category fragment
        // belongs to this tab.
        shadowOf(Looper.getMainLooper()).idle();
        return list(shown(mission, ReportCategoryFragment.class).getView());
    }

    static boolean visible(RecyclerView tasks, String task) {
        // Hidden rows stay in the list; their visibility is what the answers change.
        return row(tasks, task).getVisibility() == View.VISIBLE;
    }

    /** The statuses of the report's tasks as the stand-in has them: task id to status. */
    static Map<Integer, Integer> statuses(JsonObject report) {
        Map<Integer, Integer> statuses = new TreeMap<>();
        // A TreeMap keyed by task id, so a failure message lists the statuses in id order.
        report.getAsJsonObject("_embedded").getAsJsonArray("tasks").forEach(task ->
                statuses.put(task.getAsJsonObject().get("taskId").getAsInt(), task.getAsJsonObject().get("status").getAsInt()));
        return statuses;
    }

    static void choose(RecyclerView tasks, String task, int answer) {
        // answer is a view id inside the row, such as R.id.positive or R.id.negative; idling lets
        // dependent rows update.
        row(tasks, task).findViewById(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReportIsCreatedByCategoryWithTheDekubitusTasksShownAsTheirAnswersSay() {
        MissionActivity mission = start(openMission());
        tab(mission, 0, ReportListFragment.class);
        menu(mission, R.id.createNewReport);
        RecyclerView food = category(mission, 0);
        CheckBox drunk = find(row(food, "Trinkmenge ausreichend"), CheckBox.class);
        drunk.performClick();
        drunk.performClick();
        choose(food, "Mahlzeit eingenommen", R.id.positive);

        // "Dekubitus festgestellt" asks after a reddening, the measures after a finding
        RecyclerView dekubitus = category(mission, 4);
        // Before any answer the finding's row is hidden.
        assertFalse(visible(dekubitus, "Dekubitus festgestellt"));
        choose(dekubitus, "Hautrötung", R.id.positive);
        assertTrue(visible(dekubitus, "Dekubitus festgestellt"));
        assertFalse(visible(dekubitus, "Hausarzt informiert"));
        choose(dekubitus, "Dekubitus festgestellt", R.id.positive);
        assertTrue(visible(dekubitus, "Hausarzt informiert"));
        find(row(dekubitus, "Hausarzt informiert"), CheckBox.class).performClick();
        // no reddening after all: the finding turns negative, it and its measures are hidden
        choose(dekubitus, "Hautrötung", R.id.negative);
        // The answer revised to negative hides the finding and its measure again, even though that
        // measure was ticked.
        assertFalse(visible(dekubitus, "Dekubitus festgestellt"));
        assertFalse(visible(dekubitus, "Hausarzt informiert"));
        // The report's free text is the fourth child of the container holding the category's first
        // EditText.
        EditText text = find(shown(mission, ReportCategoryFragment.class).getView(), EditText.class);
        ((EditText) ((ViewGroup) text.getParent()).getChildAt(3)).setText("Haut intakt");

        menu(mission, R.id.saveReport);
        press(dialog(mission.getString(R.string.dialog_message_save_report)), DialogInterface.BUTTON_POSITIVE);
        waitFor("the report sent", () -> reports().size() == 3);
        JsonObject sent = reports().get(2).getAsJsonObject();
        assertEquals("Haut intakt", sent.get("text").getAsString());
        Map<Integer, Integer> expected = new TreeMap<>();
        // Map equality requires exactly tasks 1 and 2 with status 1 and tasks 15 and 16 with
        // status 2, so any other task sent would fail.
        expected.put(1, 1);
        expected.put(2, 1);
        expected.put(15, 2);
        expected.put(16, 2);
        assertEquals(expected, statuses(sent));
        // back to the list, the new report first
        RecyclerView list = list(shown(mission, ReportListFragment.class).getView());
        // Saving returns to the list, which now holds three reports with the new one at row 0.
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(withText(row(list, 0), "Haut intakt"));
        // the mission's view model holds no pager that is gone
        assertNull(new ViewModelProvider(mission).get(MissionViewModel.class).getViewpager());
    }

    static EditText notes(MissionActivity mission) {
        return find(tab(mission, 3, NotesFragment.class).getView(), EditText.class);
    }

    static void services(MissionActivity mission) {
        // From the pager the toggle brings the service list back, and waiting for
        // MissionListFragment confirms the switch.
        mission.findViewById(R.id.changeContainerView).performClick();
        shown(mission, MissionListFragment.class);
    }

    @Test
    public void theNotesAreWrittenWhileTheMissionRunsAndKeptWithIt() {
        MissionActivity mission = openMission();
        assertFalse(notes(mission).isEnabled());
        services(mission);
        start(mission);

        EditText notes = notes(mission);
        assertTrue(notes.isEnabled());
        notes.setText("Klingel defekt");
        services(mission);
        // The notes must survive switching to the services and back to the notes tab.
        assertEquals("Klingel defekt", notes(mission).getText().toString());
    }

    @Test
    public void leavingTheMissionScreenSavesItsServicesVitalValuesAndNotesForTheNextVisit() {
        MissionActivity mission = start(openMission());
        View medicine = row(list(mission.findViewById(R.id.nav_host_fragment)), "Medikamentengabe");
        find(medicine, CheckBox.class).performClick();
        find(medicine, EditText.class).setText("2");
        recordVitalValue(mission, "66");
        notes(mission).setText("Schlüssel beim Nachbarn");

        mission.onBackPressed();
        screen.pause().stop().destroy();
        // The screen is destroyed before the wait, so the notice is read through the data service
        // from the stored mission 1001.
        waitFor("the mission saved", () -> "Schlüssel beim Nachbarn".equals(
                Injector.getApplicationComponent().dataService().getMissionsById(1001L).notice.get()));

        // Re-enters the mission from the kept mission list.
        MissionActivity again = enter("Mustermann");
        medicine = row(list(again.findViewById(R.id.nav_host_fragment)), "Medikamentengabe");
        assertTrue(find(medicine, CheckBox.class).isChecked());
        // The amount typed as 2 comes back formatted with two decimals.
        assertEquals("2.00", find(medicine, EditText.class).getText().toString());
        assertEquals("Schlüssel beim Nachbarn", notes(again).getText().toString());
        RecyclerView values = list(tab(again, 1, VitalValuesListFragment.class).getView());
        // Three values: the two earlier ones and the one recorded before leaving, which is row 0.
        assertEquals(3, values.getAdapter().getItemCount());
        row(values, 0).performClick();
        TextView pulse = shown(again, VitalValuesDetailFragment.class).getView().findViewById(R.id.pulse);
        assertEquals("66", pulse.getText().toString());
    }

    @Test
    public void aMissionIsNotStartedWhileAnotherOneRuns() {
        MissionActivity mission = start(openMission());
        mission.onBackPressed();
        screen.pause().stop().destroy();
        MissionActivity office = enter("Büro");
        office.findViewById(R.id.btnChangeMissionState).performClick();
        // The expected dialog asks for the running mission to be finished first.
        dialog(office.getString(R.string.message_finish_running_mission));
        // The second mission on the server has no actual block, so it was never started.
        assertFalse(backendTour().getAsJsonObject("_embedded").getAsJsonArray("missions").get(1).getAsJsonObject().has("actual"));
    }
}
