// Server stand-in: the calls of the group screens (goods groups of a store, inviting friends and the invite quota).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

class GroupCalls {
    static final int MAX_GROUPS = 5;

    static void register(final StubServer s) {
        // the goods of my store for the group editor: sort 2 销量, 3 库存, 7 价格, 8 返利 (high first), 9 categoryId
        s.register("GetStoreProductList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                List<JSONObject> goods = GoodsCalls.storeGoods(s, r, store, r.param("categoryId"), r.param("keywords"));
                GoodsCalls.sort(goods, r.param("sort"), "DESC");
                return StubServer.ok(new JSONObject().put("product", GoodsCalls.page(s, store, goods, r.param("pageindex"))));
            }
        });
        s.register("GetStoreProductGroupList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                JSONArray groups = r.db.getJSONArray("productGroups");
                JSONArray out = new JSONArray();
                for (int i = groups.length() - 1; i >= 0; i--) {
                    if (store != null && groups.getJSONObject(i).getInt("storeId") == store.getInt("id")) {
                        out.put(group(s, groups.getJSONObject(i)));
                    }
                }
                return StubServer.ok(new JSONObject().put("productGroup", out));
            }
        });
        // title, productIds "101,102" (2–5 goods of my store), description
        s.register("AddStoreProductGroup", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                if (store == null) {
                    return StubServer.fail(202, "您还没有开店");
                }
                if (count(r.db, store) >= MAX_GROUPS) {
                    return StubServer.fail(202, "最多创建" + MAX_GROUPS + "个分组");
                }
                JSONObject g = new JSONObject().put("storeId", store.getInt("id"));
                String refused = fill(r, store, g);
                if (refused != null) {
                    return StubServer.fail(202, refused);
                }
                JSONArray groups = r.db.getJSONArray("productGroups");
                int id = 0;
                for (int i = 0; i < groups.length(); i++) {
                    id = Math.max(id, groups.getJSONObject(i).getInt("id"));
                }
                groups.put(g.put("id", id + 1));
                return StubServer.ok(group(s, g), "创建成功");
            }
        });
        // groupId, title, productIds, description
        s.register("EditStoreProductGroup", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject store = r.store();
                JSONObject g = mine(s, r, store);
                if (g == null) {
                    return StubServer.fail(202, "分组不存在");
                }
                JSONObject edited = new JSONObject(g.toString());
                String refused = fill(r, store, edited);
                if (refused != null) {
                    return StubServer.fail(202, refused);
                }
                g.put("title", edited.get("title")).put("productIds", edited.get("productIds")).put("description", edited.opt("description"));
                return StubServer.ok(group(s, g), "修改成功");
            }
        });
        s.register("DeleteStoreProductGroup", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject g = mine(s, r, r.store());
                if (g == null) {
                    return StubServer.fail(201, "分组不存在");
                }
                JSONArray groups = r.db.getJSONArray("productGroups");
                for (int i = 0; i < groups.length(); i++) {
                    if (groups.getJSONObject(i) == g) {
                        groups.remove(i);
                    }
                }
                return StubServer.ok(null, "删除成功");
            }
        });
        // share texts ("xxxx" stands for the last four of the uid) and my invite quota
        s.register("InviteUserRegisterDetail", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject q = quota(r);
                JSONArray share = new JSONArray();
                String[] to = {"wechat", "moments", "qq", "weibo"};
                for (String t : to) {
                    share.put(new JSONObject().put("url", s.url() + "invite/" + t + "?code=")
                            .put("uidPaper", "邀请码xxxx，一起来开微店"));
                }
                return StubServer.ok(new JSONObject().put("uid", String.valueOf(10000000 + r.user.getInt("id")))
                        .put("share", share).put("money", new JSONObject().put("total_quota", q.getInt("total"))
                                .put("used_quota", q.getInt("used")).put("usable_count", q.getInt("usable"))));
            }
        });
        // applyNumber (yuan, > 0), applyReason: one application takes one of my usable applications
        s.register("InviteApply", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject q = quota(r);
                int amount;
                try {
                    amount = Integer.parseInt(r.param("applyNumber").trim());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0 || r.param("applyReason").trim().length() == 0) {
                    return StubServer.fail(201, "请填写申请额度和理由");
                }
                if (q.getInt("usable") <= 0) {
                    return StubServer.fail(201, "没有可用的申请次数");
                }
                q.put("usable", q.getInt("usable") - 1);
                q.getJSONArray("applies").put(new JSONObject().put("amount", amount).put("reason", r.param("applyReason").trim()));
                return StubServer.ok(null, "申请已提交");
            }
        });
    }

    static int count(JSONObject db, JSONObject store) throws Exception {
        JSONArray groups = db.getJSONArray("productGroups");
        int n = 0;
        for (int i = 0; i < groups.length(); i++) {
            n += groups.getJSONObject(i).getInt("storeId") == store.getInt("id") ? 1 : 0;
        }
        return n;
    }

    static JSONObject mine(StubServer s, StubServer.Req r, JSONObject store) throws Exception {
        JSONObject g = s.findBy("productGroups", "id", r.param("groupId").trim());
        return g != null && store != null && g.getInt("storeId") == store.getInt("id") ? g : null;
    }

    /** Takes title, productIds and description into g; answers why it is refused, or null. */
    static String fill(StubServer.Req r, JSONObject store, JSONObject g) throws Exception {
        if (r.param("title").trim().length() == 0) {
            return "请输入分组名称";
        }
        JSONArray ids = new JSONArray();
        for (String id : r.param("productIds").split(",")) {
            if (id.trim().length() > 0) {
                if (!GoodsCalls.inStore(store, id.trim())) {
                    return "商品不在店铺中";
                }
                ids.put(Integer.parseInt(id.trim()));
            }
        }
        if (ids.length() < 2 || ids.length() > 5) {
            return "每个分组需要2到5件商品";
        }
        g.put("title", r.param("title").trim()).put("productIds", ids);
        if (r.param("description").length() > 0) {
            g.put("description", r.param("description"));
        }
        return null;
    }

    /** A group as the lists answer it (a group kept without a title is answered without one). */
    static JSONObject group(StubServer s, JSONObject g) throws Exception {
        JSONArray products = new JSONArray();
        JSONArray ids = g.getJSONArray("productIds");
        for (int j = 0; j < ids.length(); j++) {
            JSONObject p = new JSONObject(s.findBy("products", "id", ids.get(j)).toString());
            products.put(p.put("productImage", s.abs(p.optString("productImage"))));
        }
        return new JSONObject().put("id", g.getInt("id")).put("title", g.opt("title"))
                .put("description", g.optString("description")).put("storid", g.getInt("storeId"))
                .put("share_url", s.url() + "group/" + g.getInt("id") + ".html").put("product", products);
    }

    /** My invite quota row (made on first use from the seed's defaults). */
    static JSONObject quota(StubServer.Req r) throws Exception {
        JSONArray all = r.db.getJSONArray("inviteQuotas");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("userId") == r.user.getInt("id")) {
                return all.getJSONObject(i);
            }
        }
        JSONObject q = new JSONObject().put("userId", r.user.getInt("id")).put("total", 0).put("used", 0).put("usable", 1)
                .put("applies", new JSONArray());
        all.put(q);
        return q;
    }
}
