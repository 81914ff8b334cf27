// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the order centre's time-share tabs and invoices. The time-share orders are TimeShareApi's
// (Store.User.timeshareOrders); an enterprise order is one on a business car (MapData
// applicationRange "4"), which the company pays for. timeshare_order and order_list_enterprise list
// the user's orders of each kind, newest first, paged with from/length; timeshare_order_detail and
// order_detail_enterprise give one of them; orders.json seeds each user's finished orders.
// share_recording records that the user shared a finished order. Invoices: the user can invoice
// what he paid for his orders (time-share, short rent, shuttle bus) less what he has invoiced;
// invoice_apply checks and records an application, invoice_detail answers the amount left with the
// title and mailing details of the last application, h5_invoice_history lists the applications.
// Applications made after the 25th of a month are issued the next month.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import cherish.android.autogreen.server.MapData.Car;
import cherish.android.autogreen.server.MapData.Dot;

final class OrderApi {

    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern TAX_NUMBER = Pattern.compile("^[0-9A-Za-z]{15,20}$");
    /** The fields of a time-share order that TimeShareOrderEntity and EnterpriseOrderDetailEntity read. */
    private static final String[] DETAIL_FIELDS = {"orderId", "state", "plateNumber", "orderTime", "fee", "frontImg",
            "modelDescp", "fuelTypeDescp", "seatNumber", "maxMileage", "pricePerMinute", "pricePerKm", "dotName",
            "reserveTime", "reservation_fee", "money", "backCar", "km", "beginTime", "endTime", "totalFee", "coupon",
            "cancelTime"};
    /** The order centre's other lists, whose paid orders can be invoiced: path, and the states paid. */
    private static final Object[][] PAID_LISTS = {
            {"shortrent_order", new int[] {2}}, // returned
            {"transport_order", new int[] {ShuttleApi.STATE_PAID, ShuttleApi.STATE_DONE}}};

    private final StubServer server;
    private final Store store;
    private final Map<Integer, List<JSONObject>> invoices = new ConcurrentHashMap<>(); // by user id, oldest first

    OrderApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        seed();
        server.on("timeshare_order", (form, session) -> list(form, false));
        server.on("order_list_enterprise", (form, session) -> list(form, true));
        server.on("timeshare_order_detail", (form, session) -> detail(form, false));
        server.on("order_detail_enterprise", (form, session) -> detail(form, true));
        server.on("share_recording", this::shareRecording);
        server.on("invoice_detail", this::invoiceDetail);
        server.on("invoice_apply", this::invoiceApply);
        server.page("h5_invoice_history", this::historyPage);
    }

    /** The finished orders of orders.json, for users who have none yet; times are hours before now. */
    private void seed() {
        JSONObject seed;
        try (InputStream in = OrderApi.class.getResourceAsStream("orders.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = System.currentTimeMillis();
        List<Store.User> seeded = new ArrayList<>();
        for (Object o : seed.getJSONArray("timeshareOrders")) {
            JSONObject s = (JSONObject) o;
            Store.User user = store.findUserByMobile(s.getString("mobile"));
            if (!user.timeshareOrders.isEmpty() && !seeded.contains(user)) {
                continue;
            }
            seeded.add(user);
            Car car = store.map.findCar(s.getIntValue("carId"));
            Dot dot = store.map.findDot(car.dotId);
            long reserveAt = now - s.getLongValue("hoursAgo") * 3600000L;
            JSONObject order = new JSONObject(true);
            order.put("id", s.getIntValue("id"));
            order.put("orderId", s.getIntValue("id"));
            order.put("orderType", TimeShareApi.TYPE_CAR);
            order.put("carNum", car.plateNumber);
            order.put("userId", user.id);
            order.put("carId", car.id);
            order.put("dotId", dot.id);
            order.put("dotName", dot.name);
            order.put("orderTime", format(reserveAt));
            order.put("reserveTime", format(reserveAt));
            order.put("reserveAt", reserveAt);
            order.put("reservation_fee", 0.0);
            order.put("secondsRemain", 0);
            TimeShareApi.describeCar(server, order, car);
            if (s.getIntValue("state") == TimeShareApi.PAID) {
                long beginAt = reserveAt + 5 * 60000L;
                long endAt = beginAt + s.getLongValue("minutes") * 60000L;
                double km = s.getDoubleValue("km");
                double total = Math.max(0, round2(s.getLongValue("minutes") * car.price + km * car.kmPrice
                        + dot.backCar - order.getDoubleValue("money")));
                JSONObject coupon = s.getJSONObject("coupon");
                order.put("beginAt", beginAt);
                order.put("beginTime", format(beginAt));
                order.put("endAt", endAt);
                order.put("endTime", format(endAt));
                order.put("minutes", s.getLongValue("minutes"));
                order.put("km", km);
                order.put("backCar", dot.backCar);
                order.put("totalFee", total);
                order.put("coupon", coupon);
                order.put("scoreUsed", 0);
                order.put("fee", Math.max(0, round2(total - (coupon == null ? 0 : coupon.getDoubleValue("denominations")))));
                order.put("payTime", format(endAt + 60000L));
            } else {
                order.put("cancelTime", format(reserveAt + 10 * 60000L));
            }
            order.put("state", s.getIntValue("state"));
            user.timeshareOrders.add(order);
        }
    }

    // ---- the order centre ----

    /** The user's time-share orders of one kind (enterprise or not), newest first, paged with from/length. */
    private Object list(Map<String, String> form, boolean enterprise) {
        Store.User user = server.requireUser(form);
        TimeShareApi.refresh(server, user);
        List<JSONObject> mine = orders(user, enterprise);
        int from = Math.max(0, integer(form, "from", 0));
        int length = Math.max(0, integer(form, "length", 20));
        JSONArray out = new JSONArray();
        for (int i = from; i < mine.size() && i < from + length; i++) {
            JSONObject order = mine.get(i);
            out.add(new JSONObject(true).fluentPut("orderId", order.getIntValue("id"))
                    .fluentPut("state", order.getIntValue("state")).fluentPut("plateNumber", order.getString("plateNumber"))
                    .fluentPut("orderTime", order.getString("orderTime")).fluentPut("fee", order.getDoubleValue("fee")));
        }
        return out;
    }

    /** orderId: one of the user's time-share orders of the kind. */
    private Object detail(Map<String, String> form, boolean enterprise) {
        Store.User user = server.requireUser(form);
        TimeShareApi.refresh(server, user);
        JSONObject order = find(user, form.get("orderId"), enterprise);
        JSONObject o = new JSONObject(true);
        for (String field : DETAIL_FIELDS) {
            o.put(field, order.get(field));
        }
        o.put("orderId", order.getIntValue("id"));
        return o;
    }

    /** orderNo: a finished order of the user's that he has shared. */
    private Object shareRecording(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject order = find(user, form.get("orderNo"), false);
        if (order.getIntValue("state") != TimeShareApi.PAID) {
            throw new ApiError(1, "只有已完成的订单可以分享");
        }
        synchronized (order) {
            order.put("shareTimes", order.getIntValue("shareTimes") + 1);
            order.put("sharedTime", format(System.currentTimeMillis()));
        }
        return null;
    }

    private List<JSONObject> orders(Store.User user, boolean enterprise) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : user.timeshareOrders) {
            JSONObject order = (JSONObject) o;
            if (isEnterprise(order) == enterprise) {
                mine.add(0, order);
            }
        }
        return mine;
    }

    private JSONObject find(Store.User user, String id, boolean enterprise) {
        int orderId = integer(id);
        for (JSONObject order : orders(user, enterprise)) {
            if (order.getIntValue("id") == orderId) {
                return order;
            }
        }
        throw new ApiError(1, "订单不存在");
    }

    private boolean isEnterprise(JSONObject order) {
        Car car = store.map.findCar(order.getIntValue("carId"));
        return car != null && "4".equals(car.applicationRange);
    }

    // ---- invoices ----

    private Object invoiceDetail(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        List<JSONObject> mine = invoices.getOrDefault(user.id, List.of());
        JSONObject last = mine.isEmpty() ? new JSONObject() : mine.get(mine.size() - 1);
        JSONObject o = new JSONObject(true);
        o.put("available", available(user, form));
        for (String field : new String[] {"title", "taxnumber", "receiverName", "contact", "address"}) {
            o.put(field, last.getString(field));
        }
        return o;
    }

    /** amount (yuan, to the cent), title, taxnumber, receiverName, contact (a mobile), address. */
    private Object invoiceApply(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            amount = Double.NaN;
        }
        if (!(amount > 0) || Math.abs(amount * 100 - Math.round(amount * 100)) > 1e-6) {
            throw new ApiError(1, "发票金额有误");
        }
        String title = form.getOrDefault("title", "").trim();
        String taxNumber = form.getOrDefault("taxnumber", "").trim();
        String receiver = form.getOrDefault("receiverName", "").trim();
        String contact = form.getOrDefault("contact", "").trim();
        String address = form.getOrDefault("address", "").trim();
        if (title.isEmpty()) {
            throw new ApiError(1, "请填写发票抬头");
        }
        if (!TAX_NUMBER.matcher(taxNumber).matches()) {
            throw new ApiError(1, "纳税人识别号应为15至20位数字或字母");
        }
        if (receiver.isEmpty() || address.isEmpty()) {
            throw new ApiError(1, "请填写收件人和邮寄地址");
        }
        if (!MOBILE.matcher(contact).matches()) {
            throw new ApiError(1, "手机号格式有误");
        }
        synchronized (this) {
            double available = available(user, form);
            if (amount > available + 1e-6) {
                throw new ApiError(1, String.format("发票金额不能大于可开票金额%.2f元", available));
            }
            Calendar now = Calendar.getInstance();
            Calendar issue = (Calendar) now.clone();
            if (now.get(Calendar.DAY_OF_MONTH) > 25) {
                issue.add(Calendar.MONTH, 1);
            }
            JSONObject invoice = new JSONObject(true);
            invoice.put("amount", round2(amount));
            invoice.put("title", title);
            invoice.put("taxnumber", taxNumber);
            invoice.put("receiverName", receiver);
            invoice.put("contact", contact);
            invoice.put("address", address);
            invoice.put("applyTime", format(now.getTimeInMillis()));
            invoice.put("issueMonth", new SimpleDateFormat("yyyy年M月").format(issue.getTime()));
            invoices.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>()).add(invoice);
        }
        return null;
    }

    /** The user's applications, newest first. */
    private Object historyPage(Map<String, String> query, Store.Session session) {
        if (session == null || session.user == null) {
            throw new ApiError(-1, "请先登录");
        }
        List<JSONObject> mine = invoices.getOrDefault(session.user.id, List.of());
        StringBuilder body = new StringBuilder("<h3>开票历史</h3>");
        if (mine.isEmpty()) {
            body.append("<p>暂无开票记录</p>");
        } else {
            body.append("<ul>");
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject invoice = mine.get(i);
                body.append("<li>").append(invoice.getString("applyTime")).append(" ")
                        .append(escape(invoice.getString("title"))).append(" ")
                        .append(String.format("%.2f", invoice.getDoubleValue("amount"))).append("元，")
                        .append(invoice.getString("issueMonth")).append("开具，寄至")
                        .append(escape(invoice.getString("receiverName"))).append(" ")
                        .append(escape(invoice.getString("address"))).append("</li>");
            }
            body.append("</ul>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>开票历史</title></head><body>"
                + body + "</body></html>";
    }

    /** What the user paid for his orders (enterprise ones are the company's), less what he has invoiced. */
    private double available(Store.User user, Map<String, String> form) {
        double paid = 0;
        for (JSONObject order : orders(user, false)) {
            if (order.getIntValue("state") == TimeShareApi.PAID) {
                paid += order.getDoubleValue("fee");
            }
        }
        Map<String, String> all = Map.of("token", form.getOrDefault("token", ""), "from", "0", "length", "1000");
        for (Object[] list : PAID_LISTS) {
            Handler handler = server.handler((String) list[0]);
            if (handler == null) {
                continue;
            }
            for (Object o : (JSONArray) handler.handle(all, null)) {
                JSONObject order = (JSONObject) o;
                for (int state : (int[]) list[1]) {
                    if (order.getIntValue("state") == state) {
                        paid += order.getDoubleValue("fee");
                    }
                }
            }
        }
        for (JSONObject invoice : invoices.getOrDefault(user.id, List.of())) {
            paid -= invoice.getDoubleValue("amount");
        }
        return Math.max(0, round2(paid));
    }

    // ---- fields ----

    private static int integer(Map<String, String> form, String name, int fallback) {
        String value = form.get(name);
        return value == null || value.trim().isEmpty() ? fallback : integer(value);
    }

    private static int integer(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数有误");
        }
    }

    private static String format(long at) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(at));
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
