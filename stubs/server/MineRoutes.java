/*
 * Registers account and points-mall handlers on the gateway; each one reads request parameters
 * from the call and answers with a JSON object built by Store.answer or Store.ok. All state lives
 * in the shared store.db JSON tree: top-level arrays such as users, coupons and pointsGoods, maps
 * that obj creates on first use, and per-user arrays reached through store.userList. Sign-in has
 * to come first: sendMsg writes a code to smsCodes, appStoreLogin consumes that code and gives the
 * user a token if it has none, and a caller holding the visitor token counts as not signed in. A
 * points balance is not stored; it is summed from integralLogs each time, so an exchange lowers it
 * only by appending a negative log entry. The points-log and exchange-record lists are walked from
 * the end, and page then cuts one page from the result.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The account side: SMS sign-in (the code "sent" is printed and accepted once), the mine page,
 * approval, logout and account deletion, store licences, the version of the update check, the
 * user's coupons and their scope, and points: balance and history (kept per user under
 * {@code integralLogs}), the points mall ({@code pointsCategories}, {@code pointsGoods}), exchanges
 * and their records (per user under {@code pointsOrders}).
 */
class MineRoutes {

    private static final String VISITOR_TOKEN = "visitor-token";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Random random = new Random();

    MineRoutes(GatewayServer gw) {
        store = gw.store;

        // SENDMSG: makes a code for the phone and "sends" it by printing it.
        gw.route("system/user/sendMsg", call -> {
            String phone = call.param("phone", "");
            if (!phone.matches("\\d{11}")) return Store.answer(500, "请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1_000_000));
            obj("smsCodes").addProperty(phone, code);
            System.out.println("[stand-in SMS] " + phone + " 验证码 " + code);
            return Store.ok();
        });

        // LOGIN: the code sent to that phone, once; an unknown phone becomes a new uncertified shop.
        gw.route("auth/appStoreLogin", call -> {
            String mobile = call.param("mobile", "");
            String code = call.param("idCode", "");
            if (mobile.isEmpty()) return Store.answer(500, "请输入手机号码");
            if (code.isEmpty()) return Store.answer(500, "请输入验证码");
            JsonObject codes = obj("smsCodes");
            if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
                return Store.answer(500, "验证码错误或已失效");
            }
            codes.remove(mobile);
            JsonObject user = userByMobile(mobile);
            if (user == null) {
                user = new JsonObject();
                String id = String.valueOf(nextId(store.db.getAsJsonArray("users"), "userId"));
                user.addProperty("userId", id);
                user.addProperty("currentUserId", id);
                user.addProperty("storeId", "53");
                user.addProperty("userStatus", "3");
                user.addProperty("mobile", mobile);
                user.addProperty("userName", mobile);
                user.addProperty("realName", "");
                user.addProperty("avatar", "");
                store.db.getAsJsonArray("users").add(user);
            }
            if (str(user, "token").isEmpty()) user.addProperty("token", "token-" + str(user, "userId"));
            JsonObject answer = Store.answer(200, "登录成功");
            for (String key : new String[]{"token", "userId", "userStatus", "currentUserId", "storeId"}) {
                answer.addProperty(key, str(user, key));
            }
            answer.addProperty("exhibiNo", str(exhibition(user), "exhibiNo"));
            return answer;
        });

        // LOGOUTAPPSTORE: ends the session; its token is no longer known.
        gw.route("auth/logoutAppStore", call -> {
            if (!signedIn(call)) return Store.answer(401, "请先登录");
            call.user.data.addProperty("token", "");
            return Store.ok();
        });

        // LOGOUTDELETE: deletes the caller's account when userId and mobile are the caller's.
        gw.route("auth/userCancel", call -> {
            if (!signedIn(call)) return Store.answer(401, "请先登录");
            if (!call.user.id().equals(call.param("userId", ""))
                    || !str(call.user.data, "mobile").equals(call.param("mobile", ""))) {
                return Store.answer(500, "账号信息不符");
            }
            store.db.getAsJsonArray("users").remove(call.user.data);
            return Store.ok();
        });

        // MINEDATA: the shop, its exhibition, points and order counts (counted in the user's `orders`).
        gw.route("users/users/getUsersMsgAppStore", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            JsonObject u = call.user.data;
            JsonObject answer = Store.ok();
            for (String key : new String[]{"avatar", "userStatus", "userName", "mobile", "realName"}) {
                answer.addProperty(key, str(u, key));
            }
            JsonObject ex = exhibition(u);
            answer.addProperty("exhibiName", str(ex, "exhibiName"));
            answer.addProperty("exhibiNo", str(ex, "exhibiNo"));
            answer.addProperty("exhibitionId", str(ex, "exhibitionId"));
            answer.addProperty("exhibiPhone", str(obj("exhibiPhones"), str(ex, "exhibitionId")));
            answer.addProperty("integral", String.valueOf(balance(call.user)));
            answer.addProperty("notPay", String.valueOf(orderCount(call.user, "0")));
            answer.addProperty("notPending", String.valueOf(orderCount(call.user, "1,7")));
            answer.addProperty("notReceive", String.valueOf(orderCount(call.user, "2,5")));
            return answer;
        });

        // TIMINGUSERSTATUS: the caller's approval status.
        gw.route("users/users/timingGetUserStatus", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            JsonObject answer = Store.ok();
            answer.addProperty("userStatus", call.user.status());
            return answer;
        });

        // SUBMITUSERSHOPINFO: an uncertified or rejected shop's details; it goes under review ("0").
        gw.route("users/users/userShop/submitUserShopInfo", call -> {
            if (!signedIn(call)) return Store.answer(401, "请先登录");
            if (!"2".equals(call.user.status()) && !"3".equals(call.user.status())) {
                return Store.answer(500, "当前账号无需认证");
            }
            String shopName = call.param("shopName", "");
            String realName = call.param("realName", "");
            String address = call.param("shopAddress", "");
            if (shopName.isEmpty() || realName.isEmpty() || address.isEmpty()) return Store.answer(500, "请填写完整的门店信息");
            JsonObject u = call.user.data;
            u.addProperty("userName", shopName);
            u.addProperty("realName", realName);
            u.addProperty("shopAddress", address);
            u.addProperty("userStatus", "0");
            return Store.ok();
        });

        // SETPWD: the caller's new password.
        gw.route("businessorder/customerPassword/addOrUptPassword", call -> {
            if (!signedIn(call)) return Store.answer(401, "请先登录");
            String password = call.param("password", "");
            if (password.isEmpty()) return Store.answer(500, "请输入新密码");
            call.user.data.addProperty("password", password);
            return Store.ok();
        });

        // LISTTPSTOREPERMIT: the store's licences.
        gw.route("store/permit/listTpStorePermit", call -> {
            JsonObject answer = Store.ok();
            answer.add("list", store.db.getAsJsonArray("permits").deepCopy());
            return answer;
        });

        // BBGX: the newest version, for the update check.
        gw.route("store/versionStore/getNewVersion", call -> {
            JsonObject answer = Store.ok();
            answer.add("versionInfo", obj("appVersion").deepCopy());
            return answer;
        });

        // COUPONLIST: the caller's coupons by state: unused, used, expired.
        gw.route("promontion/promontion/couponxcx/getByCouponDistribute", call -> {
            JsonObject answer = Store.ok();
            for (int state = 1; state <= 3; state++) {
                JsonArray list = new JsonArray();
                for (JsonElement e : store.db.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    if (call.user != null && call.user.id().equals(str(c, "userId")) && String.valueOf(state).equals(str(c, "state"))) {
                        list.add(c.deepCopy());
                    }
                }
                answer.add("couponselect" + state, list);
            }
            return answer;
        });

        // COUPONINFO/{couponId}: what a coupon applies to, by name.
        gw.route("promontion/promontion/couponxcx/getByCouponinfo", call -> {
            String id = call.param("pathId", "");
            JsonObject coupon = null;
            for (JsonElement e : store.db.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (coupon == null && (id.equals(str(c, "couponId")) || id.equals(str(c, "id")))) coupon = c;
            }
            if (coupon == null) return Store.answer(500, "优惠券不存在");
            List<String> names = new ArrayList<>();
            for (JsonElement s : coupon.getAsJsonArray("scope")) {
                names.add(scopeName(str(coupon, "useType"), s.getAsString()));
            }
            JsonObject info = new JsonObject();
            info.addProperty("couponId", str(coupon, "couponId"));
            info.addProperty("useType", str(coupon, "useType"));
            info.addProperty("couponInfoName", "0".equals(str(coupon, "useType")) ? "全场通用" : String.join("、", names));
            JsonObject answer = Store.ok();
            answer.add("coupon", info);
            return answer;
        });

        // POINTSGOODSCATEGORY: the caller's points and the mall's categories.
        gw.route("goods/pointsGoodsCategory/listPointsGoodsCategoryForApp", call -> {
            JsonObject answer = Store.ok();
            answer.addProperty("integral", String.valueOf(balance(call.user)));
            answer.add("list", store.db.getAsJsonArray("pointsCategories").deepCopy());
            return answer;
        });

        // POINTSGOODS: a category's gifts, paged.
        gw.route("goods/pointsGoodsBase/listPointsGoodsByCategoryForApp", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.db.getAsJsonArray("pointsGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (str(g, "categoryId").equals(call.param("categoryId", ""))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "pointsGoodsName", "pointsPrice", "goodsPrice", "stockNum"}) {
                        row.addProperty(key, str(g, key));
                    }
                    row.add("pointsGoodsImageList", g.get("pointsGoodsImageList").deepCopy());
                    found.add(row);
                }
            }
            return page(found, call);
        });

        // POINTSGOODSDETAIL: one gift, its coupon, the caller's points and exchanges of it.
        gw.route("goods/pointsGoodsBase/getPointsGoodsDetailForApp", call -> {
            JsonObject g = gift(call.param("id", ""));
            if (g == null) return Store.answer(500, "礼品不存在");
            JsonObject base = new JsonObject();
            for (String key : new String[]{"pointsGoodsName", "pointsPrice", "goodsPrice", "stockNum", "limitCount", "exchangeRule", "goodsInfo"}) {
                base.addProperty(key, str(g, key));
            }
            base.add("pointsGoodsImageList", g.get("pointsGoodsImageList").deepCopy());
            JsonObject answer = Store.ok();
            answer.addProperty("integral", String.valueOf(balance(call.user)));
            answer.addProperty("userExchangeCount", String.valueOf(exchangeCount(call.user, str(g, "id"))));
            answer.add("pointsGoodsBase", base);
            answer.add("couponInfo", g.get("couponInfo").deepCopy());
            return answer;
        });

        // SUREEXCHANGE: one gift for its points: points taken, stock down, a record kept.
        gw.route("order/pointsOrder/insertPointsOrder", call -> {
            if (!signedIn(call)) return Store.answer(401, "请先登录");
            if (!"1".equals(call.user.status())) return Store.answer(500, "账号认证通过后才能兑换");
            JsonObject g = gift(call.param("giftId", ""));
            if (g == null) return Store.answer(500, "礼品不存在");
            int price = Integer.parseInt(str(g, "pointsPrice"));
            int limit = Integer.parseInt(str(g, "limitCount"));
            if (Integer.parseInt(str(g, "stockNum")) <= 0) return Store.answer(500, "礼品已兑完");
            if (limit > 0 && exchangeCount(call.user, str(g, "id")) >= limit) return Store.answer(500, "超过限兑次数");
            if (balance(call.user) < price) return Store.answer(500, "积分不足");
            String now = LocalDateTime.now().format(TIME);
            g.addProperty("stockNum", String.valueOf(Integer.parseInt(str(g, "stockNum")) - 1));
            g.addProperty("exchangeNum", String.valueOf(Integer.parseInt(str(g, "exchangeNum").isEmpty() ? "0" : str(g, "exchangeNum")) + 1));
            JsonObject log = new JsonObject();
            log.addProperty("changeType", "3");
            log.addProperty("type", "1");
            log.addProperty("changeNum", String.valueOf(-price));
            log.addProperty("createTime", now);
            store.userList("integralLogs", call.user).add(log);
            JsonArray orders = store.userList("pointsOrders", call.user);
            String orderSn = "JF" + now.replaceAll("\\D", "") + (orders.size() + 1);
            JsonObject coupon = g.getAsJsonObject("couponInfo");
            JsonObject item = new JsonObject();
            item.addProperty("giftId", str(g, "id"));
            item.addProperty("orderSn", orderSn);
            item.addProperty("addTime", now);
            item.addProperty("giftImage", g.getAsJsonArray("pointsGoodsImageList").size() == 0 ? ""
                    : str(g.getAsJsonArray("pointsGoodsImageList").get(0).getAsJsonObject(), "imageUri"));
            item.addProperty("giftName", str(g, "pointsGoodsName"));
            item.addProperty("giftNum", "1");
            item.addProperty("giftPrice", str(g, "pointsPrice"));
            item.addProperty("money", str(coupon, "money"));
            item.addProperty("useCcondition", str(coupon, "ccondition"));
            item.addProperty("useType", str(coupon, "useType"));
            item.addProperty("useScene", str(coupon, "scene"));
            item.addProperty("useLimit", str(coupon, "amount"));
            item.addProperty("skyNumber", str(coupon, "skyNumber"));
            item.addProperty("useStartTime", str(coupon, "useStartTime"));
            item.addProperty("useEndTime", str(coupon, "useEndTime"));
            JsonObject order = new JsonObject();
            order.addProperty("orderSn", orderSn);
            order.addProperty("addTime", now);
            order.addProperty("orderStatus", "1");
            JsonArray gifts = new JsonArray();
            gifts.add(item);
            order.add("pointsOrderGiftList", gifts);
            orders.add(order);
            return Store.answer(200, "兑换成功");
        });

        // INTEGRALRULE: the rules, as HTML.
        gw.route("goods/pointsGoodsBase/getIntegralRule", call -> {
            JsonObject answer = Store.ok();
            answer.addProperty("integralRule", store.db.get("pointsRule").getAsString());
            return answer;
        });

        // LISTINTEGRAL: the caller's points income (type 0) or spending (1), newest first, paged.
        gw.route("users/integralLog/listIntegralLogByUsersIdForApp", call -> {
            JsonArray found = new JsonArray();
            if (call.user != null) {
                JsonArray logs = store.userList("integralLogs", call.user);
                for (int i = logs.size() - 1; i >= 0; i--) {
                    if (str(logs.get(i).getAsJsonObject(), "type").equals(call.param("type", "0"))) found.add(logs.get(i).deepCopy());
                }
            }
            JsonObject answer = page(found, call);
            answer.addProperty("integral", String.valueOf(balance(call.user)));
            return answer;
        });

        // POINTSORDER: the caller's exchange records, of one status or all (""), newest first, paged.
        gw.route("order/pointsOrder/pointsOrderList", call -> {
            JsonArray found = new JsonArray();
            if (call.user != null) {
                JsonArray orders = store.userList("pointsOrders", call.user);
                String status = call.param("orderStatus", "");
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (status.isEmpty() || str(orders.get(i).getAsJsonObject(), "orderStatus").equals(status)) found.add(orders.get(i).deepCopy());
                }
            }
            return page(found, call);
        });
    }

    private static boolean signedIn(GatewayServer.Call call) {
        return call.user != null && !VISITOR_TOKEN.equals(str(call.user.data, "token"));
    }

    /** The points of a user: the sum of the changes in its history. */
    private int balance(Store.User user) {
        if (user == null) return 0;
        int sum = 0;
        for (JsonElement e : store.userList("integralLogs", user)) {
            sum += Integer.parseInt(str(e.getAsJsonObject(), "changeNum"));
        }
        return sum;
    }

    /** How many of the gift the user has exchanged, counted from its exchange records. */
    private int exchangeCount(Store.User user, String giftId) {
        if (user == null) return 0;
        int n = 0;
        for (JsonElement o : store.userList("pointsOrders", user)) {
            for (JsonElement item : o.getAsJsonObject().getAsJsonArray("pointsOrderGiftList")) {
                if (giftId.equals(str(item.getAsJsonObject(), "giftId"))) n += Integer.parseInt(str(item.getAsJsonObject(), "giftNum"));
            }
        }
        return n;
    }

    /** The user's orders of the statuses given (a comma list, as the order list's tabs ask), read from the orders collection when there is one. */
    private int orderCount(Store.User user, String statuses) {
        if (!store.db.has("orders") || !store.db.get("orders").isJsonObject()) return 0;
        int n = 0;
        for (JsonElement o : store.userList("orders", user)) {
            if (Arrays.asList(statuses.split(",")).contains(str(o.getAsJsonObject(), "orderStatus"))) n++;
        }
        return n;
    }

    private JsonObject gift(String id) {
        for (JsonElement e : store.db.getAsJsonArray("pointsGoods")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement e : store.db.getAsJsonArray("users")) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's exhibition (sales region), else the first one. */
    private JsonObject exhibition(JsonObject user) {
        JsonArray all = store.db.getAsJsonArray("exhibitions");
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), "exhibitionId").equals(str(user, "exhibitionId"))) return e.getAsJsonObject();
        }
        return all.get(0).getAsJsonObject();
    }

    /** A category, brand or goods of a coupon's scope by name; topics by their id. */
    private String scopeName(String useType, String id) {
        String collection = "1".equals(useType) ? "categories" : "3".equals(useType) ? "brands" : null;
        if ("4".equals(useType)) {
            JsonObject goods = store.goodsBySku(id);
            return goods == null ? id : str(goods, "goodsName");
        }
        if (collection != null) {
            for (JsonElement e : store.db.getAsJsonArray(collection)) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "id").equals(id)) return str(row, row.has("name") ? "name" : "brandname");
            }
        }
        return id;
    }

    /** One page (pageNum, pageSize) of {@code all}, with the number of pages. */
    private static JsonObject page(JsonArray all, GatewayServer.Call call) {
        int num = Math.max(1, call.intParam("pageNum", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) list.add(all.get(i));
        JsonObject answer = Store.ok();
        answer.add("list", list);
        answer.addProperty("total", String.valueOf(all.size()));
        answer.addProperty("totalPages", String.valueOf((all.size() + size - 1) / size));
        return answer;
    }

    private JsonObject obj(String name) {
        if (!store.db.has(name)) store.db.add(name, new JsonObject());
        return store.db.getAsJsonObject(name);
    }

    private static int nextId(JsonArray rows, String key) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key)));
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
