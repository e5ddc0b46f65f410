/*
 * Holds one wallet transaction with every field, amount included, as a string, set by the
 * constructor or the setters with no checks. Two helpers turn raw values into display text.
 * getPersianType labels 'increase' as a deposit and any other type as a withdrawal.
 * getFormattedAmount groups the digits of a whole-number amount and appends the toman unit, and it
 * falls back to the raw text when parsing fails.
 */
package com.example.eltaxi;

public class Transaction {
    /**
     * getPersianType compares this with 'increase', so it must be non-null before that call.
     */
    private String type;
    private String id;
    private String userId;
    private String safariId;
    private String amount;
    private String date;
    private String status;
    private String description;
    private String paymentToken;
    private String rrn;

    public Transaction(String type, String id, String userId, String safariId,
                       String amount, String date, String status, String description,
                       String paymentToken, String rrn) {
        this.type = type;
        this.id = id;
        this.userId = userId;
        this.safariId = safariId;
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.description = description;
        this.paymentToken = paymentToken;
        this.rrn = rrn;
    }

    // Getters
    public String getType() { return type; }
    public String getId() { return id; }
    public String getUserId() { return userId; }
    public String getSafariId() { return safariId; }
    public String getAmount() { return amount; }
    public String getDate() { return date; }
    public String getStatus() { return status; }
    public String getDescription() { return description; }
    public String getPaymentToken() { return paymentToken; }
    public String getRrn() { return rrn; }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSafariId(String safariId) {
        this.safariId = safariId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    // Helper methods
    public String getPersianType() {
        // 'increase' gives the deposit label; any other value, including empty, gives the
        // withdrawal label, and null throws.
        return type.equals("increase") ? "واریز" : "برداشت";
    }

    public String getFormattedAmount() {
        try {
            // Long.parseLong rejects decimals, separators, blanks and null, e.g. '1500.5', and the
            // catch then shows the raw amount with the unit appended.
            long amountValue = Long.parseLong(amount);
            // '%,d' groups thousands with the default locale's separator, e.g. 1500000 becomes
            // '1,500,000 تومان' in an English locale.
            return String.format("%,d تومان", amountValue);
        } catch (NumberFormatException e) {
            return amount + " تومان";
        }
    }
}
