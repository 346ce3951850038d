package com.zaldefen.ulifeplus.util;

/**
 * The order data of an Alipay payment that the platform verifies: our order number, the amount
 * paid and the payment's one-off number (the Alipay transaction number).
 */
public class AliOrderResult {

    protected String orderNo;
    protected String amount;
    protected String nonce;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getNonce() {
        return nonce;
    }
}
