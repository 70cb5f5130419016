// Stand-in for the UVC camera library's USB monitor (com.serenegiant.usb): on register it reports
// each attached USB video-class device from UsbManager; requestPermission connects a device that
// already has USB permission and cancels otherwise.
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class USBMonitor {
    private final UsbManager usbManager;
    private final OnDeviceConnectListener listener;
    private boolean registered;

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
    }

    public void register() {
        registered = true;
        if (usbManager == null) {
            return;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (isVideoDevice(device)) {
                // Reports attached devices once, on the caller's thread; the UVC camera library
                // also watches for devices attached later.
                listener.onAttach(device);
            }
        }
    }

    public void requestPermission(UsbDevice device) {
        if (registered && usbManager != null && usbManager.hasPermission(device)) {
            listener.onConnect(device, new UsbControlBlock(), true);
        } else {
            // Without permission this stub reports a cancel at once, where the library asks the
            // user through UsbManager.
            listener.onCancel(device);
        }
    }

    public void destroy() {
        registered = false;
    }

    private static boolean isVideoDevice(UsbDevice device) {
        if (device.getDeviceClass() == UsbConstants.USB_CLASS_VIDEO) {
            return true;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                return true;
            }
        }
        return false;
    }

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    public static class UsbControlBlock {
    }
}
