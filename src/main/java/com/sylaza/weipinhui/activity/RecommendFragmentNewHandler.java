/*
 * Dispatches replies from the store, index-goods, add-product and delete-product requests by
 * message code, on the Looper of its constructing thread. It updates RecommendFragmentNew and
 * shows toasts. It also drives two self-repeating timers: code 1000 advances the banner and code
 * 2000 rotates the info line. Each timer re-posts itself after it is handled.
 */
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
    Activity context = RecommendFragmentNew.getContext(fragment);
    try {
      switch (message.what) {
        // Code 0 is a network timeout: the pull view stops refreshing and a toast appears.
        case 0:
          RecommendFragmentNew.getPullView(fragment).onRefreshComplete();
          Toast.makeText(context, context.getString(R.string.common_network_timeout), Toast.LENGTH_SHORT).show();
          break;
        case GetStoreTask.STORE_INFO: // 店铺信息
          // Each reply case clears its task reference first, so it is null even if parsing then
          // throws.
          RecommendFragmentNew.setGetStoreTask(fragment, null);
          RecommendFragmentNew.setStore(fragment, new JSONObject(message.obj.toString()));
          break;
        case GetIndexGoodsListAsyncTask.GET_INDEX_GOODS_SUCCESS:
          RecommendFragmentNew.setGetIndexGoodsListTask(fragment, null);
          RecommendFragmentNew.getTodayRecommedSuccess(fragment, new JSONObject(message.obj.toString()));
          break;
        case GetIndexGoodsListAsyncTask.GET_INDEX_GOODS_FAILED:
          RecommendFragmentNew.setGetIndexGoodsListTask(fragment, null);
          RecommendFragmentNew.getTodayRecommedFailed(fragment);
          break;
        case GetIndexGoodsListAsyncTask.GET_MORE_INDEX_GOODS_SUCCESS:
          RecommendFragmentNew.setGetIndexGoodsListTask(fragment, null);
          // Only the data.product array is used here; an empty array means the server had no
          // further page.
          JSONArray more = new JSONObject(message.obj.toString()).getJSONObject("data").getJSONArray("product");
          if (more.length() == 0) {
            // 没有更多了：页码退回，下次再取同一页
            RecommendFragmentNew.setPage(fragment, RecommendFragmentNew.getPage(fragment) - 1);
            RecommendFragmentNew.getPullView(fragment).onRefreshComplete();
            Toast.makeText(context, context.getString(R.string.addgoods_nomore_goods), Toast.LENGTH_SHORT).show();
          } else {
            RecommendFragmentNew.handleRefreshStoreProdListRet(fragment, more);
          }
          break;
        case GetIndexGoodsListAsyncTask.GET_MORE_INDEX_GOODS_FAILED:
          RecommendFragmentNew.setGetIndexGoodsListTask(fragment, null);
          // Same rollback as an empty page: e.g. page 4 failing goes back to 3, so the next pull
          // retries page 4.
          RecommendFragmentNew.setPage(fragment, RecommendFragmentNew.getPage(fragment) - 1);
          RecommendFragmentNew.getPullView(fragment).onRefreshComplete();
          Toast.makeText(context, context.getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
          break;
        case 34: // 成功加入店铺
          Toast.makeText(context, new JSONObject(message.obj.toString()).getString("message"), Toast.LENGTH_SHORT).show();
          ArrayList<Integer> ids = new ArrayList<Integer>();
          // addGoodsId was set by RecommendFragmentNewGoodsClickListener just before the add
          // request; only that one id is refreshed.
          ids.add(fragment.addGoodsId);
          RecommendFragmentNew.refreshGoodsList(fragment, ids);
          WeipinApplication.instance.onGoodsStateChanged();
          break;
        case AddProductsThread.AddProducts_Fail:
          // A null obj means no reply arrived, so the timeout text is used; otherwise the reply's
          // message is shown.
          String failMessage = message.obj == null ? context.getString(R.string.common_network_timeout)
              : new JSONObject(message.obj.toString()).getString("message");
          Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show();
          break;
        case 40: // 从店铺删除的结果
          // deleteGoodsId is read from the fragment as it stands when this reply arrives.
          RecommendFragmentNew.onDeleteProductSeccess(fragment, new JSONObject(message.obj.toString()), fragment.deleteGoodsId);
          WeipinApplication.instance.onGoodsStateChanged();
          break;
        case 1000: // ANIMATION：轮播图翻到下一页
          HomePageBannerViewHolder holder = RecommendFragmentNew.getBannerViewsHolder(fragment);
          JSONArray banners = RecommendFragmentNew.getActJsonArray(fragment);
          // Advances only when there is more than one banner and the pager is idle (state kept by
          // RecommendFragmentNewBannerPageListener), so it does not move while the user drags or
          // the pager settles; e.g. 3 banners at item 2 wrap to (2+1)%3 = 0.
          if (holder != null && banners != null && banners.length() > 1
              && RecommendFragmentNew.getBannerScrollState(fragment) == ViewPager.SCROLL_STATE_IDLE) {
            holder.mViewPager.setCurrentItem((holder.mViewPager.getCurrentItem() + 1) % banners.length());
          }
          // Re-posted even when the advance was skipped, so the 5-second cycle keeps running while
          // data or the holder is missing.
          sendEmptyMessageDelayed(1000, 5000);
          break;
        case 2000: // REFRESH_INFO：信息栏换一条
          AutoTextView text = RecommendFragmentNew.getDynamicText(fragment);
          ArrayList info = RecommendFragmentNew.getInfoList(fragment);
          // Shows the entry at the returned index modulo the list size; e.g. 5 with 4 entries
          // shows entry 1.
          if (text != null && info != null && info.size() > 0) {
            text.next();
            text.setText((String) info.get(RecommendFragmentNew.incrementInfoIndex(fragment) % info.size()));
          }
          // Re-posted every 3 seconds whether or not the text changed.
          sendEmptyMessageDelayed(2000, 3000);
          break;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
