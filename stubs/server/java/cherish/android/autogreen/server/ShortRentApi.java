// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// short rentals. Stores and car types with day prices come from shortrent.json; an order is made
// for the logged-in user, priced from its days, the car type's day price and the shortRent block of
// the config (insurance and non-deductible per day, home delivery or pick-up per trip), cancelled
// before its pick-up time, renewed to a later return time. Order ids are ints from 30001 up, one
// sequence for every user; a user sees and changes only his own orders.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.awt.Color;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class ShortRentApi {

    static final int STATE_DOING = 1; // 2: done (the car returned, seed orders only)
    static final int STATE_CANCELLED = 10;

    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;
    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm";

    /** An order as the app's ShortRentOrderEntity reads it. */
    private final class Order {
        int orderId;
        int userId;
        JSONObject carType;
        String pickAddress;
        String returnAddress;
        boolean pickAtHome; // the car is brought to pickAddress
        boolean returnAtHome; // the car is fetched from returnAddress
        boolean nonDeductible;
        Date beginTime;
        Date endTime;
        Date orderTime;
        int state;

        long days() {
            long span = endTime.getTime() - beginTime.getTime();
            return Math.max(1, span / DAY + (span % DAY > 0 ? 1 : 0));
        }

        JSONObject toJson() {
            JSONObject config = (JSONObject) store.getSetting("shortRent");
            long days = days();
            double price = carType.getDoubleValue("price");
            double insurance = config.getDoubleValue("insurance");
            double nonDeductibleFee = nonDeductible ? config.getDoubleValue("nonDeductible") : 0;
            int trips = (pickAtHome ? 1 : 0) + (returnAtHome ? 1 : 0);
            double delivery = config.getDoubleValue("homeDeliveries") * trips;
            double fee = (price + insurance + nonDeductibleFee) * days + delivery;
            StringBuilder descp = new StringBuilder();
            descp.append(String.format("租金%.2f元×%d天", price, days));
            descp.append(String.format("，基础保险%.2f元×%d天", insurance, days));
            if (nonDeductible) {
                descp.append(String.format("，不计免赔%.2f元×%d天", nonDeductibleFee, days));
            }
            if (trips > 0) {
                descp.append(String.format("，上门送取车%.2f元×%d次", config.getDoubleValue("homeDeliveries"), trips));
            }
            descp.append(String.format("，合计%.2f元", fee));

            JSONObject o = new JSONObject(true);
            o.put("orderId", orderId);
            o.put("state", state);
            // 1: cancellable (before the pick-up time); 0: the rental has begun and can be renewed
            o.put("cancelFlag", state == STATE_DOING && new Date().before(beginTime) ? 1 : 0);
            o.put("image", carType.getString("imgUrl"));
            o.put("modelDescp", carType.getString("model"));
            o.put("fuelTypeDescp", carType.getString("fuelTypeDescp"));
            o.put("seatNumber", carType.getIntValue("seatNumber"));
            o.put("maxMileage", carType.getIntValue("maxMileage"));
            o.put("pickAddress", pickAddress);
            o.put("returnAddress", returnAddress);
            o.put("beginTime", format(beginTime));
            o.put("endTime", format(endTime));
            o.put("pricePerDay", price);
            o.put("orderTime", format(orderTime));
            o.put("fee", Math.round(fee * 100) / 100.0);
            o.put("priceDescp", descp.toString());
            return o;
        }
    }

    private final StubServer server;
    private final Store store;
    private final JSONArray stores;
    private final JSONArray carTypes;
    private final Map<Integer, List<Order>> orders = new ConcurrentHashMap<>(); // by user id
    private final AtomicInteger nextOrderId = new AtomicInteger(30001);

    ShortRentApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        JSONObject seed = load();
        stores = seed.getJSONArray("stores");
        carTypes = seed.getJSONArray("carTypes");
        byte[] image = ConfigApi.png(320, 200, new Color(0x4a, 0x90, 0xd9));
        for (Object o : carTypes) {
            JSONObject type = (JSONObject) o;
            String path = "shortrent/car" + type.getIntValue("id") + ".png";
            server.putFile(path, image);
            type.put("imgUrl", server.getBaseUrl() + path);
        }
        seedOrders(seed.getJSONArray("orders"));
        server.on("shortrent_store_list", this::storeList);
        server.on("shortrent_cartype_list", this::carTypeList);
        server.on("shortrent_order_confirm", this::confirm);
        server.on("shortrent_order", this::orderList);
        server.on("shortrent_order_detail_by_id", this::detail);
        server.on("shortrent_cancel_order", this::cancel);
        server.on("shortrent_renew", this::renew);
        server.page("h5_nocompensate", this::noCompensatePage);
    }

    private static JSONObject load() {
        try (InputStream in = ShortRentApi.class.getResourceAsStream("shortrent.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed orders have times in hours from the current hour, so that they stay as recent. */
    private void seedOrders(JSONArray seed) {
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        long now = hour.getTimeInMillis();
        for (Object o : seed) {
            JSONObject s = (JSONObject) o;
            Order order = new Order();
            order.orderId = nextOrderId.getAndIncrement();
            order.userId = s.getIntValue("user");
            order.carType = findById(carTypes, s.getIntValue("modelId"));
            order.pickAtHome = s.getIntValue("pickDotId") == 0;
            order.pickAddress = order.pickAtHome ? s.getString("pickAddress")
                    : findById(stores, s.getIntValue("pickDotId")).getString("address");
            order.returnAtHome = s.getIntValue("returnDotId") == 0;
            order.returnAddress = order.returnAtHome ? s.getString("returnAddress")
                    : findById(stores, s.getIntValue("returnDotId")).getString("address");
            order.nonDeductible = s.getIntValue("nonDeductibleFlag") == 1;
            order.beginTime = new Date(now + s.getIntValue("beginHours") * HOUR);
            order.endTime = new Date(order.beginTime.getTime() + s.getIntValue("hours") * HOUR);
            order.orderTime = new Date(now + s.getIntValue("orderHours") * HOUR);
            order.state = s.getIntValue("state");
            ordersOf(order.userId).add(order);
        }
    }

    /** Stores of the request's city, in one area when area is given, whose address has the keyword. */
    private Object storeList(Map<String, String> form, Store.Session session) {
        String city = city(form);
        int area = intField(form, "area", 0);
        String keyword = form.getOrDefault("address", "").trim();
        List<JSONObject> found = new ArrayList<>();
        for (Object o : stores) {
            JSONObject s = (JSONObject) o;
            if (s.getString("city").equals(city) && (area == 0 || s.getIntValue("area") == area)
                    && s.getString("address").contains(keyword)) {
                found.add(new JSONObject(true).fluentPut("id", s.getIntValue("id")).fluentPut("address", s.getString("address")));
            }
        }
        // sortBy 1 (the only order the app asks for): by store number
        found.sort(Comparator.comparingInt(s -> s.getIntValue("id")));
        return page(found, form);
    }

    /** Car types rented out in the request's city; sortBy 1: cheapest first, 2: dearest first. */
    private Object carTypeList(Map<String, String> form, Store.Session session) {
        String city = city(form);
        List<JSONObject> found = new ArrayList<>();
        for (Object o : carTypes) {
            JSONObject t = (JSONObject) o;
            if (t.getJSONArray("cities").contains(city)) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[] {"id", "imgUrl", "model", "price", "fuelTypeDescp", "seatNumber", "maxMileage", "promotion"}) {
                    row.put(key, t.get(key));
                }
                found.add(row);
            }
        }
        Comparator<JSONObject> byPrice = Comparator.comparingDouble(t -> t.getDoubleValue("price"));
        found.sort(intField(form, "sortBy", 1) == 2 ? byPrice.reversed() : byPrice);
        return page(found, form);
    }

    private Object confirm(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject carType = findById(carTypes, intField(form, "modelId", 0));
        if (carType == null) {
            throw new ApiError(1, "请选择车型");
        }
        Date begin = parse(form.get("beginTime"));
        Date end = parse(form.get("endTime"));
        if (begin == null || end == null) {
            throw new ApiError(1, "请选择取车和还车时间");
        }
        // the form offers times in steps of half an hour, from the next one: allow one step of delay
        if (begin.getTime() < System.currentTimeMillis() - HOUR / 2) {
            throw new ApiError(1, "取车时间已过，请重新选择");
        }
        int minHours = ((JSONObject) store.getSetting("shortRent")).getIntValue("minHours");
        if (end.getTime() - begin.getTime() < minHours * HOUR) {
            throw new ApiError(1, "租期不能少于" + minHours + "小时");
        }
        if (intField(form, "insuranceFlag", 0) != 1) {
            throw new ApiError(1, "基础保险为必选项");
        }
        Order order = new Order();
        order.userId = user.id;
        order.carType = carType;
        int pickDotId = intField(form, "pickDotId", 0);
        order.pickAtHome = pickDotId == 0;
        order.pickAddress = address(pickDotId, form.get("pickAddress"), "请选择取车门店或填写送车地址");
        int returnDotId = intField(form, "returnDotId", 0);
        order.returnAtHome = returnDotId == 0;
        order.returnAddress = address(returnDotId, form.get("returnAddress"), "请选择还车门店或填写取车地址");
        order.nonDeductible = intField(form, "nonDeductibleFlag", 0) == 1;
        order.beginTime = begin;
        order.endTime = end;
        order.orderTime = new Date();
        order.state = STATE_DOING;
        order.orderId = nextOrderId.getAndIncrement();
        ordersOf(user.id).add(order);
        return String.valueOf(order.orderId);
    }

    /** The user's orders, newest first. */
    private Object orderList(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        List<Order> mine = new ArrayList<>(ordersOf(user.id));
        mine.sort(Comparator.comparing((Order o) -> o.orderTime).thenComparingInt(o -> o.orderId).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (Order o : mine) {
            rows.add(o.toJson());
        }
        return page(rows, form);
    }

    private Object detail(Map<String, String> form, Store.Session session) {
        return findOrder(form).toJson();
    }

    private Object cancel(Map<String, String> form, Store.Session session) {
        Order order = findOrder(form);
        if (order.state != STATE_DOING) {
            throw new ApiError(1, "订单已结束，不能取消");
        }
        if (!new Date().before(order.beginTime)) {
            throw new ApiError(1, "已过取车时间，不能取消");
        }
        order.state = STATE_CANCELLED;
        return null;
    }

    /** Moves the return time later; the app sends it as "yyyy/MM/dd  HH:mm" (two spaces). */
    private Object renew(Map<String, String> form, Store.Session session) {
        Order order = findOrder(form);
        if (order.state != STATE_DOING) {
            throw new ApiError(1, "订单已结束，不能续租");
        }
        Date renewTime = parse(form.get("renewTime"));
        if (renewTime == null) {
            throw new ApiError(1, "请选择续租时间");
        }
        if (!renewTime.after(order.endTime)) {
            throw new ApiError(1, "续租时间须晚于原还车时间" + format(order.endTime));
        }
        order.endTime = renewTime;
        return null;
    }

    private Object noCompensatePage(Map<String, String> form, Store.Session session) {
        JSONObject config = (JSONObject) store.getSetting("shortRent");
        return "<html><head><meta charset=\"utf-8\"><title>不计免赔说明</title></head><body>"
                + "<h3>不计免赔说明</h3>"
                + String.format("<p>不计免赔服务费%.2f元/天，按租期天数收取。</p>", config.getDoubleValue("nonDeductible"))
                + "<p>购买后，车辆在租期内出险，按保险条款应由您承担的免赔金额由我们承担。</p>"
                + "<p>酒后驾驶、无证驾驶等保险条款免责的情形除外。</p>"
                + "</body></html>";
    }

    private Order findOrder(Map<String, String> form) {
        Store.User user = server.requireUser(form);
        int orderId = intField(form, "orderId", 0);
        for (Order o : ordersOf(user.id)) {
            if (o.orderId == orderId) {
                return o;
            }
        }
        throw new ApiError(1, "订单不存在");
    }

    private List<Order> ordersOf(int userId) {
        return orders.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    /** A store's address for a store id, else the typed address (delivery to or pick-up from it). */
    private String address(int storeId, String typed, String missing) {
        if (storeId != 0) {
            JSONObject s = findById(stores, storeId);
            if (s == null) {
                throw new ApiError(1, "门店不存在");
            }
            return s.getString("address");
        }
        if (typed == null || typed.trim().isEmpty()) {
            throw new ApiError(1, missing);
        }
        return typed.trim();
    }

    private String city(Map<String, String> form) {
        String code = form.getOrDefault("cityCode", "");
        Store.City city = code.isEmpty() ? store.getDefaultCity() : store.findCityByCode(code);
        if (city == null) {
            throw new ApiError(1, "暂不支持此城市");
        }
        return city.code;
    }

    private static JSONArray page(List<JSONObject> rows, Map<String, String> form) {
        int from = Math.max(0, intField(form, "from", 0));
        int length = Math.max(0, intField(form, "length", 20));
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.size() && i < from + length; i++) {
            out.add(rows.get(i));
        }
        return out;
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

    /** "yyyy/MM/dd HH:mm", with any run of spaces between the date and the time; null when not. */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT);
        f.setLenient(false);
        try {
            return f.parse(text.trim().replaceAll("\\s+", " "));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME_FORMAT).format(date);
    }
}
