// Part of the backend stand-in (see StubServer): the home tab (banners and the user's tiles), the
// current user's company and the company's page. Seed: server/seed-home.json (per company its logo,
// images and banners; per user the chosen tiles; the images and pages these name, served as files).
package server;

import com.example.inossem.publicExperts.constant.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

final class HomeApi {

    /** The tiles a user may choose: 0 my review .. 7 tutor; at most 7 at a time. */
    private static final int KEYS = 8;
    private static final int MAX_CHOSEN = 7;
    /** The tiles of a user who never chose (the tutor tile is left out). */
    private static final String[] DEFAULT_KEYS = {"0", "1", "2", "3", "4", "5", "6"};
    /** Per tile, the notification types whose unread messages make its badge. */
    private static final List<List<String>> BADGE_TYPES = Arrays.asList(
            Arrays.asList("23341", "23346"),
            Arrays.asList("23342", "23343", "23344", "23345", "23348", "23349"),
            Arrays.asList(), Arrays.asList(),
            Arrays.asList("23350"),
            Arrays.asList(),
            Arrays.asList("23351"),
            Arrays.asList());

    private HomeApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-home.json");
        for (JsonElement e : st.list("homeFiles")) {
            JsonObject f = e.getAsJsonObject();
            st.files.put(Json.str(f, "name"), f.has("html")
                    ? new Store.FileEntry(Json.str(f, "html").getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8")
                    : new Store.FileEntry(png(Json.str(f, "color")), "image/png"));
        }

        s.route("GET", "app/user/bannerAndApp", req -> {
            JsonObject company = company(st, req.user);
            if (company == null) {
                return noCompany(req);
            }
            JsonArray banners = new JsonArray();
            JsonObject media = st.find("companyMedia", "companyOrgId", Json.str(company, "companyOrgId"));
            if (media != null && media.has("banners")) {
                for (JsonElement e : media.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    JsonObject banner = new JsonObject();
                    banner.addProperty("pictureUrl", url(req, Json.str(b, "pictureUrl")));
                    banner.addProperty("url", url(req, Json.str(b, "url")));
                    banner.addProperty("title", Json.str(b, "title"));
                    banners.add(banner);
                }
            }
            String userId = Json.str(req.user, "loginId");
            JsonArray apps = new JsonArray();
            for (String key : chosenKeys(st, userId)) {
                JsonObject app = new JsonObject();
                app.addProperty("appKey", key);
                app.addProperty("count", String.valueOf(unread(st, userId, BADGE_TYPES.get(Integer.parseInt(key)))));
                apps.add(app);
            }
            JsonObject data = new JsonObject();
            data.add("bannerInfoList", banners);
            data.add("appInfoDtoList", apps);
            return Json.ok(data);
        });

        // appKeys: the chosen tiles in display order, comma separated ("" = none)
        s.route("PUT", "app/user/appKey", req -> {
            String raw = req.param("appKeys");
            Set<String> keys = new LinkedHashSet<>();
            for (String key : raw == null || raw.trim().isEmpty() ? new String[0] : raw.split(",")) {
                key = key.trim();
                if (!key.matches("\\d") || Integer.parseInt(key) >= KEYS || !keys.add(key)) {
                    return Json.fail("1101", req.say("应用参数错误", "Invalid apps"));
                }
            }
            if (keys.size() > MAX_CHOSEN) {
                return Json.fail("1102", req.say("最多选择7个应用", "Choose at most 7 apps"));
            }
            String userId = Json.str(req.user, "loginId");
            JsonObject entry = st.find("homeApps", "userId", userId);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("userId", userId);
                st.list("homeApps").add(entry);
            }
            JsonArray list = new JsonArray();
            keys.forEach(list::add);
            entry.add("appKeys", list);
            return Json.ok(req.say("保存成功", "Saved"), null);
        });

        s.route("GET", "app/user/info", req -> {
            JsonObject company = company(st, req.user);
            JsonObject data = new JsonObject();
            data.addProperty("companyOrgId", company == null ? "" : Json.str(company, "companyOrgId"));
            data.addProperty("companyName", company == null ? "" : Json.str(company, "companyName"));
            return Json.ok(data);
        });

        s.route("GET", "app/company/manage", req -> {
            JsonObject company = company(st, req.user);
            if (company == null) {
                return noCompany(req);
            }
            JsonObject media = st.find("companyMedia", "companyOrgId", Json.str(company, "companyOrgId"));
            JsonObject data = new JsonObject();
            String logo = Json.str(company, "companyLogo");
            data.addProperty("companyLogo", url(req, logo.isEmpty() ? Json.str(media, "logo") : logo));
            data.addProperty("companyName", Json.str(company, "companyName"));
            data.addProperty("companyAddress", Json.str(company, "companyAddress"));
            data.addProperty("companyDesc", Json.str(company, "companyDesc"));
            JsonArray images = new JsonArray();
            if (media != null && media.has("images")) {
                for (JsonElement e : media.getAsJsonArray("images")) {
                    JsonObject image = new JsonObject();
                    image.addProperty("imgUrl", url(req, e.getAsString()));
                    images.add(image);
                }
            }
            data.add("companyImageList", images);
            return Json.ok(data);
        });
    }

    /** The user's current company, or null when the user belongs to none. */
    private static JsonObject company(Store st, JsonObject user) {
        String id = Json.str(user, "companyOrgId");
        return id.isEmpty() ? null : st.find("companies", "companyOrgId", id);
    }

    private static String noCompany(Req req) {
        return Json.fail(Constant.NO_COMPANY_CODE, req.say("您还未加入企业，请联系管理员", "You have not joined a company yet. Please contact the administrator"));
    }

    private static List<String> chosenKeys(Store st, String userId) {
        JsonObject entry = st.find("homeApps", "userId", userId);
        if (entry == null) {
            return Arrays.asList(DEFAULT_KEYS);
        }
        List<String> keys = new java.util.ArrayList<>();
        entry.getAsJsonArray("appKeys").forEach(k -> keys.add(k.getAsString()));
        return keys;
    }

    private static int unread(Store st, String userId, List<String> types) {
        int n = 0;
        for (JsonObject msg : st.where("notifications", "userId", userId)) {
            if ("0".equals(Json.str(msg, "isRead")) && types.contains(Json.str(msg, "type"))) {
                n++;
            }
        }
        return n;
    }

    /** A file this server serves by name, or an address given as is. */
    private static String url(Req req, String value) {
        return value.isEmpty() || value.startsWith("http") ? value : req.fileUrl(value);
    }

    /** A plain one-colour placeholder image. */
    private static byte[] png(String color) {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
