package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.added.requesttask.GetCapitalAccountSeqAsyncTask;

import org.json.JSONArray;


/**
 * 描述：收益详情
 */
public class NewProfitDetailActivity extends BaseActivity implements View.OnClickListener {

    private View backView;

    private MyListAdapter adapter;
    private TextView mProfitAll;
    private TextView mProfitConsume;
    /**
     * Shows the income total.
     */
    private TextView mProfitIncome;//收入
    private TextView mProfitWithdraw;

    private LayoutInflater mLayoutInflater;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View view) {

    }

    private JSONArray profitItemsJSONArray;
    private class MyListAdapter extends BaseAdapter implements View.OnClickListener {
        @Override
        public int getCount() {  return 0; }
        @Override
        public Object getItem(int position) {  return profitItemsJSONArray.optJSONObject(position); }
        @Override
        public long getItemId(int position) {
            // The item id is just the row position, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) { return null; }

        @Override
        public void onClick(View v) {
        }
    }


    private class ProfitRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        }
    }

    /**
     * An anonymous Handler implicitly references this activity. The annotation hides the lint
     * warning but not that reference, which lasts while messages are pending.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()  {
        @Override
        public void handleMessage(Message msg) {
        }
    };





    private int type;
    private void onSelectedType(View view) {
    }

    private PullToRefreshListView ll_pullview;
    private void initView() {
    }
    /**
     * Static nested class, so a holder kept on a recycled row does not retain the activity.
     */
    private static class ViewHolder {
        TextView titleTextView;
        TextView createtimeTextView;
        TextView amountTextView;
    }
    private int page;

    private GetCapitalAccountSeqAsyncTask mGetCapitalAccountSeqAsyncTask;

    private void getCapitalAccountSeqAsyncTask(boolean isRefresh) {
    }


    private void getCapitalAccountSeqSuccess(String ret) {
    }
    private void refreshCapitalAccountSeqSuccess(String ret) {
    }
}
