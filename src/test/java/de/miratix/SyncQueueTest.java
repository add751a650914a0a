/*
 * Checks the app's persistent RPC queue and its HTTP layer against the backend the tests serve.
 * The first test stops the server and queues a tour start. It checks that the queue file on disk
 * does not contain the method name as plain text, restarts the app, and brings the backend back
 * with this device's credentials. It then watches the queued start and a later stop reach the
 * backend while the toolbar badge shows what is waiting. The other tests reach the service's
 * private HttpHandler by reflection, either to queue one request on a freshly reset queue or to
 * parse a HAL tour list. Waiting items are counted through Queue.getInstance().
 */
package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;

import de.miratix.net.business.JMission;
import de.miratix.net.business.JTour;
import de.miratix.net.http.handler.HttpHandler;
import de.miratix.net.jsonrpc.RpcRequest;
import de.miratix.persistentqueue.Queue;
import de.miratix.service.MiraTixService;
import de.miratix.ui.activities.MainActivity_;
import de.miratix.ui.activities.SplashActivity_;
import de.miratix.ui.activities.details.DetailsActivity;

/** The offline queue; the app's HttpHandler and HttpService against the backend stand-in. */
public class SyncQueueTest extends AppTest {

    /** The sync badge of the activity's toolbar. */
    private static View badge(Activity activity) {
        // The badge is the count view inside the custom action view of the toolbar's sync item.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_sync).getActionView().findViewById(R.id.count);
    }

    /** The backend back on its port after a stop: its seed and this device, as it had them. */
    private void backendBack(int port) throws Exception {
        // Recovers the device user and key from the stored Basic header by stripping "Basic ",
        // Base64-decoding, and splitting at the first colon only. For example, "u:k:x" gives ["u",
        // "k:x"], so a key that contains a colon stays whole.
        String[] device = new String(Base64.decode(backend().getConfig().getAuthenticationHeader().getAuthHeaderValue()
                .substring("Basic ".length()), Base64.DEFAULT), StandardCharsets.UTF_8).split(":", 2);
        JsonObject seed = seed();
        JsonObject known = new JsonObject();
        known.addProperty("deviceApiUser", device[0]);
        known.addProperty("deviceApiKey", device[1]);
        // The seed gets a device list holding just this device, so the restarted backend accepts
        // the credentials the app already has.
        seed.add("device", new JsonArray());
        seed.getAsJsonArray("device").add(known);
        // The backend uses the same port as before, because the stored account keeps that address.
        serve(seed, port);
    }

    @Test
    public void rpcsWaitEncryptedWhileTheBackendIsDownSurviveARestartAndGoOutInOrderWhenItIsBack() throws Exception {
        DetailsActivity tour = openTour(loginAs("pflege1", "geheim"));
        int port = server.port();
        stopServer();
        Throwable[] failed = new Throwable[1];
        // The test subscribes before the click so that the error from the failed send is caught.
        backend().getMiraTixService().getSyncPublisher().subscribe(next -> { }, e -> failed[0] = e);
        tourButton(tour, R.string.button_start_tour).performClick();
        // the start could not be sent: it waits in the queue
        waitFor("the failed sync", () -> failed[0] != null);
        assertEquals(1, Queue.getInstance().size());
        byte[] stored = Files.readAllBytes(new File(tour.getCacheDir(), "queue.dat").toPath());
        // ISO-8859-1 maps each byte to one character, so any stored bytes can be searched. The
        // method name is absent from the file.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("startTour"));

        restartApp();
        // The backend comes back only after the restart, so the start can only be sent from the
        // queue the restarted app read from queue.dat.
        backendBack(port);
        DetailsActivity again = openTour((MainActivity_) next(launch(SplashActivity_.class)));
        // the badge shows what waits to be sent
        waitFor("the badge", () -> badge(again).getVisibility() == View.VISIBLE);
        // The tour has no actual data yet while the start is still waiting in the queue.
        assertFalse(backendTour().has("actual"));
        // stopping queues the stop behind the start, which goes first
        tourButton(again, R.string.button_stop_tour).performClick();
        press(dialog(again.getString(R.string.dialog_message_stop_tour)), DialogInterface.BUTTON_POSITIVE);
        // The test waits for the tour's actual data to show a duration greater than zero.
        waitFor("the tour stopped at the backend", () -> backendTour().has("actual")
                && backendTour().getAsJsonObject("actual").get("duration").getAsLong() > 0);
        // The badge disappears once the queue is empty.
        waitFor("no badge", () -> badge(again).getVisibility() == View.GONE);
    }

    /**
     * Builds a JSON-RPC 2.0 request with a random id and takes the params as a raw JSON string.
     */
    private static RpcRequest rpc(String method, String params) {
        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        request.id = UUID.randomUUID().toString();
        request.method = method;
        request.paramsString = params;
        return request;
    }

    /** The HttpHandler of the app's MiraTixService. */
    private static HttpHandler handler() throws Exception {
        // The handler is read from the service's private httpHandler field, so reflection has to
        // make it accessible first.
        Field field = MiraTixService.class.getDeclaredField("httpHandler");
        field.setAccessible(true);
        return (HttpHandler) field.get(backend().getMiraTixService());
    }

    /** Queues the request through the app's HttpHandler on a new queue; the items left after the sync failed. */
    private static int failing(String url, RpcRequest request) throws Exception {
        // The queue is reset so that the returned size counts only this request.
        backend().getMiraTixService().resetQueue();
        HttpHandler handler = handler();
        Throwable[] error = new Throwable[1];
        // The test subscribes before addToQueue so that the failure is not missed.
        handler.getSyncPublisher().subscribe(next -> { }, e -> error[0] = e);
        handler.addToQueue(url, backend().getConfig().getAuthenticationHeader(), request);
        waitFor("the failure", () -> error[0] != null);
        return Queue.getInstance().size();
    }

    @Test
    public void anRpcTheBackendRefusesStaysQueuedOneForATourItDoesNotKnowIsDropped() throws Exception {
        loginAs("pflege1", "geheim");
        String tours = "http://127.0.0.1:" + server.port() + "/api/v1/tour/";
        String begin = "{\"begin\":{\"timestamp\":\"2026-01-01T06:00:00.000Z\",\"timezone\":\"Europe/Berlin\"}}";
        // The backend refuses a start of tour 101 with empty params, and the request stays in the
        // queue, so the count is 1.
        assertEquals(1, failing(tours + "101/rpc", rpc("startTour", "{}")));
        // For tour 999 the sync fails as well, but the request is dropped from the queue, so the
        // count is 0.
        assertEquals(0, failing(tours + "999/rpc", rpc("startTour", begin)));
    }

    @Test
    public void aHalListParsesWithItsLinksAndEmbeddedResources() throws Exception {
        loginAs("pflege1", "geheim");
        // get returns a single that holds the parsed list; toBlocking().value() waits for it, and
        // the first tour is taken.
        JTour tour = (JTour) handler().get(backend().getConfig().getTourUrlForUser(), backend().getConfig().getAuthenticationHeader(),
                JTour.class).toBlocking().value().get(0);
        // self_rpc is an absolute URL that contains the server's current port.
        assertEquals("http://127.0.0.1:" + server.port() + "/api/v1/tour/101/rpc", tour.self_rpc);
        assertEquals("Auto 1", tour.scheduledTransportation.name);
        // Missions, transportation, patient, period and services come from the HAL resources
        // embedded in the tour.
        assertEquals(2, tour.missions.size());
        JMission visit = tour.missions.get(0);
        assertEquals("Mustermann", visit.patient.lastName);
        assertEquals("Früh", visit.missionPeriod.getName());
        assertEquals("Große Körperpflege", visit.services.get(0).service.serviceName);
        assertEquals("Büro", tour.missions.get(1).specialMission.name);
    }
}
