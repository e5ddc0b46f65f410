package com.example.eltaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final String longText = "0123456789".repeat(6);
    private final ArrayList<Ticket> tickets = new ArrayList<>(Arrays.asList(
            new Ticket(42, "Fare", "m", 7, longText, "1403/01/02 14:35:10", "", "Finance", " in_progress "),
            new Ticket(43, "Lost item", "m", 7, "short", "1403/01/03", "", "Support", "answered")));
    private final TicketAdapter adapter = new TicketAdapter(tickets, activity);
    private final RecyclerView list = new RecyclerView(activity);

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private int statusColour(int row) {
        return ((ColorDrawable) list.getChildAt(row).findViewById(R.id.viewStatus).getBackground()).getColor();
    }

    private void mount() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        TestSupport.layout(list);
    }

    @Test
    public void rowsShowTicketFieldsAndStatus() {
        mount();
        assertEquals("Fare", text(0, R.id.tvTicketTitle));
        assertEquals("Finance", text(0, R.id.tvTicketBakhsh));
        assertEquals("#42", text(0, R.id.tvTicketId));
        assertEquals("1403/01/02\n14:35", text(0, R.id.tvTicketDate));
        assertEquals(longText.substring(0, 50) + "...", text(0, R.id.tvTicketPreview));
        assertEquals("درحال بررسی", text(0, R.id.tvTicketModel));
        assertEquals(activity.getColor(android.R.color.holo_orange_dark), statusColour(0));
        assertEquals("1403/01/03", text(1, R.id.tvTicketDate));
        assertEquals("short", text(1, R.id.tvTicketPreview));
        assertEquals("پاسخ داده شده", text(1, R.id.tvTicketModel));
        assertEquals(activity.getColor(android.R.color.holo_green_light), statusColour(1));
    }

    @Test
    public void clickAddAndUpdate() {
        Ticket[] clicked = new Ticket[1];
        adapter.setOnTicketClickListener(t -> clicked[0] = t);
        mount();
        list.getChildAt(1).performClick();
        assertSame(tickets.get(1), clicked[0]);
        adapter.addTicket(new Ticket(44, "New", "m", 7, "x", "", "", "Support", "in_progress"));
        TestSupport.layout(list);
        assertEquals("#44", text(0, R.id.tvTicketId));
        assertEquals(3, list.getChildCount());
        adapter.updateTickets(new ArrayList<>(tickets.subList(2, 3)));
        TestSupport.layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("#43", text(0, R.id.tvTicketId));
    }
}
