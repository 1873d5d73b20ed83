/*
 * Saves store settings by sending them to EditStore on a worker thread and posting the reply to
 * the handler. The settings are name, logo, Gonggao, WeixinNum, other contact details, real name,
 * phone visibility and theme.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

/**
 * @name EditStoreThread Edit Store Task.
 */
public class EditStoreThread extends PublicThread {

    private int mThemeId;
    private String WeixinNum;
    private int mIsShowPhoneNum;
    private String realName;
    private String mOtherContactInfo;
    private String StoreName;
    private String Gonggao;
    private String StoreLogo;

    static {
        fixHelper.fixfunc(new int[]{35, 36});
    }

    /**
     * The two constructors take isShowPhoneNum and themeId, both ints, in opposite orders, so a
     * swap at a call site compiles and sends the wrong values.
     */
    public EditStoreThread(String gonggao, String storeLogo, String storeName, String weixinNum,
            String otherContactInfo, String realname, int isShowPhoneNum, int themeId,
            Handler handler, Context context) {
        this.Gonggao = gonggao;
        this.StoreLogo = storeLogo;
        this.StoreName = storeName;
        this.WeixinNum = weixinNum;
        this.mOtherContactInfo = otherContactInfo;
        this.realName = realname;
        this.mIsShowPhoneNum = isShowPhoneNum;
        this.mThemeId = themeId;
        this.mHandler = handler;
        this.mContext = context;
    }

    /**
     * 旧版修改店铺（EditShopActivity）：无公告与真实姓名。
     */
    public EditStoreThread(Handler handler, String storeName, String storeLogo, String weixinNum, int themeId,
            int isShowPhoneNum, String otherContactInfo, Context context) {
        // storeName and storeLogo, like the two ints, sit in different positions from the full
        // constructor.
        this(null, storeLogo, storeName, weixinNum, otherContactInfo, null, isShowPhoneNum, themeId, handler, context);
    }

    /** 修改店铺：37 返回应答，0 网络失败 */
    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Every key is put even when null, as the short constructor leaves Gonggao and RealName
        // null; the int fields are boxed.
        map.put("Gonggao", Gonggao);
        map.put("StoreLogo", StoreLogo);
        map.put("StoreName", StoreName);
        map.put("WeixinNum", WeixinNum);
        map.put("OtherContactInfo", mOtherContactInfo);
        map.put("RealName", realName);
        map.put("IsShowPhoneNum", mIsShowPhoneNum);
        map.put("ThemeId", mThemeId);
        String result = HttpUtil.getHttpObject("EditStore", map, mContext);
        sendMessage(result == null ? 0 : 37, result, 0, 0);
    }
}
