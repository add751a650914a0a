package de.miratix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import de.miratix.persistentqueue.Queue;
import de.miratix.ui.activities.LoginActivity_;
import de.miratix.ui.activities.MainActivity;
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.RegisterActivity_;
import de.miratix.ui.activities.SplashActivity_;
import de.miratix.ui.activities.details.DetailsActivity;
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

    /** The stand-in's seed, to change and {@link #serve}. */
    protected static JsonObject seed() throws Exception {
        return JsonParser.parseString(Files.readString(Paths.get(System.getProperty("backend.seed")))).getAsJsonObject();
    }

    /** Serves the seed on the port (0: a free one) in place of the stand-in. */
    protected void serve(JsonObject seed, int port) throws Exception {
        stopServer();
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, seed.toString());
        server = new BackendServer(file).http(port);
    }

    /** Tour 101 as the stand-in serves it now. */
    protected JsonObject backendTour() {
        return server.store().tours("", 5L).get(0).getAsJsonObject();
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

    protected static Backend backend() {
        return Backend_.getInstance_(RuntimeEnvironment.getApplication());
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

    /** Opens tour 101 from the main screen: its preparation screen. */
    protected static DetailsActivity openTour(MainActivity_ main) {
        return (DetailsActivity) open(main, "Frühtour 1");
    }

    /** Opens tour 101 and starts it: its screen, once the stand-in has the start and the queue is sent. */
    protected DetailsActivity startTour(MainActivity_ main) {
        DetailsActivity tour = openTour(main);
        tourButton(tour, R.string.button_start_tour).performClick();
        waitFor("the tour running at the stand-in", () -> backendTour().has("actual"));
        waitFor("the queue sent", () -> !backend().getMiraTixService().getSyncState());
        return tour;
    }

    /** The tour's state button (start, stop or transfer), once it shows the text. */
    protected static Button tourButton(Activity tour, int text) {
        Button button = (Button) ((ViewGroup) tour.findViewById(R.id.tourButtonContainer)).getChildAt(0);
        waitFor("the button " + tour.getString(text), () -> button.isShown() && button.getText().toString().equals(tour.getString(text)));
        return button;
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
        intent.setClass(RuntimeEnvironment.getApplication(), activity);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Waits until the activity starts another one, then launches that one: its life cycle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> started(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("a screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(started[0].getComponent().getClassName()), started[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts another one, then launches that one. */
    protected static Activity next(Activity from) {
        return started(from).get();
    }

    /** The screen the activity opens, launched above it (so not the root of its task: back finishes it). */
    protected static Activity opened(Activity from) {
        Activity next = next(from);
        shadowOf(next).setIsTaskRoot(false);
        return next;
    }

    /** Clicks the row of the activity's list showing the text and launches the screen it opens. */
    protected static Activity open(Activity from, String text) {
        row(from, text).performClick();
        return opened(from);
    }

    /** Picks the item of the activity's navigation drawer: the screen it opens. */
    protected static Activity drawer(Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return next(activity);
    }

    /** Clicks the item of the activity's toolbar menu, which must be shown. */
    protected static void menu(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
    }

    protected static boolean says(Dialog dialog, String message) {
        TextView text = dialog.findViewById(android.R.id.message);
        return text != null && message.equals(text.getText().toString());
    }

    /** The shown dialog with this message, once there is one. */
    protected static Dialog dialog(String message) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog " + message, () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && says(d, message)).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** Presses the button of the dialog (AppCompat's or the framework's AlertDialog). */
    protected static void press(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The first view of that class in the tree, or null. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        return cls.cast(find(root, cls::isInstance));
    }

    /** The first view in the tree that is so, or null. */
    protected static View find(View root, Predicate<View> which) {
        if (which.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list in the tree. */
    protected static RecyclerView list(View root) {
        return find(root, RecyclerView.class);
    }

    /** The rows the list shows now, all laid out, each as its visible texts joined by " | ". */
    protected static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getChildAt(i), text);
            rows.add(text.toString());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row of the list that shows the text, once it does. */
    protected static View row(RecyclerView list, String text) {
        List<String>[] rows = new List[1];
        waitFor("a row " + text, () -> (rows[0] = rows(list)).stream().anyMatch(row -> row.contains(text)));
        for (int i = 0; ; i++) {
            if (rows[0].get(i).contains(text)) {
                return list.getChildAt(i);
            }
        }
    }

    /** The row of the activity's list that shows the text, once it does. */
    protected static View row(Activity activity, String text) {
        return row((RecyclerView) activity.findViewById(R.id.recyclerView), text);
    }

    /** The list's row at that position, once the list has it. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        rows(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
