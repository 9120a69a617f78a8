package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * The stand-in gateway's in-memory store: a copy of the seed data that the routes read and change.
 * Collections kept per user live under {@code db[name][userId]}.
 */
public class Store {

    /** A signed-in user or the visitor, as found by the {@code token} header. */
    public static class User {
        public final JsonObject data;

        User(JsonObject data) {
            this.data = data;
        }

        public String id() {
            return data.get("userId").getAsString();
        }

        public String status() {
            return data.get("userStatus").getAsString();
        }
    }

    public final JsonObject db;
    /** Flash-sale sessions lie at whole hours counted from the hour the stand-in started. */
    public final LocalDateTime baseHour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);

    public Store(JsonObject seed) {
        db = seed.deepCopy();
    }

    public User userByToken(String token) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("token") && u.get("token").getAsString().equals(token)) return new User(u);
        }
        return null;
    }

    /** The user's own list named {@code name} (cart, addresses, orders…), created empty. */
    public JsonArray userList(String name, User user) {
        if (!db.has(name)) db.add(name, new JsonObject());
        JsonObject byUser = db.getAsJsonObject(name);
        if (!byUser.has(user.id())) byUser.add(user.id(), new JsonArray());
        return byUser.getAsJsonArray(user.id());
    }

    /** The goods row of one sku (goods of several specs have a row per sku), or null. */
    public JsonObject goodsBySku(String sku) {
        for (JsonElement e : db.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) return e.getAsJsonObject();
        }
        return null;
    }

    public LocalDateTime sessionStart(JsonObject session) {
        return baseHour.plusHours(session.get("startHour").getAsInt());
    }

    public LocalDateTime sessionEnd(JsonObject session) {
        return sessionStart(session).plusHours(session.get("hours").getAsInt());
    }

    /**
     * The flash sale of sku in the session running now, as a prmtype 8 promotion whose goods hold
     * its terms (see {@link #flashSaleTerms}), or null.
     */
    public JsonObject flashSale(String sku) {
        JsonObject session = sessionSelling(sku);
        if (session == null) return null;
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonObject goods = new JsonObject();
        goods.add(sku, flashSaleTerms(sku));
        JsonObject p = new JsonObject();
        p.addProperty("promotionId", session.get("promotionId").getAsString());
        p.addProperty("prmtype", "8");
        p.addProperty("type", 8);
        p.addProperty("skus", sku);
        p.addProperty("starttime", sessionStart(session).format(time));
        p.addProperty("endtime", sessionEnd(session).format(time));
        for (String none : new String[]{"money", "couponType", "amount"}) p.addProperty(none, 0);
        p.add("promotiongiftCoupons", new JsonArray());
        p.add("goods", goods);
        return p;
    }

    /**
     * The terms of sku's flash sale while it runs (sale price, what is left, the per-user limit,
     * 0 for none), or null.
     */
    public JsonObject flashSaleTerms(String sku) {
        JsonObject session = sessionSelling(sku);
        if (session == null) return null;
        JsonObject sg = saleGoods(session, sku);
        JsonObject terms = new JsonObject();
        terms.addProperty("straights", sg.get("straight").getAsString());
        terms.addProperty("sales", sg.get("stock").getAsInt());
        terms.addProperty("skyNumber", sg.get("skyNumber").getAsInt());
        terms.addProperty("skyNum", sg.get("skyNumber").getAsInt());
        return terms;
    }

    /** What goods sell at now: the flash-sale price while its sale runs, else {@link CartRoutes#price}. */
    public String priceNow(JsonObject goods) {
        JsonObject sale = flashSaleTerms(goods.get("sku").getAsString());
        return sale == null ? CartRoutes.price(goods) : sale.get("straights").getAsString();
    }

    /** Takes num of sku's flash-sale stock (gives it back when negative) while its sale runs. */
    public void takeFlashSale(String sku, int num) {
        JsonObject session = sessionSelling(sku);
        if (session == null) return;
        JsonObject sg = saleGoods(session, sku);
        sg.addProperty("stock", sg.get("stock").getAsInt() - num);
    }

    /** The session running now that sells sku, or null. */
    private JsonObject sessionSelling(String sku) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : db.getAsJsonArray("seckills")) {
            JsonObject session = e.getAsJsonObject();
            if (!now.isBefore(sessionStart(session)) && now.isBefore(sessionEnd(session)) && saleGoods(session, sku) != null) {
                return session;
            }
        }
        return null;
    }

    private static JsonObject saleGoods(JsonObject session, String sku) {
        for (JsonElement g : session.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("sku").getAsString().equals(sku)) return g.getAsJsonObject();
        }
        return null;
    }

    public JsonObject settings() {
        return db.getAsJsonObject("settings");
    }

    /** The envelope every answer has: {@code code} and {@code msg}. */
    public static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject ok() {
        return answer(200, "操作成功");
    }
}
