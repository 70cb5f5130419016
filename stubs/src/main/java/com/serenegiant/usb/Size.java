// Stand-in for the UVC camera library's preview size (com.serenegiant.usb).
package com.serenegiant.usb;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
