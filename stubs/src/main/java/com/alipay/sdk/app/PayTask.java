package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK's PayTask (the SDK is not served here). It plays the payment
 * side: by default the user does not pay, and payV2 answers "6001" (cancelled) without touching the
 * order. Only a test's own call to {@link #setPaidForTest(boolean)} makes it pay: then, as the
 * payment platform does, it posts the asynchronous notification to the notify_url the merchant
 * server put in the order string, with the biz_content's out_trade_no and total_amount and
 * trade_status TRADE_SUCCESS (as JSON), and
 * answers "9000". No app class or setting reaches that switch.
 */
public class PayTask {
    private static volatile boolean paidForTest;

    /**
     * The activity is ignored here; the SDK's PayTask uses it to open the Alipay payment page or
     * app.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook: true makes the next payments succeed; false (the default) leaves them unpaid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Pays the order string (key=value pairs joined by '&amp;', values URL-encoded). Must run off the
     * main thread. The answer holds resultStatus ("9000" paid), result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // showPayLoading is ignored here, while the SDK uses it to decide whether to show a
        // loading view.
        Map<String, String> result = new HashMap<>();
        Map<String, String> order = parse(orderInfo);
        if (!paidForTest) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
        try {
            // This notification is sent from the device, unsigned and as JSON, while Alipay's
            // server sends it as signed form fields.
            notifyMerchant(order);
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", order.get("biz_content"));
        } catch (Exception e) {
            result.put("resultStatus", "6002");
            result.put("memo", "网络连接出错");
            result.put("result", "");
        }
        return result;
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        if (orderInfo == null) {
            return map;
        }
        for (String pair : orderInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                try {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (Exception e) {
                    map.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        return map;
    }

    private static void notifyMerchant(Map<String, String> order) throws Exception {
        JSONObject biz = new JSONObject(order.get("biz_content"));
        String body = new JSONObject().put("out_trade_no", biz.getString("out_trade_no"))
                .put("total_amount", biz.getString("total_amount")).put("trade_status", "TRADE_SUCCESS").toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code != 200) {
            throw new IllegalStateException("notify " + code);
        }
    }
}
