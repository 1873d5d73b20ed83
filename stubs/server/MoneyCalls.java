// Server stand-in: the calls of the money screens (funds ledger, bank account, withdrawal, sales figures).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class MoneyCalls {
    static final int PAGE_SIZE = 10;
    // 资金流水类型：0 全部 1 收入 2 消费 3 提现
    static final String INCOME = "1", CONSUME = "2", WITHDRAW = "3";

    static void register(final StubServer s) {
        // 资金流水：收入（profits）与消费、提现（capitals），新的在前，按 type 过滤，page 从 1 开始
        s.register("GetCapitalAccountSeq", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String type = r.param("type").length() == 0 ? "0" : r.param("type");
                int page = r.param("page").length() == 0 ? 1 : Integer.parseInt(r.param("page"));
                List<JSONObject> all = ledger(r);
                JSONArray list = new JSONArray();
                int n = 0;
                for (JSONObject row : all) {
                    if ("0".equals(type) || type.equals(row.getString("type"))) {
                        if (n >= (page - 1) * PAGE_SIZE && n < page * PAGE_SIZE) {
                            list.put(row);
                        }
                        n++;
                    }
                }
                return StubServer.ok(new JSONObject().put("list", list).put("page", page)
                        .put("balance", money(balance(r))));
            }
        });
        // 已绑定的银行卡：isbank "0" 为未绑定
        s.register("GetBankInfo", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject bank = s.findBy("bankAccounts", "userId", r.user.getInt("id"));
                JSONObject data = bank == null ? new JSONObject() : new JSONObject(bank.toString());
                data.remove("userId");
                return StubServer.ok(data.put("isbank", bank == null ? "0" : "1").put("balance", money(balance(r))));
            }
        });
        // 由卡号前六位找开户银行
        s.register("GetBankByAccount", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String bank = bankOf(r.db, r.param("bankAccount"));
                return bank == null ? StubServer.fail(202, "未能识别该卡号的银行")
                        : StubServer.ok(new JSONObject().put("bankName", bank));
            }
        });
        // 银行列表与省、市列表
        s.register("GetBankAndArea", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONArray banks = new JSONArray();
                JSONArray all = r.db.getJSONArray("banks");
                for (int i = 0; i < all.length(); i++) {
                    banks.put(all.getJSONObject(i).getString("name"));
                }
                return StubServer.ok(new JSONObject().put("banks", banks).put("areas", r.db.getJSONArray("areas")));
            }
        });
        // 绑定（或更换）银行卡
        s.register("BandBankAccount", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String name = r.param("realname"), idCard = r.param("idCard"), account = r.param("bankAccount");
                String bank = r.param("bankName"), province = r.param("bankProvince"), city = r.param("bankCity");
                boolean old = idCard.length() == 0 && province.length() == 0; // 旧版：户名、卡号、"开户行 支行"
                if (old && (name.length() == 0 || account.length() < 8 || bank.trim().length() == 0)) {
                    return StubServer.fail(202, "请填写完整的银行卡信息");
                }
                if (!old && (name.length() == 0 || !idCard.matches("\\d{15}|\\d{17}[\\dXx]"))) {
                    return StubServer.fail(202, "姓名或身份证号有误");
                }
                if (!old && !account.matches("\\d{12,19}")) {
                    return StubServer.fail(202, "银行卡号有误");
                }
                if (!old && (s.findBy("banks", "name", bank) == null || !inArea(r.db, province, city))) {
                    return StubServer.fail(202, "请选择开户银行和所在城市");
                }
                JSONObject row = s.findBy("bankAccounts", "userId", r.user.getInt("id"));
                if (row == null) {
                    row = new JSONObject().put("userId", r.user.getInt("id"));
                    r.db.getJSONArray("bankAccounts").put(row);
                }
                row.put("realname", name).put("idCard", idCard).put("bankAccount", account).put("bankName", bank)
                        .put("bankProvince", province).put("bankCity", city);
                return StubServer.ok(null, "绑定成功");
            }
        });
        // 提现申请：须已绑卡，金额大于 0 且不超过余额；记一笔提现流水
        s.register("WithdrawApply", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject bank = s.findBy("bankAccounts", "userId", r.user.getInt("id"));
                if (bank == null) {
                    return StubServer.fail(202, "请先绑定银行卡");
                }
                double amount;
                try {
                    amount = Double.parseDouble(r.param("cashAmount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    return StubServer.fail(202, "请输入提现金额");
                }
                if (amount > balance(r) + 1e-9) {
                    return StubServer.fail(202, "提现金额超过可提现余额");
                }
                String account = bank.getString("bankAccount");
                JSONArray capitals = r.db.getJSONArray("capitals");
                capitals.put(new JSONObject().put("id", capitals.length() + 1).put("userId", r.user.getInt("id"))
                        .put("type", WITHDRAW).put("title", "提现").put("amount", amount).put("createtime", time(0, true))
                        .put("way", bank.getString("bankName") + "(尾号" + account.substring(account.length() - 4) + ")"));
                return StubServer.ok(new JSONObject().put("balance", money(balance(r))), "提现申请已提交");
            }
        });
    }

    /** The user's ledger rows, newest first: title, createtime, amount (signed), type, way. */
    static List<JSONObject> ledger(StubServer.Req r) throws Exception {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        int uid = r.user.getInt("id");
        JSONArray profits = r.db.getJSONArray("profits");
        for (int i = 0; i < profits.length(); i++) {
            JSONObject p = profits.getJSONObject(i);
            if (p.getInt("userId") == uid) {
                rows.add(new JSONObject().put("id", "p" + p.get("id")).put("type", INCOME).put("title", p.optString("description"))
                        .put("createtime", p.getString("addTime")).put("amount", "+" + money(p.getDouble("profit"))).put("way", ""));
            }
        }
        JSONArray capitals = r.db.getJSONArray("capitals");
        for (int i = 0; i < capitals.length(); i++) {
            JSONObject c = capitals.getJSONObject(i);
            if (c.getInt("userId") == uid) {
                rows.add(new JSONObject().put("id", "c" + c.get("id")).put("type", c.getString("type")).put("title", c.getString("title"))
                        .put("createtime", c.getString("createtime")).put("amount", "-" + money(c.getDouble("amount")))
                        .put("way", c.optString("way")));
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return b.optString("createtime").compareTo(a.optString("createtime"));
            }
        });
        return rows;
    }

    /** 可提现余额：收入之和减去消费与提现。 */
    static double balance(StubServer.Req r) throws Exception {
        double sum = 0;
        for (JSONObject row : ledger(r)) {
            sum += Double.parseDouble(row.getString("amount"));
        }
        return sum;
    }

    static String bankOf(JSONObject db, String account) throws Exception {
        JSONArray banks = db.getJSONArray("banks");
        for (int i = 0; i < banks.length(); i++) {
            if (account.startsWith(banks.getJSONObject(i).getString("bin"))) {
                return banks.getJSONObject(i).getString("name");
            }
        }
        return null;
    }

    static boolean inArea(JSONObject db, String province, String city) throws Exception {
        JSONArray areas = db.getJSONArray("areas");
        for (int i = 0; i < areas.length(); i++) {
            JSONObject a = areas.getJSONObject(i);
            if (a.getString("province").equals(province)) {
                return a.getJSONArray("citys").toString().contains("\"" + city + "\"");
            }
        }
        return false;
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /** Today less `back` days: "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". */
    static String time(int back, boolean withClock) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        return new SimpleDateFormat(withClock ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * GetSalesOrder's figures for the sales screens, over the 7 days that end on `day` (yyyy-MM-dd,
     * today if empty): order / visit / money series ({"all", "daily":[{"date","value"}]} oldest first),
     * profit, the store ranking (rank, myorder = my place, totalSales = stores ranked) and the goods
     * sold (company).
     */
    static void salesFigures(StubServer.Req r, JSONObject data) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        if (r.param("day").length() > 0) {
            c.setTime(f.parse(r.param("day")));
        }
        c.add(Calendar.DAY_OF_MONTH, -6);
        String[] days = new String[7];
        for (int i = 0; i < 7; i++) {
            days[i] = f.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        int uid = r.user.getInt("id");
        double[] orders = new double[7], visits = new double[7], money = new double[7];
        double profit = 0;
        JSONObject goods = new JSONObject();
        JSONArray all = r.db.getJSONArray("orders");
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            int d = java.util.Arrays.asList(days).indexOf(o.getString("orderedTime").substring(0, 10));
            if (o.getInt("userId") != uid || d < 0 || o.getInt("status") == 4) {
                continue;
            }
            orders[d]++;
            money[d] += o.optDouble("totalPrice", 0);
            profit += o.optDouble("profit", 0);
            JSONArray ps = o.getJSONArray("products");
            for (int j = 0; j < ps.length(); j++) {
                JSONObject p = ps.getJSONObject(j);
                String name = p.getString("productName");
                JSONObject g = goods.optJSONObject(name);
                if (g == null) {
                    g = new JSONObject().put("name", name).put("order", 0).put("sales_num", 0).put("money", 0.0);
                    goods.put(name, g);
                }
                int q = p.optInt("productQuantity", 1);
                g.put("order", g.getInt("order") + 1).put("sales_num", g.getInt("sales_num") + q)
                        .put("money", g.getDouble("money") + q * p.optDouble("productPrice", 0));
            }
        }
        JSONArray vs = r.db.getJSONArray("visits");
        for (int i = 0; i < vs.length(); i++) {
            JSONObject v = vs.getJSONObject(i);
            int d = java.util.Arrays.asList(days).indexOf(v.getString("date"));
            if (v.getInt("userId") == uid && d >= 0) {
                visits[d] += v.getInt("count");
            }
        }
        data.put("order", series(days, orders, false)).put("visit", series(days, visits, false))
                .put("money", series(days, money, true)).put("profit", money(profit)).put("day", days[6]);
        // 店铺销售排行：我的店与其他店，按销售额
        List<JSONObject> rank = new ArrayList<JSONObject>();
        JSONObject store = r.server.findBy("stores", "userId", uid);
        double myMoney = 0, myOrders = 0;
        for (int i = 0; i < 7; i++) {
            myMoney += money[i];
            myOrders += orders[i];
        }
        int mySales = 0;
        JSONArray names = goods.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            mySales += goods.getJSONObject(names.getString(i)).getInt("sales_num");
        }
        if (store != null) {
            rank.add(new JSONObject().put("storeId", store.get("id")).put("name", store.getString("storeName"))
                    .put("order", (int) myOrders).put("sale_money", myMoney).put("sales_num", mySales));
        }
        JSONArray others = r.db.getJSONArray("rankStores");
        for (int i = 0; i < others.length(); i++) {
            JSONObject o = others.getJSONObject(i);
            rank.add(new JSONObject().put("storeId", o.get("storeId")).put("name", o.getString("storeName"))
                    .put("order", o.getInt("orderNum")).put("sale_money", o.getDouble("saleMoney")).put("sales_num", o.getInt("salesNum")));
        }
        Comparator<JSONObject> byMoney = new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(b.optDouble("sale_money"), a.optDouble("sale_money"));
            }
        };
        Collections.sort(rank, byMoney);
        JSONArray rankRows = new JSONArray();
        int myorder = 0;
        for (JSONObject row : rank) {
            if (store != null && row.getString("storeId").equals(store.getString("id"))) {
                myorder = rankRows.length() + 1;
            }
            rankRows.put(row.put("sale_money", money(row.getDouble("sale_money"))));
        }
        List<JSONObject> sold = new ArrayList<JSONObject>();
        for (int i = 0; names != null && i < names.length(); i++) {
            JSONObject g = goods.getJSONObject(names.getString(i));
            sold.add(g.put("sale_money", g.getDouble("money")));
        }
        Collections.sort(sold, byMoney);
        JSONArray company = new JSONArray();
        for (JSONObject g : sold) {
            g.remove("money");
            company.put(g.put("sale_money", money(g.getDouble("sale_money"))));
        }
        data.put("rank", rankRows).put("myorder", myorder).put("totalSales", rankRows.length()).put("company", company);
    }

    static JSONObject series(String[] days, double[] values, boolean asMoney) throws Exception {
        JSONArray daily = new JSONArray();
        double sum = 0;
        for (int i = 0; i < days.length; i++) {
            sum += values[i];
            daily.put(new JSONObject().put("date", days[i]).put("value", asMoney ? money(values[i]) : String.valueOf((int) values[i])));
        }
        return new JSONObject().put("all", asMoney ? money(sum) : String.valueOf((int) sum)).put("daily", daily);
    }
}
