// Stand-in for Google Maps' GoogleMapOptions (Google Play services): the first camera and the gesture flags a
// SupportMapFragment's map starts with. The stand-in draws no zoom controls.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMapOptions implements Parcelable {
    CameraPosition camera;
    boolean tiltGestures = true;
    boolean zoomGestures = true;
    boolean scrollGestures = true;
    boolean rotateGestures = true;

    public GoogleMapOptions() {
    }

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        return this;
    }

    /**
     * The flag is ignored and not kept, so it is neither parcelled nor handed to the map, while
     * the real GoogleMapOptions stores it and returns it from getZoomControlsEnabled.
     */
    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(camera == null ? 0 : 1);
        if (camera != null) {
            dest.writeDouble(camera.target.latitude);
            dest.writeDouble(camera.target.longitude);
            dest.writeFloat(camera.zoom);
            dest.writeFloat(camera.tilt);
            dest.writeFloat(camera.bearing);
        }
        dest.writeBooleanArray(new boolean[]{tiltGestures, zoomGestures, scrollGestures, rotateGestures});
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel source) {
            GoogleMapOptions options = new GoogleMapOptions();
            if (source.readInt() == 1) {
                LatLng target = new LatLng(source.readDouble(), source.readDouble());
                options.camera = new CameraPosition(target, source.readFloat(), source.readFloat(), source.readFloat());
            }
            boolean[] flags = new boolean[4];
            source.readBooleanArray(flags);
            options.tiltGestures = flags[0];
            options.zoomGestures = flags[1];
            options.scrollGestures = flags[2];
            options.rotateGestures = flags[3];
            return options;
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };
}
