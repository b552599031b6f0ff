package com.example.sabpaisapaymentgateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the payment gateway SDK's checkout screen. No gateway can be reached here, so it
 * takes the request and answers at once with RESULT_OK and a PaymentResponse for that transaction
 * and amount whose status says unpaid ("FAILED"), unless a test has called answerPaid(true).
 */
public class PaymentGatewayActivity extends Activity {
    private static boolean paid = false;

    /** For tests only: whether the following payments answer paid ("SUCCESS"). */
    public static void answerPaid(boolean value) { paid = value; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SabPaisaPaymentGateway request =
                (SabPaisaPaymentGateway) getIntent().getSerializableExtra("sabPaisaPaymentGateway");
        PaymentResponse response = new PaymentResponse(paid ? "SUCCESS" : "FAILED",
                request.getClientTxnId(), request.getAmount(), request.getPayerName());
        setResult(RESULT_OK, new Intent().putExtra("paymentResponse", response));
        finish();
    }
}
