package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The course module's order and payment (cbs/pay) paths on the replacement server. Orders belong to
 * the user who made them; an order is created waiting ("0") for the course's price, closes ("1")
 * when unpaid after {@link #TIMEOUT_MS}, and becomes paid ("2") only through the payment platform's
 * notification (cbs/pay/v1/aliPayNotify, whose address the payment order string carries). A paid
 * order makes its course bought for that user; the course seed's orders are paid ones. Failure
 * codes 3801 (no such course, as CourseRoutes) and 3811-3814 (no such order, amount not the price,
 * course already bought, order not waiting).
 */
public class PayRoutes implements Routes {
    static final String WAIT_PAY = "0";
    static final String CLOSED = "1";
    static final String SUCCESS = "2";
    /** Unpaid orders close after 30 minutes, as the order string's timeout_express says. */
    static final long TIMEOUT_MS = 30 * 60 * 1000L;

    private final FpServer server;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Long> created = new LinkedHashMap<>();
    private final Set<String> bought = new HashSet<>();
    private int sequence;
    private int paidOnCheck;

    PayRoutes(FpServer server) {
        this.server = server;
        for (JsonElement e : server.seed("course").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            orders.put(order.get("outTradeNo").getAsString(), order);
            bought.add(order.get("userId").getAsString() + "/" + order.get("courseId").getAsString());
            sequence++;
        }
    }

    @Override
    public Object handle(Req req) throws ApiError {
        if (req.is("POST", "cbs/pay/v1/aliPayNotify")) {
            return notifyPaid(req);
        }
        if (!req.path.startsWith("cbs/pay/v1/")) {
            return NEXT;
        }
        String user = req.requireUser();
        if (req.is("POST", "cbs/pay/v1/generateOutTradeNo")) {
            return createOrder(user, req.str("courseId"), req.str("subject"), req.str("totalAmount"),
                    System.currentTimeMillis());
        }
        if (req.is("GET", "cbs/pay/v1/getUserOrderInfo")) {
            return order(user, req.query("outTradeNo"));
        }
        if (req.is("GET", "cbs/pay/v1/getAliPayOrderStr")) {
            return orderString(order(user, req.query("outTradeNo")));
        }
        if (req.is("GET", "cbs/pay/v1/checkAliPay")) {
            JsonObject order = order(user, req.query("outTradeNo"));
            if (paidOnCheck > 0 && --paidOnCheck == 0) {
                paid(order);
            }
            return order.get("tradeStatus").getAsString();
        }
        if (req.is("POST", "cbs/pay/v1/getUserOrderList")) {
            return orderList(user, req);
        }
        return NEXT;
    }

    /** Whether the user has paid for the course. */
    public boolean isBought(String userId, String courseId) {
        return bought.contains(userId + "/" + courseId);
    }

    /**
     * Creates a waiting order for the course at its price (the amount must equal the price), made at
     * createdAt (ms). Runs for generateOutTradeNo; a test may call it to put an older order in place.
     */
    public synchronized JsonObject createOrder(String user, String courseId, String subject, String amount,
                                               long createdAt) throws ApiError {
        JsonObject course = server.routes(CourseRoutes.class).course(courseId);
        BigDecimal price = new BigDecimal(course.get("price").getAsString());
        BigDecimal total;
        try {
            total = new BigDecimal(amount);
        } catch (RuntimeException e) {
            throw new ApiError("3812", "订单金额与课程价格不符");
        }
        if (total.compareTo(price) != 0) {
            throw new ApiError("3812", "订单金额与课程价格不符");
        }
        if (server.routes(CourseRoutes.class).isBought(user, courseId)) {
            throw new ApiError("3813", "课程已购买");
        }
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(createdAt)) + String.format("%04d", ++sequence);
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(sequence));
        order.addProperty("userId", user);
        order.addProperty("outTradeNo", tradeNo);
        order.addProperty("courseId", courseId);
        order.addProperty("subject", subject);
        order.addProperty("totalAmount", amount);
        order.addProperty("tradeStatus", WAIT_PAY);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createdAt)));
        orders.put(tradeNo, order);
        created.put(tradeNo, createdAt);
        return order;
    }

    /** The user's order, its status brought up to date (an unpaid order past its time closes). */
    private synchronized JsonObject order(String user, String tradeNo) throws ApiError {
        JsonObject order = tradeNo == null ? null : orders.get(tradeNo);
        if (order == null || !user.equals(order.get("userId").getAsString())) {
            throw new ApiError("3811", "订单不存在");
        }
        if (WAIT_PAY.equals(order.get("tradeStatus").getAsString())
                && System.currentTimeMillis() - created.get(tradeNo) > TIMEOUT_MS) {
            order.addProperty("tradeStatus", CLOSED);
        }
        return order;
    }

    /** The payment order string the SDK takes: key=value pairs, values URL-encoded. */
    public String orderString(JsonObject order) throws ApiError {
        if (!WAIT_PAY.equals(order.get("tradeStatus").getAsString())) {
            throw new ApiError("3814", "订单状态异常");
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", order.get("outTradeNo").getAsString());
        biz.addProperty("total_amount", order.get("totalAmount").getAsString());
        biz.addProperty("subject", order.get("subject").getAsString());
        biz.addProperty("timeout_express", "30m");
        String notify = "https://" + server.host() + ":" + server.port() + "/api/cbs/pay/v1/aliPayNotify";
        // The order string carries no sign or sign_type pair, unlike the one the payment
        // platform's app SDK takes from a real merchant server, where those pairs are signed with
        // the merchant's key.
        return "app_id=2021000000000000&biz_content=" + enc(server.gson.toJson(biz)) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(notify) + "&version=1.0";
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment platform's notification: a successful payment of the order's amount makes it paid. */
    private synchronized MockResponse notifyPaid(Req req) {
        // A notification is accepted on its out_trade_no, total_amount and trade_status alone,
        // read from a JSON body, and no signature is checked; the payment platform sends its
        // notifications form-encoded with a sign field that the merchant server verifies.
        JsonObject order = orders.get(req.str("out_trade_no"));
        String amount = req.str("total_amount");
        if (order == null || amount == null || !"TRADE_SUCCESS".equals(req.str("trade_status"))
                || new BigDecimal(amount).compareTo(new BigDecimal(order.get("totalAmount").getAsString())) != 0) {
            return new MockResponse().setResponseCode(400).setBody("fail");
        }
        paid(order);
        return new MockResponse().setBody("success");
    }

    private void paid(JsonObject order) {
        if (!SUCCESS.equals(order.get("tradeStatus").getAsString())) {
            order.addProperty("tradeStatus", SUCCESS);
            order.addProperty("gmtPayment", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            bought.add(order.get("userId").getAsString() + "/" + order.get("courseId").getAsString());
        }
    }

    /** Makes the N-th status check from now find its order paid, as when the platform's notice comes late. */
    public synchronized void paidOnCheck(int n) {
        paidOnCheck = n;
    }

    /** The user's orders whose status is in the request's list (all when none), newest first, one page. */
    private synchronized JsonObject orderList(String user, Req req) throws ApiError {
        Set<String> status = new HashSet<>();
        JsonElement list = req.json().get("status");
        if (list != null && list.isJsonArray()) {
            for (JsonElement s : list.getAsJsonArray()) {
                status.add(s.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String tradeNo : orders.keySet()) {
            if (!user.equals(orders.get(tradeNo).get("userId").getAsString())) {
                continue;
            }
            JsonObject order = order(user, tradeNo);
            if (status.isEmpty() || status.contains(order.get("tradeStatus").getAsString())) {
                rows.add(order);
            }
        }
        Collections.reverse(rows);
        return CourseRoutes.page(rows, req);
    }
}
