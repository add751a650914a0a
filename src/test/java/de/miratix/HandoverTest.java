/*
 * Drives the shift handover screen reached from a tour. One test checks the protocol list, its
 * category filter and opening a protocol's tasks; the other writes a general information and
 * checks that the server receives it and that the list then shows it first. The helper protocols
 * polls until the list reaches a given size and returns it. The helper meanwhile polls a condition
 * against a deadline by sleeping the test thread instead of running the main looper.
 */
package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;

import de.miratix.ui.activities.handover.HandoverActivity;

/** Shift handover. */
public class HandoverTest extends AppTest {

    /** The last text of each row: the patient's name or "Allgemeine Information". */
    static List<String> names(RecyclerView list) {
        // Keeps the text after the last " | ", so "A | B | C" gives "C"; a row without the
        // separator has index -1, and substring(2) drops its first two characters.
        return rows(list).stream().map(row -> row.substring(row.lastIndexOf(" | ") + 3)).collect(Collectors.toList());
    }

    static RecyclerView protocols(HandoverActivity handover, int count) {
        // A one-element array carries the found list out of the lambda, which can only capture
        // effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // The decor view is searched again on every poll, so a list replaced during the wait is
        // still found; the last match is returned.
        waitFor(count + " protocols", () -> (list[0] = list(handover.getWindow().getDecorView())).getAdapter() != null
                && list[0].getAdapter().getItemCount() == count);
        return list[0];
    }

    @Test
    public void handoverListsTheBackendsProtocolsByCategoryAndOpensOnesTasks() {
        HandoverActivity handover = (HandoverActivity) open(openTour(loginAs("pflege1", "geheim")), "Übergabe");
        // yesterday and today, all categories: the general information (13:00) and both reports, newest first
        RecyclerView list = protocols(handover, 3);
        assertEquals(Arrays.asList("Allgemeine Information", "Mustermann, Erika", "Mustermann, Erika"), names(list));

        // only "Sturz": the report of the fall
        Spinner categories = handover.findViewById(R.id.spinner);
        // Position 4 is checked to be "Sturz" first, so a reordered spinner fails here rather than
        // as a wrong count.
        assertEquals("Sturz", categories.getAdapter().getItem(4));
        categories.setSelection(4);
        // The filter reuses the same RecyclerView, whose count falls from 3 to 1.
        waitFor("one protocol", () -> list.getAdapter().getItemCount() == 1);

        row(list, 0).performClick();
        // The task list is looked up on every poll because it appears only after the click.
        waitFor("the tasks", () -> {
            RecyclerView tasks = handover.findViewById(R.id.taskListRecyclerView);
            return tasks != null && tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3;
        });
    }

    /** Waits while the main thread stands still, as a busy one does, for what background work does. */
    static void meanwhile(String what, BooleanSupplier condition) {
        // A deadline 15000 ms from now; the condition is tested before each sleep, so one that is
        // already true returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // Sleeping leaves the main looper unrun, so only work on other threads can make
                // the condition true.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void generalInformationIsSentAndTheListThenShowsIt() {
        HandoverActivity handover = (HandoverActivity) open(startTour(loginAs("pflege1", "geheim")), "Übergabe");
        // Waiting for the three existing protocols first means that the later count of 4 reflects
        // exactly one added entry.
        protocols(handover, 3);
        View add = handover.findViewById(R.id.btnAddInformation);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // Idling the main looper lets the click's screen change finish before the text field is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        find(handover.getWindow().getDecorView(), EditText.class).setText("Rollator steht im Flur.");
        menu(handover, R.id.saveReport);

        // the queue sends it while the screen has yet to go back to the list
        meanwhile("the information at the backend", () -> server.store()
                .handoverProtocol("", 101, null, null, Collections.emptySet()).toString().contains("Rollator steht im Flur."));
        // The list is awaited only after the server holds the text, and it must then show four
        // protocols.
        RecyclerView list = protocols(handover, 4);
        assertEquals("Allgemeine Information", names(list).get(0));
    }
}
