// Server stand-in: the calls of the older-version screens (README).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

class OldCalls {
    static void register(final StubServer s) {
        registerShop(s);
        registerGoods(s);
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
                if (r.store() != null) {
                    return StubServer.fail(202, "您已经开过店了");
                }
                if (s.findBy("stores", "storeName", r.param("storename")) != null) {
                    return StubServer.fail(202, "店铺名称已存在");
                }
                JSONArray stores = r.db.getJSONArray("stores");
                int id = stores.length() + 1;
                String logo = "uploads/store" + id + ".png";
                s.keep(logo, r.param("storeLogo"));
                stores.put(new JSONObject().put("id", id).put("userId", r.user.getInt("id")).put("storeName", r.param("storename"))
                        .put("storeLogo", logo).put("storeBgImg", "").put("weixinNum", r.param("microSign"))
                        .put("masterName", r.user.optString("nickname")).put("operatingTime", "").put("otherContacts", "")
                        .put("isShowPhoneNo", 1).put("themeId", "1").put("productIds", new JSONArray()));
                r.user.put("storeId", id);
                return StubServer.ok(null, "开店成功");
            }
        });
        // 修改店里商品的描述
        s.register("EditProduct", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                JSONObject p = s.findBy("products", "id", Integer.parseInt(r.param("id")));
                if (store == null || p == null || !store.getJSONArray("productIds").toString().matches(".*\\b" + r.param("id") + "\\b.*")) {
                    return StubServer.fail(202, "店铺中没有该商品");
                }
                p.put("productDescription", r.param("productDescription"));
                return StubServer.ok(null, "修改成功");
            }
        });
    }

    /** 旧版店铺页、今日推荐、添加商品和网页界面的调用 */
    static void registerGoods(final StubServer s) {
        // 我的店铺的商品：sort（1 默认，2 销量，3 库存，6 上新，7 价格，8 返利，9 分类）、keywords、categoryId、sequence、pageindex
        s.register("GetStoreProductListV2", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null) {
                    return StubServer.fail(202, "您还没有开店");
                }
                List<JSONObject> goods = GoodsCalls.storeGoods(s, r, store, r.param("categoryId"), r.param("keywords"));
                GoodsCalls.sort(goods, r.param("sort"), r.param("sequence"));
                return StubServer.ok(new JSONObject().put("product", GoodsCalls.page(s, store, goods, r.param("pageindex"))));
            }
        });
        // 优选：商品库的商品，sort（5 默认，2 销量，6 上新，7 价格，9 分类）由高到低、keywords、categoryId、pageindex
        s.register("GetSpecialsProductList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                List<JSONObject> goods = library(s, r, r.param("categoryId"), r.param("keywords"));
                GoodsCalls.sort(goods, r.param("sort"), "DESC");
                return StubServer.ok(new JSONObject().put("product",
                        GoodsCalls.page(s, r.store(), goods, r.param("pageindex"))));
            }
        });
        // 今日推荐：商品库的商品，上新在前，按 page 分页；第一页带首页的轮播活动
        s.register("GetTodayRecommed", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                List<JSONObject> goods = library(s, r, "", "");
                GoodsCalls.sort(goods, "6", "DESC");
                JSONObject data = new JSONObject().put("product",
                        GoodsCalls.page(s, r.store(), goods, r.param("page")));
                JSONArray banners = r.db.getJSONObject("home").getJSONArray("banners");
                JSONArray activities = new JSONArray();
                for (int i = 0; i < banners.length() && "1".equals(r.param("page")); i++) {
                    JSONObject b = banners.getJSONObject(i);
                    String url = b.has("productId") ? s.url() + "product/" + b.getInt("productId") + ".html" : s.abs(b.optString("banner_url"));
                    activities.put(new JSONObject(b.toString()).put("banner_img", s.abs(b.getString("banner_img")))
                            .put("banner_url", url).put("share_url", url).put("thumbnails", s.abs(b.getString("banner_img"))));
                }
                return StubServer.ok(data.put("activities", activities));
            }
        });
        // 品牌
        s.register("GetBusiness", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                return StubServer.ok(new JSONObject().put("business", r.db.getJSONArray("brands")));
            }
        });
        // 一件商品：网址、是否已在我的店铺（flage）、店铺 id
        s.register("GetProduct", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject p = s.findBy("products", "id", r.param("productId"));
                if (p == null) {
                    return StubServer.fail(201, "商品不存在");
                }
                List<JSONObject> one = new ArrayList<JSONObject>();
                one.add(p);
                return StubServer.ok(GoodsCalls.page(s, r.store(), one, "1").getJSONObject(0));
            }
        });
        // 一条资讯（首页的资讯）
        s.register("GetInformation", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray all = r.db.getJSONObject("home").getJSONArray("information");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject n = all.getJSONObject(i);
                    if (r.param("id").equals(n.optString("id"))) {
                        JSONArray images = new JSONArray();
                        if (n.has("image")) {
                            images.put(new JSONObject().put("offersImages", s.abs(n.getString("image"))));
                        }
                        return StubServer.ok(new JSONObject().put("id", n.getInt("id")).put("title", n.getString("content")).put("Images", images));
                    }
                }
                return StubServer.fail(201, "资讯不存在");
            }
        });
        // 一条促销
        s.register("ShowPromotions", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject p = s.findBy("promotions", "id", r.param("id"));
                if (p == null) {
                    return StubServer.fail(201, "促销不存在");
                }
                return StubServer.ok(new JSONObject(p.toString()).put("url", s.url() + "promotion/" + p.getInt("id") + ".html"));
            }
        });
    }

    /** 商品库中某分类（"" 为全部）、名称含关键字的商品 */
    static List<JSONObject> library(StubServer s, StubServer.Req r, String categoryId, String keywords) throws Exception {
        List<JSONObject> goods = new ArrayList<JSONObject>();
        JSONArray all = r.db.getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (GoodsCalls.inCategory(s, p, categoryId) && p.getString("productName").contains(keywords)) {
                goods.add(p);
            }
        }
        return goods;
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
