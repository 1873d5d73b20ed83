/*
 * Binds a bank account on a worker thread by sending the holder's name, account number and bank
 * name to BandBankAccount. ID card, province and city are sent too, and may be null.
 */
package com.sylaza.weipinhui.thread;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.sylaza.weipinhui.util.HttpUtil;

import java.util.HashMap;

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
     * Parameter order differs from field order and all six values are Strings, so a swapped
     * argument compiles silently.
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

    /**
     * 旧版绑卡（AddBankNumActivity）：户名、卡号、"开户行 支行"，无身份证与省市。
     */
    public BandbankaccountThread(Handler handler, String realname, String bankAccount, String bankName,
            Context context) {
        this(bankAccount, null, bankName, null, null, realname, handler, context);
    }

    @Override
    public void run() {
        // 绑定银行卡：35 带应答（code、message），网络失败 0
        HashMap<String, Object> map = new HashMap<String, Object>();
        // All six keys are always put, null values included, since HashMap accepts them.
        map.put("bankAccount", mBankAccount);
        map.put("bankCity", mBankCity);
        map.put("bankName", mBankName);
        map.put("bankProvince", mBankProvince);
        map.put("idCard", mIdCard);
        map.put("realname", mRealname);
        String result = HttpUtil.getHttpObject("BandBankAccount", map, mContext);
        sendMessage(result == null ? 0 : 35, result, 0, 0);
    }
}
