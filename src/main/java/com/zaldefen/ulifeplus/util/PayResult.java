/*
 * Wraps the key/value map returned by a payment call. The constructor copies the three entries
 * into fields, then parses the result string as JSON. When that JSON holds an
 * alipay_trade_app_pay_response object, its out_trade_no, total_amount and trade_no fill the
 * inherited orderNo, amount and nonce.
 */
package com.zaldefen.ulifeplus.util;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import debug.log.core.impl.AppLogger;

/**
 * The map the Alipay SDK returns from a payment: "resultStatus" ("9000" = paid), "result" (JSON
 * with alipay_trade_app_pay_response) and "memo". The order fields are read from the result JSON.
 */
public class PayResult extends AliOrderResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, including the order fields, because parsing is
        // skipped too.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        parseOrder();
    }

    private void parseOrder() {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JsonObject root = new JsonParser().parse(result).getAsJsonObject();
            JsonObject response = root.getAsJsonObject("alipay_trade_app_pay_response");
            if (response != null) {
                orderNo = text(response.get("out_trade_no"));
                amount = text(response.get("total_amount"));
                nonce = text(response.get("trade_no"));
            }
        } catch (RuntimeException e) {
            // Malformed JSON, or a part that is not an object, makes Gson throw; the error is only
            // logged, fields set before the failure keep their values and the rest stay null.
            AppLogger.log("PayResult", "bad result: " + e);
        }
    }

    private static String text(JsonElement element) {
        // A missing key and an explicit JSON null both give null; a numeric total_amount comes
        // back as its text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
