/*
 * Shows the user's invitation quota and a set of share buttons. onCreate requests invite details
 * through InviteUserRegisterDetailTask, and the handler passes the reply to
 * onInviteUserRegisterDetailSuccess. That method fills the total and used amounts and shows the
 * apply-more button when the usable count is positive. It also stores the share entries after
 * filling each one with the last four characters of the user's uid. Share clicks read those
 * entries by fixed index and hand text and link to ShareUtil; before the reply arrives they do
 * nothing.
 */
package com.sylaza.weipinhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.InviteUserRegisterDetailTask;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.util.Constants;
import com.sylaza.weipinhui.util.ShareUtil;
import com.sylaza.weipinhui.util.ToastUtil;
import com.sylaza.weipinhui.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendActivity extends BaseActivity implements
    OnClickListener {
  private View backView;
  /**
   * Null until the reply arrives; afterwards each entry holds the filled-in "content" and "url"
   * read by onClick.
   */
  private JSONArray shareJSONArray;
  private TextView mTotalAmountTextView;
  private TextView mHasUseAmountTextView;
  private View mApplyMoreAmountView;
  private InviteUserRegisterDetailTask mInviteUserRegisterDetailTask;
  /**
   * Usable count as a string from the reply. The apply button starts invisible and is shown only
   * after this is set, so the click handler parses a value taken from the reply.
   */
  private String usableCountString;
  private View share2WechatFriend;
  private View share2WechatZone;
  private View share2SinaWeibo;
  private View share2QQFriend;
  private View share2QZone;
  
  /**
   * Only the invite-detail reply is handled. Clearing the task field lets
   * getInviteUserRegisterDetail build a new task next time.
   */
  private Handler handler=new Handler(){
    public void handleMessage(android.os.Message msg) {
      switch (msg.what) {
      case ZddXHttpApi.REQUEST_TYPE_INVITE_USER_DETAIL:
        mInviteUserRegisterDetailTask = null;
        onInviteUserRegisterDetailSuccess(msg.obj.toString());
        break;

      default:
        break;
      }
    }
  };
  

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_invite_friend_new);
    
    initView();
    getInviteUserRegisterDetail();
  }
  
  private void initView(){
    backView=findViewById(R.id.back_view);
    backView.setOnClickListener(this);
    
    mTotalAmountTextView = (TextView) findViewById(R.id.total_amount);
    mHasUseAmountTextView = (TextView) findViewById(R.id.has_use_amount);
    mApplyMoreAmountView = findViewById(R.id.apply_more_amount);
    mApplyMoreAmountView.setOnClickListener(this);
    // Kept hidden until the reply says whether more quota can be requested.
    mApplyMoreAmountView.setVisibility(View.INVISIBLE);
    
    share2WechatFriend=findViewById(R.id.share_via_wechat);
    share2WechatFriend.setOnClickListener(this);
    
    share2SinaWeibo=findViewById(R.id.share_via_sina);
    share2SinaWeibo.setOnClickListener(this);
    
    share2WechatZone=findViewById(R.id.share_via_wechat_zone);
    share2WechatZone.setOnClickListener(this);
    
    share2QQFriend=findViewById(R.id.share_via_qq);
    share2QQFriend.setOnClickListener(this);
    
    share2QZone=findViewById(R.id.share_via_qzone);
    share2QZone.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // 分享文案未到（应答未到或失败）时分享按钮不动作
    if (null == shareJSONArray && v != backView && v != mApplyMoreAmountView) {
      return;
    }
    switch (v.getId()) {
    case R.id.back_view:
      finish();
      break;
    case R.id.apply_more_amount: // 申请提额
      // For example, "3" opens the apply screen and "0" does nothing.
      if (Integer.parseInt(usableCountString) > 0) {
        Intent intent = new Intent(this, ApplyMoreAmountActivity.class);
        startActivity(intent);
      }
      break;
    case R.id.share_via_wechat:
      // Entries are chosen by fixed index: 0 WeChat friend, 1 WeChat moments, 2 both QQ and QZone,
      // 3 Sina Weibo. A shorter array gives null here.
      JSONObject data=shareJSONArray.optJSONObject(0);
      String url=data.optString("url");
      String uidPaper=data.optString("content");
      ShareUtil.share2wechat(this, ToastUtil.getString(R.string.share_to_invite_friend),ToastUtil.getString(R.string.share_to_invite_friend), uidPaper, url);
      break;
      
    case R.id.share_via_wechat_zone:
      JSONObject data2 = shareJSONArray.optJSONObject(1);
      String url2=data2.optString("url");
      String uidPaper2=data2.optString("content");
      ShareUtil.share2wechatCircleFriend(this, ToastUtil.getString(R.string.share_to_invite_friend),ToastUtil.getString(R.string.share_to_invite_friend), uidPaper2, url2);
      break;
    case R.id.share_via_sina:
      // Weibo gets only the content text; no separate link is passed.
      JSONObject data3 = shareJSONArray.optJSONObject(3);
      String replace2 = data3.optString("content");
      ShareUtil.share2SinaWeibo(this, replace2);
      break;
      
    case R.id.share_via_qq:
      JSONObject data4 = shareJSONArray.optJSONObject(2);
      String url4 = data4.optString("url");
      String uidPaper4 = data4.optString("content");
      ShareUtil.share2QQ(this, ToastUtil.getString(R.string.share_to_invite_friend),ToastUtil.getString(R.string.share_to_invite_friend), uidPaper4, url4);
      break;
      
    case R.id.share_via_qzone:
      JSONObject data5 = shareJSONArray.optJSONObject(2);
      String url5 = data5.optString("url");
      String uidPaper5 = data5.optString("content");
      ShareUtil.share2QZone(this, ToastUtil.getString(R.string.share_to_invite_friend),ToastUtil.getString(R.string.share_to_invite_friend), uidPaper5, url5);
      break;
    default:
      break;
    }
  }
  
  private void getInviteUserRegisterDetail() {
    // An existing task is reused; reload sends the request again.
    if (null == mInviteUserRegisterDetailTask) {
      mInviteUserRegisterDetailTask = new InviteUserRegisterDetailTask(this, handler);
    }
    mInviteUserRegisterDetailTask.reload();
  }
  
  /**
   * Expects the content object to hold a share array and a money object.
   */
  private void onInviteUserRegisterDetailSuccess(String result) {
    
    try {
      JSONObject jsonObject = new JSONObject(result);

      JSONObject contentJSONObject = jsonObject.optJSONObject(ZddXHttpApi.RETURN_VALUE_CONTENT);
      
      shareJSONArray = contentJSONObject.optJSONArray(ZddXHttpApi.RETURN_VALUE_SHARE);
      
      // 用uid后四位填充分享文案和链接
      if (null != shareJSONArray) {
        Integer length=Constants.USER_DATA.uid.length();
        String str=Constants.USER_DATA.uid;
        // Last four characters of the uid; for example uid "10023456" gives "3456".
        String nid=str.substring(length - 4);
        for (int i = 0; i < shareJSONArray.length(); i++) {
          JSONObject data=shareJSONArray.optJSONObject(i);
          String uidPaper=data.optString("uidPaper");
          String url=data.optString("url");
          // Each "xxxx" in the uidPaper template becomes the four characters, and they are also
          // appended to the url. For example "code xxxx" with url ".../?c=" gives "code 3456" and
          // ".../?c=3456".
          String replace=uidPaper.replace("xxxx", nid);
          data.put("content", replace);
          String share2Url=url+nid;
          data.put("url", share2Url);
          // data is the array's own element, already changed in place; writing it back at i
          // changes nothing further.
          shareJSONArray.put(i, data);
        }
      }
      
      JSONObject amountJSONObject = contentJSONObject.optJSONObject(ZddXHttpApi.RETURN_VALUE_MONEY);
      
      String totalQuotaString = amountJSONObject.optString(ZddXHttpApi.RETURN_VALUE_TOTAL_QUOTA);
      // Both amounts are formatted by Utils.getCurrencyStringWithTenThousand and prefixed with the
      // currency symbol.
      mTotalAmountTextView.setText(getString(R.string.RMB_symbol) + Utils.getCurrencyStringWithTenThousand(totalQuotaString));
      
      String usedQuotaString = amountJSONObject.optString(ZddXHttpApi.RETURN_VALUE_USED_QUOTA);
      mHasUseAmountTextView.setText(getString(R.string.RMB_symbol) + Utils.getCurrencyStringWithTenThousand(usedQuotaString));
      
      usableCountString = amountJSONObject.optString(ZddXHttpApi.RETURN_VALUE_USABLE_COUNT);
      // GONE here, unlike the INVISIBLE start state, so a zero count also frees the button's
      // space.
      if (Integer.parseInt(usableCountString) > 0) {
        mApplyMoreAmountView.setVisibility(View.VISIBLE);
      } else {
        mApplyMoreAmountView.setVisibility(View.GONE);
      }
      
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
