package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.details.DetailsActivity;
import de.miratix.ui.activities.handover.HandoverActivity;

/** Issue 13: shift handover. */
public class HandoverTest extends AppTest {

    /** Clicks the row of the activity's (first) list once the list has it. */
    static void clickRow(Activity activity, int row) {
        clickRow(list(activity.getWindow().getDecorView()), row);
    }

    static void clickRow(RecyclerView list, int row) {
        waitFor("row " + row, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The first list in the view tree. */
    static RecyclerView list(View view) {
        return find(view, RecyclerView.class);
    }

    /** The first view of that class in the tree. */
    static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Tour 101's preparation screen, opened from the main screen's tour list. */
    static DetailsActivity openTour(MainActivity_ main) {
        clickRow(main, 0);
        return (DetailsActivity) next(main);
    }

    /** Clicks the tour button of the preparation screen (start, stop or transfer). */
    static void clickTourButton(DetailsActivity details) {
        ViewGroup buttons = details.findViewById(R.id.tourButtonContainer);
        waitFor("the tour button", () -> buttons.getVisibility() == View.VISIBLE);
        buttons.getChildAt(0).performClick();
    }

    static HandoverActivity openHandover(DetailsActivity details) {
        clickRow(details, 6);
        return (HandoverActivity) next(details);
    }

    /** The texts of the list's rows (the third text of each: the patient's name or "Allgemeine Information"). */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
            out.add(((TextView) row.getChildAt(2)).getText().toString());
        }
        return out;
    }

    static RecyclerView protocols(HandoverActivity handover, int count) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(count + " protocols", () -> (list[0] = list(handover.getWindow().getDecorView())).getAdapter() != null
                && list[0].getAdapter().getItemCount() == count);
        return list[0];
    }

    @Test
    public void handoverListsTheBackendsProtocolsByCategoryAndOpensOnesTasks() {
        HandoverActivity handover = openHandover(openTour(loginAs("pflege1", "geheim")));
        // yesterday and today, all categories: the general information (13:00) and both reports, newest first
        RecyclerView list = protocols(handover, 3);
        assertEquals(Arrays.asList("Allgemeine Information", "Mustermann, Erika", "Mustermann, Erika"), rows(list));

        // only "Sturz": the report of the fall
        Spinner categories = handover.findViewById(R.id.spinner);
        assertEquals("Sturz", categories.getAdapter().getItem(4));
        categories.setSelection(4);
        waitFor("one protocol", () -> list.getAdapter().getItemCount() == 1);

        clickRow(list, 0);
        waitFor("the tasks", () -> {
            RecyclerView tasks = handover.findViewById(R.id.taskListRecyclerView);
            return tasks != null && tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3;
        });
    }

    /** Waits while the main thread stands still, as a busy one does, for what background work does. */
    static void meanwhile(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void generalInformationIsSentAndTheListThenShowsIt() {
        DetailsActivity tour = openTour(loginAs("pflege1", "geheim"));
        clickTourButton(tour);
        HandoverActivity handover = openHandover(tour);
        protocols(handover, 3);
        View add = handover.findViewById(R.id.btnAddInformation);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(handover.getWindow().getDecorView(), EditText.class).setText("Rollator steht im Flur.");
        shadowOf(handover).clickMenuItem(R.id.saveReport);

        // the queue sends it while the screen has yet to go back to the list
        meanwhile("the information at the backend", () -> server.store()
                .handoverProtocol("", 101, null, null, Collections.emptySet()).toString().contains("Rollator steht im Flur."));
        RecyclerView list = protocols(handover, 4);
        assertEquals("Allgemeine Information", rows(list).get(0));
    }
}
