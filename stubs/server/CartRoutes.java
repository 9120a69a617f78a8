package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The cart: one line per sku, {@code {"sku", "num", "selected"}}, kept per user under
 * {@code carts}; everything else about a line is read from the goods.
 */
class CartRoutes {

    CartRoutes(GatewayServer gw) {
        Store store = gw.store;

        // ADD_CART: sets the caller's quantity of one sku to goodsNum (the lists send the new total); 0 removes it.
        gw.route("order/cart/appShopAddCartRedis", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            if (!"1".equals(call.user.status())) return Store.answer(500, "账号认证通过后才能加入购物车");
            JsonObject goods = store.goodsBySku(call.param("sku", ""));
            if (goods == null) return Store.answer(500, "商品不存在");
            int num = call.intParam("goodsNum", 0);
            if (num > goods.get("storeCount").getAsInt()) return Store.answer(500, "库存不足");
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
    }
}
