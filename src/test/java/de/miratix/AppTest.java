package de.miratix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import de.miratix.persistentqueue.Queue;
import de.miratix.ui.activities.LoginActivity_;
import de.miratix.ui.activities.MainActivity;
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.RegisterActivity_;
import de.miratix.ui.activities.SplashActivity_;
import de.miratix.ui.activities.mission.NewReport;
import de.miratix.ui.controls.VisiblePasswordEditText;

/**
 * Runs the app under Robolectric as the program joins itself, against the backend stand-in
 * (stubs/backend) on a free port: each test gets a fresh server from the seed and a fresh app
 * process (the app's own singletons are dropped, as a process end drops them).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        restartApp();
        server = new BackendServer(Paths.get(System.getProperty("backend.seed"))).http(0);
    }

    @After
    public void stopBackend() {
        stopServer();
    }

    /** Stops the stand-in once the app's work is over: no request of the app is cut off. */
    protected void stopServer() {
        settle();
        server.stop();
    }

    /**
     * What ends with the app's process: its work (let end here, where a process end cuts it off)
     * and its singletons. Files, accounts and preferences stay.
     */
    protected static void restartApp() {
        settle();
        // the device's clock is today's (Robolectric's starts in 1970): tours are dated today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        drop(Backend_.class.getName(), "instance_");
        drop("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
        try {
            Queue.getInstance().clearSingletonInstance();
        } catch (Exception none) {
        }
        MainActivity.Companion.setActivityInstance(null);
        NewReport.Companion.setReportInstance(null);
    }

    /**
     * Runs the main looper until the app's background work is over: no other thread runs the app's
     * code and nothing is due on the main looper, at two looks in a row (so that a thread just handed
     * work has started it). Work left running would post into the next test.
     */
    private static void settle() {
        boolean[] quiet = {false};
        waitFor("the app's background work to end", () -> {
            boolean before = quiet[0];
            quiet[0] = shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().entrySet().stream()
                    .noneMatch(thread -> thread.getKey() != Thread.currentThread() && Arrays.stream(thread.getValue())
                            .anyMatch(frame -> frame.getClassName().startsWith("de.miratix.")));
            return before && quiet[0];
        });
    }

    private static void drop(String singleton, String field) {
        try {
            Field instance = Class.forName(singleton).getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The registration JSON of the stand-in's seed, as the QR code carries it. */
    protected String registrationJson() {
        return "{\"customerId\":\"4711\",\"registrationKey\":\"K7Q2-4711\",\"url\":\"http://127.0.0.1:"
                + server.port() + "/api/v1\"}";
    }

    /** Registers the device from the start screen by scanning the seed's registration QR code. */
    protected LoginActivity_ registerByQr() {
        RegisterActivity_ register = (RegisterActivity_) next(launch(SplashActivity_.class));
        scan(register, registrationJson());
        return (LoginActivity_) next(register);
    }

    /** Hands the text to the activity as the QR scanner it started returns it. */
    protected static void scan(Activity activity, String text) {
        activity.findViewById(R.id.btnScanQR).performClick();
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** Registers the device and logs the user in: the main screen. */
    protected MainActivity_ loginAs(String user, String password) {
        LoginActivity_ login = registerByQr();
        type(login, R.id.userName, user);
        typePassword(login, password);
        login.findViewById(R.id.btnLogin).performClick();
        return (MainActivity_) next(login);
    }

    protected static void typePassword(Activity login, String password) {
        VisiblePasswordEditText field = login.findViewById(R.id.inputPassword);
        field.getEditText().setText(password);
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), activity);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Waits until the activity starts another one, then launches that one. */
    protected static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("a screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(started[0].getComponent().getClassName());
            return launch(cls, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the snackbar the activity shows, or null. */
    protected static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        ((TextView) view).setText(text);
    }
}
