/*
 * Exercises the card reader service against the simulated USB reader: a device is attached and
 * permitted, a card is inserted, its data is uploaded, and then the card is removed and the device
 * detached. The service reports through two callbacks, one collecting events and one collecting
 * the card data read, and the test checks these lists after each step. Before each check the main
 * looper is idled so that broadcasts are handled. The upload runs a suspending ApiService call
 * blocking from Java and is verified by searching the server's patient catalog.
 */
package de.miratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.identos.android.id100.library.card.germanhealth.GermanHealthCard;
import com.identos.android.id100.library.card.germanhealth.InsuranceData;
import com.identos.android.id100.library.card.germanhealth.PersonalData;
import com.identos.android.id100.library.ccid.UsbReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import de.miratix.service.ApiService;
import de.miratix.service.CardReaderService;
import de.miratix.service.CardReaderService.CardEvent;
import de.miratix.ui.activities.MainActivity_;

/** The health-card reader and the card's upload. */
public class HealthCardTest extends AppTest {

    @Test
    public void aCardInAnAttachedReaderIsReadAndUploaded() throws Exception {
        MainActivity_ main = loginAs("pflege1", "geheim");
        List<CardEvent> events = new ArrayList<>();
        List<CardReaderService.CardData> cards = new ArrayList<>();
        // Both callbacks are Kotlin function types, so each lambda returns Unit.INSTANCE; the
        // lists they fill are what the assertions read.
        CardReaderService service = new CardReaderService(main, event -> { events.add(event); return Unit.INSTANCE; },
                data -> { cards.add(data); return Unit.INSTANCE; });

        // the reader plugged in: the system tells of the device, then of the permission the user gave
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // getDeviceName returns this field, so the shadow device gets a name through which the
        // shadow UsbManager and the reader refer to it.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // The simulated reader learns of the device before the broadcasts, so a reader exists when
        // the service handles them.
        UsbReader.attach(device);
        // The false flag lists the device without permission; permission arrives only with the
        // broadcast below.
        shadowOf((UsbManager) main.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, false);
        main.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        // The permission answer is sent as the system would send it, with EXTRA_PERMISSION_GRANTED
        // true.
        main.sendBroadcast(new Intent("de.miratix.carereader.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // Receivers run on the main looper, so idling it delivers both intents before hasReaders
        // is asked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.hasReaders());

        UsbReader.insertCard(device, new GermanHealthCard(
                new PersonalData("X110477212", "Paula", "Probe", "19450817",
                        new PersonalData.StreetAddress("Gartenweg", "4", "10437", "Berlin")),
                new InsuranceData(new InsuranceData.Provider("109519005", "AOK Nordost"), "20200101")));
        shadowOf(Looper.getMainLooper()).idle();
        // The permission broadcast adds no event of its own: only DEVICE_ATTACHED and
        // CARD_INSERTED are expected, in that order.
        assertEquals(Arrays.asList(CardEvent.DEVICE_ATTACHED, CardEvent.CARD_INSERTED), events);
        assertEquals("X110477212", cards.get(0).getCard().getPersonalData().getInsurantId());

        // The backend's current user id, as text, names the user the upload is sent for.
        String user = String.valueOf(backend().getCurrentUser().getId());
        // runBlocking bridges to the suspending uploadPatientData; the lambda forwards the
        // continuation it receives and blocks until the Boolean result arrives.
        Boolean sent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ApiService(main).uploadPatientData(cards.get(0), user, continuation));
        assertTrue(sent);
        JsonObject patient = null;
        // Scans the catalog for the entry whose JSON contains the insurant id; if none matches,
        // patient stays null and the next line throws.
        for (JsonElement p : server.store().catalog("", "patient")) {
            if (p.toString().contains("X110477212")) patient = p.getAsJsonObject();
        }
        assertEquals("Probe", patient.get("lastname").getAsString());
        // The card's street and house number are sent joined by a space as one street value.
        assertEquals("Gartenweg 4", patient.getAsJsonObject("address").get("street").getAsString());

        // The card is removed before the device is detached, so CARD_REMOVED is expected before
        // DEVICE_DETACHED.
        UsbReader.removeCard(device);
        main.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(CardEvent.DEVICE_ATTACHED, CardEvent.CARD_INSERTED, CardEvent.CARD_REMOVED, CardEvent.DEVICE_DETACHED), events);
        assertFalse(service.hasReaders());
        // Called by hand because the service was built directly and not started by the system.
        service.onDestroy();
    }
}
