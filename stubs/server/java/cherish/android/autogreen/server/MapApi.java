// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the map keys, answered from the map's data (MapData, Store.map): markers per city, the panels
// of a tapped dot, the lists and searches around the user, the dot and parking details, where
// the car of the user's order is, and the app's latest version. Cars are answered in GPS
// coordinates (WGS-84), which the app converts, as a car's GPS unit reports them; dots and piles
// in AMap's (GCJ-02). Distances are great-circle kilometres from the request's
// latitude/longitude, to 2 decimals.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import cherish.android.autogreen.server.MapData.Car;
import cherish.android.autogreen.server.MapData.Dot;
import cherish.android.autogreen.server.MapData.Pile;

final class MapApi {

    private static final int PAGE_LENGTH = 20;

    private final StubServer server;
    private final Store store;
    private final MapData map;
    private final List<JSONObject> clicks = new ArrayList<>(); // the dot_click log

    MapApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        this.map = store.map;
        for (Dot d : map.getDots()) {
            for (int i = 1; i <= d.images; i++) {
                server.putFile(dotImagePath(d, i), png(new Color(0x3c + 20 * i, 0x9a, 0x5c)));
            }
        }
        for (Car c : map.getCars()) {
            for (String side : new String[] {"front", "left", "right"}) {
                server.putFile(carImagePath(c, side), png(new Color(0x2e, 0x8b, 0xb8)));
            }
        }
        server.on("version", this::version);
        server.on("location_all", this::locationAll);
        server.on("dot_car", this::dotCar);
        server.on("pile_charge_all_list", this::pileChargeAllList);
        server.on("location_dot", this::locationDot);
        server.on("dot_click", this::dotClick);
        server.on("location_car", this::locationCar);
        server.on("location_piles", this::locationPiles);
        server.on("location_carpos", this::locationCarpos);
        server.on("location_dot_dotdetail", this::dotDetail);
        server.on("location_pile_detail", this::pileDetail);
        server.on("parking_detail", this::parkingDetail);
        server.on("location_carlist", this::carList);
        server.on("location_carposlist_item", this::carposList);
        server.on("location_pilelist", this::pileList);
        server.on("search_dot_address", this::searchDots);
        server.on("pile_charge_search_list", this::searchPiles);
        server.on("carpos_search_list", this::searchCarpos);
        server.on("carLocation", this::carPoint);
        server.on("walkNav", this::carPoint);
    }

    // ---- handlers ----

    /** type: 1 Android. */
    private Object version(Map<String, String> form, Store.Session session) {
        int type = requiredInt(form, "type");
        for (JSONObject v : map.getVersions()) {
            if (v.getIntValue("type") == type) {
                JSONObject o = new JSONObject(true);
                o.put("version", v.getString("version"));
                o.put("descp", v.getString("descp"));
                o.put("fileSize", v.getString("fileSize"));
                o.put("fileUrl", server.getBaseUrl() + "files/" + v.getString("fileName"));
                o.put("updateTime", v.getString("updateTime"));
                return o;
            }
        }
        throw new ApiError(1, "不支持的客户端类型");
    }

    /** The dots of the city: type 1 all of them, 4 those with a parking lot. */
    private Object locationAll(Map<String, String> form, Store.Session session) {
        Store.City city = city(form);
        int type = requiredInt(form, "type");
        if (type != 1 && type != 4) {
            throw new ApiError(1, "网点类型有误");
        }
        JSONArray list = new JSONArray();
        for (Dot d : map.getDots()) {
            if (d.cityCode.equals(city.code) && (type == 1 || d.parking != null)) {
                list.add(dotJson(d, null));
            }
        }
        return list;
    }

    /** The free cars of the city. */
    private Object dotCar(Map<String, String> form, Store.Session session) {
        Store.City city = city(form);
        JSONArray list = new JSONArray();
        for (Car c : map.getCars()) {
            if (c.state == 0 && map.findDot(c.dotId).cityCode.equals(city.code)) {
                list.add(carJson(c));
            }
        }
        return list;
    }

    /** The charging stations of the city, each with its free piles. */
    private Object pileChargeAllList(Map<String, String> form, Store.Session session) {
        Store.City city = city(form);
        JSONArray list = new JSONArray();
        for (Dot d : map.getDots()) {
            if (d.cityCode.equals(city.code) && d.charging != null) {
                JSONObject o = new JSONObject(true);
                o.put("id", d.id);
                o.put("latitude", d.latitude);
                o.put("longitude", d.longitude);
                o.put("count", count(map.pilesAt(d), p -> p.state == 0));
                list.add(o);
            }
        }
        return list;
    }

    private Object locationDot(Map<String, String> form, Store.Session session) {
        Dot d = dot(form, "dotId");
        return dotJson(d, distance(form, d.latitude, d.longitude));
    }

    /** Logs a tap on a dot (who, which dot, how many cars it showed). */
    private Object dotClick(Map<String, String> form, Store.Session session) {
        Dot d = dot(form, "dotId");
        JSONObject click = new JSONObject(true);
        click.put("dotId", d.id);
        click.put("userId", form.get("id"));
        click.put("carCount", intField(form, "carCount", 0));
        click.put("time", System.currentTimeMillis());
        clicks.add(click);
        return null;
    }

    private Object locationCar(Map<String, String> form, Store.Session session) {
        Dot d = dot(form, "dotId");
        JSONArray list = new JSONArray();
        for (Car c : map.freeCarsAt(d)) {
            list.add(carJson(c));
        }
        return list;
    }

    /** A charging station's panel: free and total quick and slow piles, fees. */
    private Object locationPiles(Map<String, String> form, Store.Session session) {
        Dot d = dot(form, "dotId");
        if (d.charging == null) {
            throw new ApiError(1, "该网点没有充电桩");
        }
        List<Pile> list = map.pilesAt(d);
        JSONObject o = new JSONObject(true);
        o.put("pileDotId", d.id);
        o.put("dotName", d.name);
        o.put("freeQuickNumber", count(list, p -> p.kind == 1 && p.state == 0));
        o.put("totalQuickNumber", count(list, p -> p.kind == 1));
        o.put("freeSlowNumber", count(list, p -> p.kind == 2 && p.state == 0));
        o.put("totalSlowNumber", count(list, p -> p.kind == 2));
        o.put("distance", distance(form, d.latitude, d.longitude));
        o.put("electricFee", d.charging.electricFee);
        o.put("serviceFee", d.charging.serviceFee);
        o.put("parkingFee", d.charging.parkingFee);
        o.put("commentNumber", d.charging.commentNumber);
        o.put("latitude", d.latitude);
        o.put("longitude", d.longitude);
        return o;
    }

    /** A parking lot's panel. */
    private Object locationCarpos(Map<String, String> form, Store.Session session) {
        Dot d = parkingDot(form, "dotId");
        JSONObject o = new JSONObject(true);
        o.put("name", d.name);
        o.put("freeSpaceNumber", d.parking.free);
        o.put("totalSpaceNumber", d.parking.total);
        o.put("distance", distance(form, d.latitude, d.longitude));
        o.put("parkingFeeDescp", d.parking.feeDescp);
        o.put("latitude", d.latitude);
        o.put("longitude", d.longitude);
        return o;
    }

    private Object dotDetail(Map<String, String> form, Store.Session session) {
        Dot d = dot(form, "dotId");
        JSONObject o = new JSONObject(true);
        o.put("name", d.name);
        o.put("distance", distance(form, d.latitude, d.longitude));
        o.put("address", d.address);
        o.put("carNumber", map.freeCarsAt(d).size());
        o.put("pileNumber", map.pilesAt(d).size());
        o.put("spaceNumber", d.parking == null ? 0 : d.parking.free);
        o.put("position", d.position);
        o.put("typeDescp", d.typeDescp);
        o.put("openTimeDescp", d.openTimeDescp);
        o.put("parkingFeeDescp", d.parking == null ? "不提供停车" : d.parking.feeDescp);
        o.put("contact", d.contact);
        o.put("dotState", d.dotState);
        o.put("bpRemark", d.bpRemark);
        o.put("latitude", d.latitude);
        o.put("longitude", d.longitude);
        o.put("backCar", d.backCar);
        JSONArray images = new JSONArray();
        for (int i = 1; i <= d.images; i++) {
            images.add(new JSONObject(true).fluentPut("url", server.getBaseUrl() + dotImagePath(d, i)));
        }
        o.put("carImg", images);
        return o;
    }

    /** A charging station's detail page; latitude/longitude are the user's. */
    private Object pileDetail(Map<String, String> form, Store.Session session) {
        Dot d = dot(form, "id");
        if (d.charging == null) {
            throw new ApiError(1, "该网点没有充电桩");
        }
        List<Pile> list = map.pilesAt(d);
        JSONObject o = new JSONObject(true);
        o.put("pileDotId", d.id);
        o.put("image", d.images > 0 ? server.getBaseUrl() + dotImagePath(d, 1) : "");
        o.put("freeQuickNumber", count(list, p -> p.kind == 1 && p.state == 0));
        o.put("totalQuickNumber", count(list, p -> p.kind == 1));
        o.put("freeSlowNumber", count(list, p -> p.kind == 2 && p.state == 0));
        o.put("totalSlowNumber", count(list, p -> p.kind == 2));
        o.put("name", d.name);
        o.put("address", d.address);
        o.put("distance", distance(form, d.latitude, d.longitude));
        o.put("electricFee", d.charging.electricFee);
        o.put("serviceFee", d.charging.serviceFee);
        o.put("parkingFeeDescp", d.charging.parkingFee);
        o.put("beginTime", d.charging.beginTime);
        o.put("endTime", d.charging.endTime);
        return o;
    }

    private Object parkingDetail(Map<String, String> form, Store.Session session) {
        Dot d = parkingDot(form, "id");
        JSONObject o = new JSONObject(true);
        o.put("imgUrl", d.images > 0 ? server.getBaseUrl() + dotImagePath(d, 1) : "");
        o.put("name", d.name);
        o.put("address", d.address);
        o.put("parkingFeeDescp", d.parking.feeDescp);
        o.put("openTimeDescp", d.openTimeDescp);
        o.put("descp", d.parking.descp);
        o.put("distance", distance(form, d.latitude, d.longitude));
        o.put("latitude", d.latitude);
        o.put("longitude", d.longitude);
        return o;
    }

    /** The city's free cars; sortBy 1 price, 2 distance, 3 charge (fullest first). */
    private Object carList(Map<String, String> form, Store.Session session) {
        Store.City city = city(form);
        int sortBy = intField(form, "sortBy", 1);
        List<JSONObject> rows = new ArrayList<>();
        for (Car c : map.getCars()) {
            Dot d = map.findDot(c.dotId);
            if (c.state == 0 && d.cityCode.equals(city.code)) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.id);
                o.put("imgUrl", server.getBaseUrl() + carImagePath(c, "front"));
                o.put("model", c.model);
                o.put("price", c.price);
                o.put("electricityPer", c.electricityPer);
                o.put("dotName", d.name);
                o.put("distance", distance(form, d.latitude, d.longitude));
                rows.add(o);
            }
        }
        if (sortBy == 1) {
            rows.sort(Comparator.comparingDouble(o -> o.getDoubleValue("price")));
        } else if (sortBy == 2) {
            rows.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
        } else if (sortBy == 3) {
            rows.sort(Comparator.comparingInt(o -> -o.getIntValue("electricityPer")));
        } else {
            throw new ApiError(1, "排序方式有误");
        }
        return page(rows, form);
    }

    /** The city's parking lots; sortBy 1 price, 2 distance. */
    private Object carposList(Map<String, String> form, Store.Session session) {
        Store.City city = city(form);
        int sortBy = intField(form, "sortBy", 1);
        if (sortBy != 1 && sortBy != 2) {
            throw new ApiError(1, "排序方式有误");
        }
        List<Dot> lots = new ArrayList<>();
        for (Dot d : map.getDots()) {
            if (d.cityCode.equals(city.code) && d.parking != null) {
                lots.add(d);
            }
        }
        lots.sort(sortBy == 1 ? Comparator.comparingDouble(d -> d.parking.price)
                : Comparator.comparingDouble(d -> distanceKm(form, d)));
        List<JSONObject> rows = new ArrayList<>();
        for (Dot d : lots) {
            JSONObject o = new JSONObject(true);
            o.put("spaceId", d.id);
            o.put("dotName", d.name);
            o.put("distance", distance(form, d.latitude, d.longitude));
            o.put("fee", d.parking.feeDescp);
            o.put("location", d.address);
            rows.add(o);
        }
        return page(rows, form);
    }

    /**
     * The city's charging stations nearest first, filtered by the pile chooser (0 = any):
     * interface, type (1 quick, 2 slow), property and charge on one pile of the station;
     * priceZone on the electricity fee (1 under 1 yuan, 2 from 1 to 2, 3 over 2); distanceZone
     * (1 within 1 km, 2 within 3 km, 3 within 5 km).
     */
    private Object pileList(Map<String, String> form, Store.Session session) {
        Store.City city = city(form);
        int iface = intField(form, "interface", 0);
        int type = intField(form, "type", 0);
        int property = intField(form, "property", 0);
        int charge = intField(form, "charge", 0);
        int priceZone = intField(form, "priceZone", 0);
        int distanceZone = intField(form, "distanceZone", 0);
        double maxKm = distanceZone == 1 ? 1 : distanceZone == 2 ? 3 : distanceZone == 3 ? 5 : Double.MAX_VALUE;
        List<Dot> stations = new ArrayList<>();
        for (Dot d : map.getDots()) {
            if (!d.cityCode.equals(city.code) || d.charging == null) {
                continue;
            }
            boolean pileFits = count(map.pilesAt(d), p -> (iface == 0 || p.interfaceId == iface)
                    && (type == 0 || p.kind == type) && (property == 0 || p.propertyId == property)
                    && (charge == 0 || p.chargeId == charge)) > 0;
            double fee = d.charging.electricFee;
            boolean priceFits = priceZone == 0 || (priceZone == 1 && fee < 1)
                    || (priceZone == 2 && fee >= 1 && fee <= 2) || (priceZone == 3 && fee > 2);
            if (pileFits && priceFits && distanceKm(form, d) <= maxKm) {
                stations.add(d);
            }
        }
        stations.sort(Comparator.comparingDouble(d -> distanceKm(form, d)));
        List<JSONObject> rows = new ArrayList<>();
        for (Dot d : stations) {
            List<Pile> list = map.pilesAt(d);
            JSONObject o = new JSONObject(true);
            o.put("pileDotId", d.id);
            o.put("dotName", d.name);
            o.put("distance", distance(form, d.latitude, d.longitude));
            o.put("freeSlowNumber", count(list, p -> p.kind == 2 && p.state == 0));
            o.put("freeQuickNumber", count(list, p -> p.kind == 1 && p.state == 0));
            o.put("electricFee", d.charging.electricFee);
            o.put("latitude", d.latitude);
            o.put("longitude", d.longitude);
            rows.add(o);
        }
        return page(rows, form);
    }

    /** Dots of the city in the area (areaId, 0 = any) whose name or address holds name. */
    private Object searchDots(Map<String, String> form, Store.Session session) {
        return search(form, form.get("name"), intField(form, "areaId", 0), d -> true);
    }

    /** Charging stations; brandId 0 = any. */
    private Object searchPiles(Map<String, String> form, Store.Session session) {
        int brandId = intField(form, "brandId", 0);
        return search(form, form.get("keyword"), intField(form, "zoneId", 0),
                d -> d.charging != null && (brandId == 0 || d.charging.brandId == brandId));
    }

    /** Parking lots; chargeFlag 1 all, 2 charged, 3 free. */
    private Object searchCarpos(Map<String, String> form, Store.Session session) {
        int chargeFlag = intField(form, "chargeFlag", 1);
        if (chargeFlag < 1 || chargeFlag > 3) {
            throw new ApiError(1, "收费条件有误");
        }
        return search(form, form.get("keyword"), intField(form, "zoneId", 0),
                d -> d.parking != null && (chargeFlag == 1 || (chargeFlag == 2) == (d.parking.price > 0)));
    }

    /** Where the car of the user's current order is (GPS), to find it or walk to it. */
    private Object carPoint(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        int orderId = requiredInt(form, "orderId");
        JSONObject order = user.order;
        if (order == null || order.getIntValue("id") != orderId) {
            throw new ApiError(1, "订单不存在");
        }
        Car car = map.findCarByPlate(order.getString("carNum"));
        if (car == null) {
            throw new ApiError(1, "尚未完成车辆调度");
        }
        double[] gps = map.gpsOf(car);
        return new JSONObject(true).fluentPut("latitude", gps[0]).fluentPut("longitude", gps[1]);
    }

    // ---- answers ----

    private JSONObject dotJson(Dot d, Double distance) {
        List<Car> free = map.freeCarsAt(d);
        JSONObject o = new JSONObject(true);
        o.put("id", d.id);
        o.put("latitude", d.latitude);
        o.put("longitude", d.longitude);
        o.put("red_packet", count(free, c -> c.redPacket == 2) > 0 ? 2 : 1);
        o.put("carNumber", free.size());
        o.put("pileNumber", map.pilesAt(d).size());
        o.put("spaceNumber", d.parking == null ? 0 : d.parking.free);
        o.put("no_car", d.noCar);
        o.put("dotState", String.valueOf(d.dotState));
        o.put("address", d.address);
        o.put("distance", distance == null ? 0 : distance);
        o.put("parkingType", d.parkingType);
        o.put("dotDesc", d.dotDesc);
        return o;
    }

    private JSONObject carJson(Car c) {
        double[] gps = map.gpsOf(c);
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("latitude", gps[0]);
        o.put("longitude", gps[1]);
        o.put("red_packet", c.redPacket);
        o.put("money", c.money);
        o.put("applicationRange", c.applicationRange);
        o.put("remark", c.remark);
        o.put("model", c.model);
        o.put("modelDescp", c.modelDescp);
        o.put("imgLeft", server.getBaseUrl() + carImagePath(c, "left"));
        o.put("imgFront", server.getBaseUrl() + carImagePath(c, "front"));
        o.put("imgRight", server.getBaseUrl() + carImagePath(c, "right"));
        o.put("plateNumber", c.plateNumber);
        o.put("electricityPer", c.electricityPer);
        o.put("restMileage", c.restMileage);
        o.put("totalMileage", c.totalMileage);
        o.put("maxMileage", c.maxMileage);
        o.put("price", c.price);
        o.put("kmPrice", c.kmPrice);
        o.put("priceDescp", c.priceDescp);
        return o;
    }

    /** Search results nearest first: SearchDotEntity rows. */
    private Object search(Map<String, String> form, String keyword, int areaId, Predicate<Dot> kind) {
        Store.City city = city(form);
        String word = keyword == null ? "" : keyword.trim();
        List<Dot> found = new ArrayList<>();
        for (Dot d : map.getDots()) {
            if (d.cityCode.equals(city.code) && (areaId == 0 || d.areaId == areaId) && kind.test(d)
                    && (d.name.contains(word) || d.address.contains(word))) {
                found.add(d);
            }
        }
        found.sort(Comparator.comparingDouble(d -> distanceKm(form, d)));
        List<JSONObject> rows = new ArrayList<>();
        for (Dot d : found) {
            JSONObject o = new JSONObject(true);
            o.put("id", d.id);
            o.put("name", d.name);
            o.put("address", d.address);
            o.put("distance", distance(form, d.latitude, d.longitude));
            o.put("latitude", d.latitude);
            o.put("longitude", d.longitude);
            rows.add(o);
        }
        return page(rows, form);
    }

    /** One page of a list: from (0 first) and length (20 when absent). */
    private static JSONArray page(List<JSONObject> rows, Map<String, String> form) {
        int from = intField(form, "from", 0);
        int length = intField(form, "length", PAGE_LENGTH);
        if (from < 0 || length <= 0) {
            throw new ApiError(1, "分页参数有误");
        }
        JSONArray list = new JSONArray();
        for (int i = from; i < rows.size() && i < from + length; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    // ---- request fields ----

    /** The request's city (cityCode, added by the app). */
    private Store.City city(Map<String, String> form) {
        Store.City city = store.findCityByCode(form.get("cityCode"));
        if (city == null) {
            throw new ApiError(1, "暂不支持此城市");
        }
        return city;
    }

    private Dot dot(Map<String, String> form, String field) {
        Dot d = map.findDot(requiredInt(form, field));
        if (d == null) {
            throw new ApiError(1, "网点不存在");
        }
        return d;
    }

    private Dot parkingDot(Map<String, String> form, String field) {
        Dot d = dot(form, field);
        if (d.parking == null) {
            throw new ApiError(1, "该网点没有停车场");
        }
        return d;
    }

    private static int requiredInt(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(1, "缺少参数" + name);
        }
        return intField(form, name, 0);
    }

    private static int intField(Map<String, String> form, String name, int absent) {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数" + name + "有误");
        }
    }

    /** The distance in km (2 decimals) from the request's latitude/longitude, null without them. */
    private static Double distance(Map<String, String> form, double latitude, double longitude) {
        String lat = form.get("latitude");
        String lon = form.get("longitude");
        if (lat == null || lon == null) {
            return null;
        }
        try {
            double km = haversineKm(Double.parseDouble(lat), Double.parseDouble(lon), latitude, longitude);
            return Math.round(km * 100) / 100.0;
        } catch (NumberFormatException e) {
            throw new ApiError(1, "位置参数有误");
        }
    }

    private static double distanceKm(Map<String, String> form, Dot d) {
        Double km = distance(form, d.latitude, d.longitude);
        return km == null ? 0 : km;
    }

    private static <T> int count(List<T> list, Predicate<T> test) {
        int n = 0;
        for (T t : list) {
            if (test.test(t)) {
                n++;
            }
        }
        return n;
    }

    // ---- geometry ----

    static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6378.137 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---- seed and images ----

    private static String dotImagePath(Dot d, int n) {
        return "map/dot-" + d.id + "-" + n + ".png";
    }

    static String carImagePath(Car c, String side) {
        return "map/car-" + c.id + "-" + side + ".png";
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
