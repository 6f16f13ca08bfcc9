// Stand-in for Google Pay (play-services-wallet, not served): a paid result (card and token). The stand-in client never pays, so none is ever made; getFromIntent finds none in a result without it.
package com.google.android.gms.wallet;

import android.content.Intent;

import java.io.Serializable;

public final class PaymentData implements Serializable {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    final CardInfo cardInfo;
    final PaymentMethodToken paymentMethodToken;

    PaymentData(CardInfo cardInfo, PaymentMethodToken paymentMethodToken) {
        this.cardInfo = cardInfo;
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent data) {
        return data == null ? null : (PaymentData) data.getSerializableExtra(EXTRA);
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
