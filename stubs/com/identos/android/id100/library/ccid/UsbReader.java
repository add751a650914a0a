// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library), a
// USB device's library no registry serves: only the members the app calls, plus the device side.
// A plain in-memory reader: a USB device counts as a reader once attach(device) has plugged it
// in (the device must also be in the UsbManager's device list to be enumerated), and
// insertCard/removeCard play a card going into or out of its slot, telling the listeners of the
// device's open readers at once, on the calling thread.
package com.identos.android.id100.library.ccid;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.identos.android.id100.library.card.Card;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsbReader extends CcidReader {
    public static final int EVENT_CARD_REMOVED = 0;
    public static final int EVENT_CARD_INSERTED = 1;
    public static final int EVENT_CARD_PRESENT = 2;

    /** The readers plugged in, each with the card in its slot (null when empty). */
    private static final Map<UsbDevice, Card> SLOTS = new HashMap<>();
    private static final List<UsbReader> OPEN_READERS = new ArrayList<>();

    private final UsbDevice mDevice;
    private final List<OnCardEventListener> mListeners = new ArrayList<>();

    public UsbReader(UsbDevice device) {
        mDevice = device;
    }

    public static synchronized List<UsbReader> getUsbReaders(UsbManager manager) {
        List<UsbReader> readers = new ArrayList<>();
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (isSupportedReader(device)) readers.add(new UsbReader(device));
        }
        return readers;
    }

    public static synchronized boolean isSupportedReader(UsbDevice device) {
        return SLOTS.containsKey(device);
    }

    public UsbDevice getDevice() {
        return mDevice;
    }

    public synchronized void addOnCardEventListener(OnCardEventListener listener) {
        mListeners.add(listener);
    }

    public synchronized void removeOnCardEventListener(OnCardEventListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Fails when the device is no reader (any more). A card already in the slot is reported as
     * present.
     */
    public void open(Context context) throws IOException {
        Card card;
        synchronized (UsbReader.class) {
            if (!SLOTS.containsKey(mDevice)) throw new IOException("No reader at " + mDevice);
            if (!OPEN_READERS.contains(this)) OPEN_READERS.add(this);
            card = SLOTS.get(mDevice);
        }
        if (card != null) notifyListeners(EVENT_CARD_PRESENT);
    }

    public void close() {
        synchronized (UsbReader.class) {
            OPEN_READERS.remove(this);
        }
    }

    /** The stand-in keeps no logs, so there are none to detach. */
    public void detachLoggers() {
    }

    @Override
    public Card getInsertedCard() {
        synchronized (UsbReader.class) {
            return SLOTS.get(mDevice);
        }
    }

    /** Plugs a reader in: from now on the device counts as a reader, with an empty slot. */
    public static synchronized void attach(UsbDevice device) {
        if (!SLOTS.containsKey(device)) SLOTS.put(device, null);
    }

    /** Puts the card into the slot of the attached device's reader. */
    public static void insertCard(UsbDevice device, Card card) {
        changeCard(device, card, EVENT_CARD_INSERTED);
    }

    /** Takes the card out of the slot of the attached device's reader. */
    public static void removeCard(UsbDevice device) {
        changeCard(device, null, EVENT_CARD_REMOVED);
    }

    private static void changeCard(UsbDevice device, Card card, int event) {
        List<UsbReader> readers = new ArrayList<>();
        synchronized (UsbReader.class) {
            if (!SLOTS.containsKey(device)) throw new IllegalStateException("No reader attached at " + device);
            SLOTS.put(device, card);
            for (UsbReader reader : OPEN_READERS) {
                if (reader.mDevice.equals(device)) readers.add(reader);
            }
        }
        for (UsbReader reader : readers) reader.notifyListeners(event);
    }

    private void notifyListeners(int event) {
        List<OnCardEventListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
        }
        for (OnCardEventListener listener : listeners) listener.onCardEvent(this, event);
    }
}
