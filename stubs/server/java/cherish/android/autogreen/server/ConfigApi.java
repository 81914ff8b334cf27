// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the app's settings (api_config) per city, and the splash images that they point at.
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
import java.util.Map;

final class ConfigApi {

    private final StubServer server;
    private final Store store;

    ConfigApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        byte[] splash = png(360, 640, new Color(0x2e, 0xb8, 0x5c));
        for (Store.City c : store.getCities()) {
            server.putFile("splash/" + c.splash, splash);
        }
        server.on("config", this::config);
    }

    private Object config(Map<String, String> form, Store.Session session) {
        String name = form.getOrDefault("city", "").trim();
        Store.City city = name.isEmpty() ? store.getDefaultCity() : store.findCityByName(name);
        if (city == null) {
            throw new ApiError(1, "暂不支持此城市");
        }
        JSONArray citys = new JSONArray();
        for (Store.City c : store.getCities()) {
            citys.add(new JSONObject(true).fluentPut("descp", c.name));
        }
        JSONObject data = new JSONObject(true);
        data.put("city", city.code);
        data.put("citys", citys);
        data.put("splash", new JSONObject(true).fluentPut("imageUrl", server.getBaseUrl() + "splash/" + city.splash));
        data.put("deposit", store.getSetting("deposit"));
        data.put("areas", city.areas);
        data.put("brand", store.getSetting("brand"));
        data.put("electricPile", store.getSetting("electricPile"));
        data.put("shortRent", store.getSetting("shortRent"));
        data.put("prompt", store.getSetting("prompt"));
        return data;
    }

    static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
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
