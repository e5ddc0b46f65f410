/*
 * Holds a discount code's five text fields with one getter each. Counts, amounts and expiry are
 * not parsed, so callers convert them as needed.
 */
package com.example.eltaxi;

/** One discount code row: code, use count, description, amount and expiry, as text. */
public class Modeltakhfif {
    private final String code, selfcunt, pm, price, time;

    public Modeltakhfif(String code, String selfcunt, String pm, String price, String time) {
        this.code = code;
        this.selfcunt = selfcunt;
        this.pm = pm;
        this.price = price;
        this.time = time;
    }

    public String getCode() { return code; }
    public String getSelfcunt() { return selfcunt; }
    public String getPm() { return pm; }
    public String getPrice() { return price; }
    public String getTime() { return time; }
}
