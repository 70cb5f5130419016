/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.syvonix.mop.plugins.maps.map.provider;

public final class MapTypeSwitchMap {
}
