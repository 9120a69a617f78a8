package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The product detail and the cart. The cart is one line per sku, {@code {"sku", "num", "selected",
 * "cartId"}}, kept per user under {@code carts}; everything else about a line is read from the
 * goods. 满赠 promotions (gifts, prmtype 1) are the {@code promotions} of the seed, in force
 * between their starttime and endtime; seckills (prmtype 8) are the running flash-sale sessions.
 */
class CartRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    CartRoutes(GatewayServer gw) {
        store = gw.store;

        // ADD_CART: sets the caller's quantity of one sku to goodsNum (the lists send the new total); 0 removes it.
        gw.route("order/cart/appShopAddCartRedis", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            if (!"1".equals(call.user.status())) return Store.answer(500, "账号认证通过后才能加入购物车");
            JsonObject goods = store.goodsBySku(call.param("sku", ""));
            if (goods == null) return Store.answer(500, "商品不存在");
            int num = call.intParam("goodsNum", 0);
            if (num > maxNum(goods)) return Store.answer(500, "库存不足");
            JsonArray cart = store.userList("carts", call.user);
            JsonObject line = null;
            for (JsonElement e : cart) {
                if (e.getAsJsonObject().get("sku").getAsString().equals(goods.get("sku").getAsString())) line = e.getAsJsonObject();
            }
            if (num <= 0) {
                if (line != null) cart.remove(line);
                return Store.ok();
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("sku", goods.get("sku").getAsString());
                line.addProperty("selected", 1);
                cart.add(line);
            }
            line.addProperty("num", num);
            return Store.ok();
        });

        // CART_TOTAL: the number of pieces in the caller's cart, and the hours until order coupons arrive.
        gw.route("order/cart/appShopCartTotalCount", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            int total = 0;
            for (JsonElement line : store.userList("carts", call.user)) {
                total += line.getAsJsonObject().get("num").getAsInt();
            }
            JsonObject answer = Store.ok();
            answer.addProperty("totalCount", total);
            answer.addProperty("dTime", store.settings().get("couponHours").getAsString());
            return answer;
        });

        // GETAPPGOODSBYGOODSID: one product at the sku asked for (else its goodsId's first spec).
        gw.route("goods/AppletGoods/getAppGoodsByGoodsIdRedis", this::detail);

        // CART_LIST: the cart in the sections the cart tab shows.
        gw.route("order/cart/appShopCartListRedis", this::cartList);

        // UPDATE_CART_NUM: a line's new quantity (ticks it).
        gw.route("order/cart/updateAppShopCartNumRedis", call -> {
            JsonObject line = line(call, call.param("cartId", ""));
            if (line == null) return Store.answer(500, "购物车商品不存在");
            JsonObject goods = store.goodsBySku(line.get("sku").getAsString());
            int num = call.intParam("goodsNum", 0);
            int minBuy = goods.get("minBuy").getAsInt();
            if (num < minBuy) return Store.answer(500, "购买数量不能少于" + minBuy);
            if (num > maxNum(goods)) return Store.answer(500, "库存不足");
            line.addProperty("num", num);
            line.addProperty("selected", 1);
            return Store.ok();
        });

        // UPDATE_GOODS_SELECTED: ticks or unticks one line.
        gw.route("order/cart/updateSelectedRedis", call -> {
            JsonObject line = line(call, call.param("cartId", ""));
            if (line == null) return Store.answer(500, "购物车商品不存在");
            line.addProperty("selected", call.intParam("selected", 0));
            return Store.ok();
        });

        // UPDATE_GOODS_GROUP_SELECTED: ticks or unticks several lines (a section, or all).
        gw.route("order/cart/appShopBranchUpdateSelectedRedis", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            for (JsonElement e : call.body.getAsJsonArray("cartList")) {
                JsonObject line = line(call, e.getAsJsonObject().get("cartId").getAsString());
                if (line != null) line.addProperty("selected", e.getAsJsonObject().get("selected").getAsInt());
            }
            return Store.ok();
        });

        // DELETE_GOODS: removes one line.
        gw.route("order/cart/appShopDeleteCartRedis", call -> {
            JsonObject line = line(call, call.param("cartId", ""));
            if (line == null) return Store.answer(500, "购物车商品不存在");
            store.userList("carts", call.user).remove(line);
            return Store.ok();
        });

        // DELETE_MULTIPLE_GOODS: removes the lines of ids.
        gw.route("order/cart/appShopDeletedeInBatchesRedis", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            JsonArray ids = call.body.getAsJsonArray("ids");
            if (ids.size() == 0) return Store.answer(500, "请选择要删除的商品");
            for (JsonElement id : ids) {
                JsonObject line = line(call, id.getAsString());
                if (line != null) store.userList("carts", call.user).remove(line);
            }
            return Store.ok();
        });

        // CHECK_STORE: the ticked lines still in stock can be settled; a line over its stock can't.
        gw.route("order/order/judgeCartStocksRedis", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            int ticked = 0;
            for (JsonElement e : store.userList("carts", call.user)) {
                JsonObject line = e.getAsJsonObject();
                JsonObject goods = store.goodsBySku(line.get("sku").getAsString());
                if (line.get("selected").getAsInt() != 1 || goods.get("storeCount").getAsInt() <= 0) continue;
                if (line.get("num").getAsInt() > maxNum(goods)) {
                    return Store.answer(500, goods.get("goodsName").getAsString() + "库存不足，最多可购买" + maxNum(goods));
                }
                ticked++;
            }
            return ticked == 0 ? Store.answer(500, "您还没有选择商品哦") : Store.ok();
        });

        // SETTLEMENTVERIFY: a seckill buy of goodsNum of sku within what is left and the per-user limit.
        gw.route("order/order/xcxappletSettlementVerify", call -> {
            if (call.user == null || !"1".equals(call.user.status())) return Store.answer(500, "账号认证通过后才能购买");
            String sku = call.param("sku", "");
            JsonObject goods = store.goodsBySku(sku);
            JsonObject left = store.flashSaleTerms(sku);
            if (goods == null || left == null) return Store.answer(500, "秒杀活动已结束");
            int num = call.intParam("goodsNum", 0);
            int minBuy = goods.get("minBuy").getAsInt();
            if (num < minBuy || num % minBuy != 0) return Store.answer(500, "购买数量为" + minBuy + "的倍数");
            if (num > left.get("sales").getAsInt()) return Store.answer(500, "超出秒杀剩余库存");
            if (left.get("skyNumber").getAsInt() != 0 && num > left.get("skyNum").getAsInt()) {
                return Store.answer(500, "已超出活动限购数量");
            }
            return Store.ok();
        });

        collection(gw);
        receipt(gw);

        // ZAIGUANGUANG: the goods of a 满赠 promotion (skus), paged, with the caller's cart count.
        gw.route("goods/promotiongift/xcxActivitiesGoods", call -> {
            List<JsonObject> all = new ArrayList<>();
            for (String sku : call.param("skus", "").split(",")) {
                JsonObject goods = store.goodsBySku(sku.trim());
                if (goods != null) all.add(goods);
            }
            if (all.isEmpty()) return Store.answer(100, "暂无活动商品");
            int size = call.intParam("pageSize", 10);
            int page = call.intParam("pageNum", 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject goods = all.get(i);
                JsonObject item = new JsonObject();
                for (String key : Arrays.asList("goodsId", "sku", "goodsName", "keyName", "sellingUnitName", "stocksPrice",
                        "isCopyCode", "thumbnailImageUrl")) {
                    item.add(key, goods.get(key));
                }
                item.addProperty("shopPrice", goods.get("shopPrice").getAsDouble());
                item.addProperty("storeCount", goods.get("storeCount").getAsString());
                item.addProperty("minBuy", goods.get("minBuy").getAsString());
                item.addProperty("conditions", conditions(goods));
                JsonObject seckill = store.flashSaleTerms(goods.get("sku").getAsString());
                item.addProperty("prmtype", seckill == null ? "" : "8");
                if (seckill != null) item.add("straights", seckill.get("straights"));
                JsonObject line = call.user == null ? null : cartLine(call.user, goods.get("sku").getAsString());
                item.addProperty("goodsNum", line == null ? "0" : line.get("num").getAsString());
                list.add(item);
            }
            JsonObject answer = Store.ok();
            answer.addProperty("pageNum", page);
            answer.addProperty("totalSize", all.size());
            answer.addProperty("totalPages", (all.size() + size - 1) / size);
            answer.add("list", list);
            return answer;
        });

        // ZAIGUANGUANGHEJI: what the caller's cart holds of a 满赠 promotion's goods, against its money.
        gw.route("goods/promotiongift/xcxActivitiesSubtotal", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            List<String> skus = Arrays.asList(call.param("skus", "").split(","));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : store.userList("carts", call.user)) {
                JsonObject line = e.getAsJsonObject();
                if (!skus.contains(line.get("sku").getAsString())) continue;
                sum = sum.add(new BigDecimal(store.priceNow(store.goodsBySku(line.get("sku").getAsString()))).multiply(new BigDecimal(line.get("num").getAsInt())));
            }
            BigDecimal money = new BigDecimal(call.param("money", "0"));
            JsonObject answer = Store.ok();
            answer.addProperty("Sum", sum.doubleValue());
            answer.addProperty("CopyPlan", sum.compareTo(money) >= 0 ? "已满足活动条件，下单即得赠品"
                    : "还差" + money.subtract(sum).stripTrailingZeros().toPlainString() + "元可得赠品");
            return answer;
        });
    }

    /** My collection: the collected goods, deleting some, and a collected goods' specs. */
    private void collection(GatewayServer gw) {
        // COLLECTLIST: the caller's collected goods, at the price of their first spec.
        gw.route("basegoods/goodsCollection/getCollection", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.userList("collections", call.user)) {
                JsonObject goods = specs(e.getAsJsonObject().get("goodsId").getAsString()).get(0);
                JsonObject item = new JsonObject();
                item.add("id", e.getAsJsonObject().get("id"));
                for (String key : Arrays.asList("goodsId", "goodsName", "thumbnailImageUrl", "sellingUnitName")) {
                    item.addProperty(key, goods.get(key).getAsString());
                }
                item.addProperty("price", price(goods));
                list.add(item);
            }
            JsonObject answer = Store.ok();
            answer.add("list", list);
            return answer;
        });

        // COLLECT_DELETE: removes the collected goods of ids.
        gw.route("basegoods/goodsCollection/delect", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            JsonArray ids = call.body.getAsJsonArray("ids");
            JsonArray kept = new JsonArray();
            for (JsonElement e : store.userList("collections", call.user)) {
                if (!ids.contains(e.getAsJsonObject().get("id"))) kept.add(e);
            }
            store.db.getAsJsonObject("collections").add(call.user.id(), kept);
            return Store.ok();
        });

        // GOODS_SPEC_DETAIL: the specs of goods id, with the caller's cart count of each.
        gw.route("basegoods/AppGroupGoods/getGoodsSpec", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject spec : specs(call.param("id", ""))) {
                JsonObject item = new JsonObject();
                item.add("sku", spec.get("sku"));
                item.add("item", spec.get("item"));
                item.addProperty("price", price(spec));
                for (String key : Arrays.asList("storeCount", "minBuy", "isCopyCode", "isCloudStatus")) item.add(key, spec.get(key));
                JsonObject line = call.user == null ? null : cartLine(call.user, spec.get("sku").getAsString());
                item.addProperty("cartNum", line == null ? 0 : line.get("num").getAsInt());
                list.add(item);
            }
            if (list.size() == 0) return Store.answer(500, "商品不存在");
            JsonObject answer = Store.ok();
            answer.add("list", list);
            return answer;
        });
    }

    /** An order's receipt: confirmed as ordered, or with goods short (an after-sales record). */
    private void receipt(GatewayServer gw) {
        // BUSAPP_ORDER_CONFIRM: an order on its way (2) or waiting for pickup (5) is received (3).
        gw.route("businessorder/busAppOrder/confirmOrder", call -> {
            JsonObject order = arriving(call);
            if (order == null) return Store.answer(500, "当前订单状态不可确认收货");
            order.addProperty("orderStatus", "3");
            return Store.ok();
        });

        // BUSAPP_ORDER_CREATE_DIFF: received with goods short: a refund of them waits for review.
        gw.route("businessorder/busAppOrder/createDifference", call -> {
            JsonObject order = arriving(call);
            if (order == null) return Store.answer(500, "当前订单状态不可确认收货");
            JsonArray rows = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : call.body.getAsJsonArray("goods")) {
                String sku = e.getAsJsonObject().get("sku").getAsString();
                int num = e.getAsJsonObject().get("num").getAsInt();
                for (JsonElement g : order.getAsJsonArray("orderGoodsList")) {
                    JsonObject goods = g.getAsJsonObject();
                    if (!goods.get("sku").getAsString().equals(sku) || num > goods.get("goodsNum").getAsInt()) continue;
                    JsonObject row = new JsonObject();
                    row.add("goodsName", goods.get("goodsName"));
                    row.add("imgUrl", goods.get("thumbnailImageUrl"));
                    row.addProperty("snum", String.valueOf(num));
                    row.add("specKeyName", goods.get("specKeyName"));
                    row.add("theUnitPrice", goods.get("goodsPrice"));
                    rows.add(row);
                    amount = amount.add(goods.get("goodsPrice").getAsBigDecimal().multiply(new BigDecimal(num)));
                }
            }
            if (rows.size() == 0) return Store.answer(500, "请选择差异商品");
            JsonArray returns = store.userList("returnOrders", call.user);
            JsonObject record = new JsonObject();
            record.addProperty("refundOrderSn", "R" + order.get("orderSn").getAsString().replaceAll("\\D", "") + returns.size());
            record.add("orderSn", order.get("orderSn"));
            record.addProperty("refundType", "少货退款");
            record.addProperty("refundAmount", amount.setScale(2).toPlainString());
            record.addProperty("applyTime", LocalDateTime.now().format(TIME));
            record.addProperty("reason", call.param("reason", ""));
            record.addProperty("description", call.param("description", ""));
            record.addProperty("refuseReason", "");
            record.addProperty("status", "待审核");
            record.add("mobile", order.get("exhibiPhone"));
            record.add("rnGoodsList", rows);
            returns.add(record);
            order.addProperty("orderStatus", "3");
            return Store.ok();
        });
    }

    /** The caller's order of orderSn while it is on its way or waiting for pickup, else null. */
    private JsonObject arriving(GatewayServer.Call call) {
        if (call.user == null) return null;
        for (JsonElement e : store.userList("orders", call.user)) {
            JsonObject order = e.getAsJsonObject();
            String status = order.get("orderStatus").getAsString();
            if (order.get("orderSn").getAsString().equals(call.param("orderSn", ""))
                    && ("2".equals(status) || "5".equals(status))) return order;
        }
        return null;
    }

    private List<JsonObject> specs(String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.db.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The detail of one product: its specs, the other specs bound to it, coupons and promotions. */
    private JsonObject detail(GatewayServer.Call call) {
        JsonObject goods = store.goodsBySku(call.param("sku", ""));
        List<JsonObject> specs = new ArrayList<>();
        for (JsonElement e : store.db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (goods == null && g.get("goodsId").getAsString().equals(call.param("goodsId", ""))) goods = g;
            if (goods != null && g.get("goodsId").equals(goods.get("goodsId")) && g != goods) specs.add(g);
        }
        if (goods == null) return Store.answer(500, "商品不存在");
        specs.add(0, goods);
        String sku = goods.get("sku").getAsString();
        JsonObject data = new JsonObject();
        for (String key : Arrays.asList("goodsId", "sku", "goodsName", "sellingUnitName", "productionPlace", "storageMode",
                "isCopyCode", "minBuy")) {
            data.add(key, goods.get(key));
        }
        data.addProperty("conditions", conditions(goods));
        data.addProperty("goodsRemark", goods.get("goodsContent").getAsString());
        data.addProperty("goodsContent", goods.get("goodsContent").getAsString().replaceAll("<[^>]+>", ""));
        data.addProperty("brandname", nameOf("brands", goods.get("brandId").getAsString(), "brandname"));
        data.addProperty("video", "");
        data.addProperty("originalImg", goods.get("thumbnailImageUrl").getAsString());
        JsonObject inCart = call.user == null ? null : cartLine(call.user, sku);
        data.addProperty("cartGoodsNum", inCart == null ? 0 : inCart.get("num").getAsInt());
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.add("imageUrl", goods.get("thumbnailImageUrl"));
        images.add(image);
        data.add("imgList", images);
        data.add("reportUrl", new JsonArray());
        JsonArray items = new JsonArray();
        JsonArray bound = new JsonArray();
        for (JsonObject spec : specs) {
            JsonObject item = new JsonObject();
            JsonArray scenes = new JsonArray();
            scenes.add(nameOf("categories", spec.get("cat1").getAsString(), "name"));
            scenes.add(nameOf("categories", spec.get("cat2").getAsString(), "name"));
            item.add("classifyNames", scenes);
            item.add("item", spec.get("item"));
            item.add("price", spec.get("shopPrice"));
            item.add("stocksPrice", spec.get("stocksPrice"));
            item.addProperty("storeCount", spec.get("storeCount").getAsString());
            item.add("sellingUnitName", spec.get("sellingUnitName"));
            item.add("sku", spec.get("sku"));
            items.add(item);
            JsonObject bind = new JsonObject();
            bind.addProperty("goodsId", spec.get("goodsId").getAsString());
            bind.add("keyName", spec.get("keyName"));
            bind.add("sku", spec.get("sku"));
            bound.add(bind);
        }
        data.add("itemList", items);
        JsonObject redis = new JsonObject();
        redis.add("data", data);
        redis.add("binDingList", specs.size() > 1 ? bound : new JsonArray());
        redis.add("ifCouponInfo", couponsFor(call.user, goods));
        redis.addProperty("deliveryTime", "当日16:00前下单，次日送达");
        JsonArray promotions = new JsonArray();
        // a flash sale comes first: the page reads the first promotion as the seckill
        List<JsonObject> running = activePromotions();
        JsonObject flashSale = store.flashSale(sku);
        if (flashSale != null) running.add(0, flashSale);
        for (JsonObject p : running) {
            if (!skus(p).contains(sku)) continue;
            JsonObject out = new JsonObject();
            for (String key : Arrays.asList("prmtype", "type", "starttime", "endtime", "money", "couponType", "amount",
                    "promotiongiftCoupons")) {
                out.add(key, p.get(key));
            }
            JsonArray goodsOfPromotion = new JsonArray();
            if (p.has("goods")) goodsOfPromotion.add(p.getAsJsonObject("goods").get(sku));
            out.add("promotionGoods", goodsOfPromotion);
            promotions.add(out);
        }
        JsonObject answer = Store.ok();
        answer.add("goodsIdRedis", redis);
        answer.add("promotion", promotions);
        return answer;
    }

    /** The caller's cart: valid lines by warehouse, sold-out lines apart, and the 满赠 promotions reached. */
    private JsonObject cartList(GatewayServer.Call call) {
        if (call.user == null) return Store.answer(401, "请先登录");
        JsonArray valid = new JsonArray();
        JsonArray failed = new JsonArray();
        JsonArray proms = new JsonArray();
        JsonArray promCoupons = new JsonArray();
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonObject p : activePromotions()) {
            if ("1".equals(p.get("prmtype").getAsString())) gifts.add(p);
        }
        BigDecimal[] reached = new BigDecimal[gifts.size()];
        Arrays.fill(reached, BigDecimal.ZERO);
        boolean[] used = new boolean[gifts.size()];
        for (JsonElement e : store.userList("carts", call.user)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = store.goodsBySku(line.get("sku").getAsString());
            boolean soldOut = goods.get("storeCount").getAsInt() <= 0;
            String promSn = "";
            for (int i = 0; i < gifts.size() && !soldOut && "0".equals(goods.get("isCloudStatus").getAsString()); i++) {
                if (!skus(gifts.get(i)).contains(goods.get("sku").getAsString())) continue;
                promSn = gifts.get(i).get("promotionId").getAsString();
                used[i] = true;
                if (line.get("selected").getAsInt() == 1) {
                    reached[i] = reached[i].add(new BigDecimal(store.priceNow(goods)).multiply(new BigDecimal(line.get("num").getAsInt())));
                }
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("cartId", cartId(line));
            cart.addProperty("goodsId", goods.get("goodsId").getAsString());
            cart.addProperty("localGoodsId", goods.get("goodsId").getAsString());
            for (String key : Arrays.asList("sku", "goodsName", "item", "sellingUnitName", "thumbnailImageUrl", "isCopyCode",
                    "isCloudStatus")) {
                cart.add(key, goods.get(key));
            }
            cart.add("specKeyName", goods.get("keyName"));
            cart.addProperty("goodsPrice", store.priceNow(goods));
            cart.addProperty("goodsNum", line.get("num").getAsString());
            cart.addProperty("minBuy", goods.get("minBuy").getAsString());
            cart.addProperty("storeCount", goods.get("storeCount").getAsString());
            cart.addProperty("selected", line.get("selected").getAsString());
            cart.addProperty("failType", soldOut ? "1" : "0");
            cart.addProperty("promSn", promSn);
            cart.addProperty("ccondition", "");
            cart.addProperty("couponMoney", "");
            (soldOut ? failed : valid).add(cart);
            count += line.get("num").getAsInt();
            if (!soldOut && line.get("selected").getAsInt() == 1) {
                total = total.add(new BigDecimal(store.priceNow(goods)).multiply(new BigDecimal(line.get("num").getAsInt())));
            }
        }
        for (int i = 0; i < gifts.size(); i++) {
            if (!used[i]) continue;
            JsonObject p = gifts.get(i);
            JsonArray coupons = new JsonArray();
            if (reached[i].compareTo(p.get("money").getAsBigDecimal()) >= 0) {
                for (JsonElement g : p.getAsJsonArray("promotiongiftCoupons")) {
                    JsonObject gift = g.getAsJsonObject();
                    JsonObject coupon = new JsonObject();
                    coupon.add("couponId", gift.get("promotiongiftCouponid"));
                    coupon.add("couponName", gift.get("name"));
                    coupon.add("couponCcondition", gift.get("ccondition"));
                    coupon.add("couponMoney", gift.get("money"));
                    coupon.add("couponNum", gift.get("num"));
                    coupon.add("promSn", p.get("promotionId"));
                    coupon.addProperty("promType", "1");
                    coupon.addProperty("issueNumber", 0);
                    JsonObject promCoupon = coupon.deepCopy();
                    coupon.addProperty("couponUseType", gift.get("useType").getAsString());
                    promCoupon.addProperty("couponUseType", gift.get("useType").getAsInt());
                    coupons.add(coupon);
                    promCoupons.add(promCoupon);
                }
            }
            JsonObject prom = new JsonObject();
            prom.add("prom", p);
            prom.addProperty("price", reached[i].doubleValue());
            prom.add("coupon", coupons);
            proms.add(prom);
        }
        JsonObject answer = Store.ok();
        answer.add("cartList", valid);
        answer.add("failCart", failed);
        JsonArray all = valid.deepCopy();
        all.addAll(failed);
        answer.add("list", all);                   // the same lines in one list (DGouWuCarFragment)
        answer.add("promList", proms);
        answer.add("promCouponList", promCoupons);
        answer.addProperty("totalCount", count);
        answer.addProperty("totalPrice", total.doubleValue());
        return answer;
    }

    /** The caller's cart line of cartId, or null. */
    private JsonObject line(GatewayServer.Call call, String cartId) {
        if (call.user == null) return null;
        for (JsonElement e : store.userList("carts", call.user)) {
            if (String.valueOf(cartId(e.getAsJsonObject())).equals(cartId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject cartLine(Store.User user, String sku) {
        for (JsonElement e : store.userList("carts", user)) {
            if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A line's id, given on first sight: one more than any id of any cart. */
    private long cartId(JsonObject line) {
        if (!line.has("cartId")) {
            long max = 0;
            for (var byUser : store.db.getAsJsonObject("carts").entrySet()) {
                for (JsonElement e : byUser.getValue().getAsJsonArray()) {
                    if (e.getAsJsonObject().has("cartId")) max = Math.max(max, e.getAsJsonObject().get("cartId").getAsLong());
                }
            }
            line.addProperty("cartId", max + 1);
        }
        return line.get("cartId").getAsLong();
    }

    /** The user's unused coupons whose scope covers the goods. */
    private JsonArray couponsFor(Store.User user, JsonObject goods) {
        JsonArray out = new JsonArray();
        if (user == null) return out;
        for (JsonElement e : store.db.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("userId").getAsString().equals(user.id()) || !"1".equals(c.get("state").getAsString())) continue;
            String scope = c.get("scope").toString();
            boolean covers;
            switch (c.get("useType").getAsString()) {
                case "0": covers = true; break;
                case "1": covers = scope.contains("\"" + goods.get("cat1").getAsString() + "\"")
                        || scope.contains("\"" + goods.get("cat2").getAsString() + "\""); break;
                case "3": covers = scope.contains("\"" + goods.get("brandId").getAsString() + "\""); break;
                case "4": covers = scope.contains("\"" + goods.get("sku").getAsString() + "\""); break;
                default: covers = false;
            }
            if (!covers) continue;
            JsonObject coupon = new JsonObject();
            for (String key : Arrays.asList("money", "ccondition", "scene", "useType", "addTime", "skyTime")) {
                coupon.add(key, c.get(key));
            }
            coupon.addProperty("name", "满" + c.get("ccondition").getAsString() + "减" + c.get("money").getAsString());
            out.add(coupon);
        }
        return out;
    }

    private List<JsonObject> activePromotions() {
        List<JsonObject> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : store.db.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!now.isBefore(LocalDateTime.parse(p.get("starttime").getAsString(), TIME))
                    && now.isBefore(LocalDateTime.parse(p.get("endtime").getAsString(), TIME))) out.add(p);
        }
        return out;
    }

    private static List<String> skus(JsonObject promotion) {
        return Arrays.asList(promotion.get("skus").getAsString().split(","));
    }

    private String nameOf(String collection, String id, String field) {
        for (JsonElement e : store.db.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get(field).getAsString();
        }
        return "";
    }

    /** The app's "conditions" of a goods: "0" warehouse (isCloudStatus 1), "1" shop (0), else the same. */
    static String conditions(JsonObject goods) {
        String cloud = goods.get("isCloudStatus").getAsString();
        return "1".equals(cloud) ? "0" : "0".equals(cloud) ? "1" : cloud;
    }

    /** The price a buyer pays: warehouse goods at stocksPrice, the shop's at shopPrice. */
    static String price(JsonObject goods) {
        return goods.get("1".equals(goods.get("isCloudStatus").getAsString()) ? "stocksPrice" : "shopPrice").getAsString();
    }

    /** The most of a goods one may hold: its stock, or for isCopyCode "1" its stock rounded up to a whole step. */
    private static int maxNum(JsonObject goods) {
        int stock = goods.get("storeCount").getAsInt();
        int minBuy = goods.get("minBuy").getAsInt();
        return "1".equals(goods.get("isCopyCode").getAsString()) ? stock / minBuy * minBuy + minBuy : stock;
    }
}
