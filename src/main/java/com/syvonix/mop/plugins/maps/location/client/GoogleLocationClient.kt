/*
 * Requests device location through the Google Play services fused provider and hands each fix to
 * the SDK callback in the caller's coordinate system. The constructor fixes one request
 * configuration and one GMS callback, and every start, stop and timeout path reuses them.
 * startLocation either subscribes to live updates or, for a single low-accuracy request, tries the
 * cached last location first. A five-second timeout is shared through the handler. When it fires
 * it stops updates and falls back to queryLastLocation. deliverLocation is the one exit that turns
 * a platform Location into the SDK model.
 */
package com.syvonix.mop.plugins.maps.location.client

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.location.AbstractLocationClient
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.Coordinate
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Locale

class GoogleLocationClient(
    context: Context,
    singleUpdate: Boolean,
    allowBackground: Boolean,
    highAccuracy: Boolean,
    coordType: CoordType?,
    callback: com.syvonix.lib.applet.sdk.location.LocationCallback
) : AbstractLocationClient(singleUpdate, allowBackground, highAccuracy, coordType, callback) {

    companion object {
        private const val TAG = "GoogleLocationClient"
    }

    /**
     * Handler() binds to the looper of the thread that constructs the client, so that thread needs
     * a Looper, and the timeout runs there.
     */
    private val handler = Handler()
    /**
     * Ends a single request that got no live fix in time: it stops updates, then settles on the
     * cached location or reports a failure.
     */
    private val timeoutRunnable = object : Runnable {
        override fun run() {
            stopLocation()
            queryLastLocation()
        }
    }
    private var fusedClient: FusedLocationProviderClient? = null
    private val locationRequest: LocationRequest
    private val locationCallback: LocationCallback

    init {
        fusedClient = LocationServices.getFusedLocationProviderClient(context.applicationContext)
        // Example: singleUpdate=true and highAccuracy=false gives balanced priority at 1000 ms;
        // singleUpdate=true and highAccuracy=true gives high priority at 2000 ms; continuous
        // tracking always gives high priority at 1000 ms.
        locationRequest = LocationRequest.create().apply {
            if (highAccuracy || !singleUpdate) {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = if (singleUpdate) 2000 else 1000
            } else {
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                interval = 1000
            }
            // 设置 GMS 的最快回调间隔
            fastestInterval = 1000
        }
        // A single request stops before delivering so that a queued second fix is not reported. An
        // empty result falls back to the cached location.
        locationCallback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (singleUpdate) {
                    stopLocation()
                }
                locationResult.lastLocation?.let {
                    deliverLocation(it)
                } ?: queryLastLocation()
            }
        }
    }

    /**
     * With the client nulled, every later call through fusedClient?. does nothing.
     */
    override fun destroy() {
        super.destroy()
        fusedClient = null
    }

    @SuppressLint("MissingPermission")
    override fun startLocation() {
        onStartLocation()
        // 单次低精度定位优先使用最近一次的位置，其余情况请求持续定位
        if (!singleUpdate || highAccuracy) {
            fusedClient?.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            if (singleUpdate) {
                // Only a single request is capped; continuous updates run until stopLocation.
                handler.postDelayed(timeoutRunnable, 5000)
            }
            return
        }
        // Single low-accuracy path: a cached fix is used when one exists, avoiding a fresh live
        // request.
        val lastLocate = fusedClient?.lastLocation
        if (lastLocate != null) {
            lastLocate.addOnCompleteListener(object : OnCompleteListener<Location> {
                override fun onComplete(task: Task<Location>) {
                    // Cancels the outer timer. When the cache is empty, it switches to live
                    // updates and starts a fresh five-second timer instead.
                    handler.removeCallbacks(timeoutRunnable)
                    var result: Location? = null
                    if (task.isSuccessful) {
                        try {
                            // lastLocation 可以返回空
                            result = task.result
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                    if (result != null) {
                        stopLocation()
                        deliverLocation(result)
                    } else {
                        fusedClient?.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            Looper.getMainLooper()
                        )
                        handler.postDelayed(timeoutRunnable, 5000)
                    }
                }
            })
        }
        // This is posted even when lastLocate is null, and then it is the only thing that ends the
        // request.
        handler.postDelayed(timeoutRunnable, 5000)
    }

    @SuppressLint("MissingPermission")
    private fun queryLastLocation() {
        val onLocation: (Location?) -> Unit = { location: Location? ->
            if (location != null) {
                deliverLocation(location)
            } else {
                val errMsg = "located failure! location is null"
                FLog.d(TAG, errMsg)
                if (singleUpdate) {
                    callback.onFailure(errMsg)
                }
            }
        }
        val onFailure: (String?) -> Unit = { msg ->
            val errMsg = "located failure! exception:$msg"
            FLog.d(TAG, errMsg)
            if (singleUpdate) {
                callback.onFailure(errMsg)
            }
        }
        val onCancel: () -> Unit = {
            val errMsg = "located failure! canceled!"
            FLog.d(TAG, errMsg)
            if (singleUpdate) {
                callback.onFailure(errMsg)
            }
        }
        val lastLocationTask = fusedClient?.lastLocation
        // This local shadows the callback property. Inside the listeners below, callback means
        // this flag, while the three lambdas above were declared earlier and still call the
        // property. Whichever path runs first sets it and blocks the rest.
        var callback = false
        lastLocationTask?.addOnSuccessListener {
            if (callback) return@addOnSuccessListener
            callback = true

            onLocation(it)
        }
        lastLocationTask?.addOnFailureListener {
            if (callback) return@addOnFailureListener
            callback = true

            onFailure.invoke(it.message)
        }
        lastLocationTask?.addOnCanceledListener {
            if (callback) return@addOnCanceledListener
            callback = true

            onCancel.invoke()
        }
        // Fallback after 100 ms in case no listener has run. It inspects the task state directly,
        // and a null or unfinished task ends in onFailure with a null message.
        Handler().postDelayed({
            if (callback) return@postDelayed
            callback = true

            if (lastLocationTask != null && lastLocationTask.isSuccessful) {
                val location: Location? = try {
                    lastLocationTask.result
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
                onLocation(location)
            } else if (lastLocationTask != null && lastLocationTask.isCanceled) {
                onCancel.invoke()
            } else {
                onFailure.invoke(lastLocationTask?.exception?.message)
            }
        }, 100)
    }

    /**
     * Removing the timeout here keeps it from firing after a fix has already been delivered.
     */
    override fun stopLocation() {
        super.stopLocation()
        fusedClient?.removeLocationUpdates(locationCallback)
        handler.removeCallbacks(timeoutRunnable)
    }

    private fun deliverLocation(location: Location) {
        FLog.d(
            TAG,
            "locationResult: " +
                    "provider:${location.provider}, " +
                    "latitude:${location.latitude}, " +
                    "longitude:${location.longitude}, " +
                    "accuracy:${location.accuracy}, " +
                    "altitude:${location.altitude}, " +
                    "speed:${location.speed}" +
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ", verticalAccuracyMeters:${location.verticalAccuracyMeters}"
                    } else {
                        ""
                    }
        )
        // Fields the fix does not carry are reported as 0 rather than left unset.
        val accuracy = if (location.hasAccuracy()) {
            location.accuracy
        } else {
            0f
        }
        val altitude = if (location.hasAltitude()) {
            location.altitude
        } else {
            0.0
        }
        val speed = if (location.hasSpeed()) {
            location.speed
        } else {
            0f
        }
        val verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && location.hasVerticalAccuracy()
        ) {
            location.verticalAccuracyMeters.toDouble()
        } else {
            0.0
        }
        // GMS 返回 WGS84 坐标，按需转换
        val wgs84 = Coordinate(location.latitude, location.longitude)
        // GMS coordinates are treated as WGS84 and converted only when a target type was
        // requested. Without one, the label falls back to "wgs84".
        val targetType = coordType
        val coordinate: Coordinate = if (targetType != null) {
            convertCoordinate(wgs84, CoordType.WGS84, targetType)
        } else {
            wgs84
        }
        callback.onLocationResult(
            com.syvonix.lib.applet.sdk.location.model.Location(
                coordType?.name?.lowercase(Locale.getDefault()) ?: "wgs84",
                coordinate.latitude,
                coordinate.longitude,
                accuracy.toDouble(),
                altitude,
                speed,
                verticalAccuracy,
                accuracy.toDouble()
            )
        )
    }
}
