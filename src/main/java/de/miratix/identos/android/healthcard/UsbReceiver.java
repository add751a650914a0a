package de.miratix.identos.android.healthcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Turns USB permission, attach and detach broadcasts into calls on the callbacks given at
 * construction.
 */
public class UsbReceiver extends BroadcastReceiver {
    public static final String ACTION_USB_PERMISSION = "de.miratix.carereader.USB_PERMISSION";

    private final Callbacks mCallback;

    /**
     * Classes that inherit from this interface can be registered to get notified of changes
     * with the USB device
     */
    public interface Callbacks {
        /**
         * Called when the requested permission for using the device has been granted or denied
         * @param device the device for which the permission has been granted
         * @param granted true if the permission has been granted, false otherwise
         */
        void onPermissionReceived(UsbDevice device, boolean granted);

        /**
         * Called when the device has been attached to the phone
         * @param device the device that has been attached
         */
        void onDeviceAttached(UsbDevice device);

        /**
         * Called when the device has been detached from the phone
         * @param device the device that has been detached
         */
        void onDeviceDetached(UsbDevice device);
    }

    public UsbReceiver(Callbacks callback) {
        mCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

        // Broadcasts without an action or without a device are dropped, so the callbacks never
        // receive a null device.
        if(intent.getAction() == null || device == null) {
            return;
        }

        // Any action other than these three falls through the switch and calls no callback.
        switch(intent.getAction()) {
            case ACTION_USB_PERMISSION:
                // A missing permission extra counts as denied.
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                mCallback.onPermissionReceived(device, granted);
                break;
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                mCallback.onDeviceAttached(device);
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                mCallback.onDeviceDetached(device);
                break;
        }
    }
}
