// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// time-share rental. The map offers a car (location_rapid_reservation: the nearest free car of the
// city; location_carlist_item_reservation: a chosen car, or none at a dot taking bookings without
// cars); order_reserve books it for the logged-in user (one who may rent: rendFlag 1, or an
// approved driving licence; no other order open; cancels left for the day), who then has 15
// minutes to open it (remote_open, or over Bluetooth: the car's module name and the order's check
// code come from get_bluetooth_info, and the app uploads what the module did,
// upload_bluetooth_records), locks it (remote_lock), sees the fee so far (remote_search_fee),
// returns it (remote_return), says where it is parked (return_car_position), pays from the balance
// (order_returncost, order_returnpay, with a time-share coupon and, when the user has switched it
// on, points: 100 make 1 yuan) and rates the dots (rent_comm). The car check and operation pages,
// and upload_img (an uploaded file's URL).
//
// An order's states: 1 reserved (waiting to be picked up), 2 renting, 3 returned and to pay, 4 paid,
// 10 cancelled (by the user, or by the server when the 15 minutes run out). Types (no_car): 1 a car
// of the map; 2 booked at a dot with no car, which gets the first car freed there; 3 delivered to
// an address at a time (order_type 3), the car being dispatched then. An order's car is taken
// (MapData car state 1) from booking until it is returned or the order cancelled; a returned car is
// parked back at its dot. The fee: minutes (begun ones) × the car's price per minute + km (its
// odometer) × its price per km, plus the delivery fee and the return fee of its dot, less its red
// packet. Each user's orders are Store.User.timeshareOrders, oldest first, as TimeShareOrderEntity
// and OrderEntity read them, plus the server's own fields (carId, dotId, the *At times in ms...);
// the current one (states 1-3) is also Store.User.order.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import cherish.android.autogreen.server.MapData.Car;
import cherish.android.autogreen.server.MapData.Dot;

final class TimeShareApi {

    static final int RESERVED = 1;
    static final int RENTING = 2;
    static final int TO_PAY = 3;
    static final int PAID = 4;
    static final int CANCELLED = 10;

    static final int TYPE_CAR = 1;
    static final int TYPE_NO_CAR = 2;
    static final int TYPE_SEND_CAR = 3;

    /** Minutes to pick up a reserved car (for a delivered one: after the delivery time). */
    static final int PICKUP_MINUTES = 15;
    static final String NO_CAR_YET = "待定";
    static final String NO_ORDER = "您没有待处理的订单";
    private static final int DOOR_OPEN = 1;
    private static final int DOOR_LOCKED = 2;
    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm";
    private static final String FUEL = "纯电动"; // every car of the map is electric
    private static final int TIMESHARE_COUPON = 1;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(60001);

    private final StubServer server;
    private final Store store;
    private final MapData map;
    /** Where each car was last parked (return_car_position): {photo1, floor, packingNum}, by car id. */
    private final Map<Integer, JSONObject> parkedAt = new ConcurrentHashMap<>();

    TimeShareApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        this.map = store.map;
        server.on("location_rapid_reservation", this::rapidReservation);
        server.on("location_carlist_item_reservation", this::itemReservation);
        server.on("order_reserve", this::reserve);
        server.on("orderCar", this::orderCar);
        server.on("remote_open", this::open);
        server.on("remote_lock", this::lock);
        server.on("remote_search_fee", this::feeSoFar);
        server.on("remote_cancel", this::cancel);
        server.on("remote_return", this::giveBack);
        server.on("get_bluetooth_info", this::bluetoothInfo);
        server.on("upload_bluetooth_records", this::bluetoothRecord);
        server.on("return_car_position", this::parkedPosition);
        server.on("order_returncost", this::bill);
        server.on("order_returnpay", this::pay);
        server.on("rent_comm", this::comment);
        server.on("upload_img", this::uploadedImage);
        server.page("h5_car_check", this::carCheckPage);
        server.page("h5_op_descp", this::operationPage);
    }

    /**
     * Brings the user's current order up to now: dispatches a car to a waiting one (at the delivery
     * time, or when a car is free at the dot), cancels a reservation not picked up in time, and
     * counts the seconds left; a new day clears the day's cancels. The login answer reads the order
     * after this.
     */
    static synchronized void refresh(StubServer server, Store.User user) {
        Store store = server.getStore();
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        if (user.cancelDay != null && !user.cancelDay.equals(today)) {
            user.cancelNum = 0;
            user.cancelDay = null;
        }
        JSONObject order = user.order;
        if (order == null || !order.containsKey("reserveAt") || order.getIntValue("state") != RESERVED) {
            return;
        }
        long now = System.currentTimeMillis();
        if (NO_CAR_YET.equals(order.getString("carNum"))) {
            if (order.getIntValue("orderType") == TYPE_SEND_CAR && now >= order.getLongValue("sendAt")) {
                Car car = store.map.findCar(order.getIntValue("carId"));
                double[] gps = MapData.toGps(order.getDoubleValue("lat"), order.getDoubleValue("lon"));
                car.gpsLatitude = gps[0];
                car.gpsLongitude = gps[1];
                assign(server, order, car);
            } else if (order.getIntValue("orderType") == TYPE_NO_CAR) {
                Dot dot = store.map.findDot(order.getIntValue("dotId"));
                for (Car car : store.map.freeCarsAt(dot)) {
                    car.state = 1;
                    assign(server, order, car);
                    order.put("expireAt", now + PICKUP_MINUTES * 60000L);
                    break;
                }
            }
        }
        if (order.containsKey("expireAt") && now >= order.getLongValue("expireAt")) {
            order.put("state", CANCELLED);
            order.put("cancelTime", format(now));
            order.put("secondsRemain", 0);
            freeCar(store.map, order);
            user.order = null;
            return;
        }
        order.put("secondsRemain", order.containsKey("expireAt")
                ? (int) Math.max(0, (order.getLongValue("expireAt") - now) / 1000) : 0);
    }

    // ---- reserving ----

    /** The city's free car nearest to latitude/longitude (a delivery address, or the user). */
    private synchronized Object rapidReservation(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        Store.City city = store.findCityByCode(form.get("cityCode"));
        if (city == null) {
            throw new ApiError(1, "暂不支持此城市");
        }
        double latitude = number(form, "latitude");
        double longitude = number(form, "longitude");
        Car nearest = null;
        double best = Double.MAX_VALUE;
        for (Car c : map.getCars()) {
            Dot d = map.findDot(c.dotId);
            if (c.state == 0 && c.electricityPer > 0 && !isBusinessCar(c) && d.cityCode.equals(city.code)) {
                double km = MapApi.haversineKm(latitude, longitude, d.latitude, d.longitude);
                if (km < best) {
                    best = km;
                    nearest = c;
                }
            }
        }
        if (nearest == null) {
            throw new ApiError(1, "附近暂无可用车辆");
        }
        return offer(user, nearest, map.findDot(nearest.dotId));
    }

    /** id: the chosen car; or -1 with dot_id, a dot that takes bookings when it has no car. */
    private synchronized Object itemReservation(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        int id = integer(form, "id");
        int dotId = form.containsKey("dot_id") ? integer(form, "dot_id") : -1;
        if (id == -1) {
            Dot dot = map.findDot(dotId);
            if (dot == null) {
                throw new ApiError(1, "网点不存在");
            }
            if (dot.noCar != 2) {
                throw new ApiError(1, "该网点暂不支持无车预约");
            }
            return offer(user, null, dot);
        }
        Car car = map.findCar(id);
        if (car == null) {
            throw new ApiError(1, "车辆不存在");
        }
        if (dotId != -1 && car.dotId != dotId) {
            throw new ApiError(1, "该车辆不在此网点");
        }
        checkFree(car);
        return offer(user, car, map.findDot(car.dotId));
    }

    /** The RapidReservationEntity of a car (null: none yet) at a dot. */
    private JSONObject offer(Store.User user, Car car, Dot dot) {
        JSONObject o = new JSONObject(true);
        o.put("id", car == null ? -1 : car.id);
        o.put("dot_id", dot.id);
        o.put("money", car == null ? 0 : redPacket(car));
        o.put("plateNumber", car == null ? NO_CAR_YET : car.plateNumber);
        o.put("dotName", dot.name);
        o.put("restMileage", car == null ? 0 : car.restMileage);
        o.put("priceDescp", car == null ? "按实际分配车辆计费" : car.priceDescp);
        o.put("modelDescp", car == null ? NO_CAR_YET : car.modelDescp);
        o.put("fuelTypeDescp", FUEL);
        o.put("seatNumber", car == null ? 0 : car.seatNumber);
        o.put("maxMileage", car == null ? 0 : (int) car.maxMileage);
        o.put("rule", "预约成功后请在" + PICKUP_MINUTES + "分钟内开门取车，超时订单自动取消；每天最多可取消"
                + user.timeshareCancelLimit + "次预约。");
        JSONObject parked = car == null ? null : parkedAt.get(car.id);
        if (parked != null) {
            o.put("photo1", parked.getString("photo1"));
            o.put("floor", parked.getString("floor"));
            o.put("packingNum", parked.getString("packingNum"));
        }
        return o;
    }

    /**
     * carId, no_car (the type: 1 a car, 2 none yet at dotId, 3 delivered), dotId (-1: the car's);
     * a delivery adds order_type 3, address, sendcartime (yyyy/MM/dd HH:mm), lat, lon (AMap's) and
     * car_model (absent for a special car). Answers the new order.
     */
    private synchronized Object reserve(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        refresh(server, user);
        if (user.order != null) {
            throw new ApiError(1, "您还有未完成的订单");
        }
        if (user.rendFlag != 1 && user.profile.getIntValue("drivingLicenseState") != 2) {
            throw new ApiError(1, "您暂未获得用车资格，请先完成证件认证");
        }
        if (user.cancelNum >= user.timeshareCancelLimit) {
            throw new ApiError(1, "对不起，您今天取消订单次数已达上限，今天无法下单！");
        }
        int type = integer(form, "no_car");
        long now = System.currentTimeMillis();
        JSONObject order = new JSONObject(true);
        Car car = null;
        Dot dot;
        if (type == TYPE_NO_CAR) {
            dot = map.findDot(form.containsKey("dotId") ? integer(form, "dotId") : -1);
            if (dot == null) {
                throw new ApiError(1, "网点不存在");
            }
            if (dot.noCar != 2) {
                throw new ApiError(1, "该网点暂不支持无车预约");
            }
        } else if (type == TYPE_CAR || type == TYPE_SEND_CAR) {
            car = map.findCar(integer(form, "carId"));
            if (car == null) {
                throw new ApiError(1, "车辆不存在");
            }
            checkFree(car);
            dot = map.findDot(car.dotId);
        } else {
            throw new ApiError(1, "预约类型有误");
        }
        order.put("id", NEXT_ID.getAndIncrement());
        order.put("orderId", order.getIntValue("id"));
        order.put("state", RESERVED);
        order.put("orderType", type);
        order.put("carNum", type == TYPE_CAR ? car.plateNumber : NO_CAR_YET);
        order.put("secondsRemain", 0);
        order.put("userId", user.id);
        order.put("carId", car == null ? -1 : car.id);
        order.put("dotId", dot.id);
        order.put("dotName", dot.name);
        order.put("orderTime", format(now));
        order.put("reserveTime", format(now));
        order.put("reserveAt", now);
        order.put("reservation_fee", 0.0);
        if (type == TYPE_SEND_CAR) {
            String address = form.getOrDefault("address", "").trim();
            if (address.isEmpty()) {
                throw new ApiError(1, "请选择送车地址");
            }
            long sendAt = time(form.get("sendcartime"));
            if (sendAt < now - 5 * 60000L) {
                throw new ApiError(1, "送车时间不能早于当前时间");
            }
            double lat = number(form, "lat");
            double lon = number(form, "lon");
            if (MapApi.haversineKm(lat, lon, dot.latitude, dot.longitude) > 100) {
                throw new ApiError(1, "送车地址超出服务范围");
            }
            order.put("address", address);
            order.put("sendcartime", form.get("sendcartime"));
            order.put("sendAt", sendAt);
            order.put("lat", lat);
            order.put("lon", lon);
            order.put("car_model", form.get("car_model"));
            order.put("reservation_fee", ((JSONObject) store.getSetting("shortRent")).getDoubleValue("homeDeliveries"));
            order.put("expireAt", sendAt + PICKUP_MINUTES * 60000L);
        } else if (type == TYPE_CAR) {
            order.put("expireAt", now + PICKUP_MINUTES * 60000L);
        }
        if (car != null) {
            car.state = 1;
            describeCar(server, order, car);
        }
        if (car == null || type == TYPE_SEND_CAR) {
            order.put("plateNumber", NO_CAR_YET); // until a car is dispatched
        }
        user.timeshareOrders.add(order);
        user.order = order;
        refresh(server, user);
        return order;
    }

    // ---- using the car ----

    /** The car of the current order: its plate ("待定" before dispatch), range and charge. */
    private synchronized Object orderCar(Map<String, String> form, Store.Session session) {
        JSONObject order = current(form);
        Car car = NO_CAR_YET.equals(order.getString("carNum")) ? null : map.findCar(order.getIntValue("carId"));
        JSONObject o = new JSONObject(true);
        o.put("carNum", order.getString("carNum"));
        o.put("remainKilometres", car == null ? 0 : car.restMileage);
        o.put("remainPower", car == null ? 0 : car.electricityPer);
        return o;
    }

    /** Opens the doors over the car's network; the first opening starts the rental. */
    private synchronized Object open(Map<String, String> form, Store.Session session) {
        JSONObject order = current(form);
        Car car = assignedCar(order);
        int state = order.getIntValue("state");
        if (state != RESERVED && state != RENTING) {
            throw new ApiError(1, "车辆已归还");
        }
        if (!car.online) {
            throw new ApiError(1, "车辆网络信号弱，远程开门失败，请使用蓝牙开门");
        }
        if (state == RESERVED) {
            begin(order, car, System.currentTimeMillis());
        }
        order.put("doorState", DOOR_OPEN);
        return order;
    }

    private synchronized Object lock(Map<String, String> form, Store.Session session) {
        JSONObject order = current(form);
        Car car = assignedCar(order);
        if (order.getIntValue("state") != RENTING) {
            throw new ApiError(1, "车辆不在用车中");
        }
        if (!car.online) {
            throw new ApiError(1, "车辆网络信号弱，远程锁车失败");
        }
        order.put("doorState", DOOR_LOCKED);
        return null;
    }

    /** The current order's CostNowEntity: its state, doors and fee so far. */
    private synchronized Object feeSoFar(Map<String, String> form, Store.Session session) {
        JSONObject order = current(form);
        long now = System.currentTimeMillis();
        JSONObject o = cost(order);
        if (order.getIntValue("state") == RENTING) {
            Car car = map.findCar(order.getIntValue("carId"));
            o.put("fee", rent(order, car, now));
            o.put("km", km(order, car));
        }
        return o;
    }

    /** Cancels a reservation not picked up yet; counts against the day's limit. */
    private synchronized Object cancel(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject order = current(form);
        if (order.getIntValue("state") != RESERVED) {
            throw new ApiError(1, "已开门取车的订单不能取消");
        }
        if (user.cancelNum >= user.timeshareCancelLimit) {
            throw new ApiError(1, "对不起，您今天取消订单次数已达上限");
        }
        order.put("state", CANCELLED);
        order.put("cancelTime", format(System.currentTimeMillis()));
        order.put("secondsRemain", 0);
        freeCar(map, order);
        user.cancelNum++;
        user.cancelDay = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        user.order = null;
        return null;
    }

    /** Ends the rental: locks the car, prices the order from its minutes and km; it is then to pay. */
    private synchronized Object giveBack(Map<String, String> form, Store.Session session) {
        JSONObject order = current(form);
        if (order.getIntValue("state") != RENTING) {
            throw new ApiError(1, order.getIntValue("state") == RESERVED ? "您还没有开门取车" : "车辆已归还");
        }
        Car car = map.findCar(order.getIntValue("carId"));
        long now = System.currentTimeMillis();
        double km = km(order, car);
        Dot dot = map.findDot(car.dotId);
        order.put("endAt", now);
        order.put("endTime", format(now));
        order.put("minutes", minutes(order, now));
        order.put("km", km);
        order.put("backCar", dot.backCar);
        order.put("totalFee", Math.max(0, round2(rent(order, car, now) + order.getDoubleValue("reservation_fee")
                + dot.backCar - order.getDoubleValue("money"))));
        order.put("state", TO_PAY);
        order.put("doorState", DOOR_LOCKED);
        car.restMileage = Math.max(0, car.restMileage - km);
        car.electricityPer = (int) Math.max(0, Math.round(car.electricityPer - km * 100 / car.maxMileage));
        freeCar(map, order);
        return order;
    }

    /** The car's Bluetooth module and the order's check code, once a car is assigned. */
    private synchronized Object bluetoothInfo(Map<String, String> form, Store.Session session) {
        JSONObject order = current(form);
        Car car = assignedCar(order);
        JSONObject o = new JSONObject(true);
        o.put("bluetoothName", bluetoothName(car));
        o.put("orderNum", orderNumber(order));
        o.put("bluetoothPwd", order.getString("checkCode"));
        return o;
    }

    /**
     * What the car's module did for the user's order: order_id, car_num, user_id, bluetooth_name,
     * instruction_open_time or instruction_close_time (yyyy-MM-dd HH:mm:ss), latitude, longitude.
     * An opening starts the rental as remote_open does; a closing locks the doors.
     */
    private synchronized Object bluetoothRecord(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject order = findOrder(user, integer(form, "order_id"));
        if (integer(form, "user_id") != user.id) {
            throw new ApiError(1, "用户信息有误");
        }
        Car car = map.findCar(order.getIntValue("carId"));
        if (car == null || !car.plateNumber.equals(form.get("car_num")) || !bluetoothName(car).equals(form.get("bluetooth_name"))) {
            throw new ApiError(1, "车辆信息有误");
        }
        String openTime = form.get("instruction_open_time");
        String closeTime = form.get("instruction_close_time");
        if (openTime == null && closeTime == null) {
            throw new ApiError(1, "缺少指令时间");
        }
        long at = openTime != null ? recordTime(openTime) : recordTime(closeTime);
        JSONObject record = new JSONObject(true);
        record.put(openTime != null ? "open" : "close", openTime != null ? openTime : closeTime);
        record.put("bluetoothName", form.get("bluetooth_name"));
        record.put("latitude", form.containsKey("latitude") ? number(form, "latitude") : null);
        record.put("longitude", form.containsKey("longitude") ? number(form, "longitude") : null);
        if (!order.containsKey("bluetoothRecords")) {
            order.put("bluetoothRecords", new JSONArray());
        }
        order.getJSONArray("bluetoothRecords").add(record);
        if (openTime != null && order.getIntValue("state") == RESERVED && user.order == order) {
            begin(order, car, Math.min(at, System.currentTimeMillis()));
            order.put("doorState", DOOR_OPEN);
        } else if (closeTime != null && order.getIntValue("state") == RENTING) {
            order.put("doorState", DOOR_LOCKED);
        }
        return null;
    }

    // ---- after the return ----

    /** orderNo (the order id), photo1 (an uploaded photo's URL), floor, packingNum: where the car is left. */
    private synchronized Object parkedPosition(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject order = findOrder(user, integer(form, "orderNo"));
        if (order.getIntValue("state") != TO_PAY && order.getIntValue("state") != PAID) {
            throw new ApiError(1, "请先还车");
        }
        String photo = form.getOrDefault("photo1", "").trim();
        String floor = form.getOrDefault("floor", "").trim();
        String number = form.getOrDefault("packingNum", "").trim();
        if (photo.isEmpty() && floor.isEmpty() && number.isEmpty()) {
            throw new ApiError(1, "请拍照或填写还车位置");
        }
        if (!photo.isEmpty() && !(photo.startsWith(server.getBaseUrl())
                && server.hasFile(photo.substring(server.getBaseUrl().length())))) {
            throw new ApiError(1, "照片未上传成功，请重新拍照");
        }
        JSONObject parked = new JSONObject(true);
        parked.put("photo1", photo.isEmpty() ? null : photo);
        parked.put("floor", floor.isEmpty() ? null : floor);
        parked.put("packingNum", number.isEmpty() ? null : number);
        order.put("parkedAt", parked);
        parkedAt.put(order.getIntValue("carId"), parked);
        return null;
    }

    /** The bill of a returned order, with the user's best unused time-share coupon. */
    private synchronized Object bill(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject order = toPay(user, form);
        JSONObject o = cost(order);
        JSONObject best = null;
        for (Object c : user.coupons) {
            JSONObject coupon = (JSONObject) c;
            if (!coupon.getBooleanValue("used") && coupon.getIntValue("type") == TIMESHARE_COUPON
                    && (best == null || coupon.getDoubleValue("denominations") > best.getDoubleValue("denominations"))) {
                best = coupon;
            }
        }
        o.put("coupon", best == null ? null : couponJson(best));
        return o;
    }

    /**
     * orderId, couponId (absent: none): pays what is left after the coupon and, when the user has
     * switched points deduction on, his points, from the balance.
     */
    private synchronized Object pay(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject order = toPay(user, form);
        JSONObject coupon = null;
        if (form.containsKey("couponId")) {
            int couponId = integer(form, "couponId");
            for (Object c : user.coupons) {
                if (((JSONObject) c).getIntValue("id") == couponId) {
                    coupon = (JSONObject) c;
                }
            }
            if (coupon == null || coupon.getBooleanValue("used") || coupon.getIntValue("type") != TIMESHARE_COUPON) {
                throw new ApiError(1, "优惠券不可用");
            }
        }
        double due = Math.max(0, round2(order.getDoubleValue("totalFee")
                - (coupon == null ? 0 : coupon.getDoubleValue("denominations"))));
        int points = 0;
        if (user.profile.getIntValue("scoreDeduct") == 1) {
            points = (int) Math.min(user.score, Math.round(due * 100));
            due = round2(due - points / 100.0);
        }
        if (user.balance < due) {
            throw new ApiError(1, "账户余额不足，请先充值");
        }
        user.balance = round2(user.balance - due);
        user.score -= points;
        if (coupon != null) {
            coupon.put("used", true);
            order.put("coupon", couponJson(coupon));
        }
        order.put("scoreUsed", points);
        order.put("fee", due);
        order.put("payTime", format(System.currentTimeMillis()));
        order.put("state", PAID);
        if (user.order == order) {
            user.order = null;
        }
        return null;
    }

    /** orderId, borrowCarDotRate and returnCarDotRate (1-5 stars), content: once per paid order. */
    private synchronized Object comment(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject order = findOrder(user, integer(form, "orderId"));
        if (order.getIntValue("state") != PAID) {
            throw new ApiError(1, "订单支付后才能评价");
        }
        if (order.containsKey("comment")) {
            throw new ApiError(1, "该订单已评价");
        }
        int borrow = integer(form, "borrowCarDotRate");
        int giveBack = integer(form, "returnCarDotRate");
        if (borrow < 1 || borrow > 5 || giveBack < 1 || giveBack > 5) {
            throw new ApiError(1, "请为网点评分");
        }
        String content = form.getOrDefault("content", "").trim();
        if (content.getBytes(StandardCharsets.UTF_8).length > 400) {
            throw new ApiError(1, "评论字数超过限制");
        }
        order.put("comment", new JSONObject(true).fluentPut("borrowCarDotRate", borrow)
                .fluentPut("returnCarDotRate", giveBack).fluentPut("content", content));
        return null;
    }

    /** imageName: the key of a file uploaded to Qiniu; answers its URL. */
    private Object uploadedImage(Map<String, String> form, Store.Session session) {
        server.requireUser(form);
        String key = form.getOrDefault("imageName", "").trim();
        if (key.isEmpty() || !server.hasFile("files/" + key)) {
            throw new ApiError(1, "图片不存在");
        }
        return new JSONObject(true).fluentPut("image", server.getBaseUrl() + "files/" + key);
    }

    // ---- pages ----

    /** The car check of an order (orderNo): a photo of each side, taken through the app's android.photo(name). */
    private Object carCheckPage(Map<String, String> query, Store.Session session) {
        Store.User user = server.requireUser(query);
        JSONObject order = findOrder(user, integer(query, "orderNo"));
        StringBuilder body = new StringBuilder();
        body.append("<h3>车况检查</h3><p>").append(escape(order.getString("carNum"))).append(" ")
                .append(escape(String.valueOf(order.getString("modelDescp")))).append("</p>")
                .append("<p>用车前请拍下车辆四周，如有划痕、凹陷请拍清楚。</p><ul>");
        String[][] sides = {{"front", "车头"}, {"back", "车尾"}, {"left", "左侧"}, {"right", "右侧"}};
        for (String[] side : sides) {
            body.append("<li><a href=\"javascript:android.photo('").append(side[0]).append("')\">拍")
                    .append(side[1]).append("</a><img id=\"").append(side[0]).append("\" width=\"120\"/></li>");
        }
        body.append("</ul><script>function setImage(url, name) {"
                + " document.getElementById(name).src = url; }</script>");
        return html("车况检查", body.toString());
    }

    /** How to use the order's car (orderNo). */
    private Object operationPage(Map<String, String> query, Store.Session session) {
        Store.User user = server.requireUser(query);
        JSONObject order = findOrder(user, integer(query, "orderNo"));
        return html("操作说明", "<h3>操作说明</h3><p>订单车辆：" + escape(order.getString("carNum")) + "</p><ol>"
                + "<li>预约后请在" + PICKUP_MINUTES + "分钟内到达车辆所在位置，点“开门”并滑动确认；"
                + "车内信号弱时手机蓝牙打开即可开门。</li>"
                + "<li>用车前请在“车况检查”中拍下车辆四周。</li>"
                + "<li>临时停车点“锁车”，锁车前请先熄火。</li>"
                + "<li>用车结束回到网点，点“还车”，拍下停车位置或填写楼层、车位号，再支付费用。</li></ol>");
    }

    // ---- orders ----

    /** The logged-in user's current order, which must be the request's orderId. */
    private JSONObject current(Map<String, String> form) {
        Store.User user = server.requireUser(form);
        refresh(server, user);
        JSONObject order = user.order;
        if (order == null || order.getIntValue("id") != integer(form, "orderId")) {
            throw new ApiError(1, NO_ORDER);
        }
        return order;
    }

    private static JSONObject findOrder(Store.User user, int id) {
        for (Object o : user.timeshareOrders) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new ApiError(1, "订单不存在");
    }

    private static JSONObject toPay(Store.User user, Map<String, String> form) {
        JSONObject order = findOrder(user, integer(form, "orderId"));
        if (order.getIntValue("state") == PAID) {
            throw new ApiError(1, "该订单已支付");
        }
        if (order.getIntValue("state") != TO_PAY) {
            throw new ApiError(1, "订单尚未还车");
        }
        return order;
    }

    private Car assignedCar(JSONObject order) {
        if (NO_CAR_YET.equals(order.getString("carNum"))) {
            throw new ApiError(1, "尚未完成车辆调度");
        }
        return map.findCarByPlate(order.getString("carNum"));
    }

    /** A car given to a waiting order (delivered, or freed at its dot). */
    private static void assign(StubServer server, JSONObject order, Car car) {
        order.put("carId", car.id);
        order.put("carNum", car.plateNumber);
        describeCar(server, order, car);
    }

    static void describeCar(StubServer server, JSONObject order, Car car) {
        order.put("plateNumber", car.plateNumber);
        order.put("frontImg", server.getBaseUrl() + MapApi.carImagePath(car, "front"));
        order.put("modelDescp", car.modelDescp);
        order.put("fuelTypeDescp", FUEL);
        order.put("seatNumber", car.seatNumber);
        order.put("maxMileage", (int) car.maxMileage);
        order.put("pricePerMinute", car.price);
        order.put("pricePerKm", car.kmPrice);
        order.put("money", redPacket(car));
        order.put("checkCode", String.format("%06d", Math.floorMod(("" + order.get("id") + car.id + order.get("reserveAt")).hashCode(), 1000000)));
    }

    private static void begin(JSONObject order, Car car, long at) {
        order.put("state", RENTING);
        order.put("beginAt", at);
        order.put("beginTime", format(at));
        order.put("startMileage", car.totalMileage);
        order.put("secondsRemain", 0);
        order.remove("expireAt");
    }

    /** Frees the order's car; a car away from its dot (delivered) is parked back there. */
    private static void freeCar(MapData map, JSONObject order) {
        Car car = map.findCar(order.getIntValue("carId"));
        if (car != null) {
            car.state = 0;
            car.gpsLatitude = null;
            car.gpsLongitude = null;
        }
    }

    /** The CostNowEntity fields of an order. */
    private JSONObject cost(JSONObject order) {
        JSONObject o = new JSONObject(true);
        o.put("state", order.getIntValue("state"));
        o.put("doorState", order.getInteger("doorState"));
        o.put("secondsRemain", order.getIntValue("secondsRemain"));
        o.put("carNum", order.getString("carNum"));
        o.put("fee", order.getDoubleValue("totalFee"));
        o.put("frontImg", order.getString("frontImg"));
        o.put("pricePerMinute", order.getDoubleValue("pricePerMinute"));
        o.put("pricePerKm", order.getDoubleValue("pricePerKm"));
        o.put("modelDescp", order.getString("modelDescp"));
        o.put("plateNumber", order.getString("plateNumber"));
        o.put("seatNumber", order.getIntValue("seatNumber"));
        o.put("maxMileage", order.getIntValue("maxMileage"));
        o.put("beginTime", order.getString("beginTime"));
        o.put("endTime", order.getString("endTime"));
        o.put("money", order.getDoubleValue("money"));
        o.put("backCar", order.getDoubleValue("backCar"));
        o.put("km", order.getDoubleValue("km"));
        return o;
    }

    /** Minutes begun since the car was opened (at least 1). */
    private static long minutes(JSONObject order, long now) {
        return Math.max(1, (now - order.getLongValue("beginAt") + 59999) / 60000);
    }

    private static double km(JSONObject order, Car car) {
        return round2(Math.max(0, car.totalMileage - order.getDoubleValue("startMileage")));
    }

    private static double rent(JSONObject order, Car car, long now) {
        return round2(minutes(order, now) * car.price + km(order, car) * car.kmPrice);
    }

    private static JSONObject couponJson(JSONObject coupon) {
        return new JSONObject(true).fluentPut("id", coupon.getIntValue("id"))
                .fluentPut("title", coupon.getString("title"))
                .fluentPut("denominations", coupon.getDoubleValue("denominations"));
    }

    private void checkFree(Car car) {
        if (car.state != 0) {
            throw new ApiError(1, "当前车辆已被占用");
        }
        if (isBusinessCar(car)) {
            throw new ApiError(1, "该车辆仅限签约企业员工使用");
        }
        if (car.electricityPer <= 0) {
            throw new ApiError(1, "该车辆电量不足，请选择其他车辆");
        }
    }

    private static boolean isBusinessCar(Car car) {
        return "4".equals(car.applicationRange);
    }

    private static double redPacket(Car car) {
        return car.redPacket == 2 ? car.money : 0;
    }

    /** The name the car's Bluetooth module advertises. */
    static String bluetoothName(Car car) {
        return "AGBT" + car.id;
    }

    private static String orderNumber(JSONObject order) {
        return "TS" + order.getIntValue("id");
    }

    // ---- fields ----

    private static int integer(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(1, "缺少参数" + name);
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数" + name + "有误");
        }
    }

    private static double number(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(1, "缺少参数" + name);
        }
        try {
            double d = Double.parseDouble(value.trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new NumberFormatException(value);
            }
            return d;
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数" + name + "有误");
        }
    }

    private static long time(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(1, "请选择送车时间");
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT);
            f.setLenient(false);
            return f.parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw new ApiError(1, "送车时间有误");
        }
    }

    private static long recordTime(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            return f.parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw new ApiError(1, "指令时间有误");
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

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }
}
