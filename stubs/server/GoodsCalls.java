// Server stand-in: the calls of the goods screens (subject, category and search goods, categories,
// adding goods to and deleting them from the store, the cart).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class GoodsCalls {
    static final int PAGE_SIZE = 4;

    static void register(final StubServer s) {
        // type "1": categories of the goods in my store; any other type: every category
        s.register("GetProductCategory", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray all = r.db.getJSONArray("categories");
                JSONObject store = r.store();
                JSONArray out = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject c = all.getJSONObject(i);
                    if (!"0".equals(c.getString("categoryParentId"))) {
                        continue;
                    }
                    if ("1".equals(r.param("type")) && storeGoods(s, r, store, c.getString("categoryId"), "").isEmpty()) {
                        continue;
                    }
                    JSONObject cat = new JSONObject(c.toString());
                    JSONArray subs = new JSONArray();
                    for (int j = 0; j < all.length(); j++) {
                        JSONObject sub = all.getJSONObject(j);
                        if (sub.getString("categoryParentId").equals(c.getString("categoryId"))) {
                            subs.put(new JSONObject().put("subCategoryId", sub.getString("categoryId"))
                                    .put("subCategoryName", sub.getString("categoryName"))
                                    .put("subCategoryParentId", sub.getString("categoryParentId"))
                                    .put("subCategorySortId", sub.getString("categorySortId")));
                        }
                    }
                    out.put(cat.put("subCategory", subs));
                }
                return StubServer.ok(new JSONObject().put("category", out));
            }
        });
        // my store's goods: categoryId, keywords, sort (2 sales, 3 stock, 6 added time, 7 price,
        // 8 rebates, else the store's order), sequence ASC/DESC, pageindex
        s.register("GetStoreProductListNew", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null) {
                    return StubServer.fail(202, "您还没有开店");
                }
                List<JSONObject> goods = storeGoods(s, r, store, r.param("categoryId"), r.param("keywords"));
                sort(goods, r.param("sort"), r.param("sequence"));
                return StubServer.ok(new JSONObject().put("product", page(s, store, goods, r.param("pageindex"))));
            }
        });
        // the goods of a category (or of its subcategories) in the goods library
        s.register("GetGoodsByCategory", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                List<JSONObject> goods = new ArrayList<JSONObject>();
                JSONArray all = r.db.getJSONArray("products");
                for (int i = 0; i < all.length(); i++) {
                    if (inCategory(s, all.getJSONObject(i), r.param("categoryId"))) {
                        goods.add(all.getJSONObject(i));
                    }
                }
                return StubServer.ok(new JSONObject().put("product", page(s, r.store(), goods, r.param("pageindex"))));
            }
        });
        // goods whose name holds the keywords
        s.register("SearchProduct", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                List<JSONObject> goods = new ArrayList<JSONObject>();
                JSONArray all = r.db.getJSONArray("products");
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).getString("productName").contains(r.param("keywords").trim())) {
                        goods.add(all.getJSONObject(i));
                    }
                }
                return StubServer.ok(new JSONObject().put("product", page(s, r.store(), goods, r.param("pageindex"))));
            }
        });
        // one subject and a page of its goods
        s.register("GetSubjectDetail", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject subject = s.findBy("subjects", "id", r.param("subject_id"));
                if (subject == null) {
                    return StubServer.fail(201, "专题不存在");
                }
                List<JSONObject> goods = new ArrayList<JSONObject>();
                JSONArray ids = subject.getJSONArray("productIds");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject p = s.findBy("products", "id", ids.get(i));
                    if (p != null && p.getString("productName").contains(r.param("keywords"))) {
                        goods.add(p);
                    }
                }
                JSONObject sub = new JSONObject().put("id", subject.getInt("id")).put("name", subject.getString("title"))
                        .put("image", s.abs(subject.optString("image")));
                return StubServer.ok(new JSONObject().put("subject", sub)
                        .put("product", page(s, r.store(), goods, r.param("pageindex"))));
            }
        });
        // productIds "101,102": adds those not yet in my store; answers the ids added
        s.register("AddProducts", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null) {
                    return StubServer.fail(202, "您还没有开店");
                }
                JSONArray added = new JSONArray();
                for (String id : r.param("productIds").split(",")) {
                    if (s.findBy("products", "id", id.trim()) != null && !inStore(store, id.trim())) {
                        store.getJSONArray("productIds").put(Integer.parseInt(id.trim()));
                        added.put(Integer.parseInt(id.trim()));
                    }
                }
                if (added.length() == 0) {
                    return StubServer.fail(201, "商品已在店铺中");
                }
                return StubServer.ok(new JSONObject().put("productIds", added), "添加成功");
            }
        });
        // removes productId from my store
        s.register("DeleteProduct", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null || !inStore(store, r.param("productId"))) {
                    return StubServer.fail(201, "商品不在店铺中");
                }
                JSONArray ids = store.getJSONArray("productIds");
                for (int i = ids.length() - 1; i >= 0; i--) {
                    if (ids.getString(i).equals(r.param("productId"))) {
                        ids.remove(i);
                    }
                }
                return StubServer.ok(new JSONObject().put("productId", r.param("productId")), "删除成功");
            }
        });
        // my cart: its goods with quantities, and the number of pieces
        s.register("GetCart", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray items = cart(s, r);
                JSONArray out = new JSONArray();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONObject p = s.findBy("products", "id", item.getInt("productId"));
                    out.put(new JSONObject().put("id", p.getInt("id")).put("productName", p.getString("productName"))
                            .put("productPrice", p.getString("productPrice")).put("productImage", s.abs(p.optString("productImage")))
                            .put("quantity", item.getInt("quantity")));
                }
                return StubServer.ok(new JSONObject().put("amount", amount(items)).put("product", out));
            }
        });
        // the number of pieces in my cart, and how often (seconds) the app may ask again
        s.register("GetCartAmount", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                return StubServer.ok(new JSONObject().put("amount", amount(cart(s, r))).put("interval", 60));
            }
        });
    }

    static JSONArray cart(StubServer s, StubServer.Req r) throws Exception {
        JSONObject cart = s.findBy("carts", "userId", r.user.getInt("id"));
        return cart == null ? new JSONArray() : cart.getJSONArray("items");
    }

    static int amount(JSONArray items) throws Exception {
        int n = 0;
        for (int i = 0; i < items.length(); i++) {
            n += items.getJSONObject(i).getInt("quantity");
        }
        return n;
    }

    static boolean inStore(JSONObject store, String productId) throws Exception {
        JSONArray ids = store == null ? new JSONArray() : store.getJSONArray("productIds");
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getString(i).equals(productId)) {
                return true;
            }
        }
        return false;
    }

    /** A product is in a category when its own category or that category's parent matches; "" or "0" is every one. */
    static boolean inCategory(StubServer s, JSONObject p, String categoryId) throws Exception {
        if (categoryId.length() == 0 || "0".equals(categoryId) || categoryId.equals(p.getString("categoryId"))) {
            return true;
        }
        JSONObject c = s.findBy("categories", "categoryId", p.getString("categoryId"));
        return c != null && categoryId.equals(c.getString("categoryParentId"));
    }

    static List<JSONObject> storeGoods(StubServer s, StubServer.Req r, JSONObject store, String categoryId, String keywords) throws Exception {
        List<JSONObject> goods = new ArrayList<JSONObject>();
        JSONArray ids = store == null ? new JSONArray() : store.getJSONArray("productIds");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject p = s.findBy("products", "id", ids.get(i));
            if (p != null && inCategory(s, p, categoryId) && p.getString("productName").contains(keywords)) {
                goods.add(p);
            }
        }
        return goods;
    }

    static void sort(List<JSONObject> goods, String sort, final String sequence) {
        final String key = "2".equals(sort) ? "sales" : "3".equals(sort) ? "stock" : "6".equals(sort) ? "addedTime"
                : "7".equals(sort) ? "productPrice" : "8".equals(sort) ? "rebates" : null;
        if (key == null) {
            return;
        }
        Collections.sort(goods, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int c = "addedTime".equals(key) ? a.optString(key).compareTo(b.optString(key))
                        : Double.compare(a.optDouble(key), b.optDouble(key));
                return "ASC".equals(sequence) ? c : -c;
            }
        });
    }

    /** One page (1-based) of goods as the app reads them: flage "1" when in my store. */
    static JSONArray page(StubServer s, JSONObject store, List<JSONObject> goods, String pageindex) throws Exception {
        int page = pageindex.length() == 0 ? 1 : Integer.parseInt(pageindex);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < goods.size() && i < page * PAGE_SIZE; i++) {
            JSONObject p = new JSONObject(goods.get(i).toString());
            p.put("productImage", s.abs(p.optString("productImage")));
            p.put("url", s.url() + "product/" + p.getInt("id") + ".html");
            p.put("flage", inStore(store, p.getString("id")) ? "1" : "0");
            p.put("storeid", store == null ? 0 : store.getInt("id"));
            out.put(p);
        }
        return out;
    }
}
