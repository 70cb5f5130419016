/*
 * Translates between the plugin's own marker model and the marker objects of four map SDKs, and
 * decides which SDK a map should use. Each marker helper takes an untyped SDK marker plus a
 * MapProvider and casts by that provider, so the two must match or a ClassCastException is thrown.
 * SDK presence is probed by loading a class by name, and installed map apps are probed by package
 * lookup through PackageUtils. resolveUsingMap turns an explicit name or the stored setting into a
 * pair of SDK key and message, with exactly one of the two non-null. AMAP and BAIDU rotations pass
 * through flipRotation on both read and write, so a value set is the value read back.
 */
package com.syvonix.mop.plugins.maps.map.provider

import android.content.Context
import android.content.pm.PackageManager
import com.amap.api.maps.model.LatLng as AMapLatLng
import com.amap.api.maps.model.Marker as AMarker
import com.baidu.mapapi.map.Marker as BMarker
import com.baidu.mapapi.model.LatLng as BaiduLatLng
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.map.model.CustomCalloutCoverParams
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.util.PackageUtils
import com.syvonix.mop.plugins.maps.map.MapContract
import com.syvonix.mop.plugins.maps.map.MapSDKInitializer
import com.syvonix.mop.plugins.maps.map.amap.AMapFragment
import com.syvonix.mop.plugins.maps.map.fragment.BaiduMapFragment
import com.syvonix.mop.plugins.maps.map.j.GoogleMapFragment
import com.syvonix.mop.plugins.maps.map.tencent.TencentMapFragment
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.syvonix.mop.plugins.maps.map.model.TencentLatLng
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.Marker as GMarker
import com.tencent.tencentmap.mapsdk.maps.model.Marker as TMarker
import java.util.Locale
import kotlin.math.atan2

/**
 * 地图工具类
 *
 * @see [PackageUtils]
 */
object MapUtils {

    /**
     * 是否安装高德地图
     */
    fun isAmapInstalled(packageManager: PackageManager): Boolean {
        // Looks up one fixed package name; the three app checks below work the same way, each with
        // its own name.
        return PackageUtils.isPackageInstalled("com.autonavi.minimap", packageManager)
    }

    /**
     * 是否安装百度地图
     */
    fun isBaiduInstalled(packageManager: PackageManager): Boolean {
        return PackageUtils.isPackageInstalled("com.baidu.BaiduMap", packageManager)
    }

    /**
     * 是否安装谷歌地图
     */
    fun isGoogleInstalled(packageManager: PackageManager): Boolean {
        return PackageUtils.isPackageInstalled("com.google.android.apps.maps", packageManager)
    }

    /**
     * 是否安装腾讯地图
     */
    fun isTencentInstalled(packageManager: PackageManager): Boolean {
        return PackageUtils.isPackageInstalled("com.tencent.map", packageManager)
    }

    /**
     * 是否集成了谷歌地图 SDK
     */
    fun isGoogleMapSdkAvailable(): Boolean {
        // Class.forName throws ClassNotFoundException when the class is not on the classpath, so
        // this tells whether the optional SDK was packaged; the other SDK and search probes follow
        // the same pattern.
        return try {
            Class.forName("com.google.android.gms.maps.GoogleMap")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * 是否集成了腾讯地图 SDK
     */
    fun isTencentMapSdkAvailable(): Boolean {
        return try {
            Class.forName("com.tencent.tencentmap.mapsdk.maps.TencentMap")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * 计算两点之间的 bearing
     */
    fun computeBearing(point1: LatLng, point2: LatLng): Double {
        val lngDelta = point2.longitude - point1.longitude
        val latDelta = point2.latitude - point1.latitude
        // The longitude difference is passed as atan2's y and the latitude difference as its x, so
        // the angle is measured from north toward east, treating degree differences as flat x and
        // y. Due east (lngDelta 1, latDelta 0) gives 90, due south (0, -1) gives 180, due west
        // gives -90; results lie in -180..180.
        val angleInRadian = atan2(lngDelta, latDelta)
        return angleInRadian / Math.PI * 180
    }

    /**
     * 是否是百度地图实现
     */
    fun isBaiduMapFragment(mapFragment: MapContract): Boolean {
        return try {
            // The is-check needs the fragment class, which can fail to load with
            // NoClassDefFoundError when its SDK is absent; that case is reported as false.
            mapFragment is BaiduMapFragment
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /**
     * 是否是谷歌地图实现
     */
    fun isGoogleMapFragment(mapFragment: MapContract): Boolean {
        return try {
            mapFragment is GoogleMapFragment
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /**
     * 是否是腾讯地图实现
     */
    fun isTencentMapFragment(mapFragment: MapContract): Boolean {
        return try {
            mapFragment is TencentMapFragment
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /**
     * 是否是高德地图实现
     */
    fun isAMapFragment(mapFragment: MapContract): Boolean {
        return try {
            mapFragment is AMapFragment
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /**
     * 获取标注 ID
     */
    fun getMarkerId(usingMap: MapProvider, marker: Any?): Long? {
        // A null marker yields null without logging; otherwise the id comes from the model Marker
        // attached to the SDK marker, and is null when none is attached.
        return marker?.let { toMarker(usingMap, it)?.id }
    }

    /**
     * 获取标注坐标
     */
    fun getMarkerPosition(usingMap: MapProvider, marker: Any): LatLng {
        return when (usingMap) {
            MapProvider.AMAP -> {
                (marker as AMarker).position.let { LatLng(it.latitude, it.longitude) }
            }
            MapProvider.BAIDU -> {
                (marker as BMarker).position.let { LatLng(it.latitude, it.longitude) }
            }
            MapProvider.TENCENT -> {
                (marker as TMarker).position.let { LatLng(it.latitude, it.longitude) }
            }
            MapProvider.GOOGLE -> {
                (marker as GMarker).position.let { LatLng(it.latitude, it.longitude) }
            }
        }
    }

    /**
     * 获取标注旋转角度
     */
    fun getMarkerRotation(usingMap: MapProvider, marker: Any): Float {
        return when (usingMap) {
            // AMAP and BAIDU values are mirrored, so a stored 90 is read as 270, while 0 stays 0;
            // TENCENT and GOOGLE are returned unchanged.
            MapProvider.AMAP -> flipRotation((marker as AMarker).rotateAngle)
            MapProvider.BAIDU -> flipRotation((marker as BMarker).rotate)
            MapProvider.TENCENT -> (marker as TMarker).rotation
            MapProvider.GOOGLE -> (marker as GMarker).rotation
        }
    }

    /**
     * 获取标注
     */
    fun toMarker(usingMap: MapProvider, marker: Any): Marker? {
        // Each SDK keeps the model Marker in a different slot: the AMAP object field, the GOOGLE
        // and TENCENT tag, or the BAIDU extra bundle under the key "marker". The else branch can
        // only be TENCENT, and any other stored value becomes null through as?.
        val resolver = when (usingMap) {
            MapProvider.AMAP -> { marker: Any ->
                (marker as AMarker).`object` as? Marker
            }
            MapProvider.GOOGLE -> { marker: Any ->
                (marker as GMarker).tag as? Marker
            }
            MapProvider.BAIDU -> { marker: Any ->
                (marker as BMarker).extraInfo.getParcelable<Marker>("marker")
            }
            else -> { marker: Any ->
                (marker as TMarker).tag as? Marker
            }
        }
        // A missing model Marker is logged as a warning but still returned as null, so callers
        // must handle null.
        return resolver.invoke(marker).also {
            if (it == null) {
                FLog.w("MapUtils", "getMarkerByMapMarker, maps internal marker:${marker}")
            }
        }
    }

    /**
     * 是否集成了百度地图 SDK
     */
    fun isBaiduMapSdkAvailable(): Boolean {
        return try {
            Class.forName("com.baidu.mapapi.map.BaiduMap")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * 是否集成了高德地图 API
     */
    fun isAmapPoiSearchAvailable(): Boolean {
        return try {
            Class.forName("com.amap.api.services.poisearch.PoiSearch")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * 是否集成了百度地图 API
     */
    fun isBaiduPoiSearchAvailable(): Boolean {
        return try {
            Class.forName("com.baidu.mapapi.search.poi.PoiSearch")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * 是否集成了高德地图 SDK
     */
    fun isAmapSdkAvailable(): Boolean {
        return try {
            Class.forName("com.amap.api.maps.AMap")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * 设置标注坐标
     */
    fun setMarkerPosition(usingMap: MapProvider, marker: Any, position: LatLng) {
        // Builds the SDK's own LatLng from the model coordinates; a marker whose type does not
        // match usingMap throws ClassCastException.
        when (usingMap) {
            MapProvider.AMAP -> {
                (marker as AMarker).position = AMapLatLng(position.latitude, position.longitude)
            }
            MapProvider.BAIDU -> {
                (marker as BMarker).position = BaiduLatLng(position.latitude, position.longitude)
            }
            MapProvider.TENCENT -> {
                (marker as TMarker).position = TencentLatLng(position.latitude, position.longitude)
            }
            MapProvider.GOOGLE -> {
                (marker as GMarker).position = GoogleLatLng(position.latitude, position.longitude)
            }
        }
    }

    /**
     * 设置标注旋转角度
     */
    fun setMarkerRotation(usingMap: MapProvider, marker: Any, rotation: Float) {
        when (usingMap) {
            // Mirrors getMarkerRotation, so setting 90 on an AMAP marker stores 270, and reading
            // it back flips it to 90 again.
            MapProvider.AMAP -> (marker as AMarker).rotateAngle = flipRotation(rotation)
            MapProvider.BAIDU -> (marker as BMarker).rotate = flipRotation(rotation)
            MapProvider.TENCENT -> (marker as TMarker).rotation = rotation
            MapProvider.GOOGLE -> (marker as GMarker).rotation = rotation
        }
    }

    /**
     * 查找自定义气泡
     */
    fun findCalloutParams(markerId: Long?, mapFragment: MapContract): CustomCalloutCoverParams? {
        // Returns the first entry whose markerId equals the given id. A null markerId matches an
        // entry whose own markerId is null. The result is null when the list is null or nothing
        // matches.
        return mapFragment.customCalloutCoverParams?.firstOrNull { it.markerId == markerId }
    }

    /**
     * 是否需要显示标注框
     */
    fun shouldDisplayCallout(marker: Marker): Boolean {
        // Both conditions must hold: the display flag is set, and at least one of customCallout,
        // callout or title is present.
        return marker.displayWithCallout && (marker.customCallout != null || marker.callout != null || marker.title != null)
    }

    /**
     * A named SDK that is missing yields its own message and never falls back to another SDK. Any
     * other name, including null, probes in the fixed order amap, baidu, tencent, google and takes
     * the first present; with only the TENCENT and GOOGLE SDKs packaged, this gives "tencent".
     */
    private fun resolveMapSdk(sdkName: String?, context: Context): Pair<String?, String?> {
        return when (sdkName) {
            "amap" -> {
                if (isAmapSdkAvailable()) sdkName to null
                else null to context.getString(R.string.fin_mop_plugins_msg_need_integrate_amap_map_sdk)
            }
            "baidu" -> {
                if (isBaiduMapSdkAvailable()) sdkName to null
                else null to context.getString(R.string.fin_mop_plugins_msg_need_integrate_baidu_map_sdk)
            }
            "tencent" -> {
                if (isTencentMapSdkAvailable()) sdkName to null
                else null to context.getString(R.string.fin_mop_plugins_msg_need_integrate_tencent_map_sdk)
            }
            "google" -> {
                if (isGoogleMapSdkAvailable()) sdkName to null
                else null to context.getString(R.string.fin_mop_plugins_msg_need_integrate_google_map_sdk)
            }
            else -> when {
                isAmapSdkAvailable() -> "amap" to null
                isBaiduMapSdkAvailable() -> "baidu" to null
                isTencentMapSdkAvailable() -> "tencent" to null
                isGoogleMapSdkAvailable() -> "google" to null
                else -> null to context.getString(R.string.fin_mop_plugins_msg_need_integrate_multiple_map_sdk)
            }
        }
    }

    /**
     * Only null or "auto" consult the stored setting. A non-AUTO setting is lowercased with
     * Locale.ROOT so it matches the lowercase keys in resolveMapSdk regardless of device locale; a
     * name matching none of those keys falls into its probing branch.
     */
    fun resolveUsingMap(context: Context, sdkName: String?): Pair<String?, String?> {
        return if (sdkName == null || sdkName == "auto") {
            when (val usingMap = MapSettings.getUsingMap(context)) {
                MapSDKInitializer.UsingMap.AUTO -> resolveMapSdk(null, context)
                else -> resolveMapSdk(usingMap.name.lowercase(Locale.ROOT), context)
            }
        } else {
            resolveMapSdk(sdkName, context)
        }
    }

    /**
     * 去重 Marker
     */
    fun distinctMarkersById(markers: List<Marker?>?): List<Marker>? {
        // Null or empty input returns null rather than an empty list, while a list holding only
        // nulls returns an empty list.
        if (markers == null || markers.isEmpty()) {
            return null
        }
        // mutableMapOf keeps insertion order, and reassigning a key does not move it, so for A(id
        // 1), B(id 2), A2(id 1) the result is A2, B: the last marker wins, in the position where
        // its id was first seen.
        val datasets = mutableMapOf<Long, Marker>()
        markers.forEach {
            if (it != null) {
                datasets[it.id] = it
            }
        }
        return datasets.values.toList()
    }

    fun flipRotation(rotation: Float): Float {
        // Mirrors the angle as 360 minus rotation, so 90 becomes 270. Zero is kept as 0 instead of
        // becoming 360, and applying the function twice returns the input.
        return if (rotation != 0F) 360F - rotation else rotation
    }

    /**
     * A camera rotation in degrees within 0 until 360, e.g. -90 becomes 270 and 450 becomes 90; it serves both
     * ways between the applet's rotate and the SDKs' bearings.
     */
    fun convertRotate(rotate: Float): Float = (rotate % 360F + 360F) % 360F
}
