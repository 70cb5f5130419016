/*
 * Lists the four map SDKs that marker and map helpers switch on.
 */
package com.syvonix.mop.plugins.maps.map.provider

/**
 * 地图供应商
 */
enum class MapProvider {
    AMAP, BAIDU, TENCENT, GOOGLE
}
