/*
 * Holds one past trip's ten string fields, set by the constructor. Getters exist for the fields
 * the list row and the PDF use, and idsafar names the saved PDF file. date and level are stored
 * but have no getter.
 */
package com.example.eltaxi;

/** One past trip as Pishin reads it from the server. */
public class Modelpishin {
    /**
     * Package-private and not final, so other code in this package can change them after
     * construction.
     */
    String idsafar, drivername, drivercar, driverpicurl, startaddress, endaddress, price, date, time, level;

    /**
     * Arguments map to fields by position. All ten are strings, so swapped values compile without
     * error.
     */
    public Modelpishin(String idsafar, String drivername, String drivercar, String driverpicurl, String startaddress,
                       String endaddress, String price, String date, String time, String level) {
        this.idsafar = idsafar;
        this.drivername = drivername;
        this.drivercar = drivercar;
        this.driverpicurl = driverpicurl;
        this.startaddress = startaddress;
        this.endaddress = endaddress;
        this.price = price;
        this.date = date;
        this.time = time;
        this.level = level;
    }

    public String getIdsafar() { return idsafar; }
    public String getDrivername() { return drivername; }
    public String getDrivercar() { return drivercar; }
    public String getDriverpicurl() { return driverpicurl; }
    public String getStartaddress() { return startaddress; }
    public String getEndaddress() { return endaddress; }
    public String getPrice() { return price; }
    public String getTime() { return time; }
}
