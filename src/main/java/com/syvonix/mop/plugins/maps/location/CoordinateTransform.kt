/*
 * Converts coordinates between the map datums named in the class comment. bd09ToGcj02 removes
 * fixed offsets and then makes small corrections in polar form. wgs84ToGcj02 builds degree offsets
 * from the polynomial and sine series in transformLat and transformLon, then scales them with the
 * companion constants. It returns points outside the isOutOfChina box unchanged.
 */
package com.syvonix.mop.plugins.maps.location

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系：WGS84, GCS02, BD09
 *
 * 各个地图wgs84
 *
 * GCS02 国测局  高德、腾讯坐标
 *
 * BD09 百度
 */
class CoordinateTransform {

    fun bd09ToGcj02(bdLat: Double, bdLon: Double): Coordinate {
        // The angle scale is rebuilt on every call; it multiplies x and y inside the small sin and
        // cos corrections.
        val X_PI = Math.PI * 3000.0 / 180.0
        val x = bdLon - 0.0065
        val y = bdLat - 0.006
        // Converts the shifted point to a radius z and an angle theta, corrects both slightly,
        // then converts back to cartesian form for the result.
        val z: Double = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta: Double = atan2(y, x) - 0.000003 * cos(x * X_PI)
        val gcjLat: Double = z * sin(theta)
        val gcjLon: Double = z * cos(theta)
        return Coordinate(gcjLat, gcjLon)
    }

    fun wgs84ToGcj02(wgsLat: Double, wgsLon: Double): Coordinate {
        // Example: lon 139.0 is above 137.8347, so the input is returned as given.
        if (isOutOfChina(wgsLat, wgsLon)) {
            return Coordinate(wgsLat, wgsLon)
        }

        // Offsets are measured from (105, 35); for lat 39.9 and lon 116.4 this gives x = 11.4 and
        // y = 4.9.
        var x = wgsLon - 105.0
        var y = wgsLat - 35.0
        val dWgsLat = transformLat(x, y)
        val dWgsLon = transformLon(x, y)
        val radLat = wgsLat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - ee * magic * magic
        val sqrtMagic = sqrt(magic)
        // Divides by a latitude-dependent term built from a, ee and sin(radLat) so the raw offsets
        // become degree deltas that are added to the input.
        val gcjdLat = dWgsLat * 180.0 / (a * (1 - ee) / (magic * sqrtMagic) * PI)
        val gcjdLon = dWgsLon * 180.0 / (a / sqrtMagic * cos(radLat) * PI)
        val gcjLat = wgsLat + gcjdLat
        val gcjLon = wgsLon + gcjdLon

        return Coordinate(gcjLat, gcjLon)
    }

    /**
     * Compares against a plain rectangle of longitude and latitude; values on the bounds count as
     * inside.
     */
    private fun isOutOfChina(lat: Double, lon: Double): Boolean {
        if (lon < 72.004 || lon > 137.8347) {
            return true
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true
        }
        return false
    }

    fun transformLat(x: Double, y: Double): Double {
        // Takes offsets from (105, 35), not absolute degrees; the periodic terms use y, while
        // transformLon uses x in the matching terms.
        var result = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        result += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        result += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        result += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return result
    }

    fun transformLon(x: Double, y: Double): Double {
        var result = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        result += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        result += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        result += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return result
    }

    companion object {
        private val PI = Math.PI
        private val a = 6378245.0
        private val ee = 0.00669342162296594323
    }
}
