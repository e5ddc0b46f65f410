/*
 * Holds one search result. Its coordinates stay as text, so callers must parse lat and lang before
 * using them as numbers.
 */
package com.example.eltaxi;

/** One search result row: title, address and its coordinates as text. */
public class Modelsearch {
    private final String title, address, lat, lang;

    public Modelsearch(String title, String address, String lat, String lang) {
        this.title = title;
        this.address = address;
        this.lat = lat;
        this.lang = lang;
    }

    public String getTitle() { return title; }
    public String getAddress() { return address; }
    public String getLat() { return lat; }
    public String getLang() { return lang; }
}
