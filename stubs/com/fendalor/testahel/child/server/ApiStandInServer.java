// Stand-in for the app's REST server behind ApiCallInterface, which cannot be had here.
package com.fendalor.testahel.child.server;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The API server on a free loopback port, holding the data of seed.json in memory and computing
 * every answer from it: bearer-token sessions, paged lists with "after" filtering, the prize shop,
 * the wish list and stickers. The public methods below the HTTP part play the parent: each change
 * bumps updated_at and writes the sync stamp into the Realtime Database stand-in.
 */
public class ApiStandInServer {
    private static final Set<String> CHILD_LISTS = Set.of("behaviors", "skills", "goals", "rewards");

    private HttpServer http;
    private final InetSocketAddress address;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "api-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Gson gson = new Gson();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> lists = new HashMap<>();
    private JsonObject seed;
    private JsonObject child;
    private String parentUid;
    private long lastStamp;

    private ApiStandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        address = http.getAddress();
    }

    public static ApiStandInServer start() {
        try {
            ApiStandInServer server = new ApiStandInServer();
            server.load();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + address.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    private void load() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                ApiStandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        long now = System.currentTimeMillis() / 1000;
        lastStamp = now;
        parentUid = seed.get("parent_uid").getAsString();
        child = seed.getAsJsonObject("child");
        for (String name : new String[]{"categories", "behaviors", "skills", "goals", "rewards", "all_rewards",
                "stickers", "notifications", "merchants", "prize_categories", "prizes", "featured", "wish_list", "cities"}) {
            lists.put(name, seed.getAsJsonArray(name));
        }
        lists.put("profile", new JsonArray());
        lists.get("profile").add(child);
        for (Map.Entry<String, JsonArray> list : lists.entrySet()) {
            for (JsonElement element : list.getValue()) {
                JsonObject row = element.getAsJsonObject();
                if (row.has("days_ago")) {
                    long time = now - Math.round(row.remove("days_ago").getAsDouble() * 86400);
                    row.addProperty(list.getKey().equals("wish_list") ? "date" : "created_at", time);
                    if (!list.getKey().equals("notifications") && !list.getKey().equals("wish_list")) {
                        row.addProperty("updated_at", time);
                    }
                    if (CHILD_LISTS.contains(list.getKey())) {
                        row.addProperty("assigned_at", time);
                        row.addProperty("patch_number", 1);
                    }
                    if (!row.has("is_active")) row.addProperty("is_active", 1);
                }
                for (String key : new String[]{"image_url", "icon", "sticker", "image"}) {
                    if (row.has(key)) row.addProperty(key, url(row.get(key).getAsString()));
                }
            }
        }
        lists.remove("profile");
        for (JsonElement element : lists.get("prizes")) {
            JsonObject prize = element.getAsJsonObject();
            JsonArray images = new JsonArray();
            for (JsonElement path : prize.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("destination", url(path.getAsString()));
                images.add(image);
            }
            prize.add("images", images);
            double price = Double.MAX_VALUE;
            for (JsonElement variant : prize.getAsJsonArray("variants")) {
                price = Math.min(price, variant.getAsJsonObject().get("price").getAsDouble());
            }
            prize.addProperty("price", price);
        }
        for (String key : new String[]{"behaviors", "skills", "goals", "rewards", "all_rewards", "categories"}) {
            long newest = 0;
            for (JsonElement row : lists.get(key)) newest = Math.max(newest, row.getAsJsonObject().get("updated_at").getAsLong());
            publishStamp(key, newest);
        }
        publishStamp("profile", child.get("updated_at").getAsLong());
        publishStamp("stickers", now);
        publishRemoteConfig();
    }

    private void publishRemoteConfig() {
        Map<String, String> config = new HashMap<>();
        seed.getAsJsonObject("remote_config").entrySet().forEach(e -> config.put(e.getKey(), e.getValue().getAsString()));
        FirebaseRemoteConfig.publish(config);
    }

    /** A seed path ("images/...") becomes a URL of this server; a full URL stays as it is. */
    private String url(String path) {
        return path == null || path.startsWith("http") ? path : baseUrl() + path;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("images/")) {
                sendImage(exchange, path);
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] parts = pair.split("=", 2);
                    query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                            parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            Reply reply;
            if (!path.equals("sessions/login") && !path.equals("about") && (token == null || !tokens.contains(token))) {
                reply = new Reply(401, error("Unauthenticated."));
            } else {
                synchronized (this) {
                    reply = route(exchange.getRequestMethod() + " " + path, query, body, token);
                }
            }
            send(exchange, reply.code, gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            send(exchange, 500, gson.toJson(error(e.toString())).getBytes(StandardCharsets.UTF_8), "application/json");
        } finally {
            exchange.close();
        }
    }

    private Reply route(String request, Map<String, String> query, JsonObject body, String token) {
        switch (request) {
            case "POST sessions/login":
                return login(body);
            case "POST sessions/logout":
                tokens.remove(token);
                if (body.has("uuid")) devices.remove(body.get("uuid").getAsString());
                return ok(message("Logged out successfully."));
            case "GET users/profile": {
                // the profile carries the session's token, which the app stores again
                JsonObject user = user();
                user.addProperty("token", token);
                return ok(data(user));
            }
            case "PUT devices/update":
                devices.put(body.get("uuid").getAsString(), body.deepCopy());
                return ok(message("Device updated."));
            case "GET children/behaviors":
            case "GET children/skills":
            case "GET children/goals":
            case "GET children/rewards":
                return ok(syncPage(request.substring(13), query));
            case "GET rewards":
                return ok(syncPage("all_rewards", query));
            case "GET behaviors/categories":
                return ok(syncPage("categories", query));
            case "GET children/stickers":
                List<JsonObject> stickers = rows("stickers");
                Collections.reverse(stickers);
                return ok(page(stickers, query, "children/stickers"));
            case "GET children/IsReadStickers":
                JsonArray unread = new JsonArray();
                for (JsonObject sticker : rows("stickers")) {
                    if (sticker.get("is_read").getAsInt() == 0) {
                        unread.add(sticker.deepCopy());
                        sticker.addProperty("is_read", 1);
                    }
                }
                return ok(data(unread));
            case "GET users/notification":
                List<JsonObject> notifications = rows("notifications");
                notifications.sort(Comparator.comparingLong((JsonObject n) -> n.get("created_at").getAsLong()).reversed());
                return ok(page(notifications, query, "users/notification"));
            case "GET prizes":
                List<JsonObject> prizes = new ArrayList<>();
                for (JsonObject prize : rows("prizes")) {
                    if (matches(prize, "merchant_id", query) && matches(prize, "category_id", query)) prizes.add(prize);
                }
                return ok(page(prizes, query, "prizes"));
            case "GET prizes/show":
                JsonObject prize = find("prizes", "id", query.get("product_id"));
                return prize == null ? new Reply(422, error("The selected product id is invalid.")) : ok(data(prize));
            case "GET FeatureProducts":
                JsonArray featured = new JsonArray();
                for (JsonObject entry : rows("featured")) {
                    JsonObject product = find("prizes", "id", entry.get("product_id").getAsString());
                    JsonObject item = entry.deepCopy();
                    item.add("product_name_en", product.get("name_en"));
                    item.add("product_name_ar", product.get("name_ar"));
                    item.add("price", product.get("price"));
                    item.add("product_image", product.getAsJsonArray("images").get(0).getAsJsonObject().get("destination"));
                    featured.add(item);
                }
                return ok(data(featured));
            case "GET prize/merchants":
                return ok(page(rows("merchants"), query, "prize/merchants"));
            case "GET prize/categories":
                return ok(page(rows("prize_categories"), query, "prize/categories"));
            case "GET cities":
                return ok(page(rows("cities"), query, "cities"));
            case "GET wishlist/child":
                return ok(page(wishList(), query, "wishlist/child"));
            case "POST wishlist/addwishlist":
                return addToWishList(body);
            case "GET about":
                return ok(data(seed.getAsJsonObject("about")));
            default:
                return new Reply(404, error("Not found."));
        }
    }

    private Reply login(JsonObject body) {
        String loginId = body.has("email") ? body.get("email").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        JsonObject errors = new JsonObject();
        if (!loginId.equals(child.get("login_id").getAsString())) {
            errors.addProperty("email", "No child has this login id.");
        } else if (!password.equals(child.get("password").getAsString())) {
            errors.addProperty("password", "The password is incorrect.");
        }
        if (errors.size() > 0) {
            JsonObject reply = error("The given data was invalid.");
            reply.add("errors", errors);
            return new Reply(422, reply);
        }
        JsonObject device = new JsonObject();
        device.add("uuid", body.get("uuid"));
        device.add("fcm_token", body.get("fcm_token"));
        if (body.has("uuid")) devices.put(body.get("uuid").getAsString(), device);
        JsonObject user = user();
        user.addProperty("token", issueToken());
        JsonObject reply = new JsonObject();
        reply.add("user", user);
        reply.add("device", device);
        return ok(reply);
    }

    private Reply addToWishList(JsonObject body) {
        JsonArray wishes = body.getAsJsonArray("wish_list");
        for (JsonElement wish : wishes) {
            if (variant(wish.getAsJsonObject().get("variant_id").getAsInt()) == null) {
                return new Reply(422, error("The selected variant is invalid."));
            }
        }
        for (JsonElement wish : wishes) {
            JsonObject row = new JsonObject();
            row.add("variant_id", wish.getAsJsonObject().get("variant_id"));
            row.add("message", wish.getAsJsonObject().get("message"));
            row.addProperty("date", System.currentTimeMillis() / 1000);
            lists.get("wish_list").add(row);
        }
        return ok(message("Your wish has been sent to your parent."));
    }

    /** The wish list as the app reads it, newest first. */
    public synchronized List<JsonObject> wishList() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject wish : rows("wish_list")) {
            JsonObject[] found = variant(wish.get("variant_id").getAsInt());
            JsonObject item = new JsonObject();
            item.add("child_name", child.get("name"));
            item.add("product_id", found[0].get("id"));
            item.add("variant_id", found[1].get("id"));
            item.addProperty("variant_price", found[1].get("price").getAsString());
            item.add("product_name_en", found[0].get("name_en"));
            item.add("product_name_ar", found[0].get("name_ar"));
            item.add("product_image", found[0].getAsJsonArray("images").get(0).getAsJsonObject().get("destination"));
            item.add("variant_name_en", found[1].get("name_en"));
            item.add("variant_name_ar", found[1].get("name_ar"));
            item.add("date", wish.get("date"));
            item.add("message", wish.get("message"));
            items.add(item);
        }
        items.sort(Comparator.comparingLong((JsonObject w) -> w.get("date").getAsLong()).reversed());
        return items;
    }

    /** {prize, variant} of a variant id, or null. */
    private JsonObject[] variant(int variantId) {
        for (JsonObject prize : rows("prizes")) {
            for (JsonElement variant : prize.getAsJsonArray("variants")) {
                if (variant.getAsJsonObject().get("id").getAsInt() == variantId) {
                    return new JsonObject[]{prize, variant.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private JsonObject syncPage(String list, Map<String, String> query) {
        long after = query.containsKey("after") ? Long.parseLong(query.get("after")) : 0;
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject row : rows(list)) {
            if (row.get("updated_at").getAsLong() > after) changed.add(row);
        }
        changed.sort(Comparator.comparingLong(row -> row.get("updated_at").getAsLong()));
        String path = list.equals("all_rewards") ? "rewards" : list.equals("categories") ? "behaviors/categories" : "children/" + list;
        return page(changed, query, path);
    }

    private JsonObject page(List<JsonObject> rows, Map<String, String> query, String path) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        int total = rows.size();
        int lastPage = Math.max(1, (total + size - 1) / size);
        int from = Math.min((page - 1) * size, total);
        int to = Math.min(from + size, total);
        JsonArray data = new JsonArray();
        rows.subList(from, to).forEach(data::add);
        String url = baseUrl() + path + "?page=";
        JsonObject links = new JsonObject();
        links.addProperty("first", url + 1);
        links.addProperty("last", url + lastPage);
        links.addProperty("prev", page > 1 ? url + (page - 1) : null);
        links.addProperty("next", page < lastPage ? url + (page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("from", from < to ? from + 1 : null);
        meta.addProperty("last_page", lastPage);
        meta.addProperty("path", baseUrl() + path);
        meta.addProperty("per_page", size);
        meta.addProperty("to", from < to ? to : null);
        meta.addProperty("total", total);
        JsonObject reply = data(data);
        reply.add("links", links);
        reply.add("meta", meta);
        return reply;
    }

    private static boolean matches(JsonObject row, String key, Map<String, String> query) {
        return !query.containsKey(key) || row.get(key).getAsString().equals(query.get(key));
    }

    private List<JsonObject> rows(String list) {
        List<JsonObject> rows = new ArrayList<>();
        lists.get(list).forEach(row -> rows.add(row.getAsJsonObject()));
        return rows;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject row : rows(list)) {
            if (row.get(key).getAsString().equals(value)) return row;
        }
        return null;
    }

    private JsonObject user() {
        JsonObject user = child.deepCopy();
        user.remove("password");
        user.addProperty("parent_uid", parentUid);
        return user;
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static JsonObject message(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject error(String error) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        return reply;
    }

    /** A small PNG of one colour taken from the path, so every image URL of the seed loads. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, png.toByteArray(), "image/png");
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    // ---- The parent's side ----

    public String assignBehavior(int categoryId, String nameEn, String nameAr, boolean good, int points) {
        JsonObject row = new JsonObject();
        row.addProperty("behavior_uid", "b-" + UUID.randomUUID());
        row.addProperty("category_id", categoryId);
        row.addProperty("behavior_name_en", nameEn);
        row.addProperty("behavior_name_ar", nameAr);
        row.addProperty("behavior_type", good ? "good" : "bad");
        row.addProperty("relation_points", good ? Math.abs(points) : -Math.abs(points));
        return add("behaviors", row);
    }

    public String assignSkill(String nameEn, String nameAr, int points, String color) {
        JsonObject row = new JsonObject();
        row.addProperty("skill_uid", "s-" + UUID.randomUUID());
        row.addProperty("skill_name_en", nameEn);
        row.addProperty("skill_name_ar", nameAr);
        row.addProperty("relation_points", points);
        row.addProperty("color", color);
        return add("skills", row);
    }

    public String assignGoal(String nameEn, String nameAr, int points, int percentage, String color) {
        JsonObject row = new JsonObject();
        row.addProperty("goal_uid", "g-" + UUID.randomUUID());
        row.addProperty("goal_name_en", nameEn);
        row.addProperty("goal_name_ar", nameAr);
        row.addProperty("relation_points", points);
        row.addProperty("percentage", percentage);
        row.addProperty("color", color);
        return add("goals", row);
    }

    /** Gives the child a reward of the parent's catalogue; its points are taken off the total. */
    public String assignReward(String rewardUid) {
        JsonObject reward;
        synchronized (this) {
            reward = find("all_rewards", "uid", rewardUid);
        }
        JsonObject row = new JsonObject();
        row.addProperty("reward_uid", rewardUid);
        row.add("reward_name_en", reward.get("name_en"));
        row.add("reward_name_ar", reward.get("name_ar"));
        row.addProperty("relation_points", -reward.get("points").getAsInt());
        row.add("icon", reward.get("icon"));
        return add("rewards", row);
    }

    public String addCatalogueReward(String nameEn, String nameAr, int points, String icon) {
        JsonObject row = new JsonObject();
        row.addProperty("name_en", nameEn);
        row.addProperty("name_ar", nameAr);
        row.addProperty("points", points);
        row.addProperty("icon", url(icon));
        return add("all_rewards", row);
    }

    public int addCategory(String nameEn, String nameAr, String color) {
        JsonObject row = new JsonObject();
        synchronized (this) {
            row.addProperty("id", lists.get("categories").size() + 1);
        }
        row.addProperty("name_en", nameEn);
        row.addProperty("name_ar", nameAr);
        row.addProperty("color", color);
        add("categories", row);
        return row.get("id").getAsInt();
    }

    /**
     * Changes one value of a row of behaviors, skills, goals, rewards, all_rewards or categories
     * (by uid, or id for categories): a goal's percentage, or is_active 0 to delete it.
     */
    public void update(String list, String uid, String key, Number value) {
        JsonObject row;
        synchronized (this) {
            row = find(list, list.equals("categories") ? "id" : "uid", uid);
            row.addProperty(key, value);
        }
        save(list, row);
    }

    public void setChildActive(boolean active) {
        synchronized (this) {
            child.addProperty("is_active", active ? 1 : 0);
        }
        save("profile", child);
    }

    /** A new patch number: the child's earlier data no longer counts. */
    public void changePatchNumber(int patchNumber) {
        synchronized (this) {
            child.addProperty("current_patch_number", patchNumber);
        }
        save("profile", child);
    }

    public void giveSticker(String image) {
        JsonObject row = new JsonObject();
        row.addProperty("sticker", url(image));
        row.addProperty("is_read", 0);
        synchronized (this) {
            lists.get("stickers").add(row);
        }
        save("stickers", row);
    }

    /** The store has a new version of the app: Remote Config serves it from the next fetch on. */
    public synchronized void publishAppVersion(String version, boolean mandatory) {
        seed.getAsJsonObject("remote_config").addProperty("android_version", version);
        seed.getAsJsonObject("remote_config").addProperty("is_mandatory", mandatory ? "1" : "0");
        publishRemoteConfig();
    }

    /** A prize leaves the shop: it is no longer listed, shown or wished for. */
    public synchronized void removePrize(int prizeId) {
        lists.get("prizes").remove(find("prizes", "id", String.valueOf(prizeId)));
        lists.get("featured").remove(find("featured", "product_id", String.valueOf(prizeId)));
    }

    /** The child has no stickers (yet). */
    public synchronized void removeStickers() {
        lists.put("stickers", new JsonArray());
    }

    /** The network goes down (false: nothing listens on the server's port) or comes back (true). */
    public void setReachable(boolean reachable) {
        http.stop(0);
        if (reachable) {
            try {
                http = HttpServer.create(address, 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            http.createContext("/", this::handle);
            http.setExecutor(executor);
            http.start();
        }
    }

    /** Notifications come to the phone by FCM (played by the host), so no stamp is written. */
    public synchronized void addNotification(String type, String titleEn, String titleAr, String bodyEn, String bodyAr) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("title_en", titleEn);
        row.addProperty("title_ar", titleAr);
        row.addProperty("body_en", bodyEn);
        row.addProperty("body_ar", bodyAr);
        row.addProperty("is_active", 1);
        row.addProperty("created_at", System.currentTimeMillis() / 1000);
        lists.get("notifications").add(row);
    }

    private String add(String list, JsonObject row) {
        String uid = UUID.randomUUID().toString();
        synchronized (this) {
            if (!list.equals("categories")) row.addProperty("uid", uid);
            row.addProperty("is_active", 1);
            if (CHILD_LISTS.contains(list)) row.add("patch_number", child.get("current_patch_number"));
            lists.get(list).add(row);
        }
        save(list, row);
        return uid;
    }

    /** Bumps updated_at (strictly increasing, so "after" never misses a change) and publishes it. */
    private void save(String list, JsonObject row) {
        long stamp;
        synchronized (this) {
            stamp = Math.max(System.currentTimeMillis() / 1000, lastStamp + 1);
            lastStamp = stamp;
            if (!list.equals("stickers")) {
                if (!row.has("created_at")) {
                    row.addProperty("created_at", stamp);
                    if (CHILD_LISTS.contains(list)) row.addProperty("assigned_at", stamp);
                }
                row.addProperty("updated_at", stamp);
            }
        }
        publishStamp(list, stamp);
    }

    private void publishStamp(String list, long stamp) {
        String path = list.equals("all_rewards") ? "parents/" + parentUid + "/rewards"
                : list.equals("categories") ? "parents/behaviorsCategories/suggestBehaviorsCategories"
                : "children/" + child.get("id").getAsString() + "/" + list;
        FirebaseDatabase.getInstance().getReference(path).setValue(stamp);
    }

    // ---- What a test observes ----

    public String childId() {
        return child.get("id").getAsString();
    }

    public String parentUid() {
        return parentUid;
    }

    /** A valid bearer token, for a test that starts the app already logged in. */
    public String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    public boolean isTokenValid(String token) {
        return tokens.contains(token);
    }

    /** Device registry: uuid to the last {uuid, fcm_token, lang} the app sent. */
    public Map<String, JsonObject> devices() {
        return new LinkedHashMap<>(devices);
    }
}
