// Stand-in for the Baidu map SDK's overlay options (not served): each kind makes its overlay when it is added.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
