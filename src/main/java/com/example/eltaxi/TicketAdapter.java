/*
 * Adapts a list of Ticket objects to a RecyclerView. onCreateViewHolder inflates a row and caches
 * its views in TicketViewHolder, and onBindViewHolder fills them from the ticket at that position.
 * A row click reaches onTicketClicked, which passes the ticket to the listener from
 * setOnTicketClickListener if one is set. The list is shared with the caller by reference:
 * updateTickets swaps it and redraws every row, while addTicket inserts at the top of the current
 * list and animates one insertion.
 */
package com.example.eltaxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

    /**
     * Kept by reference, not copied, so a change the caller makes to the list shows only after a
     * notify call.
     */
    private List<Ticket> ticketList;
    /**
     * Stays null until setOnTicketClickListener runs, and while it is null, row clicks do nothing.
     */
    private OnTicketClickListener onTicketClickListener;
    /**
     * Used both to inflate rows and to look up the status colors.
     */
    private Context context;

    // 1. اینترفیس برای Custom Click Listener
    public interface OnTicketClickListener {
        void onTicketClick(Ticket ticket);
    }

    // 2. ViewHolder Class - نگهدارنده اجزای View
    public static class TicketViewHolder extends RecyclerView.ViewHolder {

        TextView tvTicketTitle;
        TextView tvTicketBakhsh;
        TextView tvTicketModel;
        TextView tvTicketId;
        TextView tvTicketDate;
        TextView tvTicketPreview;
        View viewStatus;

        public TicketViewHolder(View itemView) {
            super(itemView);

            // یافتن Views با استفاده از findViewById
            tvTicketTitle = itemView.findViewById(R.id.tvTicketTitle);
            tvTicketBakhsh = itemView.findViewById(R.id.tvTicketBakhsh);
            tvTicketModel = itemView.findViewById(R.id.tvTicketModel);
            tvTicketId = itemView.findViewById(R.id.tvTicketId);
            tvTicketDate = itemView.findViewById(R.id.tvTicketDate);
            tvTicketPreview = itemView.findViewById(R.id.tvTicketPreview);
            viewStatus = itemView.findViewById(R.id.viewStatus);
        }
    }

    // 3. Constructor
    public TicketAdapter(List<Ticket> ticketList, Context context) {
        this.ticketList = ticketList;
        this.context = context;
    }

    // 4. onCreateViewHolder - وقتی ViewHolder نیاز به ایجاد دارد
    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate کردن Layout از item_ticket.xml
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_ticket, parent, false);
        return new TicketViewHolder(view);
    }

    // 5. onBindViewHolder - بایند کردن داده‌ها به Views
    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        Ticket ticket = ticketList.get(position);

        // تنظیم عنوان تیکت
        holder.tvTicketTitle.setText(ticket.getTitle());
        holder.tvTicketBakhsh.setText(ticket.getBakhsh());
        // Prefixes the id with '#', e.g. 42 shows as '#42'.
        holder.tvTicketId.setText("#"+ticket.getId());
        holder.tvTicketDate.setText(formatDate(ticket.getDate()));
        // کوتاه کردن متن پیش‌نمایش
        String previewText = ticket.getMatn();
        // Text over 50 characters is cut to its first 50 plus '...', so a 120-character body shows
        // 53 characters; null goes to setText unchanged.
        if (previewText != null && previewText.length() > 50) {
            previewText = previewText.substring(0, 50) + "...";
        }
        holder.tvTicketPreview.setText(previewText);

        // تنظیم مدل تیکت
        if(ticket.getStatus().trim().equals("in_progress")){
            // Reached when the trimmed status equals 'in_progress', which gets an orange strip.
            // Any other status, including empty, gets the answered label and a green strip, and a
            // null status throws before this test.
            holder.tvTicketModel.setText("درحال بررسی");
            holder.viewStatus.setBackgroundColor(context.getResources().
                    getColor(android.R.color.holo_orange_dark));
        }else{
            holder.tvTicketModel.setText("پاسخ داده شده");
            holder.viewStatus.setBackgroundColor(context.getResources().
                    getColor(android.R.color.holo_green_light));
        }

        // مدیریت کلیک
        holder.itemView.setOnClickListener(v -> {
            // A new lambda is set on every bind, so a recycled holder always reports the ticket it
            // currently shows.
            onTicketClicked(ticket, v);
        });
    }

    // 7. فرمت تاریخ
    private String formatDate(String dateStr) {
        try {
            // Null or empty input gives an empty string.
            if (dateStr == null || dateStr.isEmpty()) return "";

            // اگر تاریخ و ساعت با فاصله جدا شده باشند
            // فقط تاریخ و ساعت را نمایش بده
            if (dateStr.contains(" ")) {
                // Only the first two space-separated parts count, e.g. 'D 14:30:00' becomes 'D'
                // and '14:30' on two lines. A time part shorter than five characters throws inside
                // substring, and the catch returns the input unchanged.
                String[] parts = dateStr.split(" ");
                if (parts.length >= 2) {
                    String datePart = parts[0];
                    String timePart = parts[1].substring(0, 5); // HH:MM
                    return datePart + "\n" + timePart;
                }
            }
            return dateStr;
        } catch (Exception e) {
            return dateStr;
        }
    }

    // 8. تابع کلیک
    private void onTicketClicked(Ticket ticket, View view) {
        if (onTicketClickListener != null) {
            onTicketClickListener.onTicketClick(ticket);
        }
    }

    // 9. setter برای click listener
    public void setOnTicketClickListener(OnTicketClickListener listener) {
        this.onTicketClickListener = listener;
    }

    // 10. تعداد تیکت‌ها
    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    // 11. به‌روزرسانی لیست تیکت‌ها
    public void updateTickets(List<Ticket> newTickets) {
        this.ticketList = newTickets;
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    // 12. افزودن یک تیکت جدید
    public void addTicket(Ticket ticket) {
        // Changes the shared list in place, so the list must be modifiable and the caller's list
        // gains the ticket too.
        ticketList.add(0, ticket);
        notifyItemInserted(0);
    }

}
