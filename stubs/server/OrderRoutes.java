package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Orders, payment and addresses: the settlement of a cart selection or of one product, order
 * creation, pay requests (billing is not rebuilt: they always leave the order unpaid), the orders
 * by status and their actions, after-sales orders, often-bought goods, addresses and the region
 * tree, the delivery track. Kept per user: {@code addresses}, {@code orders} (one row per order of
 * a parent order; {@code orderStatus} 0 unpaid, 1 to ship, 2 to receive, 3 done, 4 cancelled, 5 to
 * pick up, 7 being packed), {@code returnOrders}, and the last settlement ({@code settlements}),
 * which order creation reads back as the real service keeps it in its cache.
 */
class OrderRoutes {

    private final Store store;
    private int serial;

    OrderRoutes(GatewayServer gw) {
        store = gw.store;

        // SETTLEMENT: the caller's ticked cart lines; the cart's promotion coupons come back as sent.
        gw.route("order/cart/appShopCartSettlementRedis", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonArray lines = new JsonArray();
            for (JsonElement e : store.userList("carts", call.user)) {
                if ("1".equals(e.getAsJsonObject().get("selected").getAsString())) lines.add(e.deepCopy());
            }
            if (lines.size() == 0) return Store.answer(500, "您还没有选择商品哦");
            JsonArray prom = call.body != null && call.body.has("promCouponList") && call.body.get("promCouponList").isJsonArray()
                    ? call.body.getAsJsonArray("promCouponList") : new JsonArray();
            return settle(call, "actCart", lines, prom);
        });

        // SETTLE_ORDER: one product bought at once ("buy now").
        gw.route("order/order/appShopSettlement", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject goods = store.goodsBySku(call.param("sku", ""));
            if (goods == null || !goods.get("goodsId").getAsString().equals(call.param("goodsId", ""))) {
                return Store.answer(500, "商品不存在");
            }
            int num = call.intParam("goodsNum", 0);
            if (num < goods.get("minBuy").getAsInt()) return Store.answer(500, "购买数量不能少于起订量" + goods.get("minBuy").getAsInt());
            if (num > goods.get("storeCount").getAsInt()) return Store.answer(500, "商品库存不足");
            JsonObject line = new JsonObject();
            line.addProperty("sku", goods.get("sku").getAsString());
            line.addProperty("num", num);
            JsonArray lines = new JsonArray();
            lines.add(line);
            return settle(call, "actGoods", lines, new JsonArray());
        });

        // DISTRIBUTECOUPON: the caller's unused coupons that are not among the usable ones sent.
        gw.route("promontion/promontion/couponxcx/getByCouponDistributeState", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            Set<String> usable = new HashSet<>(List.of(call.param("couponIds", "").split(",")));
            JsonArray list = new JsonArray();
            for (JsonObject c : coupons(call.user)) {
                if (!usable.contains(c.get("couponId").getAsString())) list.add(couponRow(c, "id"));
            }
            JsonObject answer = Store.ok();
            answer.add("list", list);
            return answer;
        });

        gw.route("order/order/appShopCreateOrderRedis", this::createOrder);

        // PAYORDER (WeChat) and PAYORDER_ALIPAY: the pay request of an unpaid order. Billing is not
        // rebuilt, so no payment ever completes and the order stays unpaid.
        gw.route("pay/payJumpInfo/getJumpInfo", call -> {
            JsonObject refused = payable(call);
            if (refused != null) return refused;
            JsonObject answer = Store.ok();
            answer.addProperty("payOrderId", call.param("payOrderId", ""));
            answer.addProperty("amount", call.param("amount", ""));
            return answer;
        });
        gw.route("pay/pay/appAliPayOrder", call -> {
            JsonObject refused = payable(call);
            if (refused != null) return refused;
            JsonObject answer = Store.ok();
            answer.addProperty("merchantId", call.param("mchId", ""));
            answer.addProperty("orderId", call.param("payOrderId", ""));
            answer.addProperty("orderSeqNo", "PAY" + now("yyyyMMddHHmmss") + (++serial));
            answer.addProperty("payInfo", "");
            answer.addProperty("returnCode", "0000");
            answer.addProperty("returnMessage", "待支付");
            answer.addProperty("token", "T" + serial);
            return answer;
        });

        // GET_EXHIBI_WALLET: the shop's wallet balance (no top-up exists, so it only shows).
        gw.route("businessorder/customerWallet/getCustomerWalletByOn", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject answer = Store.ok();
            answer.addProperty("balance", call.user.data.has("wallet") ? call.user.data.get("wallet").getAsString() : "0.00");
            return answer;
        });

        // BUSAPP_ORDER_LIST: the caller's orders, newest first, of the statuses given (comma list; none = all).
        gw.route("order/order/appShopGetStatusOrder", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            String wanted = call.param("orderStatus", "");
            Set<String> statuses = new HashSet<>(List.of(wanted.split(",")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.userList("orders", call.user)) {
                JsonObject o = e.getAsJsonObject();
                if (wanted.isEmpty() || statuses.contains(o.get("orderStatus").getAsString())) found.add(0, o);
            }
            return page(call, found);
        });

        // BUSAPP_ORDER_DETAILS: one order of a parent order.
        gw.route("order/order/getAppShopOrderDetailByIds", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject order = null;
            for (JsonObject o : orders(call.user, call.param("parentSn", ""))) {
                if (order == null || o.get("orderSn").getAsString().equals(call.param("orderSn", ""))) order = o;
            }
            if (order == null) return Store.answer(500, "订单不存在");
            JsonObject answer = Store.ok();
            answer.add("order", order);
            return answer;
        });

        // BUSAPP_ORDER_CANCEL: an unpaid parent order is cancelled; stock and its coupon come back.
        gw.route("order/order/appShopCancelOrder", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            List<JsonObject> orders = orders(call.user, call.param("parentSn", ""));
            if (orders.isEmpty()) return Store.answer(500, "订单不存在");
            for (JsonObject o : orders) {
                if (!"0".equals(o.get("orderStatus").getAsString())) return Store.answer(500, "当前订单状态不可取消");
            }
            for (JsonObject o : orders) {
                o.addProperty("orderStatus", "4");
                for (JsonElement g : o.getAsJsonArray("orderGoodsList")) {
                    JsonObject goods = store.goodsBySku(g.getAsJsonObject().get("sku").getAsString());
                    goods.addProperty("storeCount", goods.get("storeCount").getAsInt() + g.getAsJsonObject().get("goodsNum").getAsInt());
                    store.takeFlashSale(goods.get("sku").getAsString(), -g.getAsJsonObject().get("goodsNum").getAsInt());
                }
                JsonObject coupon = couponById(call.user, o.has("couponDistributeId") ? o.get("couponDistributeId").getAsString() : "");
                if (coupon != null) coupon.addProperty("state", "1");
            }
            return Store.ok();
        });

        // BUSAPP_ORDER_DELETE: a cancelled parent order is removed.
        gw.route("order/order/appShopDelete", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            List<JsonObject> orders = orders(call.user, call.param("parentSn", ""));
            if (orders.isEmpty()) return Store.answer(500, "订单不存在");
            for (JsonObject o : orders) {
                if (!"4".equals(o.get("orderStatus").getAsString())) return Store.answer(500, "只能删除已取消的订单");
            }
            for (JsonObject o : orders) store.userList("orders", call.user).remove(o);
            return Store.ok();
        });

        // BUSAPP_ORDER_UPDATE: receipt or pickup confirmed (orderStatus "3") of an order on its way.
        gw.route("order/order/appOrderStatusUpdate", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject order = orderBySn(call.user, call.param("orderSn", ""));
            if (order == null) return Store.answer(500, "订单不存在");
            String status = order.get("orderStatus").getAsString();
            if (!"3".equals(call.param("orderStatus", "")) || !("2".equals(status) || "5".equals(status))) {
                return Store.answer(500, "当前订单状态不可确认收货");
            }
            order.addProperty("orderStatus", "3");
            return Store.ok();
        });

        // BUSAPP_ORDER_AGAIN: the goods of a finished or cancelled order go back into the cart, ticked.
        gw.route("order/order/appShopReBuyRedis", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject order = orderBySn(call.user, call.param("orderSn", ""));
            if (order == null) return Store.answer(500, "订单不存在");
            String status = order.get("orderStatus").getAsString();
            if (!"3".equals(status) && !"4".equals(status)) return Store.answer(500, "当前订单状态不可再次购买");
            int added = 0;
            for (JsonElement e : order.getAsJsonArray("orderGoodsList")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject goods = store.goodsBySku(g.get("sku").getAsString());
                JsonObject line = cartLine(call.user, g.get("sku").getAsString());
                int num = (line == null ? 0 : line.get("num").getAsInt()) + g.get("goodsNum").getAsInt();
                if (goods == null || num > goods.get("storeCount").getAsInt()) continue;
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("sku", g.get("sku").getAsString());
                    store.userList("carts", call.user).add(line);
                }
                line.addProperty("num", num);
                line.addProperty("selected", 1);
                added++;
            }
            return added == 0 ? Store.answer(500, "商品库存不足，无法再次购买") : Store.ok();
        });

        // GET_LOGISTICS_INFO: the delivery track of one order.
        gw.route("businessorder/busAppOrder/getLogisticsInfo", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject order = orderBySn(call.user, call.param("orderSn", ""));
            JsonObject tracks = store.db.getAsJsonObject("logistics");
            if (order == null || tracks == null || !tracks.has(order.get("orderSn").getAsString())) {
                return Store.answer(500, "暂无物流信息");
            }
            JsonObject answer = Store.ok();
            answer.add("data", tracks.get(order.get("orderSn").getAsString()));
            return answer;
        });

        // DIFF_ORDER_LIST and DIFF_ORDER_DETAILS: the caller's after-sales (refund) orders.
        gw.route("order/returnOrder/getReturnOrderListByUser", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.userList("returnOrders", call.user)) found.add(0, e.getAsJsonObject());
            return page(call, found);
        });
        gw.route("order/returnOrder/getReturnOrder", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            for (JsonElement e : store.userList("returnOrders", call.user)) {
                if (e.getAsJsonObject().get("refundOrderSn").getAsString().equals(call.param("refundOrderSn", ""))) {
                    JsonObject answer = Store.ok();
                    JsonArray list = new JsonArray();
                    list.add(e);
                    answer.add("orderList", list);
                    return answer;
                }
            }
            return Store.answer(500, "售后单不存在");
        });

        // SHOPUSUALLYLIST: the goods the caller ordered, most often first, with the cart's count of each
        // and the flash-sale price of those on sale.
        gw.route("order/orderGoods/appShopUsuallyBuyGoodsInfo", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            List<String> skus = new ArrayList<>();
            List<Integer> times = new ArrayList<>();
            for (JsonElement e : store.userList("orders", call.user)) {
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("orderGoodsList")) {
                    String sku = g.getAsJsonObject().get("sku").getAsString();
                    int i = skus.indexOf(sku);
                    if (i < 0) {
                        skus.add(sku);
                        times.add(1);
                    } else {
                        times.set(i, times.get(i) + 1);
                    }
                }
            }
            List<String> sorted = new ArrayList<>(skus);
            sorted.sort((a, b) -> times.get(skus.indexOf(b)) - times.get(skus.indexOf(a)));
            JsonArray list = new JsonArray();
            for (String sku : sorted) {
                JsonObject goods = store.goodsBySku(sku);
                if (goods == null) continue;
                JsonObject line = cartLine(call.user, sku);
                JsonObject row = new JsonObject();
                row.addProperty("conditions", "1".equals(goods.get("isCloudStatus").getAsString()) ? "0" : "1");
                row.addProperty("exGoodsItem", goods.get("item").getAsString());
                row.addProperty("goodsId", goods.get("goodsId").getAsString());
                row.addProperty("goodsName", goods.get("goodsName").getAsString());
                row.addProperty("goodsNum", line == null ? "0" : line.get("num").getAsString());
                row.addProperty("goodsPrice", goods.get("shopPrice").getAsString());
                row.addProperty("isCopyCode", goods.get("isCopyCode").getAsString());
                row.addProperty("minBuy", goods.get("minBuy").getAsString());
                JsonObject seckill = store.flashSaleTerms(sku);
                row.addProperty("prmtype", seckill == null ? "" : "8");
                row.addProperty("sellingUnitName", goods.get("sellingUnitName").getAsString());
                row.addProperty("sku", sku);
                row.addProperty("stockNum", goods.get("storeCount").getAsString());
                row.addProperty("stocksPrice", goods.get("stocksPrice").getAsString());
                row.addProperty("straights", seckill == null ? "" : seckill.get("straights").getAsString());
                row.addProperty("thumbnailImageUrl", goods.get("thumbnailImageUrl").getAsString());
                list.add(row);
            }
            JsonObject answer = Store.ok();
            answer.add("list", list);
            return answer;
        });

        // ADDRESSLIST: the caller's delivery addresses, the default first.
        gw.route("users/users/userAddress/listUserAddressForApp", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.userList("addresses", call.user)) {
                if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) list.add(addressRow(e.getAsJsonObject()));
            }
            for (JsonElement e : store.userList("addresses", call.user)) {
                if (e.getAsJsonObject().get("isDefault").getAsInt() != 1) list.add(addressRow(e.getAsJsonObject()));
            }
            JsonObject answer = Store.ok();
            answer.add("list", list);
            return answer;
        });

        // SAVEADDRESS: a new address (empty addressId) or changes to one; the first one is the default.
        gw.route("users/users/userAddress/saveOrUpdateUserAddressForApp", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            String[] required = {"consignee", "mobile", "province", "city", "district", "address"};
            String[] refusals = {"请输入收货人名称", "请输入手机号", "请选择地区", "请选择地区", "请选择地区", "请输入详细地址"};
            for (int i = 0; i < required.length; i++) {
                if (call.param(required[i], "").trim().isEmpty()) return Store.answer(500, refusals[i]);
            }
            if (!call.param("mobile", "").matches("1\\d{10}")) return Store.answer(500, "请输入正确的手机号");
            JsonObject district = region(call.param("district", ""));
            if (district == null || !call.param("city", "").equals(district.get("pid").getAsString())) {
                return Store.answer(500, "地区不存在");
            }
            JsonArray addresses = store.userList("addresses", call.user);
            JsonObject address = addressById(call.user, call.param("addressId", ""));
            if (address == null) {
                if (!call.param("addressId", "").isEmpty()) return Store.answer(500, "地址不存在");
                address = new JsonObject();
                address.addProperty("addressId", "A" + now("yyyyMMddHHmmss") + (++serial));
                address.addProperty("isDefault", 0);
                addresses.add(address);
            }
            for (String key : new String[]{"consignee", "mobile", "address"}) address.addProperty(key, call.param(key, "").trim());
            for (String key : new String[]{"province", "city", "district"}) address.addProperty(key, Integer.parseInt(call.param(key, "")));
            if ("1".equals(call.param("isDefault", "0")) || addresses.size() == 1) setDefault(call.user, address);
            else address.addProperty("isDefault", 0);
            return Store.ok();
        });

        // DELADDRESS: one address goes; when it was the default the next one takes its place.
        gw.route("users/users/userAddress/removeUserAddressForApp", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject address = addressById(call.user, call.param("addressId", ""));
            if (address == null) return Store.answer(500, "地址不存在");
            JsonArray addresses = store.userList("addresses", call.user);
            addresses.remove(address);
            if (address.get("isDefault").getAsInt() == 1 && addresses.size() > 0) {
                setDefault(call.user, addresses.get(0).getAsJsonObject());
            }
            return Store.ok();
        });

        // UPTDEFA: makes one address the default (isDefault 1) or no longer the default (0).
        gw.route("users/users/userAddress/setOrCancelDefaultUserAddressForApp", call -> {
            if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
            JsonObject address = addressById(call.user, call.param("addressId", ""));
            if (address == null) return Store.answer(500, "地址不存在");
            if ("1".equals(call.param("isDefault", ""))) setDefault(call.user, address);
            else address.addProperty("isDefault", 0);
            return Store.ok();
        });

        // ADDRESSTHREE: the whole region tree for the picker.
        gw.route("store/area/getHdyExhibiAreas", call -> {
            JsonArray provinces = new JsonArray();
            for (JsonObject p : regions("0")) {
                JsonArray cities = new JsonArray();
                for (JsonObject c : regions(p.get("id").getAsString())) {
                    JsonArray districts = new JsonArray();
                    for (JsonObject d : regions(c.get("id").getAsString())) {
                        JsonObject row = new JsonObject();
                        row.addProperty("areaId", d.get("id").getAsInt());
                        row.addProperty("province", p.get("id").getAsInt());
                        row.addProperty("city", c.get("id").getAsInt());
                        row.addProperty("district", d.get("id").getAsInt());
                        row.addProperty("provinceName", p.get("name").getAsString());
                        row.addProperty("cityName", c.get("name").getAsString());
                        row.addProperty("districtName", d.get("name").getAsString());
                        row.addProperty("isDefault", "0");
                        districts.add(row);
                    }
                    JsonObject city = new JsonObject();
                    city.addProperty("cityName", c.get("name").getAsString());
                    city.add("districtList", districts);
                    cities.add(city);
                }
                JsonObject province = new JsonObject();
                province.addProperty("provinceName", p.get("name").getAsString());
                province.add("cityList", cities);
                provinces.add(province);
            }
            JsonObject answer = Store.ok();
            answer.add("provinceList", provinces);
            return answer;
        });

        // REGIONPRO: one level of the region tree: the provinces (level 1) or the children of parentId.
        gw.route("content/content/region/list", call -> {
            JsonArray list = new JsonArray();
            String parent = "1".equals(call.param("level", "")) ? "0" : call.param("parentId", "");
            for (JsonObject r : regions(parent)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", r.get("id").getAsInt());
                row.addProperty("name", r.get("name").getAsString());
                row.addProperty("level", r.get("level").getAsInt());
                list.add(row);
            }
            JsonObject answer = Store.ok();
            answer.add("list", list);
            return answer;
        });
    }

    // ---- settlement and order creation ----

    /**
     * Settles {@code lines} ({sku, num}) for the caller: one order entry per kind of goods (0 shop,
     * 1 cloud warehouse, 2 local), the caller's usable coupons and the one applied (the dearest
     * unless {@code couponDistributeId} names one, or "cancel" for none), and keeps it as the
     * caller's settlement for order creation.
     */
    private JsonObject settle(GatewayServer.Call call, String actionType, JsonArray lines, JsonArray promCoupons) {
        String chosen = call.param("couponDistributeId", "");
        JsonObject applied = null;
        JsonArray usable = new JsonArray();
        for (JsonObject c : coupons(call.user)) {
            if ("1".equals(c.get("scene").getAsString()) || !usable(c, lines)) continue;
            usable.add(couponRow(c, "couponId"));
            usable.get(usable.size() - 1).getAsJsonObject().addProperty("couponDistributeId", c.get("id").getAsString());
            boolean dearer = applied == null || money(c, "money").compareTo(money(applied, "money")) > 0;
            if (chosen.isEmpty() ? dearer : chosen.equals(c.get("id").getAsString())) applied = c;
        }
        if (!chosen.isEmpty() && !"cancel".equals(chosen) && applied == null) return Store.answer(500, "该优惠券不可用");

        JsonObject kept = new JsonObject();
        kept.addProperty("actionType", actionType);
        kept.add("lines", lines);
        kept.addProperty("couponDistributeId", applied == null ? "" : applied.get("id").getAsString());
        kept.add("promCouponList", promCoupons);
        store.db.add("settlements", store.db.has("settlements") ? store.db.get("settlements") : new JsonObject());
        store.db.getAsJsonObject("settlements").add(call.user.id(), kept);

        JsonObject answer = Store.ok();
        answer.add("orderList", entries(call.user, lines, applied));
        JsonObject distribute = new JsonObject();
        distribute.addProperty("id", applied == null ? "" : applied.get("id").getAsString());
        distribute.addProperty("money", applied == null ? "0" : applied.get("money").getAsString());
        answer.add("couponDistribute", distribute);
        answer.add("ifCouponInfo", usable);
        answer.add("ifCouponInfoNoShare", new JsonArray());
        answer.add("promCouponList", promCoupons);
        answer.add("promCouponRemoveList", promCoupons);
        return answer;
    }

    /** The order entries of a settlement, with the totals computed from the goods. */
    private JsonArray entries(Store.User user, JsonArray lines, JsonObject coupon) {
        JsonObject address = null;
        for (JsonElement e : store.userList("addresses", user)) {
            if (address == null || e.getAsJsonObject().get("isDefault").getAsInt() == 1) address = e.getAsJsonObject();
        }
        JsonObject exhibition = store.db.getAsJsonArray("exhibitions").get(0).getAsJsonObject();
        BigDecimal discount = coupon == null ? BigDecimal.ZERO : money(coupon, "money");
        JsonArray entries = new JsonArray();
        for (String kind : new String[]{"0", "1", "2"}) {
            JsonArray goodsList = new JsonArray();
            String promType = "0";
            BigDecimal goodsPrice = BigDecimal.ZERO;
            BigDecimal inScope = BigDecimal.ZERO;
            for (JsonElement e : lines) {
                JsonObject goods = store.goodsBySku(e.getAsJsonObject().get("sku").getAsString());
                if (goods == null || !kind.equals(goods.get("isCloudStatus").getAsString())) continue;
                int num = e.getAsJsonObject().get("num").getAsInt();
                BigDecimal amount = price(goods).multiply(BigDecimal.valueOf(num));
                goodsPrice = goodsPrice.add(amount);
                if (coupon != null && inScope(coupon, goods)) inScope = inScope.add(amount);
                if (store.flashSaleTerms(goods.get("sku").getAsString()) != null) promType = "5";
                JsonObject row = new JsonObject();
                for (String key : new String[]{"goodsId", "sku", "goodsName", "thumbnailImageUrl", "isCloudStatus", "sellingUnitName"}) {
                    row.addProperty(key, goods.get(key).getAsString());
                }
                row.addProperty("specKeyName", goods.get("keyName").getAsString());
                row.addProperty("goodsNum", String.valueOf(num));
                row.addProperty("goodsPrice", price(goods).toPlainString());
                goodsList.add(row);
            }
            if (goodsList.size() == 0) continue;
            JsonObject settings = store.settings();
            BigDecimal free = new BigDecimal(settings.has("freeShippingFrom") ? settings.get("freeShippingFrom").getAsString() : "200");
            BigDecimal shipping = goodsPrice.compareTo(free) >= 0 ? BigDecimal.ZERO
                    : new BigDecimal(settings.has("shippingFee") ? settings.get("shippingFee").getAsString() : "10");
            BigDecimal couponPrice = discount.min(inScope).min(goodsPrice);
            discount = discount.subtract(couponPrice);
            JsonObject entry = new JsonObject();
            entry.addProperty("addressId", address == null ? "" : address.get("addressId").getAsString());
            entry.addProperty("consignee", address == null ? "" : address.get("consignee").getAsString());
            entry.addProperty("mobile", address == null ? "" : address.get("mobile").getAsString());
            entry.addProperty("fullAddress", address == null ? "" : fullAddress(address));
            for (String key : new String[]{"province", "city", "district"}) entry.addProperty(key, address == null ? 0 : address.get(key).getAsInt());
            entry.addProperty("exhibiName", exhibition.get("exhibiName").getAsString());
            entry.addProperty("exhibiPhone", exhibiPhone(exhibition));
            entry.addProperty("exhibiAddress", exhibition.has("exhibiAddress") ? exhibition.get("exhibiAddress").getAsString() : "");
            entry.addProperty("isCloudOrder", kind);
            entry.addProperty("promType", promType);
            entry.addProperty("goodsPrice", goodsPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
            entry.addProperty("shippingPrice", shipping.setScale(2, RoundingMode.HALF_UP).toPlainString());
            entry.addProperty("couponPrice", couponPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
            entry.addProperty("orderPromAmount", "0.00");
            entry.addProperty("totalAmount", goodsPrice.add(shipping).subtract(couponPrice).setScale(2, RoundingMode.HALF_UP).toPlainString());
            entry.add("orderGoodsList", goodsList);
            entries.add(entry);
        }
        return entries;
    }

    /**
     * CREATE_ORDER: the caller's last settlement made into a parent order with one order per entry.
     * 401 when the session is unknown; 302 when a price changed since the settlement of one product
     * (the page settles it again; a cart's is settled again from the cart); 300 when a promotion
     * coupon the order would earn has run out, unless checkType "1" (go on without it); the cart
     * loses the lines ordered.
     */
    private JsonObject createOrder(GatewayServer.Call call) {
        if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
        JsonObject settlements = store.db.getAsJsonObject("settlements");
        JsonObject kept = settlements == null ? null : settlements.getAsJsonObject(call.user.id());
        if (kept == null || !kept.get("actionType").getAsString().equals(call.param("actionType", ""))) {
            return Store.answer(500, "订单已失效，请重新结算");
        }
        boolean pickup = "1".equals(call.param("pickThe", "0"));
        JsonObject address = call.body != null && call.body.has("userAddress") && call.body.get("userAddress").isJsonObject()
                ? call.body.getAsJsonObject("userAddress") : null;
        if (!pickup && (address == null || text(address, "consignee").isEmpty() || text(address, "mobile").isEmpty()
                || text(address, "fullAddress").isEmpty())) {
            return Store.answer(500, "请选择收货地址");
        }
        JsonArray lines = kept.getAsJsonArray("lines");
        JsonArray sent = call.body != null && call.body.has("orderList") && call.body.get("orderList").isJsonArray()
                ? call.body.getAsJsonArray("orderList") : new JsonArray();
        for (JsonElement e : sent) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("orderGoodsList")) {
                JsonObject goods = store.goodsBySku(text(g.getAsJsonObject(), "sku"));
                if (goods != null && price(goods).compareTo(new BigDecimal(text(g.getAsJsonObject(), "goodsPrice"))) != 0) {
                    return "actGoods".equals(kept.get("actionType").getAsString())
                            ? Store.answer(302, "商品" + goods.get("goodsName").getAsString() + "价格已变动，是否重新确认订单？")
                            : Store.answer(500, "商品" + goods.get("goodsName").getAsString() + "价格已变动，请返回购物车重新结算");
                }
            }
        }
        for (JsonElement e : lines) {
            JsonObject goods = store.goodsBySku(e.getAsJsonObject().get("sku").getAsString());
            if (goods == null || e.getAsJsonObject().get("num").getAsInt() > goods.get("storeCount").getAsInt()) {
                return Store.answer(500, "商品库存不足");
            }
        }
        JsonArray gifts = new JsonArray();
        JsonObject stock = store.db.getAsJsonObject("promCouponStock");
        for (JsonElement e : kept.getAsJsonArray("promCouponList")) {
            JsonObject p = e.getAsJsonObject();
            String id = text(p, "couponId");
            int left = stock != null && stock.has(id) ? stock.get(id).getAsInt() : Integer.MAX_VALUE;
            if (left >= p.get("couponNum").getAsInt()) {
                gifts.add(p);
            } else if (!"1".equals(call.param("checkType", "0"))) {
                return Store.answer(300, "满" + money(p, "couponCcondition").stripTrailingZeros().toPlainString() + "减"
                        + money(p, "couponMoney").stripTrailingZeros().toPlainString() + "优惠券已赠完，继续下单将不再赠送");
            }
        }

        JsonObject coupon = couponById(call.user, kept.get("couponDistributeId").getAsString());
        if (coupon != null && !"1".equals(coupon.get("state").getAsString())) coupon = null;
        String parentSn = "P" + now("yyyyMMddHHmmss") + (++serial);
        JsonArray orders = store.userList("orders", call.user);
        JsonObject exhibition = store.db.getAsJsonArray("exhibitions").get(0).getAsJsonObject();
        int n = 0;
        for (JsonElement e : entries(call.user, lines, coupon)) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject order = new JsonObject();
            order.addProperty("parentSn", parentSn);
            order.addProperty("orderSn", parentSn + "-" + (++n));
            order.addProperty("orderStatus", "0");
            order.addProperty("pickThe", pickup ? "1" : "0");
            order.addProperty("isCloudOrder", text(entry, "isCloudOrder"));
            order.addProperty("promType", text(entry, "promType"));
            order.addProperty("addTime", now("yyyy-MM-dd HH:mm:ss"));
            order.addProperty("hopeTime", call.param("hopeTime", ""));
            order.addProperty("remark", call.param("remark", ""));
            order.addProperty("consignee", pickup ? text(exhibition, "exhibiName") : text(address, "consignee"));
            order.addProperty("mobile", pickup ? exhibiPhone(exhibition) : text(address, "mobile"));
            order.addProperty("fullAddress", pickup ? text(exhibition, "exhibiAddress") : text(address, "fullAddress"));
            for (String key : new String[]{"exhibiName", "exhibiPhone", "goodsPrice", "shippingPrice", "couponPrice", "orderPromAmount", "totalAmount"}) {
                order.addProperty(key, text(entry, key));
            }
            for (String key : new String[]{"otherPromotionPrice", "payName", "payTime", "deliverMan", "deliverPhone"}) order.addProperty(key, "");
            order.addProperty("couponDistributeId", coupon != null && money(entry, "couponPrice").signum() > 0 ? coupon.get("id").getAsString() : "");
            order.add("orderCouponVoList", n == 1 ? gifts : new JsonArray());
            order.add("orderGoodsList", entry.getAsJsonArray("orderGoodsList"));
            orders.add(order);
        }
        for (JsonElement e : lines) {
            String sku = e.getAsJsonObject().get("sku").getAsString();
            JsonObject goods = store.goodsBySku(sku);
            goods.addProperty("storeCount", goods.get("storeCount").getAsInt() - e.getAsJsonObject().get("num").getAsInt());
            store.takeFlashSale(sku, e.getAsJsonObject().get("num").getAsInt());
            if ("actCart".equals(kept.get("actionType").getAsString())) store.userList("carts", call.user).remove(cartLine(call.user, sku));
        }
        for (JsonElement e : gifts) {
            String id = text(e.getAsJsonObject(), "couponId");
            if (stock != null && stock.has(id)) stock.addProperty(id, stock.get(id).getAsInt() - e.getAsJsonObject().get("couponNum").getAsInt());
        }
        if (coupon != null) coupon.addProperty("state", "2");
        settlements.remove(call.user.id());
        JsonObject answer = Store.ok();
        JsonObject created = new JsonObject();
        created.addProperty("parentSn", parentSn);
        answer.add("order", created);
        return answer;
    }

    /** A pay request is refused unless it names an unpaid order of the caller. */
    private JsonObject payable(GatewayServer.Call call) {
        if (call.user == null) return Store.answer(401, "登录已失效，请重新登录");
        List<JsonObject> orders = orders(call.user, call.param("payOrderId", ""));
        if (orders.isEmpty()) return Store.answer(500, "订单不存在");
        for (JsonObject o : orders) {
            if (!"0".equals(o.get("orderStatus").getAsString())) return Store.answer(500, "订单不是待付款状态");
        }
        return null;
    }

    // ---- coupons ----

    /** The caller's unused coupons. */
    private List<JsonObject> coupons(Store.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.db.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(user.id()) && "1".equals(c.get("state").getAsString())) found.add(c);
        }
        return found;
    }

    private JsonObject couponById(Store.User user, String id) {
        for (JsonElement e : store.db.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(user.id()) && c.get("id").getAsString().equals(id)) return c;
        }
        return null;
    }

    /** A coupon serves an order when the goods in its scope reach its threshold. */
    private boolean usable(JsonObject coupon, JsonArray lines) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject goods = store.goodsBySku(e.getAsJsonObject().get("sku").getAsString());
            if (goods != null && inScope(coupon, goods)) {
                amount = amount.add(price(goods).multiply(BigDecimal.valueOf(e.getAsJsonObject().get("num").getAsInt())));
            }
        }
        return amount.signum() > 0 && amount.compareTo(money(coupon, "ccondition")) >= 0;
    }

    /** useType 0 all goods, 1 categories, 3 brands, 4 skus (2, topics, names none of these goods). */
    private static boolean inScope(JsonObject coupon, JsonObject goods) {
        Set<String> scope = new HashSet<>();
        for (JsonElement e : coupon.getAsJsonArray("scope")) scope.add(e.getAsString());
        switch (coupon.get("useType").getAsString()) {
            case "0":
                return true;
            case "1":
                return scope.contains(goods.get("cat1").getAsString()) || scope.contains(goods.get("cat2").getAsString());
            case "3":
                return scope.contains(goods.get("brandId").getAsString());
            case "4":
                return scope.contains(goods.get("sku").getAsString());
            default:
                return false;
        }
    }

    /** A coupon row as the checkout lists read it; {@code idKey} is the field given as {@code id}. */
    private static JsonObject couponRow(JsonObject c, String idKey) {
        JsonObject row = new JsonObject();
        row.addProperty("id", c.get(idKey).getAsString());
        for (String key : new String[]{"couponId", "scene", "useType", "money", "ccondition", "addTime", "skyTime"}) {
            row.addProperty(key, c.get(key).getAsString());
        }
        return row;
    }

    // ---- orders, cart, addresses, regions ----

    private List<JsonObject> orders(Store.User user, String parentSn) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.userList("orders", user)) {
            if (e.getAsJsonObject().get("parentSn").getAsString().equals(parentSn)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private JsonObject orderBySn(Store.User user, String orderSn) {
        for (JsonElement e : store.userList("orders", user)) {
            if (e.getAsJsonObject().get("orderSn").getAsString().equals(orderSn)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject cartLine(Store.User user, String sku) {
        for (JsonElement e : store.userList("carts", user)) {
            if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject addressById(Store.User user, String id) {
        for (JsonElement e : store.userList("addresses", user)) {
            if (e.getAsJsonObject().get("addressId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private void setDefault(Store.User user, JsonObject address) {
        for (JsonElement e : store.userList("addresses", user)) e.getAsJsonObject().addProperty("isDefault", 0);
        address.addProperty("isDefault", 1);
    }

    /** An address with its region names, as the address lists read it. */
    private JsonObject addressRow(JsonObject address) {
        JsonObject row = address.deepCopy();
        row.addProperty("provinceName", regionName(address.get("province").getAsString()));
        row.addProperty("cityName", regionName(address.get("city").getAsString()));
        row.addProperty("districtName", regionName(address.get("district").getAsString()));
        return row;
    }

    private String fullAddress(JsonObject address) {
        return regionName(address.get("province").getAsString()) + regionName(address.get("city").getAsString())
                + regionName(address.get("district").getAsString()) + address.get("address").getAsString();
    }

    /** The phone of the exhibition (sales region) serving the shop. */
    private String exhibiPhone(JsonObject exhibition) {
        JsonObject phones = store.db.getAsJsonObject("exhibiPhones");
        String id = exhibition.get("exhibitionId").getAsString();
        return phones != null && phones.has(id) ? phones.get(id).getAsString() : "";
    }

    private List<JsonObject> regions(String parent) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.db.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(parent)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private JsonObject region(String id) {
        for (JsonElement e : store.db.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private String regionName(String id) {
        JsonObject r = region(id);
        return r == null ? "" : r.get("name").getAsString();
    }

    // ---- values ----

    private BigDecimal price(JsonObject goods) {
        return new BigDecimal(store.priceNow(goods));
    }

    private static BigDecimal money(JsonObject o, String key) {
        return new BigDecimal(o.get(key).getAsString());
    }

    private static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** One page ({@code pageNum} from 1, {@code pageSize}) of {@code rows} as {list, totalPages}. */
    private static JsonObject page(GatewayServer.Call call, List<JsonObject> rows) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) list.add(rows.get(i));
        JsonObject answer = Store.ok();
        answer.add("list", list);
        answer.addProperty("totalPages", (rows.size() + size - 1) / size);
        return answer;
    }
}
