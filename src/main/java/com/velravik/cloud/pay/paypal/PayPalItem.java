/*
 * Plain data holder for one order line item. Name, quantity, price and currency are all kept as
 * strings with no validation or conversion, so a price stays in whatever text form the caller set.
 */
package com.velravik.cloud.pay.paypal;

public class PayPalItem {
    private String name;
    private String quantity;
    private String price;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Used when an order is printed, because ArrayList's toString calls this method for each item.
     * Unset fields print as null.
     */
    @Override
    public String toString() {
        return "Item [name=" + name + ", quantity=" + quantity + ", price="
                + price + ", currency=" + currency + "]";
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
