/*
 * Holds one trip's two addresses, id, level and two prices, all as strings with one getter each.
 */
package com.example.eltaxi;

/** One trip of the user, as AdapterSafars shows it. */
public class Modelsafar {
    /**
     * price and eltaxiprice are stored as separate text values; nothing here relates them or
     * parses them.
     */
    private final String startadres, endadress, idsafar, level, price, eltaxiprice;

    /**
     * The argument order must be start, end, id, level, price, eltaxiprice, because every
     * parameter is a String.
     */
    public Modelsafar(String startadres, String endadress, String idsafar, String level, String price, String eltaxiprice) {
        this.startadres = startadres;
        this.endadress = endadress;
        this.idsafar = idsafar;
        this.level = level;
        this.price = price;
        this.eltaxiprice = eltaxiprice;
    }

    public String getStartadres() { return startadres; }
    public String getEndadress() { return endadress; }
    public String getIdsafar() { return idsafar; }
    public String getLevel() { return level; }
    public String getPrice() { return price; }
    public String getEltaxiprice() { return eltaxiprice; }
}
