// Server stand-in: the calls of the shop screens (goods library, set on top and reorder, the shop
// page's groups, store edit, image upload).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class ShopCalls {
    static void register(final StubServer s) {
        // 商品库：categoryId, branGUID（品牌）, keywords, sort (1 库存, 2 返利, 3 价格, 4 销量, 其他按上新), sequence, pageindex
        s.register("GetProductLibrary", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                List<JSONObject> goods = new ArrayList<JSONObject>();
                JSONArray all = r.db.getJSONArray("products");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject p = all.getJSONObject(i);
                    if (GoodsCalls.inCategory(s, p, r.param("categoryId")) && p.getString("productName").contains(r.param("keywords"))
                            && (r.param("branGUID").length() == 0 || r.param("branGUID").equals(p.optString("branGUID")))) {
                        goods.add(p);
                    }
                }
                String sort = r.param("sort");
                String[] keys = {"1", "3", "2", "8", "3", "7", "4", "2"};
                String byKey = "6";
                for (int i = 0; i < keys.length; i += 2) {
                    if (keys[i].equals(sort)) {
                        byKey = keys[i + 1];
                    }
                }
                GoodsCalls.sort(goods, byKey, "6".equals(byKey) ? "DESC" : r.param("sequence"));
                JSONObject store = r.store();
                return StubServer.ok(new JSONObject().put("product", GoodsCalls.page(s, store, goods, r.param("pageindex"))));
            }
        });
        // productIds "104,101": those goods of my store move to its front in that order (置顶、排序)
        s.register("SetTopProduct", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null) {
                    return StubServer.fail(202, "您还没有开店");
                }
                JSONArray order = new JSONArray();
                for (String id : r.param("productIds").split(",")) {
                    if (!GoodsCalls.inStore(store, id.trim())) {
                        return StubServer.fail(201, "商品不在店铺中");
                    }
                    order.put(Integer.parseInt(id.trim()));
                }
                JSONArray ids = store.getJSONArray("productIds");
                for (int i = 0; i < ids.length(); i++) {
                    if (!GoodsCalls.inStore(new JSONObject().put("productIds", order), ids.getString(i))) {
                        order.put(ids.getInt(i));
                    }
                }
                store.put("productIds", order);
                return StubServer.ok(null, "置顶成功");
            }
        });
        // my store's goods groups for the shop page, newest first, with their goods' pictures
        s.register("GetStoreProductGroupForHomePageList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                JSONArray groups = r.db.optJSONArray("productGroups");
                JSONArray out = new JSONArray();
                for (int i = groups == null ? -1 : groups.length() - 1; i >= 0; i--) {
                    JSONObject g = groups.getJSONObject(i);
                    if (store == null || g.getInt("storeId") != store.getInt("id")) {
                        continue;
                    }
                    JSONArray products = new JSONArray();
                    JSONArray ids = g.getJSONArray("productIds");
                    for (int j = 0; j < ids.length(); j++) {
                        JSONObject p = s.findBy("products", "id", ids.get(j));
                        products.put(new JSONObject().put("id", p.getInt("id")).put("productName", p.getString("productName"))
                                .put("productPrice", p.getString("productPrice")).put("productImage", s.abs(p.optString("productImage"))));
                    }
                    out.put(new JSONObject().put("id", g.getInt("id")).put("title", g.getString("title"))
                            .put("description", g.optString("description")).put("storid", g.getInt("storeId"))
                            .put("share_url", s.url() + "group/" + g.getInt("id") + ".html").put("product", products));
                }
                return StubServer.ok(new JSONObject().put("productGroup", out));
            }
        });
        // store name (required), logo, WeChat id, owner's name, theme
        s.register("EditStore", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null) {
                    return StubServer.fail(202, "您还没有开店");
                }
                if (r.param("StoreName").trim().length() == 0) {
                    return StubServer.fail(201, "店铺名称不能为空");
                }
                store.put("storeName", r.param("StoreName").trim());
                store.put("storeLogo", r.param("StoreLogo"));
                store.put("weixinNum", r.param("WeixinNum"));
                if (r.param("RealName").length() > 0) { // 旧版修改店铺不带姓名
                    store.put("masterName", r.param("RealName"));
                }
                JSONObject theme = s.findBy("themes", "id", r.param("ThemeId"));
                if (theme != null) {
                    store.put("themeId", theme.getString("id"));
                    store.put("storeBgImg", theme.getString("theme_thumbnail"));
                }
                return StubServer.ok(null, "保存成功");
            }
        });
        // imgstream (Base64 of a picture): kept and served at the address it answers as data.filename
        s.register("UploadImage", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray uploads = r.db.optJSONArray("uploads");
                if (uploads == null) {
                    uploads = new JSONArray();
                    r.db.put("uploads", uploads);
                }
                String name = "uploads/" + (uploads.length() + 1) + ".png";
                int size = s.keep(name, r.param("imgstream"));
                if (size == 0) {
                    return StubServer.fail(201, "图片为空");
                }
                uploads.put(new JSONObject().put("name", name).put("userId", r.user.getInt("id")).put("size", size));
                return StubServer.ok(new JSONObject().put("filename", s.abs(name)), "上传成功");
            }
        });
    }
}
