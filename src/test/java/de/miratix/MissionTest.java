package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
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
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.details.DetailsActivity;
import de.miratix.ui.activities.mission.MissionActivity;
import de.miratix.ui.activities.mission.MissionListFragment;
import de.miratix.ui.activities.mission.MissionPagerFragment;
import de.miratix.ui.activities.mission.NotesFragment;
import de.miratix.ui.activities.mission.CreateReportPagerFragment;
import de.miratix.ui.activities.mission.PatientDetailsFragment;
import de.miratix.ui.activities.mission.ReportCategoryFragment;
import de.miratix.ui.activities.mission.ReportListFragment;
import de.miratix.ui.activities.mission.TaskListFragment;
import de.miratix.ui.activities.mission.VitalValuesChartFragment;
import de.miratix.ui.activities.mission.VitalValuesDetailFragment;
import de.miratix.ui.activities.mission.VitalValuesListFragment;

/** Issue 12: a mission's screens. */
public class MissionTest extends AppTest {

    /** The sound players the app creates: the device has a sound behind every address. */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void phone() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    boolean ringing() {
        return players.stream().anyMatch(MediaPlayer::isPlaying);
    }

    /** The first view under root whose text contains the given text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the list row showing the text and clicks it. */
    static void clickRow(RecyclerView list, String text) {
        withRow(list, text).performClick();
    }

    /** Waits for the list row showing the text, scrolling down to it. */
    static View withRow(RecyclerView list, String text) {
        View[] row = new View[1];
        waitFor("a row with " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        return row[0];
    }

    /** Tour 101 as the stand-in serves it now. */
    JsonObject tour() {
        return server.store().tours("", 5L).get(0).getAsJsonObject();
    }

    /** Mission 1001 as the stand-in serves it now. */
    JsonObject mission() {
        return tour().getAsJsonObject("_embedded").getAsJsonArray("missions").get(0).getAsJsonObject();
    }

    /** Logs in as pflege1, opens tour 101, starts it if asked, and opens mission 1001. */
    MissionActivity openMission(boolean startTour) {
        MainActivity_ main = loginAs("pflege1", "geheim");
        clickRow(main.findViewById(R.id.recyclerView), "Frühtour 1");
        DetailsActivity tour = (DetailsActivity) next(main);
        if (startTour) {
            View start = ((ViewGroup) tour.findViewById(R.id.tourButtonContainer)).getChildAt(0);
            waitFor("the start button", () -> start.getVisibility() == View.VISIBLE && start.isShown());
            start.performClick();
            waitFor("the tour started", () -> tour().has("actual"));
        }
        clickRow(tour.findViewById(R.id.recyclerView), tour.getString(R.string.details_item_missions));
        missions = (DetailsActivity) next(tour);
        return enter("Mustermann");
    }

    /** The tour's mission list, and the mission screen opened from it. */
    DetailsActivity missions;
    ActivityController<MissionActivity> screen;

    /** Opens the mission from the tour's mission list, keeping its screen's life cycle at hand. */
    MissionActivity enter(String row) {
        clickRow(missions.findViewById(R.id.recyclerView), row);
        Intent[] started = new Intent[1];
        waitFor("the mission screen", () -> (started[0] = shadowOf(missions).getNextStartedActivity()) != null);
        assertEquals(MissionActivity.class.getName(), started[0].getComponent().getClassName());
        screen = Robolectric.buildActivity(MissionActivity.class, started[0]).setup();
        return screen.get();
    }

    /** Opens mission 1001 of the started tour and starts it. */
    MissionActivity startedMission() {
        MissionActivity mission = openMission(true);
        mission.findViewById(R.id.btnChangeMissionState).performClick();
        waitFor("the mission started", () -> mission().has("actual"));
        return mission;
    }

    /** The first view of that class under root, or null. */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static IMiraTixAlarmService alarms() {
        return Injector.getApplicationComponent().alarmService();
    }

    @Test
    public void showsTheServicesAndStartsTheMissionWithItsEndAlarm() throws Exception {
        MissionActivity mission = openMission(true);
        RecyclerView services = find(mission.findViewById(R.id.nav_host_fragment), RecyclerView.class);
        withRow(services, "Medikamentengabe");
        withRow(services, "Große Körperpflege");

        mission.findViewById(R.id.btnChangeMissionState).performClick();
        waitFor("the mission started", () -> mission().has("actual"));

        // the alarm rings 5 minutes before the planned 30 minutes are over
        AlarmManager alarmManager = (AlarmManager) mission.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(25, Math.round((alarm.getTriggerAtMs() - System.currentTimeMillis()) / 60000.0));
        shadowOf(alarmManager).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) mission.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(alarms().hasRunningAlarm());
        assertTrue(ringing());

        shown.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertFalse(alarms().hasRunningAlarm());
        assertFalse(ringing());
    }

    /** Clicks the toolbar's menu item, which must be shown. */
    static void menu(MissionActivity mission, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) mission.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that class the mission screen shows now (in its navigation host or pager). */
    static <T extends Fragment> T shown(MissionActivity mission, Class<T> cls) {
        Object[] found = new Object[1];
        waitFor(cls.getSimpleName(), () -> (found[0] = shown(mission.getSupportFragmentManager(), cls)) != null);
        return cls.cast(found[0]);
    }

    private static Fragment shown(FragmentManager manager, Class<?> cls) {
        for (Fragment fragment : manager.getFragments()) {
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
        if (mission.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof MissionListFragment) {
            mission.findViewById(R.id.changeContainerView).performClick();
        }
        TabLayout tabs = shown(mission, MissionPagerFragment.class).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        return shown(mission, cls);
    }

    /** Records a new vital value on its detail screen. */
    static void recordVitalValue(MissionActivity mission, String pulse) {
        tab(mission, 1, VitalValuesListFragment.class);
        menu(mission, R.id.addNewValueMenuItem);
        View detail = shown(mission, VitalValuesDetailFragment.class).getView();
        ((TextView) detail.findViewById(R.id.pulse)).setText(pulse);
        find(detail, Button.class).performClick();
        shown(mission, VitalValuesListFragment.class);
    }

    static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stoppingTheMissionSendsTheServicesDoneTheVitalValuesAndTheNotes() {
        MissionActivity mission = startedMission();
        RecyclerView list = find(mission.findViewById(R.id.nav_host_fragment), RecyclerView.class);
        find(withRow(list, "Große Körperpflege"), CheckBox.class).performClick();
        recordVitalValue(mission, "120");
        EditText notes = find(tab(mission, 3, NotesFragment.class).getView(), EditText.class);
        notes.setText("Klingel defekt");

        mission.findViewById(R.id.changeContainerView).performClick();
        shown(mission, MissionListFragment.class);
        mission.findViewById(R.id.btnChangeMissionState).performClick();
        confirm();
        waitFor("the mission stopped", () -> mission().getAsJsonObject("actual").get("duration").getAsLong() > 0);
        JsonObject stopped = mission();
        assertEquals("Klingel defekt", stopped.getAsJsonObject("actual").get("notice").getAsString());
        JsonArray services = stopped.getAsJsonObject("_embedded").getAsJsonArray("services");
        assertEquals(1.0, services.get(0).getAsJsonObject().get("amountActual").getAsDouble(), 0);
        assertFalse(services.get(1).getAsJsonObject().has("amountActual"));
        String values = stopped.getAsJsonObject("_embedded").getAsJsonObject("patient").get("documentationVitalValues").toString();
        assertTrue(values, values.contains("{\"name\":\"pulse\",\"value\":\"120\",\"alert\":\"max\"}"));
    }

    /** The list the mission screen shows now (services, or the tab's). */
    static RecyclerView list(View root) {
        return find(root, RecyclerView.class);
    }

    @Test
    public void aServiceIsAddedToTheRunningMissionFromTheSearchableServiceItems() {
        MissionActivity mission = startedMission();
        menu(mission, R.id.addNewValueMenuItem);
        screen.pause().stop();
        AddNewValueActivity_ add = (AddNewValueActivity_) next(mission);
        // started from the mission screen, it is not its task's root
        shadowOf(add).setIsTaskRoot(false);
        RecyclerView items = add.findViewById(R.id.recyclerView);
        withRow(items, "Kleine Körperpflege");
        type(add, R.id.searchEditText, "zucker");
        waitFor("the one match", () -> items.getAdapter().getItemCount() == 1);
        clickRow(items, "Blutzuckermessung");
        waitFor("the screen closed", add::isFinishing);

        screen.restart().resume();
        withRow(list(mission.findViewById(R.id.nav_host_fragment)), "Blutzuckermessung");
    }

    @Test
    public void navigatesToThePatientAndDialsANumberFromThePatientFile() {
        MissionActivity mission = openMission(true);
        mission.findViewById(R.id.btnStartNavigation).performClick();
        Intent maps = shadowOf(mission).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getData().toString(), maps.getData().toString().startsWith("geo:0,0?q=52.52,13.405(Mustermann, Erika"));

        RecyclerView file = list(tab(mission, 2, PatientDetailsFragment.class).getView());
        withText(withRow(file, "030 222"), "030 222").performClick();
        Intent dial = shadowOf(mission).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:030 222", dial.getData().toString());
    }

    @Test
    public void thePatientFileShowsMasterDataContactsDoctorAndInsurances() {
        MissionActivity mission = openMission(true);
        RecyclerView file = list(tab(mission, 2, PatientDetailsFragment.class).getView());
        for (String shown : new String[]{"Stammdaten", "01.03.1940", "Hauptstr. 1", "Penicillin", "Kontakte", "Hausnotruf",
                "Angehörige", "Anna Mustermann", "Hausarzt", "Dr. med. Max Arzt", "Versicherungen", "A123456789"}) {
            withRow(file, shown);
        }
    }

    /** The list's row at that position, all rows laid out. */
    static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the vital value's row is marked as outside the patient's limits. */
    static boolean flagged(View row) {
        return ((ColorDrawable) row.getBackground()).getColor() == row.getContext().getColor(R.color.colorVitalSignValueIncorrect);
    }

    @Test
    public void vitalValuesOutsideThePatientsLimitsAreFlaggedAndNewOnesRecordedAndEdited() {
        MissionActivity mission = startedMission();
        RecyclerView values = list(tab(mission, 1, VitalValuesListFragment.class).getView());
        // blood sugar 110 over 100, pulse 48 under 50
        assertTrue(flagged(withRow(values, "07:10")));
        assertTrue(flagged(withRow(values, "07:05")));
        // a value of an earlier visit is only shown
        withRow(values, "07:10").performClick();
        View earlier = shown(mission, VitalValuesDetailFragment.class).getView();
        assertFalse(earlier.findViewById(R.id.pulse).isEnabled());
        find(earlier, Button.class).performClick();

        recordVitalValue(mission, "72");
        values = list(shown(mission, VitalValuesListFragment.class).getView());
        assertEquals(3, values.getAdapter().getItemCount());
        assertFalse(flagged(row(values, 0)));

        row(values, 0).performClick();
        View detail = shown(mission, VitalValuesDetailFragment.class).getView();
        TextView pulse = detail.findViewById(R.id.pulse);
        assertEquals("72", pulse.getText().toString());
        pulse.setText("120");
        find(detail, Button.class).performClick();
        values = list(shown(mission, VitalValuesListFragment.class).getView());
        assertTrue(flagged(row(values, 0)));
    }

    /** The y values of the chart's data set (none without data). */
    static List<Float> ys(LineChart chart, int set) {
        List<Float> ys = new ArrayList<>();
        if (chart.getData() != null) {
            chart.getData().getDataSets().get(set).getEntries().forEach(entry -> ys.add(entry.getY()));
        }
        return ys;
    }

    @Test
    public void theChartShowsTheStoredVitalValuesOfTheChosenDays() {
        MissionActivity mission = openMission(true);
        menu(mission, R.id.showChart);
        View chart = shown(mission, VitalValuesChartFragment.class).getView();
        LinearLayout charts = (LinearLayout) find(chart, LineChart.class).getParent();
        LineChart pressure = (LineChart) charts.getChildAt(0);
        LineChart pulse = (LineChart) charts.getChildAt(1);
        // the last seven days, oldest first
        assertEquals(Arrays.asList(125f, 130f), ys(pressure, 0));
        assertEquals(Arrays.asList(80f, 85f), ys(pressure, 1));
        assertEquals(Arrays.asList(48f, 72f), ys(pulse, 0));

        // from yesterday on; the picker reaches 90 days back
        find(chart, TextView.class).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(90, Math.round((System.currentTimeMillis() - picker.getDatePicker().getMinDate()) / 86400000.0));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(72f), ys(pulse, 0));
    }

    /** The care reports of mission 1001's patient as the stand-in serves them now. */
    JsonArray reports() {
        return mission().getAsJsonObject("_embedded").getAsJsonObject("patient").getAsJsonObject("_embedded")
                .getAsJsonArray("carereportEntries");
    }

    @Test
    public void anOpenTaskOfAReportIsMarkedDone() {
        MissionActivity mission = openMission(true);
        RecyclerView list = list(tab(mission, 0, ReportListFragment.class).getView());
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, "wenig getrunken");
        RecyclerView tasks = shown(mission, TaskListFragment.class).getView().findViewById(R.id.taskListRecyclerView);
        clickRow(tasks, "Trinkmenge ausreichend");
        confirm();
        waitFor("the task done", () -> reports().get(0).getAsJsonObject().getAsJsonObject("_embedded").getAsJsonArray("tasks")
                .get(0).getAsJsonObject().get("status").getAsInt() == 1);
    }

    /** Opens the category's tab of the new report: its task rows. */
    static RecyclerView category(MissionActivity mission, int position) {
        TabLayout tabs = shown(mission, CreateReportPagerFragment.class).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return list(shown(mission, ReportCategoryFragment.class).getView());
    }

    static boolean visible(RecyclerView tasks, String task) {
        return withRow(tasks, task).getVisibility() == View.VISIBLE;
    }

    /** The statuses of the report's tasks as the stand-in has them: task id to status. */
    static Map<Integer, Integer> statuses(JsonObject report) {
        Map<Integer, Integer> statuses = new TreeMap<>();
        report.getAsJsonObject("_embedded").getAsJsonArray("tasks").forEach(task ->
                statuses.put(task.getAsJsonObject().get("taskId").getAsInt(), task.getAsJsonObject().get("status").getAsInt()));
        return statuses;
    }

    static void choose(RecyclerView tasks, String task, int answer) {
        withRow(tasks, task).findViewById(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReportIsCreatedByCategoryWithTheDekubitusTasksShownAsTheirAnswersSay() {
        MissionActivity mission = startedMission();
        tab(mission, 0, ReportListFragment.class);
        menu(mission, R.id.createNewReport);
        RecyclerView food = category(mission, 0);
        CheckBox drunk = find(withRow(food, "Trinkmenge ausreichend"), CheckBox.class);
        drunk.performClick();
        drunk.performClick();
        choose(food, "Mahlzeit eingenommen", R.id.positive);

        // "Dekubitus festgestellt" asks after a reddening, the measures after a finding
        RecyclerView dekubitus = category(mission, 4);
        assertFalse(visible(dekubitus, "Dekubitus festgestellt"));
        choose(dekubitus, "Hautrötung", R.id.positive);
        assertTrue(visible(dekubitus, "Dekubitus festgestellt"));
        assertFalse(visible(dekubitus, "Hausarzt informiert"));
        choose(dekubitus, "Dekubitus festgestellt", R.id.positive);
        assertTrue(visible(dekubitus, "Hausarzt informiert"));
        find(withRow(dekubitus, "Hausarzt informiert"), CheckBox.class).performClick();
        // no reddening after all: the finding turns negative, it and its measures are hidden
        choose(dekubitus, "Hautrötung", R.id.negative);
        assertFalse(visible(dekubitus, "Dekubitus festgestellt"));
        assertFalse(visible(dekubitus, "Hausarzt informiert"));
        EditText text = find(shown(mission, ReportCategoryFragment.class).getView(), EditText.class);
        ((EditText) ((ViewGroup) text.getParent()).getChildAt(3)).setText("Haut intakt");

        menu(mission, R.id.saveReport);
        confirm();
        waitFor("the report sent", () -> reports().size() == 3);
        JsonObject sent = reports().get(2).getAsJsonObject();
        assertEquals("Haut intakt", sent.get("text").getAsString());
        Map<Integer, Integer> expected = new TreeMap<>();
        expected.put(1, 1);
        expected.put(2, 1);
        expected.put(15, 2);
        expected.put(16, 2);
        assertEquals(expected, statuses(sent));
        // back to the list, the new report first
        RecyclerView list = list(shown(mission, ReportListFragment.class).getView());
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(withText(row(list, 0), "Haut intakt"));
    }

    static EditText notes(MissionActivity mission) {
        return find(tab(mission, 3, NotesFragment.class).getView(), EditText.class);
    }

    static void services(MissionActivity mission) {
        mission.findViewById(R.id.changeContainerView).performClick();
        shown(mission, MissionListFragment.class);
    }

    @Test
    public void theNotesAreWrittenWhileTheMissionRunsAndKeptWithIt() {
        MissionActivity mission = openMission(true);
        assertFalse(notes(mission).isEnabled());
        services(mission);
        mission.findViewById(R.id.btnChangeMissionState).performClick();
        waitFor("the mission started", () -> mission().has("actual"));

        EditText notes = notes(mission);
        assertTrue(notes.isEnabled());
        notes.setText("Klingel defekt");
        services(mission);
        assertEquals("Klingel defekt", notes(mission).getText().toString());
    }

    @Test
    public void leavingTheMissionScreenSavesItsServicesVitalValuesAndNotesForTheNextVisit() {
        MissionActivity mission = startedMission();
        View medicine = withRow(list(mission.findViewById(R.id.nav_host_fragment)), "Medikamentengabe");
        find(medicine, CheckBox.class).performClick();
        find(medicine, EditText.class).setText("2");
        recordVitalValue(mission, "66");
        notes(mission).setText("Schlüssel beim Nachbarn");

        mission.onBackPressed();
        screen.pause().stop().destroy();
        waitFor("the mission saved", () -> "Schlüssel beim Nachbarn".equals(
                Injector.getApplicationComponent().dataService().getMissionsById(1001L).notice.get()));

        MissionActivity again = enter("Mustermann");
        medicine = withRow(list(again.findViewById(R.id.nav_host_fragment)), "Medikamentengabe");
        assertTrue(find(medicine, CheckBox.class).isChecked());
        assertEquals("2.00", find(medicine, EditText.class).getText().toString());
        assertEquals("Schlüssel beim Nachbarn", notes(again).getText().toString());
        RecyclerView values = list(tab(again, 1, VitalValuesListFragment.class).getView());
        assertEquals(3, values.getAdapter().getItemCount());
        row(values, 0).performClick();
        TextView pulse = shown(again, VitalValuesDetailFragment.class).getView().findViewById(R.id.pulse);
        assertEquals("66", pulse.getText().toString());
    }

    @Test
    public void aMissionIsNotStartedWhileAnotherOneRuns() {
        MissionActivity mission = startedMission();
        mission.onBackPressed();
        screen.pause().stop().destroy();
        MissionActivity office = enter("Büro");
        office.findViewById(R.id.btnChangeMissionState).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(office.getString(R.string.message_finish_running_mission),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(tour().getAsJsonObject("_embedded").getAsJsonArray("missions").get(1).getAsJsonObject().has("actual"));
    }
}
