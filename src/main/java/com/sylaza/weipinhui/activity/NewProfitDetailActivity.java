/*
 * Shows the account's money records in a pull-to-refresh list, filtered by four tabs. Choosing a
 * tab sets type to the tab's index, empties the list and requests page 1. Pulling down also
 * requests page 1, and pulling up requests page + 1. Every request goes through
 * getCapitalAccountSeqAsyncTask, which cancels any running one. The anonymous handler applies the
 * reply: REFRESH_CAPITAL_ACCOUNT_SEQ replaces the list, and GET_CAPITAL_ACCOUNT_SEQ appends to it.
 * Tapping an entry of type "3" opens its withdraw detail screen.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.requesttask.GetCapitalAccountSeqAsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 描述：收益详情
 */
public class NewProfitDetailActivity extends BaseActivity implements View.OnClickListener {

    private View backView;

    private MyListAdapter adapter;
    private TextView mProfitAll;
    private TextView mProfitConsume;
    private TextView mProfitIncome;//收入
    private TextView mProfitWithdraw;

    private LayoutInflater mLayoutInflater;
    /**
     * initView must create the adapter before onSelectedType calls notifyDataSetChanged on it. The
     * first load comes from selecting mProfitAll.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profit_detail);
        mLayoutInflater = LayoutInflater.from(this);
        initView();
        onSelectedType(mProfitAll);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.profit_all:
            case R.id.profit_income:
            case R.id.profit_withdraw:
            case R.id.profit_consume:
                onSelectedType(view);
                break;
        }
    }

    /**
     * Null until onSelectedType runs; getCount treats null as empty.
     */
    private JSONArray profitItemsJSONArray;
    private class MyListAdapter extends BaseAdapter implements View.OnClickListener {
        @Override
        public int getCount() {  return profitItemsJSONArray == null ? 0 : profitItemsJSONArray.length(); }
        @Override
        public Object getItem(int position) {  return profitItemsJSONArray.optJSONObject(position); }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.list_item_profit_detail, parent, false);
                holder = new ViewHolder();
                holder.titleTextView = (TextView) convertView.findViewById(R.id.title);
                holder.createtimeTextView = (TextView) convertView.findViewById(R.id.createtime);
                holder.amountTextView = (TextView) convertView.findViewById(R.id.amount);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JSONObject item = (JSONObject) getItem(position);
            holder.titleTextView.setText(item.optString("title"));
            holder.createtimeTextView.setText(item.optString("createtime"));
            holder.amountTextView.setText(item.optString("amount"));
            // The click target stores its position under the id key, and the adapter itself
            // handles the click.
            View whole = convertView.findViewById(R.id.listview_item_whole);
            whole.setTag(R.id.listview_item_whole, position);
            whole.setOnClickListener(this);
            return convertView;
        }

        // 点一笔提现，看这笔提现的详情
        @Override
        public void onClick(View v) {
            // optJSONObject returns null for an index out of range, which the null check covers.
            JSONObject item = (JSONObject) getItem((Integer) v.getTag(R.id.listview_item_whole));
            if (item != null && "3".equals(item.optString("type"))) {
                Intent intent = new Intent(NewProfitDetailActivity.this, ProfitWithdrawDetailActivity.class);
                // The minus sign is stripped from the amount, so "-50.00" becomes "50.00".
                intent.putExtra(ProfitWithdrawDetailActivity.INTENT_KEY_WITHDRAW_AMOUNT, item.optString("amount").replace("-", ""));
                intent.putExtra(ProfitWithdrawDetailActivity.INTENT_KEY_WITHDRAW_WAY, item.optString("way"));
                intent.putExtra(ProfitWithdrawDetailActivity.INTENT_KEY_WITHDRAW_DATE, item.optString("createtime"));
                startActivity(intent);
            }
        }
    }


    private class ProfitRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // 下拉刷新第一页，上拉取下一页
            getCapitalAccountSeqAsyncTask(refreshView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()  {
        @Override
        public void handleMessage(Message msg) {
            // Every reply, success or failure, clears the task and stops the spinner before
            // dispatch.
            mGetCapitalAccountSeqAsyncTask = null;
            ll_pullview.onRefreshComplete();
            switch (msg.what) {
                case GetCapitalAccountSeqAsyncTask.REFRESH_CAPITAL_ACCOUNT_SEQ:
                    refreshCapitalAccountSeqSuccess((String) msg.obj);
                    break;
                case GetCapitalAccountSeqAsyncTask.GET_CAPITAL_ACCOUNT_SEQ:
                    getCapitalAccountSeqSuccess((String) msg.obj);
                    break;
                case GetCapitalAccountSeqAsyncTask.GET_CAPITAL_ACCOUNT_SEQ_FAIL:
                    Toast.makeText(NewProfitDetailActivity.this, R.string.common_network_timeout, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };





    /**
     * The tab index, sent as the first request argument.
     */
    private int type;
    // 全部 0、收入 1、消费 2、提现 3：选中的一栏变色，重新取第一页
    private void onSelectedType(View view) {
        TextView[] tabs = {mProfitAll, mProfitIncome, mProfitConsume, mProfitWithdraw};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                type = i;
            }
            tabs[i].setTextColor(getResources().getColor(tabs[i] == view ? R.color.text_color_ff3c64 : R.color.default_text_content));
        }
        // The list is emptied at once, so the old tab's entries do not show while the new tab
        // loads.
        profitItemsJSONArray = new JSONArray();
        adapter.notifyDataSetChanged();
        // Calling with isRefresh true also cancels any request still running for the previous tab.
        getCapitalAccountSeqAsyncTask(true);
    }

    private PullToRefreshListView ll_pullview;
    private void initView() {
        backView = findViewById(R.id.img_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.profit_detail);
        mProfitAll = (TextView) findViewById(R.id.profit_all);
        mProfitIncome = (TextView) findViewById(R.id.profit_income);
        mProfitWithdraw = (TextView) findViewById(R.id.profit_withdraw);
        mProfitConsume = (TextView) findViewById(R.id.profit_consume);
        mProfitAll.setOnClickListener(this);
        mProfitIncome.setOnClickListener(this);
        mProfitWithdraw.setOnClickListener(this);
        mProfitConsume.setOnClickListener(this);
        ll_pullview = (PullToRefreshListView) findViewById(R.id.pull_ref_list);
        // BOTH enables pulling from the top and from the bottom, which ProfitRefreshListener tells
        // apart.
        ll_pullview.setMode(PullToRefreshBase.Mode.BOTH);
        ll_pullview.setOnRefreshListener(new ProfitRefreshListener());
        adapter = new MyListAdapter();
        ll_pullview.setAdapter(adapter);
    }
    private static class ViewHolder {
        TextView titleTextView;
        TextView createtimeTextView;
        TextView amountTextView;
    }
    /**
     * The last loaded page: 1 after a refresh, otherwise the page number the reply reports.
     */
    private int page;

    private GetCapitalAccountSeqAsyncTask mGetCapitalAccountSeqAsyncTask;

    private void getCapitalAccountSeqAsyncTask(boolean isRefresh) {
        // 换了类型时丢掉还没回来的请求
        if (mGetCapitalAccountSeqAsyncTask != null) {
            mGetCapitalAccountSeqAsyncTask.cancel(true);
        }
        mGetCapitalAccountSeqAsyncTask = new GetCapitalAccountSeqAsyncTask(this, handler);
        // The arguments are type, the page (1 for a refresh, otherwise page + 1, for example 3
        // after page 2) and the refresh flag as text.
        mGetCapitalAccountSeqAsyncTask.execute(String.valueOf(type), String.valueOf(isRefresh ? 1 : page + 1),
                String.valueOf(isRefresh));
    }


    // 下一页：接在后面；空页为没有更多
    private void getCapitalAccountSeqSuccess(String ret) {
        try {
            JSONObject data = new JSONObject(ret).getJSONObject("data");
            JSONArray list = data.getJSONArray("list");
            if (list.length() == 0) {
                Toast.makeText(this, R.string.nomore_items, Toast.LENGTH_SHORT).show();
                return;
            }
            // page advances only when entries come back, so after an empty reply the next pull
            // asks for the same page.
            page = data.getInt("page");
            for (int i = 0; i < list.length(); i++) {
                profitItemsJSONArray.put(list.get(i));
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void refreshCapitalAccountSeqSuccess(String ret) {
        try {
            profitItemsJSONArray = new JSONObject(ret).getJSONObject("data").getJSONArray("list");
            // Resetting to 1 makes the next pull from the bottom ask for page 2.
            page = 1;
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
