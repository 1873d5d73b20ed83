package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;

public class BandbankaccountThread extends PublicThread {

    private String mBankAccount;
    private String mBankCity;
    private String mBankName;
    private String mBankProvince;
    private String mIdCard;
    private String mRealname;

    static {
        fixHelper.fixfunc(new int[]{4962, 4963});
    }

    /**
     * There are six String parameters in a row, and swapped arguments still compile, so callers
     * must follow this exact order.
     */
    public BandbankaccountThread(String bankAccount, String bankCity, String bankName,
            String bankProvince, String idCard, String realname, Handler handler, Context context) {
        this.mBankAccount = bankAccount;
        this.mBankCity = bankCity;
        this.mBankName = bankName;
        this.mBankProvince = bankProvince;
        this.mIdCard = idCard;
        this.mRealname = realname;
        this.mHandler = handler;
        this.mContext = context;
    }

    @Override
    public native void run();
}
