/*
 * Shows search results as rows of title and address. Tapping anywhere on a row passes its address,
 * latitude and longitude to the listener supplied at construction, with the coordinates parsed
 * from strings to doubles. Nothing is sent over the network here.
 */
package com.example.eltaxi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import storage.Prefs;

public class Adaptersearch extends RecyclerView.Adapter<Adaptersearch.Viewholder> {
    private ArrayList<Modelsearch> dataSet;
    private ArrayList<Modelsearch> FullList;

    Modelsearch modelItems;
    List<Modelsearch> items;
    Context context;


    Integer zeroValue;
    Integer oneValue;
    private OnItemClickListener listener;
    /**
     * Callback for a tapped result; lat and lang arrive already converted to double.
     */
    public interface OnItemClickListener {
        void onItemClick(String address, double lat, double lang);
    }
    public Adaptersearch(ArrayList<Modelsearch> itemss, Context context,OnItemClickListener listener) {
        this.items = itemss;
        this.dataSet=itemss;
        this.FullList=new ArrayList<>(itemss);
        this.listener = listener;
        this.context=context;
        this.zeroValue = 0;
        this.oneValue = 1;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        TextView stitle,saddress;
        ConstraintLayout fullbox;


        public Viewholder(View itemView) {
            super(itemView);
            // fullbox is the whole-row container and serves as the tap target.
            fullbox = itemView.findViewById(R.id.fullbox);
            stitle=itemView.findViewById(R.id.stitle);
            saddress=itemView.findViewById(R.id.saddress);

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Viewholder holder, @SuppressLint("RecyclerView") int position) {
        modelItems=items.get(position);
        Prefs.init(context).build();
        holder.stitle.setText(modelItems.getTitle());
        holder.saddress.setText(modelItems.getAddress());
        holder.fullbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps are ignored.
                if (listener != null) {
                    // parseDouble turns "35.7" into 35.7 but throws NumberFormatException for text
                    // that is not a number and NullPointerException for null.
                    listener.onItemClick(items.get(position).getAddress(), Double.parseDouble(items.get(position).getLat()), Double.parseDouble(items.get(position).getLang()));
                }
            }
        });

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.modelsearch,parent,false);
        return new Viewholder(view);
    }


}
