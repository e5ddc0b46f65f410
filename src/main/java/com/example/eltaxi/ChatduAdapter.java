/*
 * Shows a list of ChatduModel rows. updateMessages replaces the whole content in place and redraws
 * every row. Each bind chooses side and colour by whether the sender type is exactly "user".
 */
package com.example.eltaxi;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of a trip's chat: the user's own messages on the end side in yellow, the driver's on the start side. */
public class ChatduAdapter extends RecyclerView.Adapter<ChatduAdapter.Holder> {
    /**
     * This is the caller's own list, not a copy, so updateMessages changes the caller's list too.
     */
    ArrayList<ChatduModel> messages;

    public ChatduAdapter(ArrayList<ChatduModel> messages) {
        this.messages = messages;
    }

    /**
     * Clears before adding, so passing this adapter's own list would leave it empty.
     * notifyDataSetChanged rebinds every row because no finer change is reported.
     */
    public void updateMessages(List<ChatduModel> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatdu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        ChatduModel m = messages.get(position);
        // Calling equals on the literal also handles a null sender type, which is shown as the
        // driver's message.
        boolean own = "user".equals(m.getSender_type());
        h.message.setText(m.getMessage());
        h.time.setText(m.getTime());
        ((LinearLayout) h.itemView).setGravity(own ? Gravity.END : Gravity.START);
        h.message.setBackgroundResource(own ? R.color.yellowbase : R.color.chat_driver);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView message, time;

        Holder(View v) {
            super(v);
            message = v.findViewById(R.id.chat_message);
            time = v.findViewById(R.id.chat_time);
        }
    }
}
