package com.example.eltaxi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Started service that waits two minutes after a trip request. It then asks the server to cancel
 * the trip with idsafar and uniccod, and stops itself once the reply or error arrives.
 */
public class AutoCancelService extends Service {

    public static final String EXTRA_ID_SAFAR = "idsafar";
    public static final String EXTRA_UNIC_COD = "uniccod";
    public static final String AUTO_CANCEL_URL = "https://rideapp.example/api/autocancelsafar.php";

    private static final String CHANNEL_ID = "auto_cancel_channel";
    private CountDownTimer countDownTimer;
    private RequestQueue queue;

    @Override
    public IBinder onBind(Intent intent) {
        return null; // ما یک سرویس شروع‌شده (started service) می‌خواهیم، نه bound
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String idsafar = intent.getStringExtra(EXTRA_ID_SAFAR);
        String uniccod = intent.getStringExtra(EXTRA_UNIC_COD);

        // With either extra missing, no timer starts and nothing on this path calls stopSelf.
        if (idsafar != null && uniccod != null) {
            startAutoCancelTimer(idsafar, uniccod, startId);
        }

        // START_NOT_STICKY تضمین می‌کند که اگر سرویس در حین اجرا کشته شد، مجددا ایجاد نشود
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here keeps onFinish from sending a cancel request after the service
        // has been destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (queue != null) {
            queue.stop();
        }
    }

    private void startAutoCancelTimer(String idsafar, String uniccod, int startId) {
        // 120000 ms is 120 s. With the 1000 ms interval, onTick runs about once a second until
        // onFinish.
        final long timeout = 120000; // 2 دقیقه به میلی‌ثانیه

        countDownTimer = new CountDownTimer(timeout, 1000) {

            public void onTick(long millisUntilFinished) {
                // هر 10 ثانیه یکبار، یک تاست که نشان دهنده اجرای سرویس باشد، نمایش می‌دهیم
                if ((millisUntilFinished / 1000) % 10 == 0) {
                    Toast.makeText(AutoCancelService.this, "سفر فعال (در جستجوی راننده ...)", Toast.LENGTH_SHORT).show();
                }
            }

            public void onFinish() {
                // زمان به پایان رسیده، درخواست لغو را ارسال و سرویس را متوقف کن
                sendCancelRequest(idsafar, uniccod, startId);
            }
        };
        countDownTimer.start();
    }

    private void sendCancelRequest(String idsafar, String uniccod, int startId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AUTO_CANCEL_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The notification appears only when the server answers exactly "1".
                        // stopSelf runs on every reply, so the service ends either way, unless it
                        // was started again for another trip whose timer still runs.
                        if (s.trim().equals("1")) {
                            showCancelNotification(); // نمایش اعلان سیستمی
                        }
                        stopSelf(startId); // پس از اتمام کار، سرویس را متوقف کن
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        stopSelf(startId); // در صورت خطا هم سرویس را متوقف کن
                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idsafar", idsafar);
                params.put("uniccod", uniccod);
                return params;
            }
        };
        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }

    private void createNotificationChannel() {
        // نوتیفیکیشن در اندروید 8 (Oreo) و بالاتر به کانال نیاز دارد
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Auto Cancel Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    private void showCancelNotification() {
        // Intent برای بازگشت به صفحه اصلی
        Intent intent = new Intent(this, Main.class);
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
        // removes the existing task, so Main is left as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is required on Android 12 and above. With request code 0,
        // FLAG_UPDATE_CURRENT reuses and updates any earlier matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // ساخت اعلان لغو سفر
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle("سفر لغو شد");
        builder.setContentText("متاسفانه هیچ راننده‌ای درخواست شما را قبول نکرد. لطفاً مجدداً درخواست دهید.");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Because the id is fixed, a later cancellation replaces the earlier notification
            // instead of adding a second one.
            notificationManager.notify(1, builder.build()); // عدد 1 یک شناسه یکتا برای این نوتیفیکیشن است
        }
    }
}
