/*
 * Holds one offer's fields as strings exactly as given, with one getter each. Nothing is parsed or
 * checked, so null values pass straight through.
 */
package com.example.eltaxi;

/** One driver's offer for a trip, as Adapterdriver shows it. */
public class Modeldriver {
    private final String duration, distance, carname, price, melicod;

    /**
     * Every parameter is a String, so the compiler cannot catch arguments in the wrong order.
     */
    public Modeldriver(String duration, String distance, String carname, String price, String melicod) {
        this.duration = duration;
        this.distance = distance;
        this.carname = carname;
        this.price = price;
        this.melicod = melicod;
    }

    public String getDuration() { return duration; }
    public String getDistance() { return distance; }
    public String getCarname() { return carname; }
    public String getPrice() { return price; }
    public String getMelicod() { return melicod; }
}
