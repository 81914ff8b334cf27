// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the wallet and the user centre's own keys. Top-up packages come from wallet.json; user_pay makes
// a recharge order for the logged-in user and answers the prepay fields of WeChat, Alipay or CMB,
// whose payment servers report a payment to user_pay_notify (CMB's page then goes to
// user_pay_return). Only a paid recharge adds to the balance: it first makes up the deposit of the
// settings, and a package's gift coupon comes when what is left reaches the package's money.
// Invites: the user's invite code, and the users registered with his mobile as their recommender.
// Check-in: once a day, points growing with each day in a row. The user's points, recharges,
// withdrawal and traffic violations (wallet.json) are pages. It also serves the update package of
// each app version (the version key is MapApi's) under files/.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class WalletApi {

    static final int PAY_WECHAT = 2;
    static final int PAY_ALIPAY = 3;
    static final int PAY_CMB = 4;

    /** The order centre's lists, whose rows make the user centre's order count. */
    private static final String[] ORDER_LISTS = {"timeshare_order", "shortrent_order", "transport_order"};
    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A recharge order. */
    private static final class Recharge {
        int id;
        int userId;
        double amount;
        int payType;
        JSONObject pack; // null when none
        Date created;
        Date paid; // null until the payment server reports it
        JSONObject gift; // the coupon given, null when none

        String orderNo() {
            return "CZ" + id;
        }
    }

    /** A user's check-ins: the last day, the days in a row, and each one's points. */
    private static final class Checkins {
        String lastDay; // yyyy/MM/dd
        int streak;
        final List<String[]> records = new ArrayList<>(); // {time, points}
    }

    private final StubServer server;
    private final Store store;
    private final JSONObject seed;
    private final List<Recharge> recharges = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextRechargeId = new AtomicInteger(50001);
    private final AtomicInteger nextCouponId = new AtomicInteger(9001);
    private final Map<Integer, String> inviteCodes = new ConcurrentHashMap<>(); // by user id
    private final Map<Integer, Checkins> checkins = new ConcurrentHashMap<>(); // by user id

    WalletApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        this.seed = load();
        for (JSONObject v : store.map.getVersions()) {
            server.putFile("files/" + v.getString("fileName"), updatePackage(v));
        }
        server.on("user_package", this::packages);
        server.on("user_pay", this::pay);
        server.on("user_pay_notify", this::payNotify);
        server.on("user_invite", this::invite);
        server.on("user_invite_list", this::inviteList);
        server.on("user_checkin", this::checkin);
        server.page("user_pay_return", this::payReturnPage);
        server.page("h5_user_point", this::pointPage);
        server.page("h5_charge_history", this::chargeHistoryPage);
        server.page("h5_withdraw", this::withdrawPage);
        server.page("h5_peccancy_detail", this::peccancyPage);
    }

    private static JSONObject load() {
        try (InputStream in = WalletApi.class.getResourceAsStream("wallet.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- for the user centre (AccountApi's user_info) ----

    /** The part of the balance held as the deposit of the settings. */
    static double deposit(Store store, Store.User user) {
        return Math.min(user.balance, Double.parseDouble(String.valueOf(store.getSetting("deposit"))));
    }

    /** The user's orders in the order centre's lists. */
    static int orderCount(StubServer server, Map<String, String> form) {
        Map<String, String> all = Map.of("token", form.getOrDefault("token", ""), "from", "0", "length", "1000");
        int count = 0;
        for (String path : ORDER_LISTS) {
            Handler list = server.handler(path);
            if (list != null) {
                count += ((JSONArray) list.handle(all, null)).size();
            }
        }
        return count;
    }

    static int couponCount(Store.User user) {
        int count = 0;
        for (Object o : user.coupons) {
            if (!((JSONObject) o).getBooleanValue("used")) {
                count++;
            }
        }
        return count;
    }

    /** The card by points: 1 普卡 below 1000, 2 银卡 below 5000, 3 金卡. */
    static int level(Store.User user) {
        return user.score < 1000 ? 1 : user.score < 5000 ? 2 : 3;
    }

    // ---- handlers ----

    private Object packages(Map<String, String> form, Store.Session session) {
        JSONArray out = new JSONArray();
        for (Object o : seed.getJSONArray("packages")) {
            JSONObject p = (JSONObject) o;
            out.add(new JSONObject(true).fluentPut("id", p.getIntValue("id")).fluentPut("desc", p.getString("desc"))
                    .fluentPut("money", p.getDoubleValue("money")));
        }
        return out;
    }

    /** amount (yuan, to the cent), payType 2 WeChat, 3 Alipay, 4 CMB, packageId (0 none). */
    private Object pay(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        int payType = intField(form, "payType", 0);
        if (payType != PAY_WECHAT && payType != PAY_ALIPAY && payType != PAY_CMB) {
            throw new ApiError(1, "请选择充值方式");
        }
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            amount = Double.NaN;
        }
        if (!(amount > 0) || Math.abs(amount * 100 - Math.round(amount * 100)) > 1e-6) {
            throw new ApiError(1, "充值金额有误");
        }
        double max = seed.getDoubleValue("maxRecharge");
        if (amount > max) {
            throw new ApiError(1, String.format("单笔充值金额不能超过%.0f元", max));
        }
        Recharge r = new Recharge();
        int packageId = intField(form, "packageId", 0);
        if (packageId != 0) {
            for (Object o : seed.getJSONArray("packages")) {
                if (((JSONObject) o).getIntValue("id") == packageId) {
                    r.pack = (JSONObject) o;
                }
            }
            if (r.pack == null) {
                throw new ApiError(1, "充值套餐不存在");
            }
            if (Math.abs(r.pack.getDoubleValue("money") - amount) > 0.001) {
                throw new ApiError(1, "充值金额与套餐不符");
            }
        }
        r.id = nextRechargeId.getAndIncrement();
        r.userId = user.id;
        r.amount = round2(amount);
        r.payType = payType;
        r.created = new Date();
        recharges.add(r);
        return prepayFields(user, r);
    }

    /** The answer the app hands to WeChat, Alipay or CMB for the recharge. */
    private JSONObject prepayFields(Store.User user, Recharge r) {
        String amount = String.format("%.2f", r.amount);
        return Prepay.fields(server, user, r.payType, r.orderNo(), r.amount, r.created, "账户充值",
                r.pack == null ? "充值" + amount + "元" : r.pack.getString("desc"), "user_pay_notify", "user_pay_return");
    }

    /**
     * The payment server's notice that a recharge was paid: orderNo and amount (CMB), or
     * out_trade_no and total_fee (Alipay). A repeated notice is accepted and changes nothing.
     */
    private synchronized Object payNotify(Map<String, String> form, Store.Session session) {
        Recharge r = find(form.getOrDefault("orderNo", form.getOrDefault("out_trade_no", "")));
        if (r == null) {
            throw new ApiError(1, "订单不存在");
        }
        if (r.paid != null) {
            return "";
        }
        double paid;
        try {
            paid = Double.parseDouble(form.getOrDefault("amount", form.getOrDefault("total_fee", "")).trim());
        } catch (NumberFormatException e) {
            paid = -1;
        }
        if (Math.abs(paid - r.amount) > 0.001) {
            throw new ApiError(1, "支付金额与订单不符");
        }
        Store.User user = userById(r.userId);
        synchronized (user) {
            double shortfall = Math.max(0, Double.parseDouble(String.valueOf(store.getSetting("deposit"))) - deposit(store, user));
            user.balance = round2(user.balance + r.amount);
            if (r.pack != null && r.pack.containsKey("gift") && r.amount - shortfall >= r.pack.getDoubleValue("money")) {
                r.gift = new JSONObject(true);
                r.gift.putAll(r.pack.getJSONObject("gift"));
                r.gift.put("id", nextCouponId.getAndIncrement());
                r.gift.put("used", false);
                user.coupons.add(r.gift);
            }
        }
        r.paid = new Date();
        return "";
    }

    /** The user's invite code, made on the first request and kept. */
    private Object invite(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        return inviteCodes.computeIfAbsent(user.id, id -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            }
            return code.toString();
        });
    }

    /** The users registered with this user's mobile as their recommender, newest first. */
    private Object inviteList(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        List<Store.User> invited = new ArrayList<>();
        for (Store.User u : store.getUsers()) {
            if (user.mobile.equals(u.recommandedMobile)) {
                invited.add(u);
            }
        }
        invited.sort(Comparator.comparingLong((Store.User u) -> u.registered).thenComparingInt(u -> u.id).reversed());
        JSONArray out = new JSONArray();
        for (Store.User u : invited) {
            out.add(new JSONObject(true)
                    .fluentPut("inviteDate", new SimpleDateFormat(TIME_FORMAT).format(new Date(u.registered)))
                    .fluentPut("inviteDesc", "好友" + u.name.charAt(0) + "*（" + u.mobile.substring(0, 3) + "****"
                            + u.mobile.substring(7) + "）已注册"));
        }
        return out;
    }

    /** Once a day: the points of the day (more for each day in a row, up to the most), as text. */
    private Object checkin(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        Checkins c = checkins.computeIfAbsent(user.id, id -> new Checkins());
        synchronized (c) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
            Calendar now = Calendar.getInstance();
            String today = day.format(now.getTime());
            if (today.equals(c.lastDay)) {
                throw new ApiError(1, "今天已经签到过了，明天再来吧");
            }
            now.add(Calendar.DATE, -1);
            c.streak = day.format(now.getTime()).equals(c.lastDay) ? c.streak + 1 : 1;
            c.lastDay = today;
            JSONObject rule = seed.getJSONObject("checkin");
            int points = Math.min(rule.getIntValue("points") + (c.streak - 1) * rule.getIntValue("streakBonus"),
                    rule.getIntValue("maxPoints"));
            synchronized (user) {
                user.score += points;
            }
            c.records.add(0, new String[] {new SimpleDateFormat(TIME_FORMAT).format(new Date()), String.valueOf(points)});
            return String.valueOf(points);
        }
    }

    // ---- pages ----

    /** Where CMB's page goes once paid: the recharge's state. */
    private Object payReturnPage(Map<String, String> form, Store.Session session) {
        Recharge r = find(form.getOrDefault("orderNo", ""));
        if (r == null) {
            return html("充值结果", "<p>订单不存在</p>");
        }
        return html("充值结果", r.paid != null ? "<p>充值" + money(r.amount) + "元已到账，请返回应用查看余额。</p>"
                : "<p>支付结果确认中，请稍后查看余额。</p>");
    }

    private Object pointPage(Map<String, String> form, Store.Session session) {
        Store.User user = pageUser(session);
        StringBuilder body = new StringBuilder("<p>当前积分：<b>" + user.score + "</b>分（100积分可抵扣1元）</p>");
        Checkins c = checkins.get(user.id);
        if (c == null || c.records.isEmpty()) {
            body.append("<p>暂无签到记录</p>");
        } else {
            body.append("<ul>");
            for (String[] record : c.records) {
                body.append("<li>").append(record[0]).append(" 签到 +").append(record[1]).append("分</li>");
            }
            body.append("</ul>");
        }
        return html("我的积分", body.toString());
    }

    /** The user's paid recharges, newest first. */
    private Object chargeHistoryPage(Map<String, String> form, Store.Session session) {
        Store.User user = pageUser(session);
        StringBuilder body = new StringBuilder("<ul>");
        List<Recharge> mine = new ArrayList<>();
        for (Recharge r : recharges) {
            if (r.userId == user.id && r.paid != null) {
                mine.add(0, r);
            }
        }
        for (Recharge r : mine) {
            body.append("<li>").append(new SimpleDateFormat(TIME_FORMAT).format(r.paid)).append(" ")
                    .append(r.payType == PAY_WECHAT ? "微信" : r.payType == PAY_ALIPAY ? "支付宝" : "招行一网通")
                    .append("充值 ").append(money(r.amount)).append("元");
            if (r.gift != null) {
                body.append("，赠").append(escape(r.gift.getString("title")));
            }
            body.append("</li>");
        }
        return html("充值记录", mine.isEmpty() ? "<p>暂无充值记录</p>" : body.append("</ul>").toString());
    }

    /** What the user may withdraw: the balance less the part held as deposit. */
    private Object withdrawPage(Map<String, String> form, Store.Session session) {
        Store.User user = pageUser(session);
        double deposit = deposit(store, user);
        return html("会员提现", "<p>账户余额：" + money(user.balance) + "元</p><p>其中押金：" + money(deposit)
                + "元</p><p>可提现金额：<b>" + money(user.balance - deposit) + "</b>元</p>"
                + "<p>提现将退回原支付账户，请联系客服办理。</p>");
    }

    /** The traffic violations of the user's rides, newest first. */
    private Object peccancyPage(Map<String, String> form, Store.Session session) {
        Store.User user = pageUser(session);
        StringBuilder body = new StringBuilder("<ul>");
        int count = 0;
        for (Object o : seed.getJSONArray("peccancies")) {
            JSONObject p = (JSONObject) o;
            if (user.mobile.equals(p.getString("mobile"))) {
                count++;
                body.append("<li>").append(p.getString("time")).append(" ").append(escape(p.getString("carNum")))
                        .append(" ").append(escape(p.getString("address"))).append(" ").append(escape(p.getString("act")))
                        .append(" 罚款").append(p.getIntValue("fine")).append("元 扣").append(p.getIntValue("points"))
                        .append("分 ").append(p.getBooleanValue("handled") ? "已处理" : "未处理").append("</li>");
            }
        }
        return html("违章记录", count == 0 ? "<p>暂无违章记录</p>" : body.append("</ul>").toString());
    }

    // ---- helpers ----

    /** The user of a page's token; a page asking to log in when it has none. */
    private static Store.User pageUser(Store.Session session) {
        if (session == null || session.user == null) {
            throw new ApiError(-1, "请先登录");
        }
        return session.user;
    }

    private Recharge find(String orderNo) {
        for (Recharge r : recharges) {
            if (r.orderNo().equals(orderNo)) {
                return r;
            }
        }
        return null;
    }

    private Store.User userById(int id) {
        for (Store.User u : store.getUsers()) {
            if (u.id == id) {
                return u;
            }
        }
        throw new IllegalStateException("no user " + id);
    }

    /** The update package of a version: a small archive-like byte array made from its fields. */
    private static byte[] updatePackage(JSONObject version) {
        byte[] head = ("PK autogreen " + version.getString("version") + " " + version.getString("updateTime"))
                .getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[16 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = i < head.length ? head[i] : (byte) (i * 31 + 7);
        }
        return out;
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

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }
}
