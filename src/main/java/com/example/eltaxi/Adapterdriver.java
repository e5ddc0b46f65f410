/*
 * Lists driver offers for one trip, each row showing duration, distance, car name and price with a
 * select button. Pressing select posts that row's price and driver code together with the stored
 * user and the trip id. A trimmed reply of "1" shows a success toast and opens StartSafar with the
 * trip id, while any other reply or a Volley error shows a failure toast. The user is read from
 * Prefs on each bind and kept in a field that the request reads, and updateData swaps the rows in
 * place and rebinds them all.
 */
package com.example.eltaxi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import storage.Prefs;

public class Adapterdriver extends RecyclerView.Adapter<Adapterdriver.Viewholder> {
    private ArrayList<Modeldriver> dataSet;
    private ArrayList<Modeldriver> FullList;

    Modeldriver modelItems;
    List<Modeldriver> items;
    Context context;
    Integer zeroValue;
    Integer oneValue;
    /**
     * Set on every bind from Prefs, so a select click, which can only follow a bind, sends the
     * value read at the latest bind.
     */
    String user;
    /**
     * Trip id fixed at construction; every choice posts it and StartSafar receives it.
     */
    String idsafar;
    RequestQueue queue;
    public  static final String OK_safar="https://rideapp.example/api/oksafar.php";

    public Adapterdriver(ArrayList<Modeldriver> itemss, Context context,String idsafar) {
        this.items = itemss;
        this.dataSet=itemss;
        this.FullList=new ArrayList<>(itemss);
        this.context=context;
        this.idsafar=idsafar;
        this.zeroValue = 0;
        this.oneValue = 1;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        Button btnsel;
        TextView time, metr, price, carname;
        ConstraintLayout back;

        public Viewholder(View itemView) {
            super(itemView);
            time=itemView.findViewById(R.id.times);
            metr=itemView.findViewById(R.id.metrs);
            carname=itemView.findViewById(R.id.d_car);
            price=itemView.findViewById(R.id.d_price);
            btnsel = itemView.findViewById(R.id.btnsel);

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void oksafar( final int pos) throws JSONException {



        // Only a trimmed body of exactly "1" means the driver was chosen; any other body or a
        // Volley error shows a failure toast and opens nothing.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, OK_safar, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!s.trim().equals("1")) {
                    Toast.makeText(context, "انتخاب راننده انجام نشد", Toast.LENGTH_LONG).show();
                    return;
                }

                Toast.makeText(context, "راننده با موفقیت انتخاب شد", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, StartSafar.class);
                i.putExtra("idsafar", idsafar);
                context.startActivity(i);

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        Toast.makeText(context, "خطای سرور لطفا با پشتیبان تماس حاصل بفرمایید", Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // getParams runs when Volley builds the request body, so the row at pos is read at
                // that moment rather than when the button was pressed.
                params.put("price", items.get(pos).getPrice());
                params.put("driver", items.get(pos).getMelicod());
                params.put("user", user);
                params.put("idsafar", idsafar);
                return params;

            }

        };

        // The queue is made on the first selection and reused for later ones.
        if (queue == null) queue = Volley.newRequestQueue(context);
        queue.add(stringRequest);

    }
    public void updateData(ArrayList<Modeldriver> newData) {
        // The same list object is cleared and refilled, so the list the caller passed in changes
        // too; passing that very list here leaves it empty, since clear runs before addAll.
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Viewholder holder, @SuppressLint("RecyclerView") int position) {
        modelItems=items.get(position);
        Prefs.init(context).build();
        // The stored value is cast to String, so a stored value of any other type would throw
        // ClassCastException here.
        user= (String) Prefs.instance.get("user");
        holder.time.setText(modelItems.getDuration());
        holder.metr.setText(modelItems.getDistance());
        holder.carname.setText(modelItems.getCarname());

        // For example a price of "45000" is shown as "45000 تومان ".
        holder.price.setText(modelItems.getPrice()+" تومان ");
        holder.btnsel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The position captured at this bind decides which offer oksafar sends.
                    oksafar(position);
                }catch(JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.modeldriver,parent,false);
        return new Viewholder(view);
    }


}
