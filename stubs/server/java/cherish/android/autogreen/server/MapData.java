// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the map's data, seeded from map.json: dots (网点), each with its free cars, maybe a parking lot
// and charging piles; the cars (a car belongs to a dot and is free or taken) and the piles (free
// or charging). The map keys (MapApi) answer from it; renting and charging change it.
// Dots and piles are in AMap's coordinates (GCJ-02); a car's own position is in GPS (WGS-84).
// The ids: a dot's id is also its parking lot's id (spaceId, parking_detail) and its charging
// station's id (pileDotId); cars 1001.. (Shanghai) and 2001.. (Beijing); piles 5001.., 6001...
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MapData {

    /** A dot: a place with cars, and maybe a parking lot and charging piles; its id is also the lot's and the pile station's id. */
    public static final class Dot {
        public final int id;
        public final String cityCode;
        public final int areaId;
        public final String name;
        public final String address;
        public final String position;
        public final double latitude;
        public final double longitude;
        public final int dotState; // 2: only for business users
        public final String bpRemark;
        public final String parkingType; // "3": the dot's description is shown
        public final String dotDesc;
        public final int noCar; // 2: can be booked with no car there
        public final String typeDescp;
        public final String openTimeDescp;
        public final String contact;
        public final double backCar; // fee for returning a car here
        public final int images;
        public final Parking parking; // null: no parking
        public final Charging charging; // null: no piles

        Dot(JSONObject o) {
            id = o.getIntValue("id");
            cityCode = o.getString("cityCode");
            areaId = o.getIntValue("areaId");
            name = o.getString("name");
            address = o.getString("address");
            position = o.getString("position");
            latitude = o.getDoubleValue("latitude");
            longitude = o.getDoubleValue("longitude");
            dotState = o.getIntValue("dotState");
            bpRemark = o.getString("bpRemark");
            parkingType = o.getString("parkingType");
            dotDesc = o.getString("dotDesc");
            noCar = o.getIntValue("noCar");
            typeDescp = o.getString("typeDescp");
            openTimeDescp = o.getString("openTimeDescp");
            contact = o.getString("contact");
            backCar = o.getDoubleValue("backCar");
            images = o.getIntValue("images");
            parking = o.containsKey("parking") ? new Parking(o.getJSONObject("parking")) : null;
            charging = o.containsKey("charging") ? new Charging(o.getJSONObject("charging")) : null;
        }
    }

    public static final class Parking {
        public final int total;
        public int free;
        public final double price; // yuan per hour, 0 free
        public final String feeDescp;
        public final String descp;

        Parking(JSONObject o) {
            total = o.getIntValue("total");
            free = o.getIntValue("free");
            price = o.getDoubleValue("price");
            feeDescp = o.getString("feeDescp");
            descp = o.getString("descp");
        }
    }

    public static final class Charging {
        public final double electricFee; // yuan per kWh
        public final double serviceFee;
        public final String parkingFee;
        public final int brandId; // the config's brand
        public final String beginTime;
        public final String endTime;
        public int commentNumber;

        Charging(JSONObject o) {
            electricFee = o.getDoubleValue("electricFee");
            serviceFee = o.getDoubleValue("serviceFee");
            parkingFee = o.getString("parkingFee");
            brandId = o.getIntValue("brandId");
            beginTime = o.getString("beginTime");
            endTime = o.getString("endTime");
            commentNumber = o.getIntValue("commentNumber");
        }
    }

    public static final class Car {
        public final int id;
        public int dotId;
        public final String plateNumber;
        public final String model;
        public final String modelDescp;
        public int electricityPer;
        public double restMileage;
        public double totalMileage;
        public final double maxMileage;
        public final double price; // yuan per minute
        public final double kmPrice; // yuan per km, 0: not by distance
        public final String priceDescp;
        public final String applicationRange; // "4": business car
        public final String remark;
        public final int redPacket; // 2: red-packet car
        public final double money; // red packet
        public int state; // 0 free, 1 reserved or rented
        public final int seatNumber;
        public final boolean online; // false: no network where it is (opened over Bluetooth only)
        public Double gpsLatitude; // where the car is when away from its dot (GPS); null: at its dot
        public Double gpsLongitude;

        Car(JSONObject o) {
            id = o.getIntValue("id");
            dotId = o.getIntValue("dotId");
            plateNumber = o.getString("plateNumber");
            model = o.getString("model");
            modelDescp = o.getString("modelDescp");
            electricityPer = o.getIntValue("electricityPer");
            restMileage = o.getDoubleValue("restMileage");
            totalMileage = o.getDoubleValue("totalMileage");
            maxMileage = o.getDoubleValue("maxMileage");
            price = o.getDoubleValue("price");
            kmPrice = o.getDoubleValue("kmPrice");
            priceDescp = o.getString("priceDescp");
            applicationRange = o.getString("applicationRange");
            remark = o.getString("remark");
            redPacket = o.getIntValue("redPacket");
            money = o.getDoubleValue("money");
            state = o.getIntValue("state");
            seatNumber = o.getIntValue("seatNumber");
            online = !Boolean.FALSE.equals(o.getBoolean("online"));
            gpsLatitude = o.getDouble("latitude");
            gpsLongitude = o.getDouble("longitude");
        }
    }

    public static final class Pile {
        public final int id;
        public final int dotId;
        public final String code; // printed on the pile (its QR code)
        public final int kind; // 1 quick, 2 slow (the config's electricPile types)
        public final int interfaceId;
        public final int chargeId;
        public final int propertyId;
        public int state; // 0 free, 1 charging

        Pile(JSONObject o) {
            id = o.getIntValue("id");
            dotId = o.getIntValue("dotId");
            code = o.getString("code");
            kind = o.getIntValue("kind");
            interfaceId = o.getIntValue("interfaceId");
            chargeId = o.getIntValue("chargeId");
            propertyId = o.getIntValue("propertyId");
            state = o.getIntValue("state");
        }
    }

    private final List<JSONObject> versions = new ArrayList<>();
    private final List<Dot> dots = new ArrayList<>();
    private final List<Car> cars = new ArrayList<>();
    private final List<Pile> piles = new ArrayList<>();

    private MapData(JSONObject seed) {
        for (Object o : seed.getJSONArray("versions")) {
            versions.add((JSONObject) o);
        }
        for (Object o : seed.getJSONArray("dots")) {
            dots.add(new Dot((JSONObject) o));
        }
        for (Object o : seed.getJSONArray("cars")) {
            cars.add(new Car((JSONObject) o));
        }
        for (Object o : seed.getJSONArray("piles")) {
            piles.add(new Pile((JSONObject) o));
        }
    }

    static MapData load() {
        try (InputStream in = MapData.class.getResourceAsStream("map.json")) {
            if (in == null) {
                throw new IllegalStateException("map.json not on the classpath");
            }
            return new MapData(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app versions: {type (1 Android), version, descp, fileSize, fileName, updateTime}. */
    public List<JSONObject> getVersions() {
        return Collections.unmodifiableList(versions);
    }

    public List<Dot> getDots() {
        return Collections.unmodifiableList(dots);
    }

    public List<Car> getCars() {
        return Collections.unmodifiableList(cars);
    }

    public List<Pile> getPiles() {
        return Collections.unmodifiableList(piles);
    }

    public Dot findDot(int id) {
        for (Dot d : dots) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    public Car findCar(int id) {
        for (Car c : cars) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Car findCarByPlate(String plateNumber) {
        for (Car c : cars) {
            if (c.plateNumber.equals(plateNumber)) {
                return c;
            }
        }
        return null;
    }

    public Pile findPile(int id) {
        for (Pile p : piles) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public List<Pile> pilesAt(Dot dot) {
        List<Pile> list = new ArrayList<>();
        for (Pile p : piles) {
            if (p.dotId == dot.id) {
                list.add(p);
            }
        }
        return list;
    }

    /** The free cars parked at the dot. */
    public List<Car> freeCarsAt(Dot dot) {
        List<Car> list = new ArrayList<>();
        for (Car c : cars) {
            if (c.dotId == dot.id && c.state == 0) {
                list.add(c);
            }
        }
        return list;
    }

    /** Where the car is, in GPS coordinates: its own position, else its dot's. */
    public double[] gpsOf(Car car) {
        if (car.gpsLatitude != null && car.gpsLongitude != null) {
            return new double[] {car.gpsLatitude, car.gpsLongitude};
        }
        Dot dot = findDot(car.dotId);
        return toGps(dot.latitude, dot.longitude);
    }

    /** AMap (GCJ-02) to GPS (WGS-84): the public offset formula, inverted by iteration. */
    public static double[] toGps(double latitude, double longitude) {
        double lat = latitude;
        double lon = longitude;
        for (int i = 0; i < 5; i++) {
            double[] g = toAmap(lat, lon);
            lat -= g[0] - latitude;
            lon -= g[1] - longitude;
        }
        return new double[] {lat, lon};
    }

    private static double[] toAmap(double lat, double lon) {
        final double a = 6378245.0;
        final double ee = 0.00669342162296594323;
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        dLat += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        dLat += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLat += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        dLon += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        dLon += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLon += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] {lat + dLat, lon + dLon};
    }
}
