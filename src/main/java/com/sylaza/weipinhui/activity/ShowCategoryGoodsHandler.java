/*
 * Handles the category goods screen's background results by message code. The first page replaces
 * the activity's product array, and later pages append to it. An empty later page rolls the page
 * number back. Add and delete results update the list from the ids in the reply. Failure codes
 * clear the running task, close the progress dialog and show a timeout toast, and a JSON error
 * only closes the progress dialog.
 */
package com.sylaza.weipinhui.activity;

import android.os.Handler;
import android.os.Message;

import android.widget.Toast;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.thread.AddProductsThread;
import com.sylaza.weipinhui.util.ProgressDialogOperate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A queued message holds this Handler and, through its activity field, the activity until it is handled.
 */
class ShowCategoryGoodsHandler
  extends Handler
{
  ShowCategoryGoodsActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 657, 658 });
  }
  
  ShowCategoryGoodsHandler(ShowCategoryGoodsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    try {
      switch (message.what) {
      case 78: { // 第一页
        // The task reference is cleared first, so it is null even if the parsing below throws.
        ShowCategoryGoodsActivity.setGetStoreProductListTask(activity, null);
        ProgressDialogOperate.dismissProgressDialog();
        JSONObject json = new JSONObject(message.obj.toString());
        if (json.getInt("code") != 200) {
          ShowCategoryGoodsActivity.getPullView(activity).onRefreshComplete();
          Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
          break;
        }
        // The first page replaces the whole array rather than appending to it.
        ShowCategoryGoodsActivity.setAllJsonArray(activity, json.getJSONObject("data").getJSONArray("product"));
        ShowCategoryGoodsActivity.addGoodsListView(activity);
        break;
      }
      case 80: { // 后续页
        ShowCategoryGoodsActivity.setGetStoreProductListTask(activity, null);
        ShowCategoryGoodsActivity.getPullView(activity).onRefreshComplete();
        JSONArray more = new JSONObject(message.obj.toString()).getJSONObject("data").getJSONArray("product");
        if (more.length() == 0) {
          // An empty later page undoes the increment the refresh listener made when the pull
          // began, so the next pull asks for the same page again: if page 3 returns nothing, the
          // page goes back to 2.
          ShowCategoryGoodsActivity.setPage(activity, ShowCategoryGoodsActivity.getPage(activity) - 1);
          Toast.makeText(activity, R.string.addgoods_nomore_goods, Toast.LENGTH_SHORT).show();
          break;
        }
        JSONArray all = ShowCategoryGoodsActivity.getAllJsonArray(activity);
        for (int i = 0; i < more.length(); i++) {
          // Items are appended in reply order to the activity's own array, which addGoodsListView
          // then shows.
          all.put(more.get(i));
        }
        ShowCategoryGoodsActivity.addGoodsListView(activity);
        break;
      }
      case 81:
        // There is no break here, so after the page is rolled back this case runs the same cleanup
        // as codes 79 and 0.
        ShowCategoryGoodsActivity.setPage(activity, ShowCategoryGoodsActivity.getPage(activity) - 1);
      case 79:
      case 0:
        ShowCategoryGoodsActivity.setGetStoreProductListTask(activity, null);
        ProgressDialogOperate.dismissProgressDialog();
        ShowCategoryGoodsActivity.getPullView(activity).onRefreshComplete();
        Toast.makeText(activity, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
        break;
      case 34: { // 成功添加商品，data.productIds 为加入的商品
        ProgressDialogOperate.dismissProgressDialog();
        JSONObject json = new JSONObject(message.obj.toString());
        Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
        JSONArray ids = json.getJSONObject("data").getJSONArray("productIds");
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < ids.length(); i++) {
          list.add(ids.getInt(i));
        }
        // The ids come from data.productIds, so all products added at once are refreshed.
        ShowCategoryGoodsActivity.refreshGoodsListAfterAdded(activity, list);
        WeipinApplication.instance.onGoodsStateChanged();
        break;
      }
      case AddProductsThread.AddProducts_Fail:
        ProgressDialogOperate.dismissProgressDialog();
        // A null obj falls back to the timeout text; otherwise the server's message is shown.
        Toast.makeText(activity, message.obj == null ? activity.getString(R.string.common_network_timeout)
            : new JSONObject(message.obj.toString()).optString("message"), Toast.LENGTH_SHORT).show();
        break;
      case 40: { // 删除商品，data.productId 为删除的商品
        JSONObject json = new JSONObject(message.obj.toString());
        String id = json.getJSONObject("data").optString("productId");
        JSONArray all = ShowCategoryGoodsActivity.getAllJsonArray(activity);
        int position = -1;
        // The loop does not stop at a match, so with duplicate ids the last index wins. With no
        // match, -1 is passed on.
        for (int i = 0; i < all.length(); i++) {
          if (all.getJSONObject(i).optString("id").equals(id)) {
            position = i;
          }
        }
        ShowCategoryGoodsActivity.onDeleteProductSeccess(activity, json, position);
        break;
      }
      }
    } catch (JSONException e) {
      ProgressDialogOperate.dismissProgressDialog();
      e.printStackTrace();
    }
  }
}
