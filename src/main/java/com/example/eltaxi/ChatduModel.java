/*
 * Holds one chat message's strings, set once by the constructor. id and sender_id are stored but
 * have no getter, so only package code can read them.
 */
package com.example.eltaxi;

/** One message of a trip's chat between the user and the driver. */
public class ChatduModel {
    String id, sender_id, sender_type, message, time;

    public ChatduModel(String id, String sender_id, String sender_type, String message, String time) {
        this.id = id;
        this.sender_id = sender_id;
        this.sender_type = sender_type;
        this.message = message;
        this.time = time;
    }

    public String getSender_type() { return sender_type; }
    public String getMessage() { return message; }
    public String getTime() { return time; }
}
