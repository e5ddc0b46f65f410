/*
 * Shows one trip's driver and car details together with the chat between the user and the driver
 * for that trip. onCreate reads the "idsafar" extra, builds the views and an empty message list,
 * then uses a single request queue to load the trip details once and the messages repeatedly. A
 * main-looper Handler re-runs loadMessages every 3 seconds. Each poll hands the adapter the full
 * message list returned by the server. Sending posts the text and, on success, clears the input
 * and reloads at once. onDestroy removes the polling callback and stops the queue, ending both
 * loops.
 */
package com.example.eltaxi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.Prefs;
import ui.BaseActivity;

public class Pm extends BaseActivity {

    public static final String VIEW_SAFAR = "https://rides.example/app/viewsafaruser.php";
    public static final String GET_MESSAGES = "https://rides.example/app/get_messages_du.php";
    public static final String SEND_MESSAGE = "https://rides.example/app/send_message_du.php";

    /**
     * The four plate views are filled from the comma-separated "pelak" value in reverse order.
     */
    TextView tr_fulnamedriver, tr_carname, tr_plak4, tr_plak3,
            tr_plak2, tr_plak1;
    RecyclerView recpm;
    RoundedImageView tr_picurldriver;
    /**
     * The trip ID is sent with every request, so it has to be set before any request body is
     * built.
     */
    String idsafarin;
    Dialog dialog;
    EditText etMessage;
    ImageButton btnSend;

    // Message List
    List<ChatduModel> messageList;
    ChatduAdapter messageAdapter;

    // Auto Refresh
    Handler handler;
    Runnable messageRunnable;
    // One queue serves every request of the screen; it is stopped in onDestroy.
    RequestQueue queue;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leave fullscreen + resize the layout for the keyboard
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ADJUST_RESIZE shrinks the layout while the keyboard is open, which keeps the input row
        // and the newest messages visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.pm);

        initViews();
        setupRecyclerView();

        // The activity requires an "idsafar" extra; if it is started with no extras at all,
        // getExtras() returns null and this line throws.
        idsafarin = getIntent().getExtras().getString("idsafar");
        dialog = new Dialog(this);
        dialog.startLoadingdialog();
        // The queue must exist before viewTravel, loadMessages and startMessagePolling, because
        // all three add requests to it.
        queue = Volley.newRequestQueue(this);

        try {
            viewTravel();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        loadMessages();
        startMessagePolling();

        btnSend.setOnClickListener(v -> sendMessage());
    }

    private void initViews() {
        tr_fulnamedriver = findViewById(R.id.tr_drivername);
        tr_carname = findViewById(R.id.tr_car);
        tr_plak4 = findViewById(R.id.carplak4);
        tr_plak3 = findViewById(R.id.carplak3);
        tr_plak2 = findViewById(R.id.varplak2);
        tr_plak1 = findViewById(R.id.carplak1);
        recpm = findViewById(R.id.recpm);
        tr_picurldriver = findViewById(R.id.tr_driverpic);
        etMessage = findViewById(R.id.editTextText5);
        btnSend = findViewById(R.id.imageButton7);
    }

    private void setupRecyclerView() {
        messageList = new ArrayList<>();
        messageAdapter = new ChatduAdapter((ArrayList<ChatduModel>) messageList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end fills the list from the bottom, so a short conversation sits just
        // above the input row.
        layoutManager.setStackFromEnd(true);
        recpm.setLayoutManager(layoutManager);
        recpm.setAdapter(messageAdapter);
    }

    private void startMessagePolling() {
        handler = new Handler(Looper.getMainLooper());
        messageRunnable = new Runnable() {
            @Override
            public void run() {
                loadMessages();
                // The runnable reposts itself after each run, so the loop continues every 3000 ms
                // until onDestroy removes it. Each run queues a new request whether or not the
                // previous one has finished.
                handler.postDelayed(this, 3000); // Every 3 seconds
            }
        };
        // post runs the first poll on the next pass of the main loop; after that the 3-second
        // delay applies.
        handler.post(messageRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && messageRunnable != null) {
            // Without this call the handler would keep posting requests that reference the
            // destroyed activity.
            handler.removeCallbacks(messageRunnable);
        }
        if (queue != null) {
            queue.stop();
        }
    }

    public void viewTravel() throws JSONException {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, VIEW_SAFAR,
                this::onTravelInfoReceived, this::onTravelError) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String id = (String) Prefs.instance.get("user");
                // This endpoint takes the user as "iduser", while the message endpoints use
                // "user_id" and "sender_id".
                params.put("iduser", id);
                params.put("idsafar", idsafarin);
                return params;
            }
        };

        queue.add(stringRequest);
    }

    private void onTravelInfoReceived(String response) {
        // A reply of 20 characters or fewer means the trip is not available. Otherwise only the
        // first array element is used. Either way the loading dialog closes.
        dialog.dismissdialog();
        if (response.length() > 20) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String carname = jsonObject.getString("namecar");
                String carcolore = jsonObject.getString("carcolor");
                String fulnamedriver = jsonObject.getString("fullname");
                String picurldriver = jsonObject.getString("picurl");
                String pelak = jsonObject.getString("pelak");

                tr_carname.setText(carname + " " + carcolore);
                tr_fulnamedriver.setText(fulnamedriver);

                // picurl is a path relative to the site root, and the avatar drawable is shown
                // while the image loads.
                String picurl = "https://rides.example/" + picurldriver;
                Picasso.get().load(picurl).placeholder(R.drawable.avatar).into(tr_picurldriver);

                // For "a,b,c,d", d goes to tr_plak1, c to tr_plak2, b to tr_plak3 and a to
                // tr_plak4. The value needs at least four parts; with fewer, an
                // ArrayIndexOutOfBoundsException is thrown, and the JSONException handler does not
                // catch it.
                String[] s = pelak.split(",");
                tr_plak1.setText(s[3]);
                tr_plak2.setText(s[2]);
                tr_plak3.setText(s[1]);
                tr_plak4.setText(s[0]);
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "این سفر در دسترس نیست", Toast.LENGTH_SHORT).show();
        }
    }

    private void onTravelError(VolleyError volleyError) {
        dialog.dismissdialog();
        Toast.makeText(this, volleyError.toString(), Toast.LENGTH_LONG).show();
    }

    private void loadMessages() {
        StringRequest request = new StringRequest(Request.Method.POST, GET_MESSAGES,
                this::onMessagesReceived, Pm::onRequestError) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idsafar", idsafarin);
                params.put("user_id", (String) Prefs.instance.get("user"));
                // sender_type "user" tells the endpoint which side of the conversation is asking.
                params.put("sender_type", "user");
                return params;
            }
        };

        queue.add(request);
    }

    private void onMessagesReceived(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            // A fresh list is built on every poll, and updateMessages receives the complete set
            // rather than only new messages.
            ArrayList<ChatduModel> newMessages = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject msgObj = jsonArray.getJSONObject(i);
                ChatduModel message = new ChatduModel(
                        msgObj.getString("id"),
                        msgObj.getString("sender_id"),
                        msgObj.getString("sender_type"),
                        msgObj.getString("message"),
                        msgObj.getString("time")
                );
                newMessages.add(message);
            }

            messageAdapter.updateMessages(newMessages);

            // Scroll to the last message
            if (messageAdapter.getItemCount() > 0) {
                // This runs after every poll even when nothing has changed, so the list returns to
                // the newest message every 3 seconds.
                recpm.scrollToPosition(messageAdapter.getItemCount() - 1);
            }

        } catch (JSONException e) {
            // A malformed reply is only logged, and the list keeps whatever it last showed.
            e.printStackTrace();
        }
    }

    static void onRequestError(VolleyError error) {
        // Silently fail for polling
    }

    private void sendMessage() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", shows the toast,
        // and sends no request.
        String message = etMessage.getText().toString().trim();

        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "لطفا پیام خود را بنویسید", Toast.LENGTH_SHORT).show();
            return;
        }

        StringRequest request = new StringRequest(Request.Method.POST, SEND_MESSAGE,
                this::onSendResponse, this::onSendError) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idsafar", idsafarin);
                params.put("sender_id", (String) Prefs.instance.get("user"));
                params.put("sender_type", "user");
                // message is a local captured when the button is pressed, so later edits to the
                // field do not change the text that is sent.
                params.put("message", message);
                return params;
            }
        };

        queue.add(request);
    }

    private void onSendResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // The reply must be a JSON object with a boolean "success". A missing key throws and
            // ends in the same toast. The field is cleared only on success, so the text stays
            // available for another try.
            if (jsonResponse.getBoolean("success")) {
                etMessage.setText("");
                loadMessages(); // Refresh immediately
            } else {
                Toast.makeText(this, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(this, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSendError(VolleyError error) {
        Toast.makeText(this, "خطا در اتصال", Toast.LENGTH_SHORT).show();
    }

    // PmClickListener 3: the same send as btnSend's.
    static void onButtonClick(Pm owner, android.view.View view) {
        owner.sendMessage();
    }
}
