// Stand-in for Google Pay (play-services-wallet, not served): the card part of a paid result.
package com.google.android.gms.wallet;

import java.io.Serializable;

public final class CardInfo implements Serializable {
    final String cardDescription;
    final String cardNetwork;

    CardInfo(String cardDescription, String cardNetwork) {
        this.cardDescription = cardDescription;
        this.cardNetwork = cardNetwork;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public String getCardNetwork() {
        return cardNetwork;
    }
}
