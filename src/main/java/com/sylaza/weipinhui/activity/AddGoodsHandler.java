/*
 * Applies the replies to the goods-library, category and add-products requests to
 * AddGoodsActivity2 on the handler's thread. Each case clears the matching task field on the
 * activity. It then updates the goods JSONArray, the page counter, the categories or the added
 * flag, and calls addGoodsListView after the goods change. message.obj, when present, is parsed as
 * JSON from its toString. A JSONException is printed and the rest of that message is dropped.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.thread.AddProductsThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler created in the activity constructor. handleMessage runs on the Looper it was bound to
 * there.
 */
class AddGoodsHandler extends Handler {
    AddGoodsActivity2 activity;

    AddGoodsHandler(AddGoodsActivity2 activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{810, 811});
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // When obj is null, json stays null, so only cases 75, 77, 114 and AddProducts_Fail
            // work without obj; cases 74, 76, 113 and 34 all dereference json.
            JSONObject json = message.obj == null ? null : new JSONObject(message.obj.toString());
            switch (message.what) {
                case 74: // 商品库第一页
                    AddGoodsActivity2.setProductLibraryTask(activity, null);
                    AddGoodsActivity2.getListView(activity).onRefreshComplete();
                    AddGoodsActivity2.setGoods(activity, json.getJSONObject("data").getJSONArray("product"));
                    AddGoodsActivity2.addGoodsListView(activity);
                    break;
                case 76: // 商品库更多页
                    AddGoodsActivity2.setProductLibraryTask(activity, null);
                    AddGoodsActivity2.getListView(activity).onRefreshComplete();
                    JSONArray more = json.getJSONObject("data").getJSONArray("product");
                    // An empty further page rolls the page counter back, so the next pull-up asks
                    // for the same page again; for example, an empty page 3 leaves the counter at
                    // 2.
                    if (more.length() == 0) {
                        AddGoodsActivity2.setPage(activity, AddGoodsActivity2.getPage(activity) - 1);
                        Toast.makeText(activity, R.string.addgoods_nomore_goods, Toast.LENGTH_SHORT).show();
                    }
                    // The new items are put onto the array returned by getGoods, in the order the
                    // server sent them.
                    JSONArray all = AddGoodsActivity2.getGoods(activity);
                    for (int i = 0; i < more.length(); i++) {
                        all.put(more.get(i));
                    }
                    AddGoodsActivity2.addGoodsListView(activity);
                    break;
                // Case 77, a failed further page, undoes the page increment made before the
                // request and then shares case 75's cleanup and timeout toast.
                case 77:
                    AddGoodsActivity2.setPage(activity, AddGoodsActivity2.getPage(activity) - 1);
                    // fall through
                case 75:
                    AddGoodsActivity2.setProductLibraryTask(activity, null);
                    AddGoodsActivity2.getListView(activity).onRefreshComplete();
                    Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                    break;
                case 113: // 商品库分类
                    AddGoodsActivity2.setCategoryTask(activity, null);
                    AddGoodsActivity2.setCategories(activity, json.getJSONObject("data").getJSONArray("category"));
                    break;
                case 114:
                    AddGoodsActivity2.setCategoryTask(activity, null);
                    break;
                case 34: // 添加商品
                    AddGoodsActivity2.setAddProductsTask(activity, null);
                    Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
                    // The server message is shown for every reply, but only code 200 marks goods
                    // as added and refreshes the list.
                    if (json.optInt("code") == 200) {
                        AddGoodsActivity2.setGoodsAdded(activity, true);
                        // The ids of the goods just added are collected as Integers for
                        // refreshGoodsListAfterAdded.
                        JSONArray ids = json.getJSONObject("data").getJSONArray("productIds");
                        ArrayList<Integer> gcids = new ArrayList<Integer>();
                        for (int i = 0; i < ids.length(); i++) {
                            gcids.add(ids.getInt(i));
                        }
                        AddGoodsActivity2.refreshGoodsListAfterAdded(activity, gcids);
                        // 商铺页和首页随之刷新
                        WeipinApplication.instance.onGoodsStateChanged();
                    }
                    break;
                case AddProductsThread.AddProducts_Fail:
                    AddGoodsActivity2.setAddProductsTask(activity, null);
                    Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
