/*
 * Shows a list of Transaction objects in a RecyclerView. Each row is inflated from the parent's
 * context, its text views are cached in TransactionViewHolder, and bind fills them from the
 * transaction at that position. bind works out the type label, status label and amount color
 * itself rather than through Transaction's helpers, so the amount is the raw string plus the unit,
 * e.g. '1500000 تومان'.
 */
package com.example.eltaxi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {
    /**
     * Kept by reference and never changed here, so a caller that edits the list must call a notify
     * method to redraw it.
     */
    private final List<Transaction> transactions;

    public TransactionsAdapter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);
        holder.bind(transaction);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvType;
        private final TextView tvAmount;
        private final TextView tvDate;
        private final TextView tvDescription;
        private final TextView tvStatus;


        public TransactionViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvStatus = itemView.findViewById(R.id.tv_status);

        }

        public void bind(Transaction transaction) {
            // type must be non-null: 'increase' gives the deposit label and any other value the
            // withdrawal label.
            tvType.setText(transaction.getType().equals("increase") ? "واریز" : "برداشت");
            tvAmount.setText(transaction.getAmount() + " تومان");
            tvDate.setText(transaction.getDate());
            tvDescription.setText(transaction.getDescription());
            // Status must be non-null. "online" and "0" set a label; any other value clears the
            // label a recycled row may still show.
            if (transaction.getStatus().equals("online")){
                tvStatus.setText("هزینه سفر");
            } else if (transaction.getStatus().equals("0")) {
                tvStatus.setText("شارژ کیف پول");
            } else {
                tvStatus.setText("");
            }


            // The same type test picks green for deposits and red otherwise, and because the color
            // is set on every bind, a recycled row never keeps the previous row's color.
            int color = transaction.getType().equals("increase")
                    ? itemView.getContext().getColor(R.color.green)
                    : itemView.getContext().getColor(R.color.red);
            tvAmount.setTextColor(color);
        }
    }
}
