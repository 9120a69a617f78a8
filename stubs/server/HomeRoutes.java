package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Home and browsing: menus, floors and topics with their goods, the recommended category pages,
 * categories with their sort and filters, search with each user's keywords, flash-sale sessions
 * and reminders, notices with what each user has opened, the coupon pop-up and the goods a coupon
 * applies to. Goods rows are made from the store's goods with the caller's count in the cart.
 */
class HomeRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private int nextHistoryId = 1;

    HomeRoutes(GatewayServer gw) {
        store = gw.store;

        // Menus: the first set, and the second set paged (xcxLISTMENUS, NEW_LIST_MENUS).
        gw.route("goods/Menus/xcxListMenus", call -> list(menus("xcx")));
        gw.route("goods/Menus/newListMenus", call -> page(menus("new"), call, 10));

        // Floor tabs (GOODSSIGNLIST); floors with their first goods and the banner slides (GOODSFLOORNEW).
        gw.route("goods/xcxFloor/xcxFloorListInfo", call -> {
            JsonArray tabs = new JsonArray();
            for (JsonObject f : rows("floors")) {
                if (f.get("advertisingType").getAsInt() == 1) tabs.add(f.deepCopy());
            }
            return list(tabs);
        });
        gw.route("goods/xcxFloor/appAnywayFloorGoodList", call -> {
            JsonArray floors = new JsonArray();
            for (JsonObject f : rows("floors")) {
                JsonObject floor = f.deepCopy();
                JsonArray goods = new JsonArray();
                if (f.get("advertisingType").getAsInt() == 1) {
                    for (JsonObject g : floorGoods(f)) goods.add(goodsRow(g, call.user));
                }
                floor.add("xcxSpecialTopicGoodsList", goods);
                floors.add(floor);
            }
            return list(floors);
        });
        // A floor's goods, paged (GOODSSIGNLISTFLOOR).
        gw.route("goods/xcxFloor/appFloorGoodList", call -> {
            JsonObject floor = find("floors", "floorId", call.param("floorId", ""));
            List<JsonObject> goods = floor != null ? floorGoods(floor) : topicGoods(call.param("specialTopicId", ""));
            return page(rows(goods, call.user), call, 10);
        });
        // A topic's goods, the topic id in the path (GOODSGENERALLIST/{id}), and a see-more list by id (SEEMORELIST).
        for (JsonObject topic : rows("topics")) {
            String id = topic.get("id").getAsString();
            gw.route("goods/xcxFloor/listXcxFloorGoodsListInfo/" + id, call -> page(rows(topicGoods(id), call.user), call, 10));
        }
        gw.route("goods/Sell/applistGoods", call -> page(rows(topicGoods(call.param("id", "")), call.user), call, 10));

        // Recommendations: the best-selling goods in stock (TUIJIAN).
        gw.route("goods/goods/getItemRecommended", call -> {
            List<JsonObject> goods = goodsWhere(g -> g.get("storeCount").getAsInt() > 0);
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("salesSum").getAsInt()).reversed());
            return list(rows(goods.subList(0, Math.min(6, goods.size())), call.user));
        });

        // A recommended category page: its picture and goods groups (APPLET_CLASSIFY_GOODLIST).
        gw.route("goods/classify/group/goods/appletClassifyGoodsList", call -> {
            String linkId = call.param("linkId", "");
            JsonObject data = new JsonObject();
            data.addProperty("backdrop", "");
            JsonArray groups = new JsonArray();
            JsonObject page = recommendPage(linkId);
            if (page != null) {
                data.addProperty("backdrop", page.get("backdrop").getAsString());
                for (JsonElement e : page.getAsJsonArray("groups")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject group = new JsonObject();
                    group.addProperty("id", g.get("id").getAsString());
                    group.addProperty("classifyName", g.get("classifyName").getAsString());
                    group.addProperty("linkId", linkId);
                    group.addProperty("classifyType", call.param("classifyType", ""));
                    group.add("storeGoodsList", rows(bySkus(g.getAsJsonArray("skus")), call.user));
                    groups.add(group);
                }
            }
            data.add("classifyGroupGoodsList", groups);
            JsonObject answer = Store.ok();
            answer.add("data", data);
            return answer;
        });

        // Categories: first level, the children of one, a category's goods sorted and filtered,
        // the local goods (classifyId 0), the brands of a category's goods.
        gw.route("goods/goods/goodsCategory/getExhibiClassify1", call -> list(categories("0", false)));
        gw.route("goods/goods/goodsCategory/selectXcxCategoryBypidInfo", call -> list(categories(call.param("id", ""), true)));
        gw.route("goods/goods/goodsCategory/getAppClassifyAppGoods", call -> classifyGoods(call, inCategory(call.param("classifyId", ""))));
        gw.route("goods/local/getClassifyTpLocal", call -> classifyGoods(call, g -> "0".equals(g.get("isCloudStatus").getAsString())));
        gw.route("goods/goods/goodsCategory/getClassifyAppGoodsBrand", call -> {
            Set<String> brandIds = new LinkedHashSet<>();
            for (JsonObject g : goodsWhere(inCategory(call.param("classifyId", "")))) brandIds.add(g.get("brandId").getAsString());
            JsonArray brands = new JsonArray();
            for (JsonObject b : rows("brands")) {
                if (!brandIds.contains(b.get("id").getAsString())) continue;
                JsonObject brand = b.deepCopy();
                brand.addProperty("selected", false);
                brands.add(brand);
            }
            return list(brands);
        });

        // Search: the caller's past keywords, newest first (SEARCHHISTORY); goods by name, paged,
        // the keyword kept as the caller's newest (GETAPPGOODSBYNAME).
        gw.route("goods/SearchHistory/SearchHistory/list", call -> {
            JsonArray history = new JsonArray();
            if (call.user != null) {
                List<JsonElement> kept = new ArrayList<>();
                store.userList("searchHistory", call.user).forEach(kept::add);
                for (int i = kept.size() - 1; i >= 0; i--) history.add(kept.get(i));
            }
            return list(history);
        });
        gw.route("goods/AppletGoods/getAppGoodsByName", call -> {
            String name = call.param("goodsName", "").trim();
            if (call.user != null && !name.isEmpty() && call.intParam("pageNum", 1) == 1) keepKeyword(call.user, name);
            String lower = name.toLowerCase();
            return page(rows(goodsWhere(g -> g.get("goodsName").getAsString().toLowerCase().contains(lower)), call.user), call, 20);
        });

        // Flash sales: the session now running or next (SECKILLLIST), the sessions not ended
        // (SECKILLTIMELIST), a session's goods (SECKILLGOODSLIST), who bought (ORDERSECKILLLIST),
        // a reminder for one product (REMINDSECKILL).
        gw.route("promontion/XcxPromotion/seckillList", call -> {
            JsonObject promotion = new JsonObject();
            List<JsonObject> sessions = openSessions();
            if (!sessions.isEmpty()) {
                JsonObject s = sessions.get(0);
                promotion = sessionRow(s);
                JsonArray goods = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("goods")) {
                    JsonObject sg = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("promotionId", s.get("promotionId").getAsString());
                    row.addProperty("sku", sg.get("sku").getAsString());
                    row.addProperty("straights", sg.get("straight").getAsString());
                    row.addProperty("thumbnailImageUrl", store.goodsBySku(sg.get("sku").getAsString()).get("thumbnailImageUrl").getAsString());
                    goods.add(row);
                }
                promotion.add("promotionGoods", goods);
            }
            JsonObject answer = Store.ok();
            answer.add("promotion", promotion);
            return answer;
        });
        gw.route("promontion/XcxPromotion/seckillTimeList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : openSessions()) list.add(sessionRow(s));
            return list(list);
        });
        gw.route("promontion/XcxPromotion/seckillGoodsList", call -> {
            JsonObject session = find("seckills", "promotionId", call.param("promotionId", ""));
            List<JsonObject> rows = new ArrayList<>();
            if (session != null) {
                String first = call.param("sku", "");
                for (JsonElement e : session.getAsJsonArray("goods")) {
                    JsonObject row = seckillRow(session, e.getAsJsonObject(), call.user);
                    // the product the caller came from heads the list
                    if (row.get("sku").getAsString().equals(first)) rows.add(0, row);
                    else rows.add(row);
                }
            }
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return page(list, call, 10);
        });
        gw.route("order/order/getsOrderSeckillList", call -> {
            JsonObject session = find("seckills", "promotionId", call.param("promSn", ""));
            JsonArray list = new JsonArray();
            if (session != null) {
                for (JsonElement e : session.getAsJsonArray("buyers")) {
                    JsonObject b = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("consignee", b.get("consignee").getAsString());
                    row.addProperty("goodsName", store.goodsBySku(b.get("sku").getAsString()).get("goodsName").getAsString());
                    list.add(row);
                }
            }
            return list(list);
        });
        gw.route("goods/PushTheGoods/remindSecKill", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            String promSn = call.param("promSn", "");
            String sku = call.param("sku", "");
            if (find("seckills", "promotionId", promSn) == null) return Store.answer(500, "活动不存在");
            if (!reminded(call.user, promSn, sku)) {
                JsonObject reminder = new JsonObject();
                reminder.addProperty("promSn", promSn);
                reminder.addProperty("sku", sku);
                reminder.addProperty("startTime", call.param("startTime", ""));
                store.userList("seckillReminders", call.user).add(reminder);
            }
            return Store.ok();
        });

        // Notices in force, newest first: the home bar and the pop-up the caller hasn't opened
        // (NOTICE_HOME), the paged list (NOTICE_LIST), one notice, which counts as read (NOTICE_DETAILS).
        gw.route("store/announcement/homeAnnouncementApplect", call -> {
            JsonArray all = notices();
            JsonArray bar = new JsonArray();
            JsonObject popUp = null;
            for (JsonElement e : all) {
                JsonObject n = e.getAsJsonObject();
                if (bar.size() < 3) bar.add(noticeRow(n));
                if (popUp == null && n.has("popUp") && n.get("popUp").getAsBoolean() && !noticeRead(call.user, n)) {
                    popUp = noticeRow(n);
                    popUp.addProperty("popUpSecond", n.get("popUpSecond").getAsInt());
                }
            }
            JsonObject answer = Store.ok();
            answer.add("announcementList", bar);
            if (popUp != null) answer.add("announcementPopUp", popUp);
            return answer;
        });
        gw.route("store/announcement/listAnnouncementApplect", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : notices()) list.add(noticeRow(e.getAsJsonObject()));
            return page(list, call, 20);
        });
        gw.route("store/announcement/listAnnouncementApplectDetails", call -> {
            JsonObject notice = find("notices", "id", call.param("id", ""));
            if (notice == null) return Store.answer(500, "公告不存在");
            if (call.user != null && !noticeRead(call.user, notice)) {
                store.userList("noticeReads", call.user).add(notice.get("id").getAsString());
            }
            JsonObject vo = noticeRow(notice);
            vo.addProperty("content", notice.get("content").getAsString());
            JsonObject answer = Store.ok();
            answer.add("announcementVo", vo);
            return answer;
        });

        // The coupon pop-up: the caller's unused coupons for the app, newState "0" newly received
        // (not yet shown) (COUPONDIALOG). Closing it marks them all shown (UPDATECOUPONSTATE).
        gw.route("promontion/promontion/couponxcx/getByState", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            String now = LocalDateTime.now().format(TIME);
            JsonArray list = new JsonArray();
            for (JsonObject c : userCoupons(call.user)) {
                if (!"1".equals(c.get("state").getAsString()) || "1".equals(c.get("scene").getAsString())
                        || c.get("skyTime").getAsString().compareTo(now) < 0) continue;
                JsonObject row = c.deepCopy();
                row.remove("scope");
                list.add(row);
            }
            JsonObject answer = Store.ok();
            answer.add("couponselect", list);
            return answer;
        });
        gw.route("promontion/promontion/couponxcx/updateByState", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            for (JsonObject c : userCoupons(call.user)) c.addProperty("newState", "1");
            return Store.ok();
        });

        // The goods a coupon applies to: all goods (COUPONGOODSLIST), by the coupon's scope
        // (COUPONAPPGOODSLIST, COUPONSPECIALGOODS); what of them the cart holds against the
        // coupon's threshold (COUPONNUM).
        gw.route("goods/couponsGoods/couponsGoodslist", call -> page(rows(goodsWhere(g -> true), call.user), call, 20));
        GatewayServer.Route byScope = call -> {
            JsonObject coupon = coupon(call);
            if (coupon == null) return Store.answer(500, "优惠券不存在");
            return page(rows(goodsWhere(inScope(coupon)), call.user), call, 20);
        };
        gw.route("goods/couponsGoods/couponsAppGoodslist", byScope);
        gw.route("goods/couponsGoods/couponSpecialGoods", byScope);
        gw.route("goods/couponsGoods/couponGoodsSum", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            JsonObject coupon = coupon(call);
            if (coupon == null) return Store.answer(500, "优惠券不存在");
            Predicate<JsonObject> scope = inScope(coupon);
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : store.userList("carts", call.user)) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = store.goodsBySku(line.get("sku").getAsString());
                if (g != null && scope.test(g)) sum = sum.add(shownPrice(g).multiply(new BigDecimal(line.get("num").getAsInt())));
            }
            BigDecimal threshold = new BigDecimal(coupon.get("ccondition").getAsString());
            String money = coupon.get("money").getAsString();
            JsonObject answer = Store.ok();
            answer.addProperty("sum", "¥" + sum.setScale(2));
            answer.addProperty("copyPlan", sum.compareTo(threshold) >= 0
                    ? "已满" + threshold.stripTrailingZeros().toPlainString() + "元，可减" + money + "元"
                    : "再买" + threshold.subtract(sum).setScale(2) + "元可减" + money + "元");
            return answer;
        });
    }

    // ---- answers

    private static JsonObject list(JsonArray list) {
        JsonObject answer = Store.ok();
        answer.add("list", list);
        return answer;
    }

    /** One page of {@code all} by pageNum/pageSize, with the page count and total. */
    private static JsonObject page(JsonArray all, GatewayServer.Call call, int defSize) {
        int size = Math.max(1, call.intParam("pageSize", defSize));
        int num = Math.max(1, call.intParam("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) list.add(all.get(i));
        JsonObject answer = list(list);
        answer.addProperty("pageNum", num);
        answer.addProperty("totalSize", all.size());
        answer.addProperty("totalPages", (all.size() + size - 1) / size);
        return answer;
    }

    // ---- store look-ups

    private List<JsonObject> rows(String collection) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.db.getAsJsonArray(collection)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private JsonObject find(String collection, String key, String value) {
        for (JsonObject o : rows(collection)) {
            if (o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private JsonArray menus(String set) {
        JsonArray menus = new JsonArray();
        for (JsonObject m : rows("menus")) {
            if (!m.get("set").getAsString().equals(set)) continue;
            JsonObject menu = m.deepCopy();
            menu.remove("set");
            menus.add(menu);
        }
        return menus;
    }

    private List<JsonObject> goodsWhere(Predicate<JsonObject> test) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : rows("goods")) {
            if (test.test(g)) goods.add(g);
        }
        return goods;
    }

    private List<JsonObject> bySkus(JsonArray skus) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement sku : skus) {
            JsonObject g = store.goodsBySku(sku.getAsString());
            if (g != null && !goods.contains(g)) goods.add(g);
        }
        return goods;
    }

    private List<JsonObject> topicGoods(String topicId) {
        JsonObject topic = find("topics", "id", topicId);
        return topic == null ? new ArrayList<>() : bySkus(topic.getAsJsonArray("skus"));
    }

    private JsonObject recommendPage(String linkId) {
        for (JsonObject p : rows("recommendPages")) {
            for (JsonElement id : p.getAsJsonArray("linkIds")) {
                if (id.getAsString().equals(linkId)) return p;
            }
        }
        return null;
    }

    /** A floor shows its topic's goods, or those of the recommended page it links to. */
    private List<JsonObject> floorGoods(JsonObject floor) {
        String topicId = floor.get("specialTopicId").getAsString();
        if (!topicId.isEmpty()) return topicGoods(topicId);
        JsonObject page = recommendPage(floor.get("floorId").getAsString());
        List<JsonObject> goods = new ArrayList<>();
        if (page != null) {
            for (JsonElement g : page.getAsJsonArray("groups")) {
                for (JsonObject one : bySkus(g.getAsJsonObject().getAsJsonArray("skus"))) {
                    if (!goods.contains(one)) goods.add(one);
                }
            }
        }
        return goods;
    }

    /** First-level categories (parent "0") or the children of one, the children with int ids. */
    private JsonArray categories(String parentId, boolean intIds) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("categories")) {
            if (!c.get("pid").getAsString().equals(parentId)) continue;
            JsonObject row = new JsonObject();
            if (intIds) row.addProperty("id", c.get("id").getAsInt());
            else row.addProperty("id", c.get("id").getAsString());
            row.addProperty("name", c.get("name").getAsString());
            list.add(row);
        }
        return list;
    }

    private static Predicate<JsonObject> inCategory(String id) {
        return g -> g.get("cat1").getAsString().equals(id) || g.get("cat2").getAsString().equals(id);
    }

    /**
     * A category's goods: halal only (muslim "1"), of the chosen brands (brandId "1,3,"), sorted by
     * the price shown or by sales, "0" highest first and "1" lowest first; paged.
     */
    private JsonObject classifyGoods(GatewayServer.Call call, Predicate<JsonObject> base) {
        Predicate<JsonObject> test = base;
        if ("1".equals(call.param("muslim", ""))) {
            JsonArray halal = store.db.getAsJsonArray("halalGoods");
            test = test.and(g -> halal.contains(g.get("goodsId")));
        }
        List<String> brands = new ArrayList<>(Arrays.asList(call.param("brandId", "").split(",")));
        brands.removeIf(String::isEmpty);
        if (!brands.isEmpty()) test = test.and(g -> brands.contains(g.get("brandId").getAsString()));
        List<JsonObject> goods = goodsWhere(test);
        Comparator<JsonObject> order = null;
        String price = call.param("priceType", "");
        String sales = call.param("salesSumType", "");
        if (!price.isEmpty()) order = Comparator.comparing(HomeRoutes::shownPrice);
        else if (!sales.isEmpty()) order = Comparator.comparingInt(g -> g.get("salesSum").getAsInt());
        if (order != null) goods.sort("0".equals(price.isEmpty() ? sales : price) ? order.reversed() : order);
        return page(rows(goods, call.user), call, 20);
    }

    private void keepKeyword(Store.User user, String keyWord) {
        JsonArray history = store.userList("searchHistory", user);
        JsonObject entry = null;
        for (JsonElement e : history) {
            if (e.getAsJsonObject().get("keyWord").getAsString().equals(keyWord)) entry = e.getAsJsonObject();
        }
        if (entry != null) {
            history.remove(entry);
        } else {
            entry = new JsonObject();
            entry.addProperty("id", nextHistoryId++);
            entry.addProperty("keyWord", keyWord);
            entry.addProperty("userId", Integer.parseInt(user.id()));
        }
        history.add(entry);
        while (history.size() > 10) history.remove(0);
    }

    // ---- flash sales

    private List<JsonObject> openSessions() {
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject s : rows("seckills")) {
            if (store.sessionEnd(s).isAfter(now)) open.add(s);
        }
        open.sort(Comparator.comparing(store::sessionStart));
        return open;
    }

    private JsonObject sessionRow(JsonObject s) {
        JsonObject row = new JsonObject();
        row.addProperty("promotionId", s.get("promotionId").getAsString());
        row.addProperty("starttime", store.sessionStart(s).format(TIME));
        row.addProperty("endtime", store.sessionEnd(s).format(TIME));
        row.addProperty("roll", s.get("roll").getAsString());
        return row;
    }

    /** A session's product: sale price, limit, saving against the shop price, what is left ("0.0" sold out). */
    private JsonObject seckillRow(JsonObject session, JsonObject sg, Store.User user) {
        JsonObject g = store.goodsBySku(sg.get("sku").getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("goodsId", g.get("goodsId").getAsString());
        row.addProperty("sku", g.get("sku").getAsString());
        row.addProperty("exgoodsName", g.get("goodsName").getAsString());
        row.addProperty("exgoodsItem", g.get("keyName").getAsString());
        row.addProperty("thumbnailImageUrl", g.get("thumbnailImageUrl").getAsString());
        row.addProperty("sellingUnitName", g.get("sellingUnitName").getAsString());
        row.addProperty("exgoodsPrice", g.get("shopPrice").getAsString());
        row.addProperty("straight", sg.get("straight").getAsString());
        row.addProperty("skyNumber", sg.get("skyNumber").getAsString());
        row.addProperty("sales", sg.get("stock").getAsInt() + ".0");
        String promSn = session.get("promotionId").getAsString();
        row.addProperty("alert", user != null && reminded(user, promSn, row.get("sku").getAsString()) ? 1 : 0);
        return row;
    }

    private boolean reminded(Store.User user, String promSn, String sku) {
        for (JsonElement e : store.userList("seckillReminders", user)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("promSn").getAsString().equals(promSn) && r.get("sku").getAsString().equals(sku)) return true;
        }
        return false;
    }

    // ---- notices

    /** The notices in force (taken effect), newest first. */
    private JsonArray notices() {
        String now = LocalDateTime.now().format(TIME);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : rows("notices")) {
            if (n.get("takeEffectStartTime").getAsString().compareTo(now) <= 0) list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> n.get("takeEffectStartTime").getAsString()).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject noticeRow(JsonObject n) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "htmlText", "createTime", "takeEffectStartTime"}) {
            row.addProperty(key, n.get(key).getAsString());
        }
        row.addProperty("content", n.get("htmlText").getAsString());
        return row;
    }

    private boolean noticeRead(Store.User user, JsonObject notice) {
        return user != null && store.userList("noticeReads", user).contains(notice.get("id"));
    }

    // ---- coupons

    private List<JsonObject> userCoupons(Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows("coupons")) {
            if (c.get("userId").getAsString().equals(user.id())) list.add(c);
        }
        return list;
    }

    /** The coupon cpId (a couponId) names: the caller's, else any user's (same terms). */
    private JsonObject coupon(GatewayServer.Call call) {
        String cpId = call.param("cpId", "");
        JsonObject any = null;
        for (JsonObject c : rows("coupons")) {
            if (!c.get("couponId").getAsString().equals(cpId)) continue;
            if (call.user != null && c.get("userId").getAsString().equals(call.user.id())) return c;
            any = c;
        }
        return any;
    }

    /** useType 0 all goods, 1 categories, 2 topics, 3 brands, 4 skus; scope holds the ids. */
    private Predicate<JsonObject> inScope(JsonObject coupon) {
        List<String> scope = new ArrayList<>();
        for (JsonElement e : coupon.getAsJsonArray("scope")) scope.add(e.getAsString());
        switch (coupon.get("useType").getAsString()) {
            case "1":
                return g -> scope.contains(g.get("cat1").getAsString()) || scope.contains(g.get("cat2").getAsString());
            case "2": {
                List<JsonObject> goods = new ArrayList<>();
                for (String topic : scope) goods.addAll(topicGoods(topic));
                return goods::contains;
            }
            case "3":
                return g -> scope.contains(g.get("brandId").getAsString());
            case "4":
                return g -> scope.contains(g.get("sku").getAsString());
            default:
                return g -> true;
        }
    }

    // ---- goods rows

    /** Warehouse goods (isCloudStatus "1") are quoted ("0", stocks price); others are in stock ("1", shop price). */
    private static String conditions(JsonObject g) {
        return "1".equals(g.get("isCloudStatus").getAsString()) ? "0" : "1";
    }

    private static BigDecimal shownPrice(JsonObject g) {
        return new BigDecimal(g.get("1".equals(conditions(g)) ? "shopPrice" : "stocksPrice").getAsString());
    }

    private JsonArray rows(List<JsonObject> goods, Store.User user) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : goods) rows.add(goodsRow(g, user));
        return rows;
    }

    /** A goods row under every name the lists' beans read, with the caller's count in the cart. */
    private JsonObject goodsRow(JsonObject g, Store.User user) {
        int inCart = 0;
        if (user != null) {
            for (JsonElement e : store.userList("carts", user)) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("sku").getAsString().equals(g.get("sku").getAsString())) inCart = line.get("num").getAsInt();
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("goodsId", g.get("goodsId").getAsInt());
        row.addProperty("sku", g.get("sku").getAsString());
        for (String name : new String[]{"goodsName", "exGoodsName"}) row.addProperty(name, g.get("goodsName").getAsString());
        for (String spec : new String[]{"keyName", "item", "exGoodsItem", "exgoodsItem"}) row.addProperty(spec, g.get("keyName").getAsString());
        for (String pic : new String[]{"thumbnailImageUrl", "imageUrl", "specImg"}) row.addProperty(pic, g.get("thumbnailImageUrl").getAsString());
        row.addProperty("shopPrice", g.get("shopPrice").getAsString());
        row.addProperty("price", g.get("shopPrice").getAsString());
        row.addProperty("stocksPrice", g.get("stocksPrice").getAsString());
        // on flash sale: the lists show its price and send a tap on the cart button to the detail
        JsonObject presale = store.flashSaleTerms(g.get("sku").getAsString());
        row.addProperty("straights", presale == null ? "" : presale.get("straights").getAsString());
        for (String stock : new String[]{"stocks", "storeCount", "useCount"}) row.addProperty(stock, g.get("storeCount").getAsInt());
        row.addProperty("minBuy", g.get("minBuy").getAsInt());
        row.addProperty("isCopyCode", g.get("isCopyCode").getAsString());
        row.addProperty("conditions", conditions(g));
        row.addProperty("prmtype", presale == null ? "0" : "8");
        row.addProperty("goodsType", 0);
        row.addProperty("sellingUnitName", g.get("sellingUnitName").getAsString());
        row.addProperty("brandId", g.get("brandId").getAsString());
        row.addProperty("num", inCart);
        row.addProperty("goodsNum", inCart);
        return row;
    }
}
