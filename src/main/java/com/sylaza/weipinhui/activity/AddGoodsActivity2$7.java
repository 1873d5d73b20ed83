package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler created in the activity constructor. handleMessage runs on the Looper it was bound to
 * there.
 */
class AddGoodsActivity2$7 extends Handler {
    AddGoodsActivity2 this$0;

    AddGoodsActivity2$7(AddGoodsActivity2 outer) {
        this.this$0 = outer;
    }

    // 注册由原生代码实现的方法
    static {
        fixHelper.fixfunc(new int[]{810, 811});
    }

    @Override
    public void handleMessage(Message message) {
        try {
            JSONObject json = message.obj == null ? null : new JSONObject(message.obj.toString());
            switch (message.what) {
                case 74: // 商品库第一页
                    AddGoodsActivity2.access$1902(this$0, null);
                    AddGoodsActivity2.access$2100(this$0).onRefreshComplete();
                    AddGoodsActivity2.access$802(this$0, json.getJSONObject("data").getJSONArray("product"));
                    AddGoodsActivity2.access$2000(this$0);
                    break;
                case 76: // 商品库更多页
                    AddGoodsActivity2.access$1902(this$0, null);
                    AddGoodsActivity2.access$2100(this$0).onRefreshComplete();
                    JSONArray more = json.getJSONObject("data").getJSONArray("product");
                    if (more.length() == 0) {
                        AddGoodsActivity2.access$402(this$0, AddGoodsActivity2.access$400(this$0) - 1);
                        Toast.makeText(this$0, R.string.addgoods_nomore_goods, Toast.LENGTH_SHORT).show();
                    }
                    JSONArray all = AddGoodsActivity2.access$800(this$0);
                    for (int i = 0; i < more.length(); i++) {
                        all.put(more.get(i));
                    }
                    AddGoodsActivity2.access$2000(this$0);
                    break;
                case 77:
                    AddGoodsActivity2.access$402(this$0, AddGoodsActivity2.access$400(this$0) - 1);
                    // fall through
                case 75:
                    AddGoodsActivity2.access$1902(this$0, null);
                    AddGoodsActivity2.access$2100(this$0).onRefreshComplete();
                    Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                    break;
                case 113: // 商品库分类
                    AddGoodsActivity2.access$1402(this$0, null);
                    AddGoodsActivity2.access$1502(this$0, json.getJSONObject("data").getJSONArray("category"));
                    break;
                case 114:
                    AddGoodsActivity2.access$1402(this$0, null);
                    break;
                case 34: // 添加商品
                    AddGoodsActivity2.access$1802(this$0, null);
                    Toast.makeText(this$0, json.optString("message"), Toast.LENGTH_SHORT).show();
                    if (json.optInt("code") == 200) {
                        AddGoodsActivity2.access$1602(this$0, true);
                        JSONArray ids = json.getJSONObject("data").getJSONArray("productIds");
                        ArrayList<Integer> gcids = new ArrayList<Integer>();
                        for (int i = 0; i < ids.length(); i++) {
                            gcids.add(ids.getInt(i));
                        }
                        AddGoodsActivity2.access$1700(this$0, gcids);
                        // 商铺页和首页随之刷新
                        WeipinApplication.instance.onGoodsStateChanged();
                    }
                    break;
                case 2007:
                    AddGoodsActivity2.access$1802(this$0, null);
                    Toast.makeText(this$0, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
