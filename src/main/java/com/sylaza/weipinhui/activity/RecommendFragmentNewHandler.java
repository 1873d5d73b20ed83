package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.added.requesttask.GetIndexGoodsListAsyncTask;
import com.sylaza.weipinhui.added.ui.homepage.HomePageBannerViewHolder;
import com.sylaza.weipinhui.added.ui.view.AutoTextView;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.thread.AddProductsThread;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class RecommendFragmentNewHandler extends Handler
{
  /**
   * A strong fragment reference, so pending messages keep the fragment alive until handled or
   * removed.
   */
  RecommendFragmentNew fragment;

  static
  {
    fixHelper.fixfunc(new int[]{1133, 1134});
  }

  RecommendFragmentNewHandler(RecommendFragmentNew fragment)
  {
    this.fragment = fragment;
  }

  @SuppressLint({"NewApi"})
  public void handleMessage(Message message) {
    Activity context = RecommendFragmentNew.access$100(fragment);
    try {
      switch (message.what) {
        case 0:
          RecommendFragmentNew.access$300(fragment).onRefreshComplete();
          Toast.makeText(context, context.getString(R.string.common_network_timeout), Toast.LENGTH_SHORT).show();
          break;
        case GetStoreTask.STORE_INFO: // 店铺信息
          RecommendFragmentNew.access$2402(fragment, null);
          RecommendFragmentNew.access$2500(fragment, new JSONObject(message.obj.toString()));
          break;
        case GetIndexGoodsListAsyncTask.GET_INDEX_GOODS_SUCCESS:
          RecommendFragmentNew.access$1202(fragment, null);
          RecommendFragmentNew.access$1300(fragment, new JSONObject(message.obj.toString()));
          break;
        case GetIndexGoodsListAsyncTask.GET_INDEX_GOODS_FAILED:
          RecommendFragmentNew.access$1202(fragment, null);
          RecommendFragmentNew.access$1400(fragment);
          break;
        case GetIndexGoodsListAsyncTask.GET_MORE_INDEX_GOODS_SUCCESS:
          RecommendFragmentNew.access$1202(fragment, null);
          JSONArray more = new JSONObject(message.obj.toString()).getJSONObject("data").getJSONArray("product");
          if (more.length() == 0) {
            // 没有更多了：页码退回，下次再取同一页
            RecommendFragmentNew.access$802(fragment, RecommendFragmentNew.access$800(fragment) - 1);
            RecommendFragmentNew.access$300(fragment).onRefreshComplete();
            Toast.makeText(context, context.getString(R.string.addgoods_nomore_goods), Toast.LENGTH_SHORT).show();
          } else {
            RecommendFragmentNew.access$1500(fragment, more);
          }
          break;
        case GetIndexGoodsListAsyncTask.GET_MORE_INDEX_GOODS_FAILED:
          RecommendFragmentNew.access$1202(fragment, null);
          RecommendFragmentNew.access$802(fragment, RecommendFragmentNew.access$800(fragment) - 1);
          RecommendFragmentNew.access$300(fragment).onRefreshComplete();
          Toast.makeText(context, context.getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
          break;
        case 34: // 成功加入店铺
          Toast.makeText(context, new JSONObject(message.obj.toString()).getString("message"), Toast.LENGTH_SHORT).show();
          ArrayList<Integer> ids = new ArrayList<Integer>();
          ids.add(fragment.addGoodsId);
          RecommendFragmentNew.access$2200(fragment, ids);
          WeipinApplication.instance.onGoodsStateChanged();
          break;
        case AddProductsThread.AddProducts_Fail:
          String failMessage = message.obj == null ? context.getString(R.string.common_network_timeout)
              : new JSONObject(message.obj.toString()).getString("message");
          Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show();
          break;
        case 40: // 从店铺删除的结果
          RecommendFragmentNew.access$2300(fragment, new JSONObject(message.obj.toString()), fragment.deleteGoodsId);
          WeipinApplication.instance.onGoodsStateChanged();
          break;
        case 1000: // ANIMATION：轮播图翻到下一页
          HomePageBannerViewHolder holder = RecommendFragmentNew.access$1800(fragment);
          JSONArray banners = RecommendFragmentNew.access$1600(fragment);
          if (holder != null && banners != null && banners.length() > 1
              && RecommendFragmentNew.access$1700(fragment) == ViewPager.SCROLL_STATE_IDLE) {
            holder.mViewPager.setCurrentItem((holder.mViewPager.getCurrentItem() + 1) % banners.length());
          }
          sendEmptyMessageDelayed(1000, 5000);
          break;
        case 2000: // REFRESH_INFO：信息栏换一条
          AutoTextView text = RecommendFragmentNew.access$1900(fragment);
          ArrayList info = RecommendFragmentNew.access$2000(fragment);
          if (text != null && info != null && info.size() > 0) {
            text.next();
            text.setText((String) info.get(RecommendFragmentNew.access$2104(fragment) % info.size()));
          }
          sendEmptyMessageDelayed(2000, 3000);
          break;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
