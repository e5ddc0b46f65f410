/*
 * Shows the user's referral code, counts and points, plus a list of rewards to claim, all fetched
 * by POST from one endpoint that picks its reply by an "action" parameter. onCreate reads the user
 * id from Prefs, wires the views and the adapter, creates the shared Volley queue, then fires the
 * info and rewards requests together. Each request has its own success and error handler, which
 * either updates views or shows a toast. A claim from the adapter posts a third request; on
 * success it updates the points label and fetches the rewards again. The rewardsList instance is
 * shared with the adapter, so it is changed in place rather than replaced.
 */
package com.example.eltaxi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import storage.Prefs;
import ui.BaseActivity;

public class ReferralActivity extends BaseActivity {

    ImageView btnBack;
    TextView tvReferralCode, tvSignupsCount, tvTravelsCount, tvPoints;
    CardView btnCopy, btnShare;
    RecyclerView rvRewards;

    String userId;
    /**
     * Filled only by a successful info response; copy and share read it at click time, so before
     * that response they use the initial value.
     */
    String referralCode = "";
    /**
     * Set from the info response and from a claim's remaining_points. It is only displayed; claim
     * eligibility comes from the server's can_claim flag.
     */
    int userPoints = 0;
    
    /**
     * The adapter holds this same list object, and handleRewardsResponse clears and refills it.
     * Reassigning the field would leave the adapter showing a stale list.
     */
    List<Reward> rewardsList = new ArrayList<>();
    RewardsAdapter rewardsAdapter;
    // One queue serves every request of the screen; it is stopped in onDestroy.
    RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referral_activity);
        // Prefs must be initialised before Prefs.instance is read on the next line.
        Prefs.init(this).build();

         userId = (String) Prefs.instance.get("user");
        initViews();
        // The adapter must exist before loadRewards, because the rewards response handler calls
        // notifyDataSetChanged on it.
        setupRecyclerView();
        // The queue is created before the two load calls add to it. Both requests run at once and
        // may finish in either order, but they update different views.
        queue = Volley.newRequestQueue(this);

        loadReferralInfo();
        loadRewards();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Halts the dispatcher threads that Volley.newRequestQueue started for this screen.
        queue.stop();
    }

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        tvReferralCode = findViewById(R.id.tvReferralCode);
        tvSignupsCount = findViewById(R.id.tvSignupsCount);
        tvTravelsCount = findViewById(R.id.tvTravelsCount);
        tvPoints = findViewById(R.id.tvPoints);
        btnCopy = findViewById(R.id.btnCopy);
        btnShare = findViewById(R.id.btnShare);
        rvRewards = findViewById(R.id.rvRewards);

        btnBack.setOnClickListener(view -> finish());
        btnCopy.setOnClickListener(view -> copyReferralCode());
        btnShare.setOnClickListener(view -> shareReferralCode());
    }


    private void setupRecyclerView() {
        rewardsAdapter = new RewardsAdapter(this, rewardsList, this::handleRewardClaim);
        rvRewards.setLayoutManager(new LinearLayoutManager(this));
        rvRewards.setAdapter(rewardsAdapter);
    }


    private void loadReferralInfo() {
        String url = "https://api.example/mobile/referral_api.php";

        // Volley calls the overridden getParams to build the form-encoded POST body; the action
        // value selects what the endpoint returns.
        StringRequest sr = new StringRequest(Request.Method.POST, url,
                this::handleReferralInfoResponse,
                this::handleReferralInfoError) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "get_referral_info");
                params.put("iduser", userId);
                return params;
            }
        };

        queue.add(sr);
    }

    /**
     * A non-JSON body or a missing key throws into the catch and shows a generic toast, while
     * success=false shows the server's message. Fields are read in order, so a failure partway
     * leaves the labels set before it already updated.
     */
    private void handleReferralInfoResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                referralCode = json.getString("referral_code");
                tvReferralCode.setText(referralCode);
                tvSignupsCount.setText(String.valueOf(json.getInt("signups")));
                tvTravelsCount.setText(String.valueOf(json.getInt("successful_travels")));
                userPoints = json.getInt("points");
                tvPoints.setText(String.valueOf(userPoints));

            } else {
                Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleReferralInfoError(VolleyError error) {
        Toast.makeText(this, "خطا در اتصال به سرور", Toast.LENGTH_SHORT).show();
    }


    private void loadRewards() {
        String url = "https://api.example/mobile/referral_api.php";

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                this::handleRewardsResponse,
                this::handleRewardsError) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "get_rewards");
                params.put("iduser", userId);
                return params;
            }
        };

        queue.add(sr);
    }

    /**
     * The list is cleared only after both the success flag and the rewards array have been read. A
     * rejected or unparsable reply therefore keeps the previous list on screen.
     */
    private void handleRewardsResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                JSONArray rewards = json.getJSONArray("rewards");
                rewardsList.clear();

                for (int i = 0; i < rewards.length(); i++) {
                    JSONObject r = rewards.getJSONObject(i);
                    Reward reward = new Reward();
                    reward.id = r.getInt("id");
                    reward.title = r.getString("title");
                    reward.description = r.getString("description");
                    reward.type = r.getString("type");
                    reward.value = r.getString("value");
                    reward.requiredPoints = r.getInt("required_points");

                    reward.requiredSignups = r.getInt("required_signups");
                    reward.requiredTravels = r.getInt("required_travels");
                    reward.canClaim = r.getBoolean("can_claim");
                    // This action's reply carries no claimed state, so for rows built here the
                    // adapter chooses the button from can_claim alone.
                    reward.isClaimed = false;

                    rewardsList.add(reward);
                }

                rewardsAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "خطا در دریافت جوایز", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleRewardsError(VolleyError error) {
        Toast.makeText(this, "خطا در اتصال", Toast.LENGTH_SHORT).show();
    }


    private void handleRewardClaim(Reward reward) {
        claimReward(reward);
    }

    /**
     * The adapter attaches click listeners only to claimable rows; this repeats the check on the
     * server-supplied flag before any request is sent.
     */
    private void claimReward(Reward reward) {
        if (!reward.canClaim) {
            Toast.makeText(this, "شرایط دریافت جایزه را ندارید", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = "https://api.example/mobile/referral_api.php";

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                this::handleClaimResponse,
                this::handleClaimError) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "claim_reward");
                params.put("iduser", userId);
                // The reward is captured from the enclosing method, so each request carries the id
                // of the row that was tapped.
                params.put("reward_id", String.valueOf(reward.id));
                return params;
            }
        };

        queue.add(sr);
    }

    /**
     * On success the points label takes remaining_points, and the rewards are reloaded so their
     * can_claim flags match the new balance. The signup and travel counts are not fetched again.
     */
    private void handleClaimResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                Toast.makeText(this, json.getString("message"), Toast.LENGTH_LONG).show();
                userPoints = json.getInt("remaining_points");
                tvPoints.setText(String.valueOf(userPoints));


                // The reload goes through handleRewardsResponse, which clears and refills the
                // shared list and then notifies the adapter.
                loadRewards();
            } else {
                Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "خطا در ثبت درخواست", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleClaimError(VolleyError error) {
        Toast.makeText(this, "خطا در اتصال", Toast.LENGTH_SHORT).show();
    }


    private void copyReferralCode() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("کد معرف", referralCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "کد معرف کپی شد", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a plain-text message around the current code and lets the user pick the target app
     * through the system chooser.
     */
    private void shareReferralCode() {
        String shareText = "از کد معرف من استفاده کن و جایزه بگیر!\n\n"
                + "کد معرف: " + referralCode + "\n\n"
                + "دانلود اپلیکیشن رخشا:\n"
                + "https://cafebazaar.ir/app/com.example.app";

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "اشتراک‌گذاری کد معرف"));
    }
}
