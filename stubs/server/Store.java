package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
