// Stand-in for the Insider SDK's product: the product fields the app hands to Insider, kept on the device.
package com.useinsider.insider;

public class InsiderProduct {
    final String productId;
    final String name;
    final String[] taxonomy;
    final String imageUrl;
    final double price;
    final String currency;

    InsiderProduct(String productId, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        this.productId = productId;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageUrl = imageUrl;
        this.price = price;
        this.currency = currency;
    }
}
