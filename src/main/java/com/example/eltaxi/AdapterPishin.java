/*
 * Binds each Modelpishin to a row showing driver, car, addresses, price and time, and loads the
 * driver picture with Picasso. Tapping a row's save button records that trip in chosen. savePdf
 * then runs at once, or a storage permission request is made, and the activity's permission result
 * must call savePdf afterwards. chosen is shared by all rows, so the last tap decides which trip
 * is written.
 */
package com.example.eltaxi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Rows of the user's past trips; a row's save control writes that trip as a PDF, asking first for the
 * storage permission (request code 1000, answered by Pishin.onRequestPermissionsResult).
 */
public class AdapterPishin extends RecyclerView.Adapter<AdapterPishin.Holder> {
    ArrayList<Modelpishin> items;
    /**
     * Must be an Activity whenever the permission is missing, because the click handler casts it
     * for requestPermissions.
     */
    Context context;
    /**
     * The trip from the last save tap. savePdf reads it, including after the asynchronous
     * permission round trip.
     */
    Modelpishin chosen;

    public AdapterPishin(ArrayList<Modelpishin> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pishin, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        Modelpishin m = items.get(position);
        h.name.setText(m.getDrivername());
        h.car.setText(m.getDrivercar());
        h.start.setText(m.getStartaddress());
        h.end.setText(m.getEndaddress());
        h.price.setText(m.getPrice());
        h.time.setText(m.getTime());
        // The stored picture path is appended to a fixed base address. The avatar drawable shows
        // while the image loads.
        Picasso.get().load("https://rides.example/" + m.getDriverpicurl()).placeholder(R.drawable.avatar).into(h.pic);
        h.save.setOnClickListener(v -> {
            // Set before the permission check, so a later savePdf call from the permission result
            // still knows which trip to write.
            chosen = m;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            } else {
                savePdf();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Writes the chosen trip as a one-page PDF into the app's files folder and toasts where. */
    public void savePdf() {
        // Nothing is written until some save button has been tapped.
        if (chosen == null) return;
        PdfDocument pdf = new PdfDocument();
        // A page 300 by 200 points in size, numbered 1.
        PdfDocument.Page page = pdf.startPage(new PdfDocument.PageInfo.Builder(300, 200, 1).create());
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        String[] lines = {chosen.getDrivername(), chosen.getDrivercar(), chosen.getStartaddress(),
                chosen.getEndaddress(), chosen.getPrice(), chosen.getTime()};
        // Each field gets its own line at baseline y = 20 + 25i, so the six lines run from y = 20
        // to y = 145 inside the 200-point page.
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 10, 20 + 25 * i, paint);
        pdf.finishPage(page);
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is used then.
        File dir = context.getExternalFilesDir(null);
        // The file is named by trip id, so saving the same trip again overwrites its earlier file.
        File file = new File(dir != null ? dir : context.getFilesDir(), "safar_" + chosen.getIdsafar() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            pdf.writeTo(out);
            Toast.makeText(context, file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // On a write failure, the exception text is shown instead of a path.
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            // Closed in finally, so the document is released whether the write succeeds or fails.
            pdf.close();
        }
    }

    /**
     * Looks up a row's views once per inflated row, so binding only has to set values.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView name, car, start, end, price, time;
        ImageView pic;
        ImageButton save;

        Holder(View v) {
            super(v);
            name = v.findViewById(R.id.p_drivername);
            car = v.findViewById(R.id.p_car);
            start = v.findViewById(R.id.p_start);
            end = v.findViewById(R.id.p_end);
            price = v.findViewById(R.id.p_price);
            time = v.findViewById(R.id.p_time);
            pic = v.findViewById(R.id.p_driverpic);
            save = v.findViewById(R.id.p_save);
        }
    }
}
