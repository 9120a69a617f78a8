package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Endpoints of the start and the main screen: the visitor's region, the browsing record. */
class ShellRoutes {

    ShellRoutes(GatewayServer gw) {
        Store store = gw.store;

        // LOCATION: the exhibition (sales region) serving the given region, else the first one.
        gw.route("store/area/getExhibitionByRegionAppStore", call -> {
            JsonObject found = store.db.getAsJsonArray("exhibitions").get(0).getAsJsonObject();
            for (JsonElement e : store.db.getAsJsonArray("exhibitions")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("province").getAsString().equals(call.param("province", null))
                        && x.get("city").getAsString().equals(call.param("city", null))) {
                    found = x;
                }
            }
            JsonObject answer = Store.ok();
            answer.addProperty("exhibitionId", found.get("exhibitionId").getAsString());
            answer.addProperty("exhibiNo", found.get("exhibiNo").getAsString());
            answer.addProperty("exhibiName", found.get("exhibiName").getAsString());
            return answer;
        });

        // ADDLIULAN: how long the caller looked at a goods page, kept per user.
        gw.route("report/visitRecord/addVisitRecord", call -> {
            if (call.user == null) return Store.answer(401, "请先登录");
            JsonObject visit = call.body.getAsJsonObject("goods").deepCopy();
            visit.addProperty("duration", call.param("duration", ""));
            store.userList("visits", call.user).add(visit);
            return Store.ok();
        });
    }
}
