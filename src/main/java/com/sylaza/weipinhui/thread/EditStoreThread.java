package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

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
     * The parameter order differs from the field order. Six Strings come first, then
     * isShowPhoneNum before themeId, both ints, so swapped arguments of the same type compile
     * silently.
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

    @Override
    public native void run();
}
