/*
 * Lists discount codes, each row showing the code, how many times it can be used, an amount
 * message and the date it is valid until. The copy view puts that row's code on the system
 * clipboard as plain text and confirms with a toast. Nothing is sent to a server.
 */
package com.example.eltaxi;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import storage.Prefs;

public class Adaptertakhfif extends RecyclerView.Adapter<Adaptertakhfif.Viewholder> {
    private ArrayList<Modeltakhfif> dataSet;
    private ArrayList<Modeltakhfif> FullList;

    Modeltakhfif modelItems;
    List<Modeltakhfif> items;
    Context context;

    Integer zeroValue;
    Integer oneValue;

    public Adaptertakhfif(ArrayList<Modeltakhfif> itemss, Context context) {
        this.items = itemss;
        this.dataSet=itemss;
        this.FullList=new ArrayList<>(itemss);
        this.context=context;
        this.zeroValue = 0;
        this.oneValue = 1;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        /**
         * Declared as a plain View, so the copy target in the layout can be any view type.
         */
        View copy;
        TextView tcode,timesel,tcount,model,tpm;





        public Viewholder(View itemView) {
            super(itemView);
            model=itemView.findViewById(R.id.tmodel);
            tcode=itemView.findViewById(R.id.tcode);
            copy=itemView.findViewById(R.id.copy);
            tcount=itemView.findViewById(R.id.tcount);
            timesel=itemView.findViewById(R.id.timesel);
            tpm=itemView.findViewById(R.id.tpm);

        }

    }

    /**
     * Replaces whatever is currently on the clipboard with a new plain-text clip labelled "label".
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کد تخفیف کپی شد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Adaptertakhfif.Viewholder holder, @SuppressLint("RecyclerView") int position) {
        modelItems=items.get(position);
        Prefs.init(context).build();

        holder.tcode.setText(modelItems.getCode());
        // For example a count of 3 appears as "3 بار مصرف ".
        holder.tcount.setText(modelItems.getSelfcunt()+" بار مصرف ");
        // Two lines: the pm text, then the price followed by the discount label.
        holder.tpm.setText(modelItems.getPm()+"\n"+modelItems.getPrice()+":تخفیف شما");
        holder.timesel.setText(" قابل  استفاده تا "+modelItems.getTime());


        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is read from items at click time, using the position captured at bind.
                copyToClipboard(items.get(position).getCode());

            }
        });


    }

    @Override
    public Adaptertakhfif.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.modeltakhfif,parent,false);
        return new Viewholder(view);
    }


}
