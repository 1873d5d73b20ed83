/*
 * Loads a page of the product library from GetProductLibrary in the background, mapping up to
 * seven positional parameters onto request keys and dropping nulls. It then posts separate codes
 * for the first page and later pages. It extends AsyncTask directly with its own handler and
 * context.
 */
package com.sylaza.weipinhui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

public class getProductLibraryTask extends AsyncTask {
    Context context;
    Handler handler;
    /**
     * Set from params[1] on the worker thread and read in onPostExecute, which AsyncTask runs
     * after doInBackground returns.
     */
    String page;

    static {
        fixHelper.fixfunc(new int[]{2720, 2721, 2722, 2723, 2724});
    }

    public getProductLibraryTask(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    /**
     * 获取商品库：storeId, page, 品牌id, 分类id, 关键字, 排序(1库存 2返利 3价格 4销量 其他上新), 顺序(ASC/DESC)；
     * 为null的不传
     */
    protected String doInBackground(String... params) {
        String result = null;
        try {
            // With fewer than two params this throws before page is set; the catch returns null,
            // so the outcome is message 75.
            page = params[1];
            String[] keys = {"storeId", "pageindex", "branGUID", "categoryId", "keywords", "sort", "sequence"};
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Example: {"7","2",null,null,"shoe"} sends storeId=7, pageindex=2, keywords=shoe;
            // nulls and missing trailing params are omitted, and params beyond seven are ignored.
            for (int i = 0; i < keys.length && i < params.length; i++) {
                if (params[i] != null) {
                    map.put(keys[i], params[i]);
                }
            }
            result = HttpUtil.getHttpObject("GetProductLibrary", map, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void onPostExecute(String result) {
        // 第一页：74 成功 / 75 失败；更多页：76 成功 / 77 失败
        boolean first = page == null || page.equals("1");
        int what;
        if (result == null) {
            what = first ? 75 : 77;
        } else {
            what = first ? 74 : 76;
        }
        // Without a handler the outcome is dropped.
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, result));
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String[] strings = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            strings[i] = params[i] == null ? null : params[i].toString();
        }
        return doInBackground(strings);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute(result == null ? null : result.toString());
    }
}
