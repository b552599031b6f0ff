package com.example.sabpaisapaymentgateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the payment gateway SDK's result: returned to the caller as the extra
 * "paymentResponse".
 */
public class PaymentResponse implements Parcelable {
    private final String status;
    private final String clientTxnId;
    private final String amount;
    private final String payerName;

    PaymentResponse(String status, String clientTxnId, String amount, String payerName) {
        this.status = status;
        this.clientTxnId = clientTxnId;
        this.amount = amount;
        this.payerName = payerName;
    }

    public String getStatus() { return status; }
    public String getClientTxnId() { return clientTxnId; }
    public String getAmount() { return amount; }
    public String getPayerName() { return payerName; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(status);
        out.writeString(clientTxnId);
        out.writeString(amount);
        out.writeString(payerName);
    }

    public static final Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel in) {
            return new PaymentResponse(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PaymentResponse[] newArray(int size) { return new PaymentResponse[size]; }
    };
}
