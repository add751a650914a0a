/*
 * Exercises the settings screen and the privacy screen in the running app under Robolectric, using
 * AppTest helpers for login, drawer navigation and polling. One test changes the alarm's lead time
 * and switch on the settings list, starts a mission, and checks both when the alarm is scheduled
 * and whether firing it posts a notification. It sends the same scheduled operation twice, once
 * with the switch off and once after switching it back on, so the outcome depends on the setting
 * at the moment the alarm fires. The other test walks the privacy screen's three tabs from
 * registration, login and the drawer, and checks that the consent switch writes the stored
 * preference.
 */
package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import de.miratix.ui.activities.CreditsActivity_;
import de.miratix.ui.activities.LoginActivity_;
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.RegisterActivity_;
import de.miratix.ui.activities.SplashActivity_;

/** Settings and privacy. */
public class SettingsAndPrivacyTest extends AppTest {

    /** The settings screen's list: the alarm switch, then its minutes. */
    private static RecyclerView settings(MainActivity_ main) {
        // Opens the settings from the drawer and searches the new activity's whole window for its
        // RecyclerView.
        RecyclerView preferences = list(drawer(main, R.id.nav_settings).getWindow().getDecorView());
        // The adapter is attached and filled asynchronously. Waiting for exactly two items means
        // both the switch row and the minutes row exist before callers address row 0 or look for
        // the SeekBar.
        waitFor("the settings", () -> preferences.getAdapter() != null && preferences.getAdapter().getItemCount() == 2);
        return preferences;
    }

    /** Starts tour 101 and its mission 1001 (30 minutes) from the main screen: the mission's screen. */
    private Activity startMission(MainActivity_ main) {
        // Each open returns the next activity: first the tour's missions tab, then the patient's
        // mission.
        Activity mission = open(open(startTour(main), "Einsätze"), "Mustermann");
        View change = mission.findViewById(R.id.btnChangeMissionState);
        // The state button is only shown once the mission has loaded, so a click before that would
        // land on a hidden view.
        waitFor("the mission's button", () -> change.getVisibility() == View.VISIBLE);
        change.performClick();
        return mission;
    }

    @Test
    public void theAlarmOfAStartedMissionFollowsTheSettings() throws Exception {
        MainActivity_ main = loginAs("pflege1", "geheim");
        RecyclerView preferences = settings(main);
        // one step up from 5 minutes (a twentieth of the range, 3), and the alarm off
        SeekBar minutes = find(preferences, SeekBar.class);
        minutes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Row 0 is the alarm switch, and this click turns the alarm off; the first send below
        // depends on that.
        row(preferences, 0).performClick();

        // The start time is taken before the mission starts, and the integer division by 60000
        // floors the result. A 30-minute mission with an 8-minute lead triggers about 22 minutes
        // later, so for example 1,320,400 ms / 60000 gives 22.
        long started = System.currentTimeMillis();
        Activity mission = startMission(main);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mission.getSystemService(Context.ALARM_SERVICE));
        // The alarm is scheduled only after the click has been processed, so the test polls
        // instead of reading it at once.
        waitFor("the alarm", () -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(30 - 8, (alarm.getTriggerAtMs() - started) / 60000);

        ShadowNotificationManager notifications = shadowOf((NotificationManager) mission.getSystemService(Context.NOTIFICATION_SERVICE));
        // Sending the PendingIntent directly delivers the alarm without advancing the clock, and
        // idling the main looper runs whatever it started.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
        // Reopens the settings and turns the switch back on. The same alarm, sent again, now posts
        // one notification.
        row(settings(main), 0).performClick();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.size());
    }

    @Test
    public void privacyFromRegistrationLoginAndDrawerShowsItsTabsAndTheSwitchStoresTheConsent() {
        // On a first launch without an account, the splash screen leads to registration.
        RegisterActivity_ register = (RegisterActivity_) next(launch(SplashActivity_.class));
        register.findViewById(R.id.btnPrivacy).performClick();
        CreditsActivity_ credits = (CreditsActivity_) next(register);
        WebView page = credits.findViewById(R.id.webViewPrivacy);
        Switch consent = credits.findViewById(R.id.switchAcceptDataProcessing);
        TabLayout tabs = credits.findViewById(R.id.tabsPrivacy);
        assertEquals("file:///android_asset/privacy/index.html", shadowOf(page).getLastLoadedUrl());
        // Consent starts out checked. One click unchecks it, and the stored preference is already
        // false on the next line.
        assertTrue(consent.isChecked());
        consent.performClick();
        assertFalse(backend().getPreferences().acceptDataProcessing().get());

        tabs.getTabAt(1).view.performClick();
        assertEquals("file:///android_asset/privacy/imprint.html", shadowOf(page).getLastLoadedUrl());
        // The consent switch belongs to the privacy tab and is hidden on the imprint tab.
        assertEquals(View.GONE, consent.getVisibility());
        tabs.getTabAt(2).view.performClick();
        ListView licences = credits.findViewById(R.id.listPrivacy);
        // The third tab shows a list instead of the web page, and its adapter holds 11 entries.
        assertEquals(11, licences.getAdapter().getCount());
        tabs.getTabAt(0).view.performClick();
        // Back on the first tab, the switch is still unchecked: the state holds across tab
        // changes.
        assertFalse(consent.isChecked());

        scan(register, registrationJson());
        LoginActivity_ login = (LoginActivity_) next(register);
        login.findViewById(R.id.btnPrivacy).performClick();
        CreditsActivity_ fromLogin = (CreditsActivity_) next(login);
        assertFalse(((Switch) fromLogin.findViewById(R.id.switchAcceptDataProcessing)).isChecked());
        type(login, R.id.userName, "pflege1");
        typePassword(login, "geheim");
        login.findViewById(R.id.btnLogin).performClick();
        // After login, the drawer's privacy entry opens the same credits activity.
        assertTrue(drawer((MainActivity_) next(login), R.id.nav_privacy) instanceof CreditsActivity_);
    }
}
