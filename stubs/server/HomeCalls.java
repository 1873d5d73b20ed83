// Server stand-in: the calls of the home screens (home page layout data, home goods by sort and page).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;


class HomeCalls {
    static void register(final StubServer s) {
        // the home page (a plain GET of <base>api/startup/home/homeinit): db.home.layout [{Name, Datakey}]
        // and, under each Datakey, that row's data
        s.register("startup/home/homeinit", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject home = r.db.getJSONObject("home");
                JSONObject data = new JSONObject().put("layout", home.getJSONArray("layout"));
                JSONArray banners = new JSONArray();
                JSONArray seedBanners = home.getJSONArray("banners");
                for (int i = 0; i < seedBanners.length(); i++) {
                    JSONObject b = new JSONObject(seedBanners.getJSONObject(i).toString());
                    b.put("banner_img", s.abs(b.optString("banner_img")));
                    if (b.has("productId")) {
                        b.put("banner_url", s.url() + "product/" + b.getInt("productId") + ".html");
                    }
                    banners.put(b);
                }
                data.put("banners", banners);
                data.put("information", home.getJSONArray("information"));
                JSONArray subjects = new JSONArray();
                JSONArray seedSubjects = r.db.getJSONArray("subjects");
                for (int i = 0; i < seedSubjects.length(); i++) {
                    JSONObject sub = seedSubjects.getJSONObject(i);
                    subjects.put(new JSONObject().put("subject_id", String.valueOf(sub.getInt("id")))
                            .put("subject_name", sub.getString("title")).put("img", s.abs(sub.optString("image"))));
                }
                data.put("subjects", subjects);
                data.put("subject_title", subjects.length() > 0 ? subjects.getJSONObject(0) : new JSONObject());
                JSONArray categories = new JSONArray();
                JSONArray seedCategories = r.db.getJSONArray("categories");
                for (int i = 0; i < seedCategories.length(); i++) {
                    JSONObject c = seedCategories.getJSONObject(i);
                    if ("0".equals(c.getString("categoryParentId"))) {
                        categories.put(new JSONObject().put("categoryId", c.getString("categoryId"))
                                .put("categoryName", c.getString("categoryName"))
                                .put("img", s.abs("images/category" + c.getString("categoryId") + ".png")));
                    }
                }
                data.put("categories", categories);
                data.put("sort", new JSONObject());
                if (home.has("notice_ads")) {
                    JSONObject ad = home.getJSONObject("notice_ads");
                    data.put("notice_ads", new JSONObject().put("img", s.abs(ad.getString("img"))).put("url", s.abs(ad.getString("url"))));
                }
                return StubServer.ok(data);
            }
        });
        // the goods library for the home page: sortid 1 added time, 2 rebates, 3 sales, 4 price;
        // sequence ASC / DESC; page (1-based)
        s.register("GetIndexGoodsList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                List<JSONObject> goods = new ArrayList<JSONObject>();
                JSONArray all = r.db.getJSONArray("products");
                for (int i = 0; i < all.length(); i++) {
                    goods.add(all.getJSONObject(i));
                }
                String sortid = r.param("sortid");
                String sort = "2".equals(sortid) ? "8" : "3".equals(sortid) ? "2" : "4".equals(sortid) ? "7" : "6";
                GoodsCalls.sort(goods, sort, "ASC".equals(r.param("sequence")) ? "ASC" : "DESC");
                return StubServer.ok(new JSONObject().put("product",
                        GoodsCalls.page(s, r.store(), goods, r.param("page"))));
            }
        });
    }
}
