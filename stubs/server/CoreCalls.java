// Server stand-in: the calls of the request layer itself (token refresh, store info).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class CoreCalls {
    static void register(final StubServer s) {
        // 用过期（或仍有效）的令牌换新令牌；旧令牌作废
        s.register("RequestNewAccessToken", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String old = r.headers.get("w_atoken");
                JSONObject user = s.tokenUser(old);
                if (user == null) {
                    return StubServer.fail(40104, "没有登录");
                }
                s.revokeToken(old);
                return StubServer.ok(new JSONObject().put("access_token", s.issueToken(user)));
            }
        });
        // 当前用户的店铺；没有店铺答 202
        s.register("GetStore", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null) {
                    return StubServer.fail(202, "您还没有开店");
                }
                JSONObject st = new JSONObject(store.toString());
                st.remove("productIds");
                st.put("storeUrl", s.url() + "shop/" + store.getInt("id") + ".html");
                st.put("storeLogo", s.abs(store.optString("storeLogo")));
                st.put("storeBgImg", s.abs(store.optString("storeBgImg")));
                st.put("WeixinNum", store.optString("weixinNum"));
                // 可选的店铺背景主题（EditStoreInfoActivity 读 data.theme）
                JSONArray themes = new JSONArray(r.db.optJSONArray("themes") == null ? "[]" : r.db.getJSONArray("themes").toString());
                for (int i = 0; i < themes.length(); i++) {
                    themes.getJSONObject(i).put("theme_thumbnail", s.abs(themes.getJSONObject(i).getString("theme_thumbnail")));
                }
                return StubServer.ok(new JSONObject().put("store", new JSONArray().put(st)).put("theme", themes));
            }
        });
        // 累计收益：当前用户 profits 之和；没有收益 errorCode 600（“我的”页按 errorCode/totalEarnings 读）
        s.register("GetTotalProfit", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray profits = r.db.optJSONArray("profits");
                double total = 0;
                int count = 0;
                for (int i = 0; profits != null && i < profits.length(); i++) {
                    JSONObject p = profits.getJSONObject(i);
                    if (p.optInt("userId") == r.user.getInt("id")) {
                        total += p.optDouble("profit", 0);
                        count++;
                    }
                }
                return new JSONObject(StubServer.ok(null)).put("errorCode", count > 0 ? "200" : "600")
                        .put("totalEarnings", String.format("%.2f", total)).toString();
            }
        });
    }
}
