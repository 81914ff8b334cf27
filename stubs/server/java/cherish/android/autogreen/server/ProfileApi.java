// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the profile keys: the user's details (perfect_information), their editors (modify_*), the
// score-deduct switch, the avatar, and the certificates (update_id_card, update_driving_licence,
// update_vehicle_licence, upload_img), whose images must be files uploaded to this server. A
// submitted certificate waits for review (state 1); reviewed ones (2 approved, 3 failed) come from
// profile.json, which holds each user's profile by mobile.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class ProfileApi {

    private static final Pattern NICKNAME = Pattern.compile("[\\u4e00-\\u9fa5_a-zA-Z0-9]{2,15}");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9_.+\\-]+@([A-Za-z0-9\\-]+\\.)+[A-Za-z]{2,}");
    private static final Pattern QQ = Pattern.compile("[1-9][0-9]{4,10}");
    private static final Pattern MOBILE = Pattern.compile("1[3-9][0-9]{9}");
    private static final Pattern PLATE = Pattern.compile("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}");
    private static final List<String> LICENCE_CLASSES = Arrays.asList(
            "A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "C5", "D", "E", "F", "M", "N", "P");
    private static final List<String> IMAGES = Arrays.asList("idCard", "idCardInHand", "drivingLicense",
            "secondaryDrivingLicense", "vehicleLicense", "secondaryVehicleLicense");
    private static final int UNDER_REVIEW = 1;
    private static final int APPROVED = 2;
    private static final byte[] CARD = png(320, 200, new Color(0x2e, 0xb8, 0x5c)); // a seeded certificate photo

    private final StubServer server;
    private final Store store;

    ProfileApi(StubServer server) {
        this.server = server;
        this.store = server.getStore();
        seed();
        server.on("perfect_information", this::details);
        server.on("modify_nickname", (form, s) -> modify(form, "nickName", NICKNAME, "请输入2-15位中英文、数字的昵称"));
        server.on("modify_mail", (form, s) -> modify(form, "email", EMAIL, "邮箱格式不正确"));
        server.on("modify_qq", (form, s) -> modify(form, "qq", QQ, "QQ号格式不正确"));
        server.on("modify_address", (form, s) -> modify(form, "address", Pattern.compile("(?s).{1,100}"), "请输入100字以内的地址"));
        server.on("modify_phone", this::modifyPhone);
        server.on("modify_id_card", this::modifyIdCard);
        server.on("modify_score_deduct", this::scoreDeduct);
        server.on("user_updateavatar", this::avatar);
        server.on("upload_img", this::uploadImg);
        server.on("update_id_card", this::idCard);
        server.on("update_driving_licence", this::drivingLicence);
        server.on("update_vehicle_licence", this::vehicleLicence);
    }

    /** Each user's profile from profile.json; its certificate images are made and served here. */
    private void seed() {
        JSONObject profiles;
        try (InputStream in = Store.class.getResourceAsStream("profile.json")) {
            profiles = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String mobile : profiles.keySet()) {
            Store.User user = store.findUserByMobile(mobile);
            JSONObject p = profiles.getJSONObject(mobile);
            user.nickName = (String) p.remove("nickName");
            user.profile.putAll(p);
            for (String field : IMAGES) {
                String name = user.profile.getString(field);
                if (name != null) {
                    server.putFile("files/" + name, CARD);
                    user.profile.put(field, server.getBaseUrl() + "files/" + name);
                }
            }
        }
    }

    private Object details(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        JSONObject o = new JSONObject(true);
        o.put("id", user.id);
        o.put("mobile", user.mobile);
        o.put("nickName", user.nickName);
        o.putAll(user.profile);
        return o;
    }

    private Object modify(Map<String, String> form, String field, Pattern pattern, String error) {
        Store.User user = server.requireUser(form);
        String value = form.getOrDefault(field, "").trim();
        if (!pattern.matcher(value).matches()) {
            throw new ApiError(1, error);
        }
        if (field.equals("nickName")) {
            user.nickName = value;
        } else {
            user.profile.put(field, value);
        }
        return null;
    }

    private Object modifyPhone(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        if (user.mobile.equals(form.get("phone"))) {
            throw new ApiError(1, "紧急联系人号码不能与会员手机号相同");
        }
        return modify(form, "phone", MOBILE, "手机号格式有误");
    }

    private Object modifyIdCard(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String number = form.getOrDefault("idCardNo", "").trim().toUpperCase();
        if (!isIdNumber(number)) {
            throw new ApiError(1, "身份证号码格式不正确");
        }
        user.profile.put("idCardNo", number);
        return null;
    }

    private Object scoreDeduct(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String flag = form.get("flag");
        if (!"0".equals(flag) && !"1".equals(flag)) {
            throw new ApiError(1, "参数错误");
        }
        if (flag.equals("1") && user.profile.getIntValue("idCardState") != APPROVED) {
            throw new ApiError(1, "开通信用分自动扣款须先通过身份证认证");
        }
        user.profile.put("scoreDeduct", Integer.parseInt(flag));
        return null;
    }

    /** The avatar is a Qiniu key uploaded to /qiniu; answers its URL. */
    private Object avatar(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String key = form.getOrDefault("avatar", "");
        if (key.isEmpty() || !server.hasFile("files/" + key)) {
            throw new ApiError(1, "头像图片不存在，请重新上传");
        }
        user.avatar = server.getBaseUrl() + "files/" + key;
        return new JSONObject(true).fluentPut("url", user.avatar);
    }

    /** A Qiniu key uploaded to /qiniu: answers the image's URL. */
    private Object uploadImg(Map<String, String> form, Store.Session session) {
        server.requireUser(form);
        String key = form.getOrDefault("imageName", "");
        if (key.isEmpty() || !server.hasFile("files/" + key)) {
            throw new ApiError(1, "图片不存在，请重新上传");
        }
        return new JSONObject(true).fluentPut("image", server.getBaseUrl() + "files/" + key);
    }

    private Object idCard(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String image = image(form, "image");
        String inHand = image(form, "imageInHand");
        String name = form.getOrDefault("name", "").trim();
        String number = form.getOrDefault("idNumber", "").trim().toUpperCase();
        if (name.isEmpty()) {
            throw new ApiError(1, "请输入姓名");
        }
        if (!isIdNumber(number)) {
            throw new ApiError(1, "身份证号码格式不正确");
        }
        submit(user, "idCard", image, "idCardInHand", inHand, "idCardState");
        user.profile.put("idCardNo", number);
        user.profile.put("idCardName", name);
        return null;
    }

    private Object drivingLicence(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String image = image(form, "image");
        String secondary = image(form, "imageSecondary");
        if (!isIdNumber(form.getOrDefault("number", "").trim().toUpperCase())) {
            throw new ApiError(1, "驾驶证号码格式不正确");
        }
        if (!LICENCE_CLASSES.contains(form.getOrDefault("licenceClass", "").trim().toUpperCase())) {
            throw new ApiError(1, "准驾车型不正确");
        }
        LocalDate first = date(form, "dateOfFirstIssue");
        LocalDate begin = date(form, "validDateBegin");
        LocalDate end = date(form, "validDateEnd");
        if (first.isAfter(LocalDate.now()) || begin.isBefore(first) || !end.isAfter(begin)) {
            throw new ApiError(1, "驾驶证日期不正确");
        }
        if (end.isBefore(LocalDate.now())) {
            throw new ApiError(1, "驾驶证已过期");
        }
        submit(user, "drivingLicense", image, "secondaryDrivingLicense", secondary, "drivingLicenseState");
        JSONObject info = new JSONObject(true);
        for (String field : new String[]{"number", "licenceClass", "dateOfFirstIssue", "validDateBegin", "validDateEnd"}) {
            info.put(field, form.get(field).trim());
        }
        user.profile.put("drivingLicenseInfo", info);
        return null;
    }

    private Object vehicleLicence(Map<String, String> form, Store.Session session) {
        Store.User user = server.requireUser(form);
        String image = image(form, "image");
        String secondary = image(form, "imageSecondary");
        JSONObject info = new JSONObject(true);
        for (String field : new String[]{"plateNo", "model", "vin", "engineNo"}) {
            info.put(field, form.getOrDefault(field, "").trim().toUpperCase());
        }
        if (!PLATE.matcher(info.getString("plateNo")).matches()) {
            throw new ApiError(1, "车牌号码格式不正确");
        }
        if (info.getString("model").isEmpty() || info.getString("engineNo").isEmpty()) {
            throw new ApiError(1, "请填写品牌型号和发动机号码");
        }
        if (info.getString("vin").length() != 17) {
            throw new ApiError(1, "车辆识别代号须为17位");
        }
        submit(user, "vehicleLicense", image, "secondaryVehicleLicense", secondary, "vehicleLicenseState");
        user.profile.put("vehicleLicenseInfo", info);
        return null;
    }

    /** Puts a certificate's two images under review, unless it has been approved already. */
    private static void submit(Store.User user, String field, String image, String secondaryField, String secondaryImage, String state) {
        if (user.profile.getIntValue(state) == APPROVED) {
            throw new ApiError(1, "证件已审核通过，无需重复提交");
        }
        user.profile.put(field, image);
        user.profile.put(secondaryField, secondaryImage);
        user.profile.put(state, UNDER_REVIEW);
    }

    /** An image field: the URL of a file uploaded to this server. */
    private String image(Map<String, String> form, String field) {
        String url = form.getOrDefault(field, "");
        String prefix = server.getBaseUrl() + "files/";
        if (!url.startsWith(prefix) || !server.hasFile(url.substring(server.getBaseUrl().length()))) {
            throw new ApiError(1, "请先上传证件照片");
        }
        return url;
    }

    private static LocalDate date(Map<String, String> form, String field) {
        try {
            return LocalDate.parse(form.getOrDefault(field, "").trim(),
                    DateTimeFormatter.ofPattern("uuuu/MM/dd").withResolverStyle(ResolverStyle.STRICT));
        } catch (DateTimeParseException e) {
            throw new ApiError(1, "驾驶证日期不正确");
        }
    }

    /** An 18-digit resident ID number with its check digit. */
    static boolean isIdNumber(String number) {
        if (!number.matches("[0-9]{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return number.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    private static byte[] png(int width, int height, Color color) {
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
