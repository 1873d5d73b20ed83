/*
 * Drives the mine page of MainActivity's pager, which shows the account name, total profit, order
 * counts and a grid of entries to other screens. Each onResume starts three requests (store info,
 * total profit, sales orders) that all report to one handler, and onStop cancels whichever are
 * still referenced. The handler parses each JSON reply and writes it into the page's views. It
 * also keeps the sales order object in mOrderInfo for the order entries and saves the store object
 * to shared preferences. Clicks go through onClick to other screens, several of them only when an
 * access_token is stored.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.task.GetSalesOrderAsyncTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.task.GetTotalProfitTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    // 我的动态界面入口
    private View nMyProfileView;
    // 专家个人信息界面入口
    private View nMyQRCodeView;

    // 待付款
    private View mOrderNotPaid;
    // 待发货
    private View mOrderHadPaid;
    // 待退货
    private View mOrderReturn;
    // 已关闭
    private View mOrderClose;
    // 交易记录头像
    private View mSalesDataView;
    // 地址管理
    private View mAddressManageView;
    // 我的众筹
    private View mGrouponView;
    // 用户帮助
    private View mUserHelpView;

    // 进入头像设置界面图片
    private ImageView headImgView;
    private TextView userNickNameTextView;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GetStoreTask.STORE_INFO:
                    String storeJson = (String) msg.obj;
                    // A null or empty reply is dropped silently, and a reply that is not valid
                    // JSON or lacks data.store[0] only logs the exception.
                    if (storeJson != null && !"".equals(storeJson)) {
                        try {
                            JSONObject storeObject = new JSONObject(storeJson);
                            setStore(storeObject);;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case GetStoreTask.STORE_INFO_ERRORCODE:
                    // msg.obj is null when the network failed.
                    Toast.makeText(mContext, msg.obj == null ? getString(R.string.common_network_timeout)
                            : msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case GetTotalProfitTask.TOTAL_PROFIT_INFO:
                    if (msg.obj != null) {
                        totalProfitJson = (String) msg.obj;
                        Log.i("MineFragment", "totalProfitJson => " + totalProfitJson);
                        if (!"".equals(totalProfitJson)) {
                            JSONObject totalProfit = null;
                            try {
                                totalProfit = new JSONObject(totalProfitJson);
                                // Worked example: {"errorCode":200,"totalEarnings":"12.5"} shows
                                // "12.5" (getString turns the number 200 into "200"), and
                                // errorCode 600 shows "0". Any other code leaves the text as it
                                // was, while a reply without errorCode throws and shows "0".
                                if (totalProfit != null
                                        && totalProfit.getString("errorCode") != null
                                        && "200".equals(totalProfit.getString("errorCode"))) {
                                    profitTextView.setText(totalProfit
                                            .getString("totalEarnings") == null ? "0" : totalProfit
                                            .getString("totalEarnings"));
                                } else if (totalProfit != null
                                        && totalProfit.getString("errorCode") != null
                                        && "600".equals(totalProfit.getString("errorCode"))) {
                                    profitTextView.setText("0");
                                }
                            } catch (JSONException e) {
                                profitTextView.setText("0");
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case GetTotalProfitTask.TOTAL_PROFIT_INFO_ERRORCODE:
                    // A failed profit request shows a profit of 0.
                    profitTextView.setText("0");
                    break;
                case GetSalesOrderAsyncTask.SALES_ORDER_INFO:
                    if (msg.obj != null) {
                        String salesOrdersJson = (String) msg.obj;
                        Log.i("MineFragment", "salesOrdersJson => " + salesOrdersJson);
                        if (!"".equals(salesOrdersJson)) {
                            JSONObject salesOrders = null;
                            try {
                                salesOrders = new JSONObject(salesOrdersJson);
                                // 订单入口读其中的待付款、已付款、退货数
                                mOrderInfo = salesOrders;
                                // mOrderInfo is set before setSalesOrderData, so it is kept even
                                // when filling the views throws.
                                setSalesOrderData(salesOrders);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case GetSalesOrderAsyncTask.SALES_ORDER_INFO_ERROR:
                    Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private String storeId;

    /**
     * Starts all three requests; each call replaces the held task references, which onStop uses to
     * cancel them.
     */
    private void getStoreTask() {
        getStoreTask = new GetStoreTask(getActivity(), handler);
        getStoreTask.execute();
        getTotalProfitTask();
        getSalesOrdertask();
    }

    private void getTotalProfitTask() {
        mGetTotalProfitTask = new GetTotalProfitTask(getActivity(), handler);
        mGetTotalProfitTask.execute();
    }

    private GetSalesOrderAsyncTask getSalesOrdertask;

    private void getSalesOrdertask() {
        getSalesOrdertask = new GetSalesOrderAsyncTask(getActivity(), handler);
        getSalesOrdertask.execute();
    }

    private void initStoreInfo() {
    }

    private void setStore(JSONObject storeObject) throws JSONException {
        // Only the first entry of data.store is used, as in
        // {"data":{"store":[{"id":…,"masterName":…}]}}; a missing key or an empty array throws
        // JSONException, which the handler catches.
        JSONObject storeDataObject = storeObject.getJSONObject("data").getJSONArray("store").getJSONObject(0);
        if (storeDataObject != null) {
            // The store's id and JSON are kept in fields, and the same JSON string is committed to
            // prefs under GlobalURL.STORE_INFO with the key GlobalURL.STORE_INFO_DATA.
            storeId = storeDataObject.getString("id");
            storeJson = storeDataObject.toString();
            userNickNameTextView.setText(storeDataObject.optString("masterName"));
            Log.i("MineFragment", "storeJson => " + storeJson);
            Editor editor = getActivity().getSharedPreferences(GlobalURL.STORE_INFO, Activity.MODE_PRIVATE).edit();
            editor.putString(GlobalURL.STORE_INFO_DATA, storeJson);
            editor.commit();
        }
    }

    // {"handleClonialDataList":{"handledOrderNum":0,"noHandleOrderNum":2},
    // "commodityOrderNum":0,"commodityIncome":0,"errorCode":200}
    private void setSalesOrderData(JSONObject salesOrdersObject) throws JSONException {
        JSONObject storeDataObject = salesOrdersObject.getJSONObject("handleClonialDataList");
        if (storeDataObject != null) {
            // Views are found through getActivity(), so they are searched in the whole activity
            // hierarchy. With the sample above, handledOrderNum 0 shows "0" and noHandleOrderNum 2
            // shows "2", and commodityIncome goes to tv_my_profit_detail.
            TextView handledOrderNumTextView = (TextView) getActivity().findViewById(
                    R.id.tv_sales_order_manage_handled_num_mine);
            TextView noHandleOrderNumTextView = (TextView) getActivity().findViewById(
                    R.id.tv_sales_order_manage_not_handle_num_mine);
            TextView commodityOrderNumTextView = (TextView) getActivity().findViewById(
                    R.id.tv_commodity_order_manage_num_mine);
            TextView commodityIncomeTextView = (TextView) getActivity().findViewById(
                    R.id.tv_my_profit_detail);
            handledOrderNumTextView.setText(storeDataObject.getString("handledOrderNum"));
            noHandleOrderNumTextView.setText(storeDataObject.getString("noHandleOrderNum"));
            commodityOrderNumTextView.setText(salesOrdersObject.getString("commodityOrderNum"));
            commodityIncomeTextView.setText(salesOrdersObject.getString("commodityIncome"));
            Log.i("MineFragment", "commodityOrderNum => "
                    + salesOrdersObject.getString("commodityOrderNum") + ", commodityIncome => "
                    + salesOrdersObject.getString("commodityIncome"));
        }
    }

    private TextView profitTextView;
    private GetTotalProfitTask mGetTotalProfitTask;
    private String totalProfitJson;
    private String storeJson;
    private GetStoreTask getStoreTask;
    private JSONObject mOrderInfo;
    private Context mContext;
    private View myProfitLayout;
    private View mOrderManageLayout;

    @Override
    public void onStop() {
        // Pairs with onResume: every task started there is cancelled here and its reference
        // cleared.
        super.onStop();
        if (getStoreTask != null) {
            getStoreTask.cancel(true);
            getStoreTask = null;
        }
        if (mGetTotalProfitTask != null) {
            mGetTotalProfitTask.cancel(true);
            mGetTotalProfitTask = null;
        }
        if (getSalesOrdertask != null) {
            getSalesOrdertask.cancel(true);
            getSalesOrdertask = null;
        }
    }

    @Override
    public void onResume() {
        // 每次回到本页都重新取店铺、收益和订单统计，onStop 时取消
        super.onResume();
        getStoreTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is set here, before onResume starts any request, because the handler's toasts
        // and isLogined use it.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);
        return view;
    }

    // 初始化界面，绑定组件，绑定点击事件

    private void initView(View view) {
        // 查看动态
        nMyProfileView = view.findViewById(R.id.user_profile);
        nMyProfileView.setOnClickListener(this);
        // 我的收藏
        view.findViewById(R.id.tv_shop_car_mine).setOnClickListener(this);
        // 二维码
        nMyQRCodeView = view.findViewById(R.id.my2dimencode);
        nMyQRCodeView.setOnClickListener(this);


        mAddressManageView = view.findViewById(R.id.address_manage);

        mAddressManageView.setOnClickListener(this);
        userNickNameTextView = (TextView) view.findViewById(R.id.tv_name);
        // profitTextView is written only by the handler's profit cases.
        profitTextView = (TextView) view.findViewById(R.id.profit);
        myProfitLayout = view.findViewById(R.id.myProfitLayout);
        myProfitLayout.setOnClickListener(this);
        view.findViewById(R.id.withdraw_layout).setOnClickListener(this);
        mOrderManageLayout = view.findViewById(R.id.order_manage);
        mOrderManageLayout.setOnClickListener(this);
        mOrderNotPaid = view.findViewById(R.id.order_not_paid);
        mOrderNotPaid.setOnClickListener(this);
        mOrderHadPaid = view.findViewById(R.id.order_had_paid);
        mOrderHadPaid.setOnClickListener(this);
        mOrderReturn = view.findViewById(R.id.order_return);
        mOrderReturn.setOnClickListener(this);
        mOrderClose = view.findViewById(R.id.order_close);
        mOrderClose.setOnClickListener(this);
        mSalesDataView = view.findViewById(R.id.sales_data);
        mSalesDataView.setOnClickListener(this);
        mGrouponView = view.findViewById(R.id.groupon);
        mGrouponView.setOnClickListener(this);
        mUserHelpView = view.findViewById(R.id.user_help);
        mUserHelpView.setOnClickListener(this);
        view.findViewById(R.id.settings).setOnClickListener(this);

    }

    public void resumeView() {
    }

    // 登录后才存有 access_token
    private boolean isLogined() {
        // A missing token reads as "" and so counts as logged out.
        return !"".equals(new SharedPreferencesUtil(mContext).getString("access_token", ""));
    }



    @Override
    public void onClick(View v) {
        Intent intent;
        // Entries behind isLogined() do nothing for a logged-out user, while collection, my
        // profile, sales data, profit details and settings open without the check.
        switch (v.getId()) {
            case R.id.tv_shop_car_mine:
                intent = new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.order_manage:
                // 全部订单
                if (isLogined()) {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                }
                break;
            case R.id.order_not_paid:
                // 待付款
                if (isLogined()) {
                    // With or without orders to pay, the order list (OrderActivity) opens.
                    if (mOrderInfo != null && !"0".equals(mOrderInfo.optString("obligationNumInt")))
                        intent = new Intent(getActivity(), OrderActivity.class);
                    else
                        intent = new Intent(getActivity(), OrderActivity.class);
                    // Either way the order screen opens at the 待付款 tab.
                    intent.putExtra(
                            OrderActivity.INTENT_KEY_TAB, 1);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.order_had_paid:
                // 待发货
                if (isLogined()) {
                    // Same pattern as 待付款: OrderActivity opens either way, here at tab 2.
                    if (mOrderInfo != null && !"0".equals(mOrderInfo.optString("waitDeliveryNumInt")))
                        intent = new Intent(getActivity(), OrderActivity.class);
                    else
                        intent = new Intent(getActivity(), OrderActivity.class);
                    intent.putExtra(
                            OrderActivity.INTENT_KEY_TAB, 2);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.order_return:
                // 待退货/退款
                if (isLogined()) {
                    // Opens the return tab only when the count is not "0". Otherwise the tap
                    // does nothing.
                    if (mOrderInfo != null && !"0".equals(mOrderInfo.optString("returnGoodsNumInt"))) {
                        // Example: a reply without returnGoodsNumInt gives "", which is not "0",
                        // so the tab still opens; before the first sales reply mOrderInfo is null
                        // and nothing opens.
                        intent = new Intent(getActivity(), OrderActivity.class).putExtra(OrderActivity.INTENT_KEY_TAB, 3);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.user_profile:
                // Opens the order list with no tab extra and without a login check.
                intent = new Intent(getActivity(), OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.my2dimencode:
                break;

            case R.id.address_manage:
                // 地址管理
                if (isLogined()) {
                    intent = new Intent(getActivity(), AddressManageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.order_close:
                // 已关闭
                if (isLogined()) {
                    intent = new Intent(getActivity(), OrderActivity.class);
                    // Tab 4 is the closed-orders tab, and the tabs this fragment opens run from 1
                    // to 4.
                    intent.putExtra(OrderActivity.INTENT_KEY_TAB, 4);
                    startActivity(intent);
                }
                break;
            case R.id.groupon:
                // 我的众筹
                if (isLogined()) {
                    intent = new Intent(getActivity(), MyCrowdfundingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.sales_data:
                // 销售数据
                startActivity(new Intent(getActivity(), SaleActivity.class));
                break;
            case R.id.withdraw_layout:
                // 提现
                if (isLogined()) {
                    startActivity(new Intent(getActivity(), WithdrawActivity.class));
                }
                break;
            case R.id.myProfitLayout:
                // 收益详情
                startActivity(new Intent(getActivity(), NewProfitDetailActivity.class));
                break;

            case R.id.user_help:
                break;
            case R.id.settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
        }
    }
}
