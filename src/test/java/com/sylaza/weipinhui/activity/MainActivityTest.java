package com.sylaza.weipinhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylaza.weipinhui.AppTestBase;
import com.sylaza.weipinhui.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The home tab after login: the server's layout, goods page by page, adding goods to the store. */
public class MainActivityTest extends AppTestBase {

    private FragmentActivity activity;
    private ListView list;

    @Before
    public void loggedIn() throws Exception {
        loginAs(ZHANGSAN);
    }

    private void openHome() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecommendFragmentNew()).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        list = ((PullToRefreshListView) activity.findViewById(R.id.ll_pullview)).getRefreshableView();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return goodsNames().size() > 0;
            }
        });
    }

    /** Every text the home list shows, row by row. */
    private List<String> texts() {
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), out);
        }
        return out;
    }

    private List<String> goodsNames() {
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView name = (TextView) row.findViewById(R.id.tv_goods_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** The goods library's newest item (the home list's first row). */
    private JSONObject newest() throws Exception {
        JSONArray all = server.db.getJSONArray("products");
        JSONObject newest = all.getJSONObject(0);
        for (int i = 1; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("addedTime").compareTo(newest.getString("addedTime")) > 0) {
                newest = all.getJSONObject(i);
            }
        }
        return newest;
    }

    private View goodsRow(String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView tv = (TextView) row.findViewById(R.id.tv_goods_name);
            if (tv != null && tv.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private ViewPager pager(int id) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View pager = adapter.getView(i, null, list).findViewById(id);
            if (pager != null) {
                return (ViewPager) pager;
            }
        }
        throw new AssertionError("no pager");
    }

    @Test
    public void homePageShowsTheServersBannerSubjectsAndGoods() throws Exception {
        openHome();
        assertEquals(2, pager(R.id.homepage_list_item_banner_viewpager).getAdapter().getCount());
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("冬季护肤专场"));   // subject title row
        assertTrue(texts.toString(), texts.contains("新店开张，首单包邮")); // information ticker
        ViewPager categories = pager(R.id.homepage_list_item_category_viewpager);
        List<String> names = new ArrayList<String>();
        collect((View) categories.getAdapter().instantiateItem(categories, 0), names);
        assertEquals("[美妆个护, 食品饮料, 母婴用品]", names.toString());
        // one page of four goods, the newest first
        assertEquals(4, goodsNames().size());
        assertEquals(newest().getString("productName"), goodsNames().get(0));
    }

    @Test
    public void pullingUpAddsTheNextPageOfGoods() throws Exception {
        openHome();
        PullToRefreshListView ptr = (PullToRefreshListView) activity.findViewById(R.id.ll_pullview);
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        PullToRefreshBase.OnRefreshListener<ListView> l = (PullToRefreshBase.OnRefreshListener<ListView>) f.get(ptr);
        l.onRefresh(ptr);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return goodsNames().size() == 8;
            }
        });
    }

    @Test
    public void addingAGoodsItemPutsItInTheUsersStore() throws Exception {
        openHome();
        final JSONObject goods = newest();   // not in store 1 yet
        final String name = goods.getString("productName");
        assertEquals(View.VISIBLE, goodsRow(name).findViewById(R.id.purchase).getVisibility());
        goodsRow(name).findViewById(R.id.purchase).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return server.findBy("stores", "id", 1).getJSONArray("productIds").toString().contains(goods.getString("id"));
            }
        });
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return goodsRow(name).findViewById(R.id.delete_product).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, goodsRow(name).findViewById(R.id.purchase).getVisibility());
    }
}
