package com.example.eltaxi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionsAdapterTest {
    @Test
    public void rowsShowLabelsAmountAndColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TransactionsAdapter(Arrays.asList(
                new Transaction("increase", "1", "7", "", "1500", "1403/01/02", "0", "charge", "", ""),
                new Transaction("decrease", "2", "7", "9", "300", "1403/01/03", "online", "ride", "", ""))));
        activity.setContentView(list);
        TestSupport.layout(list);
        TextView amount = list.getChildAt(1).findViewById(R.id.tv_amount);
        assertEquals("300 تومان", amount.getText().toString());
        assertEquals(activity.getColor(R.color.red), amount.getCurrentTextColor());
        assertEquals("شارژ کیف پول", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void amountGroupsDigitsOrFallsBackAndTypeLabels() {
        Transaction t = new Transaction("increase", "3", "7", "", "1500000", "", "0", "", "", "");
        assertEquals("1,500,000 تومان", t.getFormattedAmount());
        assertEquals("واریز", t.getPersianType());
        t = new Transaction("decrease", "4", "7", "", "n/a", "", "0", "", "", "");
        assertEquals("n/a تومان", t.getFormattedAmount());
        assertEquals("برداشت", t.getPersianType());
    }
}
