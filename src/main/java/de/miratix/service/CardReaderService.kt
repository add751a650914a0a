/*
 * Watches USB smart-card readers for an activity and reads German health cards inserted into them.
 * The constructor splits the connected readers into permitted ones, kept as attached readers, and
 * a queue of devices still waiting for permission. It then registers a receiver for attach, detach
 * and the app's permission action, and asks for permission for the first queued device. Each
 * permission result triggers the request for the next queued device, so only one request is
 * outstanding at a time. A card insertion starts an asynchronous read in two steps, card info and
 * then the full card. The result reaches cardDataReceived on the UI thread, and onDestroy must be
 * called to unregister the receiver.
 */
package de.miratix.service

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log

import com.identos.android.id100.library.card.Card
import com.identos.android.id100.library.card.CardHelper
import com.identos.android.id100.library.card.CardInfo
import com.identos.android.id100.library.card.germanhealth.GermanHealthCard
import com.identos.android.id100.library.ccid.CcidReader
import com.identos.android.id100.library.ccid.OnCardEventListener
import com.identos.android.id100.library.ccid.UsbReader

import de.miratix.identos.android.healthcard.UsbReceiver

import org.jetbrains.anko.runOnUiThread

import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The activity is kept both as a strong property and in a weak reference; UI-thread callbacks go
 * through the weak one.
 */
class CardReaderService(
    val context: Activity,
    private val cardEventCallback: (cardEvent: CardEvent) -> Unit,
    private val cardDataReceived: (data: CardData) -> Unit
) : UsbReceiver.Callbacks, ICardReaderService {

    /**
     * Wraps the parsed health card handed to cardDataReceived.
     */
    class CardData(val card: GermanHealthCard)

    enum class CardEvent {
        CARD_INSERTED, CARD_REMOVED, DEVICE_ATTACHED, DEVICE_DETACHED
    }

    /**
     * Supported devices still waiting for USB permission; the first entry is the one whose request
     * is outstanding.
     */
    private val _devicesWithoutPermission = ArrayList<UsbDevice>()
    /**
     * Readers that have permission. Those found by the constructor are only opened by
     * attachReader.
     */
    private val attachedReaders = ArrayList<UsbReader>()
    private var readerApiVersion = 2000000
    private var _context: WeakReference<Context>? = null
    private var _manager: UsbManager? = null
    private var _receiver: UsbReceiver? = null

    init {
        _context = WeakReference(context)
        _manager = _context?.get()?.getSystemService(Context.USB_SERVICE) as UsbManager

        // A DEVICE_ATTACHED event is posted for each permitted reader, but none is opened here.
        UsbReader.getUsbReaders(_manager!!).forEach { usbReader ->
            if (_manager!!.hasPermission(usbReader.device)) {
                attachedReaders.add(usbReader)
                _context?.get()?.runOnUiThread {
                    cardEventCallback.invoke(CardEvent.DEVICE_ATTACHED)
                }
            } else {
                _devicesWithoutPermission.add(usbReader.device)
            }
        }

        _receiver = UsbReceiver(this)
        val filter = IntentFilter()
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
        // This custom action must match the Intent wrapped in every permission PendingIntent
        // below, or the receiver never sees the result.
        filter.addAction("de.miratix.carereader.USB_PERMISSION")
        context.registerReceiver(_receiver, filter)

        // Only the first device is asked here; the others follow one by one from
        // onPermissionReceived.
        if (!_devicesWithoutPermission.isEmpty()) {
            _manager?.requestPermission(
                _devicesWithoutPermission[0], PendingIntent.getBroadcast(
                    context, 0, Intent("de.miratix.carereader.USB_PERMISSION"), 0
                )
            )
        }
    }

    // event 0: card removed; events 1 and 2: card present, read it
    private val onCardEventListener =
        OnCardEventListener { ccidReader, eventIndex ->
            when (eventIndex) {
                0 -> _context?.get()?.runOnUiThread {
                    cardEventCallback.invoke(CardEvent.CARD_REMOVED)
                }
                1, 2 -> {

                    // CARD_INSERTED is posted before the read starts, so listeners learn of the
                    // card before its data arrives.
                    _context?.get()?.runOnUiThread {
                        cardEventCallback.invoke(CardEvent.CARD_INSERTED)
                    }

                    try {
                        // A null reader or a failed start is only logged, and no event reports the
                        // failure.
                        readCardInfo(ccidReader!!)
                    } catch (e: Exception) {
                        Log.d("", "")
                    }
                }
            }
        }

    /**
     * The listener is initialized after the init block, because properties and init blocks run in
     * declaration order, so the constructor must not use it. If opening a reader fails, the
     * failure is printed but the reader stays in the list with its listener.
     */
    override fun attachReader() {
        attachedReaders.forEach { usbReader ->
            usbReader.addOnCardEventListener(onCardEventListener)
            try {
                usbReader.open(context)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Readers stay in attachedReaders, so a later attachReader can reopen them.
     */
    override fun dettachReader() {
        attachedReaders.forEach { usbReader ->
            usbReader.removeOnCardEventListener(onCardEventListener)
            usbReader.close()
        }
    }

    /**
     * _receiver is set in the init block, so after construction this always unregisters.
     */
    override fun onDestroy() {
        if (_receiver != null) {
            context.unregisterReceiver(_receiver)
        }
    }

    /**
     * A supported device joins the queue, and permission is requested at once only if the queue
     * was empty before. Example: two readers attached in quick succession give a size of 1 and
     * then 2, so only the first triggers a request and a DEVICE_ATTACHED event.
     */
    override fun onDeviceAttached(device: UsbDevice) {
        if (UsbReader.isSupportedReader(device)) {
            _devicesWithoutPermission.add(device)
            if (_devicesWithoutPermission.size == 1) {
                _manager?.requestPermission(
                    _devicesWithoutPermission[0], PendingIntent.getBroadcast(
                        context, 0, Intent("de.miratix.carereader.USB_PERMISSION"), 0
                    )
                )
                _context?.get()?.runOnUiThread {
                    cardEventCallback.invoke(CardEvent.DEVICE_ATTACHED)
                }
            }
        }
    }

    override fun onDeviceDetached(device: UsbDevice) {
        var i = 0
        while (i < attachedReaders.size) {
            if (attachedReaders[i].device == device) {
                attachedReaders[i].detachLoggers()
                // i-- followed by i++ keeps the index on the element that shifted into the freed
                // slot. With [A, B] both matching, A is removed at 0, B moves to 0, and it is
                // checked and removed too.
                attachedReaders.removeAt(i--)
            }
            i++
        }
        _devicesWithoutPermission.remove(device)

        // DEVICE_DETACHED is posted for every detached device, supported or not.
        _context?.get()?.runOnUiThread {
            cardEventCallback.invoke(CardEvent.DEVICE_DETACHED)
        }
    }

    override fun onPermissionReceived(device: UsbDevice, granted: Boolean) {
        if (granted) {
            _devicesWithoutPermission.remove(device)
            // Unlike the readers found at construction, a reader granted here gets its listener
            // and is opened at once. It is kept even if opening fails.
            val reader = UsbReader(device)
            reader.addOnCardEventListener(onCardEventListener)
            try {
                reader.open(context)
            } catch (e: IOException) {
                Log.d("", "")
            }
            attachedReaders.add(reader)
        } else {
            Log.d("", "") // no permission to communicate with reader device
        }
        // Whatever the result, permission is then requested for the device at the head of the
        // queue, which keeps the requests one at a time.
        if (!_devicesWithoutPermission.isEmpty()) {
            _manager?.requestPermission(
                _devicesWithoutPermission[0], PendingIntent.getBroadcast(
                    context, 0, Intent("de.miratix.carereader.USB_PERMISSION"), 0
                )
            )
        }
    }

    /**
     * First step: read the card info, and on success chain into readCard with the same reader.
     * Errors are only logged.
     */
    private fun readCardInfo(reader: CcidReader) {
        val helper = CardHelper.createCardHelper(context, reader, null)
        helper.readCardInfo(object : CardHelper.ReadCardInfoAsyncListener {
            override fun onCardInfoRead(cardInfo: CardInfo) {
                readCard(reader, cardInfo)
            }

            override fun onError(errorCode: Int) {
                when (errorCode) {
                    2 -> Log.d("", "")
                    3 -> Log.d("", "")
                    else -> Log.d("", "")
                }
            }
        })
    }

    private fun readCard(reader: CcidReader, info: CardInfo) {
        // When no helper is created for this card info, reading stops without any callback.
        val helper = CardHelper.createCardHelper(context, reader, info) ?: return
        helper.readCard(object : CardHelper.ReadCardAsyncListener {
            override fun onCardRead(card: Card) {
                // A card of another type throws ClassCastException here. After the cast, Kotlin
                // smart-casts card itself, which is why CardData(card) compiles.
                val healthcard = card as GermanHealthCard
                _context?.get()?.runOnUiThread {
                    cardDataReceived.invoke(CardData(card))
                }
            }

            override fun onError(errorCode: Int) {
                when (errorCode) {
                    2 -> Log.d("", "")
                    3 -> Log.d("", "")
                    else -> Log.d("", "")
                }
            }
        })
    }

    /**
     * Counts readers that have permission, whether or not they are open.
     */
    override fun hasReaders(): Boolean {
        return attachedReaders.isNotEmpty()
    }

}
