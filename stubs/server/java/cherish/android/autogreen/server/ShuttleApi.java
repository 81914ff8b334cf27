// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// shuttle buses. Routes with their departure times and seats per departure come from shuttle.json;
// a transport order books seats on one departure (a route's time slot on a date) for the logged-in
// user, priced as the route's fee × seats, less the user's shuttle coupon and the points used (100
// points make 1 yuan). It is paid from the user's balance at once, or left to pay and answered
// with the prepay fields of WeChat, Alipay or CMB; their payment servers report a payment to
// shuttle_bus_pay_notify. Unpaid orders still hold their seats until departure. Order ids are ints
// from 40001 up; a user sees only his own orders. The coupon list page (api_h5_coupon_list) lists
// the user's coupons; in select mode (opType 2) each one links to the app's android.select(...).
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class ShuttleApi {

    static final int STATE_TO_PAY = 1;
    static final int STATE_PAID = 2;
    static final int STATE_DONE = 3;
    static final int STATE_CANCELLED = 10;

    static final int PAY_BALANCE = 1;
    static final int PAY_CMB = 4;

    /** A transport order as the app's TransportOrderEntity reads it. */
    private final class Order {
        int orderId;
        int userId;
        JSONObject route;
        JSONObject slot;
        String date; // yyyy/MM/dd
        Date departure;
        int number;
        JSONObject coupon; // null when none
        int scoreUsed; // points
        int payType;
        String memo;
        Date orderTime;
        int state;

        double total() {
            return round2(route.getDoubleValue("fee") * number);
        }

        /** What is left to pay: the total less the coupon and the points, never below 0. */
        double amount() {
            double coupon = this.coupon == null ? 0 : this.coupon.getDoubleValue("denominations");
            return Math.max(0, round2(total() - coupon - scoreUsed / 100.0));
        }

        /** A paid order is done once its bus has left; an unpaid one is then cancelled. */
        int state() {
            if (!departure.before(new Date())) {
                return state;
            }
            return state == STATE_PAID ? STATE_DONE : state == STATE_TO_PAY ? STATE_CANCELLED : state;
        }

        String orderNo() {
            return "BC" + orderId;
        }

        JSONObject toJson() {
            int state = state();
            JSONObject o = new JSONObject(true);
            o.put("orderId", orderId);
            o.put("state", state);
            o.put("lineId", route.getIntValue("id"));
            o.put("timeId", slot.getIntValue("id"));
            o.put("startPoint", route.getString("startPoint"));
            o.put("destination", route.getString("destination"));
            o.put("departureTime", date + " " + slot.getString("time"));
            o.put("number", number);
            o.put("orderTime", new SimpleDateFormat(DATE_FORMAT + " HH:mm").format(orderTime));
            // to pay: the fee per seat, from which the pay screen prices the order again; once
            // paid (the detail screen's "实付金额"): the amount paid
            o.put("fee", state == STATE_TO_PAY ? route.getDoubleValue("fee") : amount());
            o.put("totalFee", total());
            o.put("coupon", coupon == null ? null : new JSONObject(true).fluentPut("id", coupon.getIntValue("id"))
                    .fluentPut("title", coupon.getString("title"))
                    .fluentPut("denominations", coupon.getDoubleValue("denominations")));
            o.put("deductionScore", scoreUsed / 100);
            o.put("payType", payType);
            o.put("memo", memo);
            return o;
        }
    }

    private static final String DATE_FORMAT = "yyyy/MM/dd";
    private static final int SHUTTLE_COUPON = 3;

    private final StubServer server;
    private final Store store;
    private final JSONArray routes;
    private final JSONArray notice;
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextOrderId = new AtomicInteger(40001);

    ShuttleApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        JSONObject seed = load();
        routes = seed.getJSONArray("routes");
        notice = seed.getJSONArray("notice");
        server.on("carselection", this::routeList);
        server.on("shuttle_bus_preorder", this::preorder);
        server.on("shuttle_bus_prepay", this::prepay);
        server.on("shuttle_bus_pay_notify", this::payNotify);
        server.on("transport_order", this::orderList);
        server.on("transport_order_detail", this::detail);
        server.page("h5_groupbuy_notice", this::noticePage);
        server.page("h5_coupon_list", this::couponPage);
        server.page("shuttle_bus_pay_return", (form, session) -> html("支付结果", "<p>支付已完成，请返回应用查看订单。</p>"));
    }

    private static JSONObject load() {
        try (InputStream in = ShuttleApi.class.getResourceAsStream("shuttle.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The city's routes; sortBy 1: cheapest first, otherwise in route order. */
    private Object routeList(Map<String, String> form, Store.Session session) {
        String code = form.getOrDefault("cityCode", "");
        Store.City city = code.isEmpty() ? store.getDefaultCity() : store.findCityByCode(code);
        if (city == null) {
            throw new ApiError(1, "暂不支持此城市");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : routes) {
            JSONObject r = (JSONObject) o;
            if (r.getString("city").equals(city.code)) {
                rows.add(new JSONObject(true).fluentPut("id", r.getIntValue("id"))
                        .fluentPut("startPoint", r.getString("startPoint"))
                        .fluentPut("destination", r.getString("destination"))
                        .fluentPut("fee", r.getDoubleValue("fee"))
                        .fluentPut("timetalbe", r.getJSONArray("timetalbe")));
            }
        }
        if (intField(form, "sortBy", 0) == 1) {
            rows.sort(Comparator.comparingDouble(r -> r.getDoubleValue("fee")));
        }
        int from = Math.max(0, intField(form, "from", 0));
        int length = Math.max(0, intField(form, "length", 20));
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.size() && i < from + length; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The user's points and the seats left on the route's next departure. */
    private Object preorder(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject route = route(intField(form, "lineId", 0));
        int remain = 0;
        Calendar day = Calendar.getInstance();
        next:
        for (int i = 0; i < 2; i++, day.add(Calendar.DATE, 1)) {
            String date = new SimpleDateFormat(DATE_FORMAT).format(day.getTime());
            for (Object o : route.getJSONArray("timetalbe")) {
                JSONObject slot = (JSONObject) o;
                if (departure(date, slot).after(new Date())) {
                    remain = remain(route, date, slot);
                    break next;
                }
            }
        }
        return new JSONObject(true).fluentPut("availableScore", user.score).fluentPut("remainNumber", remain);
    }

    /**
     * orderId 0: books a new order from lineId, date, time (the slot id), number, couponId,
     * scoreUsed (points) and memo; otherwise pays the user's unpaid order. payType 1 (or nothing to
     * pay) pays it from the balance; 2, 3, 4 answer the WeChat, Alipay or CMB prepay fields.
     */
    private synchronized Object prepay(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        int payType = intField(form, "payType", 0);
        if (payType < 1 || payType > 4) {
            throw new ApiError(1, "请选择支付方式");
        }
        int orderId = intField(form, "orderId", 0);
        Order order = orderId == 0 ? book(user, form) : find(user, orderId);
        if (order.state() != STATE_TO_PAY) {
            throw new ApiError(1, "该订单不能支付");
        }
        double amount = order.amount();
        if (payType == PAY_BALANCE || amount == 0) {
            if (user.balance < amount) {
                throw new ApiError(1, "余额不足，请先充值或选择其他支付方式");
            }
            user.balance = round2(user.balance - amount);
            order.state = STATE_PAID;
        }
        order.payType = payType == PAY_BALANCE || amount == 0 ? PAY_BALANCE : payType;
        if (orderId == 0) {
            order.orderId = nextOrderId.getAndIncrement();
            if (order.coupon != null) {
                order.coupon.put("used", true);
            }
            user.score -= order.scoreUsed;
            orders.add(order);
        }
        return order.state == STATE_PAID ? null : prepayFields(user, order, payType);
    }

    private Order book(Store.User user, Map<String, String> form) {
        Order order = new Order();
        order.userId = user.id;
        order.route = route(intField(form, "lineId", 0));
        order.slot = findById(order.route.getJSONArray("timetalbe"), intField(form, "time", 0));
        if (order.slot == null) {
            throw new ApiError(1, "请选择发车时间");
        }
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT);
        f.setLenient(false);
        try {
            order.date = f.format(f.parse(form.getOrDefault("date", "").trim()));
        } catch (ParseException e) {
            throw new ApiError(1, "请选择乘车日期");
        }
        order.departure = departure(order.date, order.slot);
        if (!order.departure.after(new Date())) {
            throw new ApiError(1, "该班次已发车，请选择其他班次");
        }
        order.number = intField(form, "number", 0);
        if (order.number < 1) {
            throw new ApiError(1, "请选择座位数");
        }
        int remain = remain(order.route, order.date, order.slot);
        if (order.number > remain) {
            throw new ApiError(1, "该班次仅剩" + remain + "个座位");
        }
        int couponId = intField(form, "couponId", 0);
        if (couponId != 0) {
            order.coupon = findById(user.coupons, couponId);
            if (order.coupon == null || order.coupon.getBooleanValue("used")
                    || order.coupon.getIntValue("type") != SHUTTLE_COUPON) {
                throw new ApiError(1, "优惠券不可用");
            }
        }
        order.scoreUsed = intField(form, "scoreUsed", 0);
        if (order.scoreUsed < 0 || order.scoreUsed > user.score) {
            throw new ApiError(1, "积分不足");
        }
        order.memo = form.getOrDefault("memo", "");
        order.orderTime = new Date();
        order.state = STATE_TO_PAY;
        return order;
    }

    /** The answer the app hands to WeChat, Alipay or CMB for the order's amount. */
    private JSONObject prepayFields(Store.User user, Order order, int payType) {
        return Prepay.fields(server, user, payType, order.orderNo(), order.amount(), new Date(), "班车票",
                order.route.getString("startPoint") + "-" + order.route.getString("destination") + " " + order.number + "座",
                "shuttle_bus_pay_notify", "shuttle_bus_pay_return");
    }

    /**
     * The payment server's notice that an order was paid: orderNo and amount (CMB), or
     * out_trade_no and total_fee (Alipay). A repeated notice for a paid order is accepted again.
     */
    private synchronized Object payNotify(Map<String, String> form, Store.Session session) {
        String orderNo = form.getOrDefault("orderNo", form.getOrDefault("out_trade_no", ""));
        Order order = null;
        for (Order o : orders) {
            if (o.orderNo().equals(orderNo)) {
                order = o;
            }
        }
        if (order == null) {
            throw new ApiError(1, "订单不存在");
        }
        if (order.state == STATE_PAID) {
            return "";
        }
        double paid;
        try {
            paid = Double.parseDouble(form.getOrDefault("amount", form.getOrDefault("total_fee", "")).trim());
        } catch (NumberFormatException e) {
            paid = -1;
        }
        if (order.state() != STATE_TO_PAY || Math.abs(paid - order.amount()) > 0.001) {
            throw new ApiError(1, "支付金额与订单不符");
        }
        order.state = STATE_PAID;
        return "";
    }

    /** The user's orders, newest first, paged with from and length. */
    private Object orderList(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == user.id) {
                mine.add(0, o);
            }
        }
        int from = Math.max(0, intField(form, "from", 0));
        int length = Math.max(0, intField(form, "length", 20));
        JSONArray out = new JSONArray();
        for (int i = from; i < mine.size() && i < from + length; i++) {
            out.add(mine.get(i).toJson());
        }
        return out;
    }

    private Object detail(Map<String, String> form, Store.Session session) {
        return find(server.requireUser(form), intField(form, "orderId", 0)).toJson();
    }

    private Object noticePage(Map<String, String> form, Store.Session session) {
        StringBuilder body = new StringBuilder("<ol>");
        for (Object line : notice) {
            body.append("<li>").append(escape(String.valueOf(line))).append("</li>");
        }
        return html("团购须知", body.append("</ol>").toString());
    }

    /**
     * The user's coupons. opType 2 (select): only the unused ones of the given type, each a link to
     * android.select(id, money, descp); otherwise all of them with their state.
     */
    private Object couponPage(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        boolean select = intField(form, "opType", 1) == 2;
        int type = intField(form, "type", 0);
        StringBuilder body = new StringBuilder("<ul>");
        for (Object o : user.coupons) {
            JSONObject c = (JSONObject) o;
            boolean used = c.getBooleanValue("used");
            String title = escape(c.getString("title"));
            if (!select) {
                body.append("<li>").append(title).append(used ? "（已使用）" : "（未使用）").append("</li>");
            } else if (!used && (type == 0 || c.getIntValue("type") == type)) {
                body.append("<li><a href=\"javascript:android.select(").append(c.getIntValue("id")).append(", ")
                        .append(c.getDoubleValue("denominations")).append(", '").append(title.replace("'", "\\'"))
                        .append("')\">").append(title).append("</a></li>");
            }
        }
        if (body.length() == "<ul>".length()) {
            return html("优惠券", "<p>暂无可用优惠券</p>");
        }
        return html("优惠券", body.append("</ul>").toString());
    }

    private JSONObject route(int id) {
        JSONObject route = findById(routes, id);
        if (route == null) {
            throw new ApiError(1, "线路不存在");
        }
        return route;
    }

    private Order find(Store.User user, int orderId) {
        for (Order o : orders) {
            if (o.orderId == orderId && o.userId == user.id) {
                return o;
            }
        }
        throw new ApiError(1, "订单不存在");
    }

    /** Seats of the departure not held by an unpaid, paid or done order. */
    private int remain(JSONObject route, String date, JSONObject slot) {
        int taken = 0;
        for (Order o : orders) {
            if (o.route == route && o.slot == slot && o.date.equals(date) && o.state() != STATE_CANCELLED) {
                taken += o.number;
            }
        }
        return Math.max(0, route.getIntValue("seats") - taken);
    }

    private static Date departure(String date, JSONObject slot) {
        try {
            return new SimpleDateFormat(DATE_FORMAT + " HH:mm").parse(date + " " + slot.getString("time"));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject findById(JSONArray list, int id) {
        for (Object o : list) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int intField(Map<String, String> form, String name, int fallback) {
        try {
            return Integer.parseInt(form.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }
}
