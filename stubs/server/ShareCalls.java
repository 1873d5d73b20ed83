// Server stand-in: the calls of sharing, push and pay (share records, push device tokens, pay prepay ids).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class ShareCalls {
    static JSONArray list(StubServer.Req r, String name) throws Exception {
        if (!r.db.has(name)) r.db.put(name, new JSONArray());
        return r.db.getJSONArray(name);
    }

    static void register(final StubServer s) {
        // what was shared, by whom, to which platform
        s.register("ShareInfoSubmitServer", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject row = new JSONObject(r.params.toString()).put("userId", r.user.getInt("id")).put("addTime", StubServer.now());
                list(r, "shares").put(row);
                return StubServer.ok(new JSONObject());
            }
        });
        // the push device token of this device (and its user, if logged in)
        s.register("SubmitDeviceToken", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String token = r.param("deviceToken");
                if (token.length() == 0) return StubServer.fail(400, "缺少设备token");
                JSONArray all = list(r, "deviceTokens");
                for (int i = 0; i < all.length(); i++) {
                    if (token.equals(all.getJSONObject(i).getString("deviceToken"))) all.remove(i--);
                }
                all.put(new JSONObject().put("deviceToken", token).put("userId", r.user == null ? 0 : r.user.getInt("id")));
                return StubServer.ok(new JSONObject());
            }
        });
        // a flash-sale goods item as WeChat shares it
        s.register("GetShareFlashSaleInfo", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject p = s.findBy("products", "id", Integer.parseInt("0" + r.param("id")));
                if (p == null) return StubServer.fail(404, "商品不存在");
                return StubServer.ok(new JSONObject().put("productName", p.getString("productName"))
                        .put("productPrice", p.get("productPrice")).put("productImage", s.abs(p.optString("productImage")))
                        .put("url", s.url() + "product/" + p.getInt("id") + ".html"));
            }
        });
        // WeChat pay: a prepay id for one of the user's orders; the order stays unpaid
        s.register("GetPrepayId", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject o = s.findBy("orders", "id", Integer.parseInt("0" + r.param("orderId")));
                if (o == null || o.getInt("userId") != r.user.getInt("id")) return StubServer.fail(404, "订单不存在");
                String id = "wx" + StubServer.now() + o.getInt("id");
                list(r, "prepays").put(new JSONObject().put("prepayid", id).put("orderId", o.getInt("id")).put("paid", false));
                return StubServer.ok(new JSONObject().put("prepayid", id));
            }
        });
    }
}
