/*
 * Binds each reward to a row showing its title, description, required points and an icon chosen by
 * its type. The row's claim button takes its label, enabled state and tint from isClaimed and
 * canClaim. The list is held by reference, so the owner changes it in place and calls
 * notifyDataSetChanged. Taps on an enabled button go to the OnRewardClickListener passed in.
 */
package com.example.eltaxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder> {

    Context context;
    /**
     * Not copied: getItemCount and onBindViewHolder read the caller's live list.
     */
    List<Reward> rewards;
    OnRewardClickListener listener;

    public interface OnRewardClickListener {
        void onClaimClick(Reward reward);
    }

    public RewardsAdapter(Context context, List<Reward> rewards, OnRewardClickListener listener) {
        this.context = context;
        this.rewards = rewards;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int pos) {
        Reward r = rewards.get(pos);

        h.txtTitle.setText(r.title);
        h.txtDesc.setText(r.description);
        // Only the points threshold is shown here; required signups and travels are not displayed.
        h.txtPoint.setText("امتیاز لازم: " + r.requiredPoints);

        // تنظیم عکس بر اساس نوع جایزه
        switch (r.type) {
            case "credit":
                h.imgReward.setImageResource(R.drawable.wallet);
                break;
            case "free_ride":
                h.imgReward.setImageResource(R.drawable.eltaxivector);
                break;
            case "discount":
                h.imgReward.setImageResource(R.drawable.discount);
                break;
            default:
                h.imgReward.setImageResource(R.drawable.gift);
                break;
        }


        // isClaimed is checked first, so a claimed row stays disabled even if canClaim is true.
        // Only the claimable branch sets a click listener. The other branches rely on
        // setEnabled(false) to block taps through a listener left over from a recycled row.
        if (r.isClaimed) {
            h.btnGet.setText("دریافت شده");
            h.btnGet.setEnabled(false);
            h.btnGet.setBackgroundTintList(context.getResources().getColorStateList(android.R.color.darker_gray));
        } else if (r.canClaim) {
            h.btnGet.setText("دریافت");
            h.btnGet.setEnabled(true);
            h.btnGet.setBackgroundTintList(context.getResources().getColorStateList(R.color.yellowbase));
            h.btnGet.setOnClickListener(v -> handleClaimClick(r, v));
        } else {
            h.btnGet.setText("امتیاز کم");
            h.btnGet.setEnabled(false);
            h.btnGet.setBackgroundTintList(context.getResources().getColorStateList(android.R.color.darker_gray));
        }
    }

    /**
     * Forwards the bound reward to the owner's listener; in ReferralActivity that posts the claim
     * request.
     */
    private void handleClaimClick(Reward r, View v) {
        listener.onClaimClick(r);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgReward;
        TextView txtTitle, txtDesc, txtPoint;
        Button btnGet;

        public ViewHolder(View v) {
            super(v);
            imgReward = v.findViewById(R.id.imgReward);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDesc = v.findViewById(R.id.txtDesc);
            txtPoint = v.findViewById(R.id.txtPoint);
            btnGet = v.findViewById(R.id.btnGet);
        }
    }
}
