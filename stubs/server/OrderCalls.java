// Server stand-in: the calls of the order screens (orders, customers, messages, the mine tab's lists).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderCalls {
    static final int PAGE_SIZE = 10;
    // 订单状态 1待付款 2已付款 3退货 4已关闭
    static final String[] STATE_NAMES = {"", "待付款", "已付款", "退货", "已关闭"};

    static void register(final StubServer s) {
        // 订单列表：orderType 0 为全部，否则按状态；page 从 0 开始，新单在前
        s.register("GetOrderList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                int type = Integer.parseInt(r.param("orderType").length() == 0 ? "0" : r.param("orderType"));
                int page = Integer.parseInt(r.param("page").length() == 0 ? "0" : r.param("page"));
                JSONArray mine = userOrders(r, type);
                JSONArray rows = new JSONArray();
                for (int i = page * PAGE_SIZE; i < mine.length() && i < (page + 1) * PAGE_SIZE; i++) {
                    JSONObject o = mine.getJSONObject(i);
                    JSONObject product = o.getJSONArray("products").getJSONObject(0);
                    rows.put(new JSONObject().put("id", o.getInt("id")).put("consignee", o.optString("consignee"))
                            .put("phoneNumber", o.optString("phoneNumber")).put("telphone", o.optString("phoneNumber"))
                            .put("deliveryAddress", o.optString("deliveryAddress")).put("addTime", o.optString("orderedTime"))
                            .put("productImage", s.abs(product.optString("productImage")))
                            .put("title", product.optString("productName")).put("text", o.optString("orderDescription"))
                            .put("url", s.abs(o.optString("url"))));
                }
                return StubServer.ok(new JSONObject().put("order", rows));
            }
        });
        // 一笔订单的详情（只能看自己的订单）
        s.register("GetOrder", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject o = s.findBy("orders", "id", r.param("orderid"));
                if (o == null || o.getInt("userId") != r.user.getInt("id")) {
                    return StubServer.fail(404, "订单不存在");
                }
                JSONObject order = new JSONObject(o.toString());
                order.put("url", s.abs(o.optString("url"))).put("orderStatusUrl", s.abs(o.optString("orderStatusUrl")));
                JSONArray products = order.getJSONArray("products");
                for (int i = 0; i < products.length(); i++) {
                    JSONObject p = products.getJSONObject(i);
                    p.put("productImage", s.abs(p.optString("productImage")));
                }
                return StubServer.ok(new JSONObject().put("order", order));
            }
        });
        s.register("GetCustomerList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray all = r.db.optJSONArray("customers");
                JSONArray rows = new JSONArray();
                for (int i = 0; all != null && i < all.length(); i++) {
                    JSONObject c = all.getJSONObject(i);
                    if (c.getInt("userId") == r.user.getInt("id")) {
                        rows.put(c);
                    }
                }
                return StubServer.ok(new JSONObject().put("customer", rows));
            }
        });
        // 一位客户：资料、订单数和总额、他的订单
        s.register("GetCustomer", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject c = s.findBy("customers", "id", r.param("customerid"));
                if (c == null || c.getInt("userId") != r.user.getInt("id")) {
                    return StubServer.fail(404, "客户不存在");
                }
                JSONArray mine = userOrders(r, 0);
                JSONArray orders = new JSONArray();
                double total = 0;
                for (int i = 0; i < mine.length(); i++) {
                    JSONObject o = mine.getJSONObject(i);
                    if (o.getInt("customerId") == c.getInt("id")) {
                        total += o.optDouble("totalPrice", 0);
                        orders.put(new JSONObject().put("id", o.getInt("id")).put("ordernumber", o.optString("orderCode"))
                                .put("goodsname", o.getJSONArray("products").getJSONObject(0).optString("productName"))
                                .put("deliver_state", STATE_NAMES[o.getInt("status")]).put("deliver_time", o.optString("orderedTime")));
                    }
                }
                return StubServer.ok(new JSONObject().put("customer", c.optString("consignee"))
                        .put("phonenumber", c.optString("phoneNumber")).put("address", c.optString("deliveryAddress"))
                        .put("buyerremark", c.optString("buyerremark")).put("total", String.valueOf(orders.length()))
                        .put("totalprice", String.format("%.2f", total)).put("orders", orders));
            }
        });
        // 销售订单统计：“我的”页读顶层的 handleClonialDataList / commodityOrderNum / commodityIncome，
        // 订单入口读顶层的待付款、已付款、退货数（obligationNumInt / waitDeliveryNumInt / returnGoodsNumInt）
        s.register("GetSalesOrder", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray mine = userOrders(r, 0);
                int paid = 0, notPaid = 0, returned = 0;
                double income = 0;
                for (int i = 0; i < mine.length(); i++) {
                    JSONObject o = mine.getJSONObject(i);
                    if (o.getInt("status") == 2) {
                        paid++;
                        income += o.optDouble("profit", 0);
                    } else if (o.getInt("status") == 1) {
                        notPaid++;
                    } else if (o.getInt("status") == 3) {
                        returned++;
                    }
                }
                JSONObject counts = new JSONObject().put("handledOrderNum", paid).put("noHandleOrderNum", notPaid);
                JSONObject data = new JSONObject().put("handleClonialDataList", counts)
                        .put("commodityOrderNum", mine.length()).put("commodityIncome", String.format("%.2f", income));
                MoneyCalls.salesFigures(r, data); // 销售数据页的每日数字与排行
                return new JSONObject(StubServer.ok(data))
                        .put("errorCode", 200).put("handleClonialDataList", counts)
                        .put("commodityOrderNum", mine.length()).put("commodityIncome", String.format("%.2f", income))
                        .put("obligationNumInt", notPaid).put("waitDeliveryNumInt", paid).put("returnGoodsNumInt", returned)
                        .toString();
            }
        });
        // 消息中心：当前用户的消息，新的在前（Request 读 data.list）
        s.registerGet("message/main", new StubServer.Get() {
            public String handle(StubServer.Req r) throws Exception {
                if (r.user == null) {
                    return StubServer.fail(40104, "没有登录");
                }
                JSONArray list = new JSONArray();
                for (JSONObject m : userRows(r, "messages")) {
                    list.put(new JSONObject(m.toString()).put("imgPath", s.abs(m.optString("imgPath"))));
                }
                return StubServer.ok(new JSONObject().put("list", list));
            }
        });
        // 标记一条推送消息已读
        s.register("ReadPushMessage", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject m = s.findBy("messages", "id", r.param("id"));
                if (m == null || m.getInt("userId") != r.user.getInt("id")) {
                    return StubServer.fail(404, "消息不存在");
                }
                m.put("read", 1);
                return StubServer.ok(null);
            }
        });
        // 收货地址：查询、新增、删除都回复最新列表
        s.register("GetAddressList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                return addressList(r);
            }
        });
        s.register("AddAddress", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                if (r.param("consignee").length() == 0 || r.param("phoneNumber").length() == 0
                        || r.param("deliveryAddress").length() == 0) {
                    return StubServer.fail(201, "请填写收货人、手机号码和地址");
                }
                JSONArray all = r.db.getJSONArray("addresses");
                int id = 1;
                for (int i = 0; i < all.length(); i++) {
                    id = Math.max(id, all.getJSONObject(i).getInt("id") + 1);
                }
                all.put(new JSONObject().put("id", id).put("userId", r.user.getInt("id")).put("consignee", r.param("consignee"))
                        .put("phoneNumber", r.param("phoneNumber")).put("deliveryAddress", r.param("deliveryAddress")));
                return addressList(r);
            }
        });
        s.register("DeleteAddress", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray all = r.db.getJSONArray("addresses");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject a = all.getJSONObject(i);
                    if (a.optString("id").equals(r.param("id")) && a.getInt("userId") == r.user.getInt("id")) {
                        all.remove(i);
                        break;
                    }
                }
                return addressList(r);
            }
        });
        // 我的收藏：收藏的商品取自商品库
        s.register("GetCollectionList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray rows = new JSONArray();
                for (JSONObject c : userRows(r, "collections")) {
                    JSONObject p = s.findBy("products", "id", c.getInt("productId"));
                    if (p != null) {
                        rows.put(new JSONObject().put("productName", p.optString("productName"))
                                .put("productPrice", p.optString("productPrice")).put("sales", p.optString("sales"))
                                .put("image", s.abs(p.optString("productImage"))));
                    }
                }
                return StubServer.ok(new JSONObject().put("collection", rows));
            }
        });
        // 我的众筹：参与的项目，进度 = 已筹 / 目标
        s.register("GetCrowdfundingList", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray rows = new JSONArray();
                for (JSONObject c : userRows(r, "crowdfunding")) {
                    double raised = c.getDouble("raisedAmount"), target = c.getDouble("targetAmount");
                    rows.put(new JSONObject().put("title", c.optString("title")).put("raisedAmount", String.format("%.2f", raised))
                            .put("progress", Math.round(raised * 100 / target) + "%").put("image", s.abs(c.optString("image"))));
                }
                return StubServer.ok(new JSONObject().put("crowdfunding", rows));
            }
        });
    }

    // 当前用户的订单（type 0 全部，否则该状态），下单时间新的在前
    static JSONArray userOrders(StubServer.Req r, int type) throws Exception {
        java.util.List<JSONObject> list = new java.util.ArrayList<JSONObject>();
        for (JSONObject o : userRows(r, "orders")) {
            if (type == 0 || o.getInt("status") == type) {
                list.add(o);
            }
        }
        java.util.Collections.sort(list, new java.util.Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return b.optString("orderedTime").compareTo(a.optString("orderedTime"));
            }
        });
        return new JSONArray(list);
    }

    static java.util.List<JSONObject> userRows(StubServer.Req r, String key) throws Exception {
        java.util.List<JSONObject> rows = new java.util.ArrayList<JSONObject>();
        JSONArray all = r.db.optJSONArray(key);
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("userId") == r.user.getInt("id")) {
                rows.add(all.getJSONObject(i));
            }
        }
        return rows;
    }

    static String addressList(StubServer.Req r) throws Exception {
        return StubServer.ok(new JSONObject().put("address", new JSONArray(userRows(r, "addresses"))));
    }
}
