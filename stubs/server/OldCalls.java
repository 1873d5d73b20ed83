// Server stand-in: the calls of issue 14's screens.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.TreeMap;

class OldCalls {
    static void register(final StubServer s) {
        registerShop(s);
        // 我的收益：总收益、按月汇总（"yyyy-m"）、绑定的银行卡
        s.register("MyProfit", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                double sum = 0;
                TreeMap<String, Double> months = new TreeMap<String, Double>();
                for (JSONObject p : profits(r)) {
                    String[] ym = p.getString("addTime").split("-");
                    String m = ym[0] + "-" + Integer.parseInt(ym[1]);
                    months.put(m, (months.containsKey(m) ? months.get(m) : 0) + p.getDouble("profit"));
                    sum += p.getDouble("profit");
                }
                JSONArray summary = new JSONArray();
                for (String m : months.keySet()) {
                    summary.put(new JSONObject().put("month", m).put("monthProfit", MoneyCalls.money(months.get(m))));
                }
                JSONObject bank = s.findBy("bankAccounts", "userId", r.user.getInt("id"));
                return StubServer.ok(new JSONObject().put("profit", MoneyCalls.money(sum)).put("monthSummary", summary)
                        .put("isbank", bank == null ? "0" : "1").put("bankname", bank == null ? "" : bank.getString("bankName"))
                        .put("bankaccount", bank == null ? "" : bank.getString("bankAccount"))
                        .put("masterName", bank == null ? "" : bank.getString("realname")));
            }
        });
        // 某月收益明细（month "yyyy-mm"），每页 10 条
        s.register("GetProfitDetails", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                int page = Integer.parseInt(r.param("page"));
                JSONArray list = new JSONArray();
                int n = 0;
                for (JSONObject p : profits(r)) {
                    if (p.getString("addTime").startsWith(r.param("month")) && n++ / 10 == page - 1) {
                        list.put(new JSONObject(p.toString()).put("profit", MoneyCalls.money(p.getDouble("profit"))));
                    }
                }
                return StubServer.ok(new JSONObject().put("profitDetailsList", list));
            }
        });
        // 提现：已结算（status 2）的收益转为提现中（3）
        s.register("WithdrawCash", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                int n = 0;
                for (JSONObject p : profits(r)) {
                    if ("2".equals(p.getString("status"))) {
                        p.put("status", "3");
                        n++;
                    }
                }
                return n == 0 ? StubServer.fail(202, "没有可提现的收益") : StubServer.ok(null, "提现申请已提交");
            }
        });
    }

    /** 开店（旧版）：店名不可重复；店铺头像存为上传的图片 */
    static void registerShop(final StubServer s) {
        s.register("createStore", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                if (s.findBy("stores", "userId", r.user.getInt("id")) != null) {
                    return StubServer.fail(202, "您已经开过店了");
                }
                if (s.findBy("stores", "storeName", r.param("storename")) != null) {
                    return StubServer.fail(202, "店铺名称已存在");
                }
                JSONArray stores = r.db.getJSONArray("stores");
                int id = stores.length() + 1;
                String logo = "uploads/store" + id + ".png";
                stores.put(new JSONObject().put("id", id).put("userId", r.user.getInt("id")).put("storeName", r.param("storename"))
                        .put("storeLogo", logo).put("storeBgImg", "").put("weixinNum", r.param("microSign"))
                        .put("masterName", r.user.optString("nickname")).put("operatingTime", "").put("otherContacts", "")
                        .put("isShowPhoneNo", 1).put("themeId", "1").put("gonggao", "").put("productIds", new JSONArray()));
                r.user.put("storeId", id);
                return StubServer.ok(null, "开店成功");
            }
        });
        // 修改店里商品的描述
        s.register("EditProduct", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = s.findBy("stores", "userId", r.user.getInt("id"));
                JSONObject p = s.findBy("products", "id", Integer.parseInt(r.param("id")));
                if (store == null || p == null || !store.getJSONArray("productIds").toString().matches(".*\\b" + r.param("id") + "\\b.*")) {
                    return StubServer.fail(202, "店铺中没有该商品");
                }
                p.put("productDescription", r.param("productDescription"));
                return StubServer.ok(null, "修改成功");
            }
        });
    }

    /** 该用户的收益行 */
    static java.util.List<JSONObject> profits(StubServer.Req r) throws Exception {
        java.util.List<JSONObject> rows = new java.util.ArrayList<JSONObject>();
        JSONArray all = r.db.getJSONArray("profits");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("userId") == r.user.getInt("id")) {
                rows.add(all.getJSONObject(i));
            }
        }
        return rows;
    }
}
