/*
 * Holds one saved card: its masked number, name, token, a default flag and an image value.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.google.gson.annotations.SerializedName;
import com.lorrevo.android.rest.ErrorCode;

public class GetCardsResponse extends ErrorCode {
    /**
     * Gson fills default1 from the JSON key "default", a Java keyword that cannot be a field name.
     */
    @SerializedName("default")
    boolean default1;

    /**
     * The only field with a setter, so the image value can be assigned after the rest are read.
     */
    int cardImg;
    public boolean isDefault1() {
        return default1;
    }

    public int getCardImg() {
        return cardImg;
    }

    public String getCardName() {
        return cardName;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getToken() {
        return token;
    }
    String cardName;
    String maskedCardNumber;
    String token;

    public void setCardImg(int cardImg) {
        this.cardImg = cardImg;
    }
}
