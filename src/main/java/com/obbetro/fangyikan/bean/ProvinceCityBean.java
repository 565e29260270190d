/*
 * Models one province of a three-level area tree: the province title, its cities, and under each
 * city its counties. The levels match the nested title, city and county keys.
 */
package com.obbetro.fangyikan.bean;

import java.util.List;

/**
 * One province of the area tree, an item of the bare array
 * [{"title":"广东省","city":[{"title":"广州市","county":[{"title":"荔湾区"}]}]}].
 */
public class ProvinceCityBean {

    private String title;
    private List<City> city;

    public String getTitle() {
        return title;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {
        private String title;
        private List<County> county;

        public String getTitle() {
            return title;
        }

        public List<County> getCounty() {
            return county;
        }
    }

    /**
     * County is the leaf level: it has a title and no further list.
     */
    public static class County {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
