/*
 * Holds one support ticket as a plain mutable record. Values come in through either constructor or
 * the setters and go out through getters, with no checks, so any string may stay null and any
 * number zero. TicketAdapter reads the title, bakhsh, id, date, matn and status to fill a list
 * row. There status must be non-null, and date is split into a date and a time at a space.
 */
package com.example.eltaxi;

public class Ticket {

    private int id;
    private String title;
    private String model;
    private int userid;
    private String matn;
    private String date;
    private String dateedit;
    private String bakhsh;
    private String status;

    // Getters
    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getModel() { return model; }
    public int getUserid() { return userid; }
    public String getMatn() { return matn; }
    public String getDate() { return date; }
    public String getDateedit() { return dateedit; }
    public String getBakhsh() { return bakhsh; }
    public String getStatus() { return status; }

    // Setters
    public void setId(int id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setModel(String model) { this.model = model; }
    public void setUserid(int userid) { this.userid = userid; }
    public void setMatn(String matn) { this.matn = matn; }
    public void setDate(String date) { this.date = date; }
    public void setDateedit(String dateedit) { this.dateedit = dateedit; }
    public void setBakhsh(String bakhsh) { this.bakhsh = bakhsh; }
    public void setStatus(String status) { this.status = status; }

    /**
     * Leaves id and userid at 0 and every string null until the setters run.
     */
    public Ticket() {}

    public Ticket(int id, String title, String model, int userid, String matn,
                  String date, String dateedit, String bakhsh, String status) {
        this.id = id;
        this.title = title;
        this.model = model;
        this.userid = userid;
        this.matn = matn;
        this.date = date;
        this.dateedit = dateedit;
        this.bakhsh = bakhsh;
        this.status = status;
    }

    @Override
    public String toString() {
        return "Ticket{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", model='" + model + '\'' +
                ", userid=" + userid +
                ", matn='" + matn + '\'' +
                ", date='" + date + '\'' +
                ", dateedit='" + dateedit + '\'' +
                ", bakhsh='" + bakhsh + '\'' +
                '}';
    }
}
