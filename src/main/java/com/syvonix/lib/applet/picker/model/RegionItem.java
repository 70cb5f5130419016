/*
 * Three-level region tree for the picker: a province holds its cities, and each city holds its
 * districts, with only a name at every level. The lists are stored as passed, not copied. No level
 * overrides equals, so items compare by identity, unlike LinkageItem.
 */
package com.syvonix.lib.applet.picker.model;

import java.util.List;

/** A province of the region picker, with its cities and their districts. */
public class RegionItem {
    private final String name;
    private final List<CityItem> cities;

    public RegionItem(String name, List<CityItem> cities) {
        this.name = name;
        this.cities = cities;
    }

    public String getName() {
        return name;
    }

    public List<CityItem> getCities() {
        return cities;
    }

    public static class CityItem {
        private final String name;
        private final List<DistrictItem> districts;

        public CityItem(String name, List<DistrictItem> districts) {
            this.name = name;
            this.districts = districts;
        }

        public String getName() {
            return name;
        }

        public List<DistrictItem> getDistricts() {
            return districts;
        }

        public static class DistrictItem {
            private final String name;

            public DistrictItem(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
