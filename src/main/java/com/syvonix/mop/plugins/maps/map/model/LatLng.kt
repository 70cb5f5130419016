package com.syvonix.mop.plugins.maps.map.model

data class LatLng(val latitude: Double, val longitude: Double)
