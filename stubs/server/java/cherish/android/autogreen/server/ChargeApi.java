// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// charging at the piles of map.json. pile_start_charge starts a session on the free pile whose QR
// code the user scanned (chargecode: the station the user scanned it at); the session, kept with
// the user in the store (Store.User.charges), draws the pile's power (quick 60 kW, slow 7 kW)
// until pile_end_charge settles it: the energy of its time, priced at the station's electricity
// and service fees per kWh, is taken from the user's balance and the pile is free again.
// pile_charge_state reports a session: 1 charging, 2 settled, 9 idle (none of it at the station
// asked about). The stations' comments (charge.json, newest first, each with its replies) are
// pile_comm and send_comm; h5_parkrate_descp is the page of the stations' parking fees.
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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import cherish.android.autogreen.server.MapData.Dot;
import cherish.android.autogreen.server.MapData.Pile;

final class ChargeApi {

    static final int CHARGING = 1;
    static final int SETTLED = 2;
    static final int IDLE = 9;
    private static final double QUICK_KW = 60;
    private static final double SLOW_KW = 7;
    private static final int PAGE_LENGTH = 20;
    private static final int CONTENT_MAX = 200;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    private final StubServer server;
    private final Store store;
    private final MapData map;
    /** Top-level comments, newest first: {id, dotId, userName, avatar, content, commentTime, replies}. */
    private final List<JSONObject> comments = new ArrayList<>();
    private final AtomicInteger lastCommentId = new AtomicInteger();
    private final AtomicInteger lastOrder = new AtomicInteger();

    ChargeApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        this.map = store.map;
        for (Object o : load().getJSONArray("comments")) {
            JSONObject c = (JSONObject) o;
            comments.add(c);
            lastCommentId.accumulateAndGet(c.getIntValue("id"), Math::max);
            for (Object r : c.getJSONArray("replies")) {
                lastCommentId.accumulateAndGet(((JSONObject) r).getIntValue("id"), Math::max);
            }
        }
        for (Dot d : map.getDots()) {
            if (d.charging != null) {
                d.charging.commentNumber = countComments(d);
            }
        }
        server.on("pile_start_charge", this::start);
        server.on("pile_charge_state", this::state);
        server.on("pile_end_charge", this::end);
        server.on("pile_comm", this::pileComments);
        server.on("send_comm", this::sendComment);
        server.page("h5_parkrate_descp", this::parkRatePage);
    }

    private static JSONObject load() {
        try (InputStream in = ChargeApi.class.getResourceAsStream("charge.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- charging ----

    /** code: the scanned pile's QR code; chargecode: the station scanned at ("0" or none: any). */
    private synchronized Object start(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String code = text(form, "code");
        if (code.isEmpty()) {
            throw new ApiError(1, "请扫描充电桩上的二维码");
        }
        Pile pile = null;
        for (Pile p : map.getPiles()) {
            if (p.code.equalsIgnoreCase(code)) {
                pile = p;
            }
        }
        if (pile == null) {
            throw new ApiError(1, "无法识别的充电桩二维码");
        }
        String station = text(form, "chargecode");
        if (!station.isEmpty() && !station.equals("0") && !station.equals(String.valueOf(pile.dotId))) {
            throw new ApiError(1, "该充电桩不属于本充电站");
        }
        if (pile.state != 0) {
            throw new ApiError(1, "该充电桩正在使用中");
        }
        if (user.balance <= 0) {
            throw new ApiError(1, "余额不足，请先充值");
        }
        Date now = new Date();
        String orderNo = "CD" + new SimpleDateFormat("yyyyMMddHHmmss").format(now)
                + String.format("%04d", lastOrder.incrementAndGet());
        JSONObject charge = new JSONObject(true);
        charge.put("chargeOrderNo", orderNo);
        charge.put("pileId", pile.id);
        charge.put("dotId", pile.dotId);
        charge.put("status", CHARGING);
        charge.put("startTime", now.getTime());
        user.charges.add(charge);
        user.pileOrderNo = orderNo;
        user.chargeFlag = 1;
        pile.state = 1;
        return new JSONObject(true).fluentPut("chargeOrderNo", orderNo);
    }

    /** chargeOrderNo, userId (the logged-in user's); pileId: the station asked about ("0" or none: any). */
    private synchronized Object state(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        if (!text(form, "userId").equals(String.valueOf(user.id))) {
            throw new ApiError(1, "充电订单不存在");
        }
        JSONObject charge = charge(user, form);
        Dot dot = map.findDot(charge.getIntValue("dotId"));
        String station = text(form, "pileId");
        int status = charge.getIntValue("status");
        if (status == CHARGING && !station.isEmpty() && !station.equals("0") && !station.equals(String.valueOf(dot.id))) {
            status = IDLE;
        }
        double energy = status == SETTLED ? charge.getDoubleValue("energy") : energy(charge, System.currentTimeMillis());
        JSONObject o = new JSONObject(true);
        o.put("chargeOrderNo", charge.getString("chargeOrderNo"));
        o.put("status", status);
        o.put("name", dot.name);
        o.put("address", dot.address);
        o.put("electricFee", dot.charging.electricFee);
        o.put("serviceFee", dot.charging.serviceFee);
        o.put("opentime", dot.charging.beginTime + "~" + dot.charging.endTime);
        o.put("energy", energy);
        o.put("price", price(dot, energy));
        return o;
    }

    /** Settles the user's session chargeOrderNo: frees the pile and takes its price from the balance. */
    private synchronized Object end(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject charge = charge(user, form);
        if (charge.getIntValue("status") == SETTLED) {
            throw new ApiError(1, "该充电订单已结算");
        }
        long now = System.currentTimeMillis();
        double energy = energy(charge, now);
        double price = price(map.findDot(charge.getIntValue("dotId")), energy);
        charge.put("status", SETTLED);
        charge.put("endTime", now);
        charge.put("energy", energy);
        charge.put("price", price);
        map.findPile(charge.getIntValue("pileId")).state = 0;
        user.balance = Math.round((user.balance - price) * 100) / 100.0;
        user.chargeFlag = 0;
        user.pileOrderNo = "";
        for (Object o : user.charges) {
            if (((JSONObject) o).getIntValue("status") == CHARGING) {
                user.chargeFlag = 1;
                user.pileOrderNo = ((JSONObject) o).getString("chargeOrderNo");
            }
        }
        return "";
    }

    private static JSONObject charge(Store.User user, Map<String, String> form) {
        String orderNo = text(form, "chargeOrderNo");
        for (Object o : user.charges) {
            if (((JSONObject) o).getString("chargeOrderNo").equals(orderNo)) {
                return (JSONObject) o;
            }
        }
        throw new ApiError(1, "充电订单不存在");
    }

    /** kWh drawn from the start until the time, 2 decimals. */
    private double energy(JSONObject charge, long until) {
        double kw = map.findPile(charge.getIntValue("pileId")).kind == 1 ? QUICK_KW : SLOW_KW;
        double hours = Math.max(0, until - charge.getLongValue("startTime")) / 3600000.0;
        return Math.round(hours * kw * 100) / 100.0;
    }

    private static double price(Dot dot, double energy) {
        return Math.round(energy * (dot.charging.electricFee + dot.charging.serviceFee) * 100) / 100.0;
    }

    // ---- comments ----

    /** id: the station; a page (from, length) of its comments, newest first, each with its replies. */
    private synchronized Object pileComments(Map<String, String> form, Store.Session session) {
        Dot dot = station(form, "id");
        int from = intField(form, "from", 0);
        int length = intField(form, "length", PAGE_LENGTH);
        if (from < 0 || length <= 0) {
            throw new ApiError(1, "分页参数有误");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : comments) {
            if (c.getIntValue("dotId") == dot.id) {
                rows.add(c);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = from; i < rows.size() && i < from + length; i++) {
            JSONObject c = rows.get(i);
            JSONObject o = commentJson(c);
            JSONArray replies = new JSONArray();
            for (Object r : c.getJSONArray("replies")) {
                replies.add(commentJson((JSONObject) r));
            }
            o.put("replies", replies);
            list.add(o);
        }
        return list;
    }

    /** pileDotId, content; commentId: the comment replied to. Answers the station's comment total. */
    private synchronized Object sendComment(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        Dot dot = station(form, "pileDotId");
        String content = text(form, "content");
        if (content.isEmpty()) {
            throw new ApiError(1, "评论内容不能为空");
        }
        if (content.length() > CONTENT_MAX) {
            throw new ApiError(1, "评论内容不能超过" + CONTENT_MAX + "字");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", lastCommentId.incrementAndGet());
        comment.put("userName", user.nickName != null ? user.nickName : user.name);
        comment.put("avatar", user.avatar);
        comment.put("content", content);
        comment.put("commentTime", new SimpleDateFormat(TIME_FORMAT).format(new Date()));
        String repliedTo = text(form, "commentId");
        if (repliedTo.isEmpty()) {
            comment.put("dotId", dot.id);
            comment.put("replies", new JSONArray());
            comments.add(0, comment);
        } else {
            JSONObject parent = null;
            for (JSONObject c : comments) {
                if (c.getIntValue("dotId") == dot.id && c.getString("id").equals(repliedTo)) {
                    parent = c;
                }
            }
            if (parent == null) {
                throw new ApiError(1, "评论不存在");
            }
            parent.getJSONArray("replies").add(comment);
        }
        dot.charging.commentNumber = countComments(dot);
        return new JSONObject(true).fluentPut("total", dot.charging.commentNumber);
    }

    private static JSONObject commentJson(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.getIntValue("id"));
        o.put("avatar", c.getString("avatar"));
        o.put("userName", c.getString("userName"));
        o.put("content", c.getString("content"));
        o.put("commentTime", c.getString("commentTime"));
        return o;
    }

    /** The station's comments and their replies. */
    private int countComments(Dot dot) {
        int n = 0;
        for (JSONObject c : comments) {
            if (c.getIntValue("dotId") == dot.id) {
                n += 1 + c.getJSONArray("replies").size();
            }
        }
        return n;
    }

    // ---- pages ----

    /** The parking fees of each city's charging stations. */
    private Object parkRatePage(Map<String, String> form, Store.Session session) {
        StringBuilder body = new StringBuilder("<p>充电期间的停车费由各充电站的停车场收取：</p>");
        for (Store.City city : store.getCities()) {
            StringBuilder rows = new StringBuilder();
            for (Dot d : map.getDots()) {
                if (d.charging != null && d.cityCode.equals(city.code)) {
                    rows.append("<li>").append(escape(d.name)).append("：").append(escape(d.charging.parkingFee)).append("</li>");
                }
            }
            if (rows.length() > 0) {
                body.append("<h3>").append(escape(city.name)).append("</h3><ul>").append(rows).append("</ul>");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>停车收费说明</title></head><body>"
                + body + "</body></html>";
    }

    // ---- request fields ----

    private Dot station(Map<String, String> form, String field) {
        String value = text(form, field);
        if (value.isEmpty()) {
            throw new ApiError(1, "缺少参数" + field);
        }
        Dot d = map.findDot(intField(form, field, 0));
        if (d == null || d.charging == null) {
            throw new ApiError(1, "充电站不存在");
        }
        return d;
    }

    private static String text(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value.trim();
    }

    private static int intField(Map<String, String> form, String name, int absent) {
        String value = text(form, name);
        if (value.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数" + name + "有误");
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
