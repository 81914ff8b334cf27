// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the in-memory store, seeded from seed.json on the classpath (cities, users, config pieces), and
// the tokens it has issued.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    public static final class City {
        public final String code;
        public final String name;
        public final String splash;
        public final JSONArray areas;

        City(JSONObject o) {
            code = o.getString("code");
            name = o.getString("name");
            splash = o.getString("splash");
            areas = o.getJSONArray("areas");
        }
    }

    public static final class User {
        public final int id;
        public final String mobile;
        public String name;
        public String password; // SHA-256 hex
        public int rendFlag;
        public String contentToken;
        public String pileOrderNo;
        public JSONObject order; // current order, null when none
        public int chargeFlag;
        public int timeshareCancelLimit;
        public int cancelNum;
        public String cancelDay; // yyyy/MM/dd of the cancels counted in cancelNum, null when none (TimeShareApi)
        public int status;
        public double balance; // account balance (yuan)
        public int score; // points, 100 make 1 yuan
        public final JSONArray coupons; // {id, title, denominations, type (1 time-share, 3 shuttle), used}
        public final JSONArray timeshareOrders = new JSONArray(); // the user's time-share orders, oldest first (TimeShareApi)
        public final JSONArray charges = new JSONArray(); // charge sessions (ChargeApi): {chargeOrderNo, pileId, dotId, status, startTime...}
        public String recommandedMobile; // who recommended the user at registration, null when none
        public String nickName; // profile (ProfileApi): nickname and avatar URL, null when none
        public String avatar;
        public final JSONObject profile = new JSONObject(true); // the rest of UserDetailEntity, by its field names
        public final long registered = System.currentTimeMillis(); // when the user registered (seed users: at start)

        User(JSONObject o) {
            id = o.getIntValue("id");
            mobile = o.getString("mobile");
            name = o.getString("name");
            password = o.getString("password");
            rendFlag = o.getIntValue("rendFlag");
            contentToken = o.getString("contentToken");
            pileOrderNo = o.getString("pileOrderNo");
            order = o.getJSONObject("order");
            chargeFlag = o.getIntValue("chargeFlag");
            timeshareCancelLimit = o.getIntValue("timeshareCancelLimit");
            cancelNum = o.getIntValue("cancelNum");
            status = o.getIntValue("status");
            balance = o.getDoubleValue("balance");
            score = o.getIntValue("score");
            coupons = o.containsKey("coupons") ? o.getJSONArray("coupons") : new JSONArray();
            recommandedMobile = o.getString("recommandedMobile");
        }

        /** The user as the app's UserEntity reads it. */
        public JSONObject toJson() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("name", name);
            o.put("rendFlag", rendFlag);
            o.put("contentToken", contentToken);
            o.put("pileOrderNo", pileOrderNo);
            o.put("order", order);
            o.put("chargeFlag", chargeFlag);
            o.put("timeshareCancelLimit", timeshareCancelLimit);
            o.put("cancelNum", cancelNum);
            o.put("status", status);
            return o;
        }
    }

    /** An issued token: anonymous (user null, from user_token) or a login's. */
    public static final class Session {
        public final String token;
        public final String secretKey;
        public final User user;

        Session(String token, String secretKey, User user) {
            this.token = token;
            this.secretKey = secretKey;
            this.user = user;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final JSONObject seed;
    private final List<City> cities = new ArrayList<>();
    private final Map<String, User> users = new ConcurrentHashMap<>(); // by mobile
    private final Map<String, Session> sessions = new ConcurrentHashMap<>(); // by token
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>(); // SMS codes, by mobile
    /** The map: dots, cars, charging piles, parking (map.json). */
    public final MapData map = MapData.load();

    private Store(JSONObject seed) {
        this.seed = seed;
        for (Object o : seed.getJSONArray("cities")) {
            cities.add(new City((JSONObject) o));
        }
        for (Object o : seed.getJSONArray("users")) {
            User u = new User((JSONObject) o);
            users.put(u.mobile, u);
        }
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not on the classpath");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        }
    }

    public List<City> getCities() {
        return Collections.unmodifiableList(cities);
    }

    public City findCityByName(String name) {
        for (City c : cities) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    public City findCityByCode(String code) {
        for (City c : cities) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    public City getDefaultCity() {
        return findCityByCode(seed.getString("defaultCity"));
    }

    /** A config piece of the seed: deposit, prompt, shortRent, brand, electricPile. */
    public Object getSetting(String key) {
        return seed.get(key);
    }

    public Collection<User> getUsers() {
        return Collections.unmodifiableCollection(users.values());
    }

    public User findUserByMobile(String mobile) {
        return mobile == null ? null : users.get(mobile);
    }

    /** Adds a new user with the next id; the password is kept as its SHA-256. */
    public synchronized User addUser(String mobile, String password, String name, String recommandedMobile) {
        int id = 0;
        for (User u : users.values()) {
            id = Math.max(id, u.id);
        }
        JSONObject o = new JSONObject();
        o.put("id", id + 1);
        o.put("mobile", mobile);
        o.put("name", name);
        o.put("password", sha256(password));
        o.put("status", 1);
        o.put("recommandedMobile", recommandedMobile);
        User user = new User(o);
        users.put(mobile, user);
        return user;
    }

    /** Issues a new 6-digit SMS code for the mobile, replacing the one before. */
    public void issueVerifyCode(String mobile) {
        verifyCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    /** The SMS code last issued to the mobile, null when none is pending. */
    public String findVerifyCode(String mobile) {
        return mobile == null ? null : verifyCodes.get(mobile);
    }

    /** Drops the mobile's code once it has been used. */
    public void useVerifyCode(String mobile) {
        verifyCodes.remove(mobile);
    }

    public boolean checkPassword(User user, String password) {
        return user.password.equalsIgnoreCase(sha256(password));
    }

    /** Issues a new token for the user, or an anonymous one when user is null. */
    public Session openSession(User user) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        Session s = new Session(UUID.randomUUID().toString(), key.toString(), user);
        sessions.put(s.token, s);
        return s;
    }

    public Session findSession(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    public static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
