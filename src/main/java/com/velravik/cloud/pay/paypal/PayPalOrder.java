/*
 * Plain data holder for an order: currency code, a list of PayPalItem entries, invoice number,
 * shipping and tax amounts as doubles, a description and a custom string. It only has setters and
 * getters, with no validation or totals, so callers must keep shipping, tax and item prices
 * consistent themselves.
 */
package com.velravik.cloud.pay.paypal;

import java.util.ArrayList;

/**
 * @Description:  Order实体类
 */
public class PayPalOrder {
    /**
     * 货币代码
     */
    private String currencyCode;
    /**
     * 物品详情
     */
    private ArrayList<PayPalItem> items;
    /**
     * 订单号
     */
    private String invoiceNumber;
    /**
     * 物流费用
     */
    private double shipping;
    /**
     * 税费
     */
    private double tax;
    /**
     * Stays null until setDescription is called.
     */
    private String description;
    private String custom;

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up in this order.
     */
    public void setItems(ArrayList<PayPalItem> items) {
        this.items = items;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public String getDescription() {
        return description;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * Returns the same list object that was set, or null if setItems was never called.
     */
    public ArrayList<PayPalItem> getItems() {
        return items;
    }

    /**
     * Returns 0.0 if setShipping was never called. The same applies to getTax.
     */
    public double getShipping() {
        return shipping;
    }

    public double getTax() {
        return tax;
    }

    /**
     * Prints the item list through ArrayList's toString, which calls PayPalItem.toString on each
     * entry.
     */
    @Override
    public String toString() {
        return "PayOrder [item=" + items + ", shipping=" + shipping
                + ", tax=" + tax + ", currencyCode=" + currencyCode
                + ", description=" + description + ", invoiceNumber="
                + invoiceNumber + ", custom=" + custom + "]";
    }
    public void setShipping(double shipping) {
        this.shipping = shipping;
    }

    public String getCustom() {
        return custom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
