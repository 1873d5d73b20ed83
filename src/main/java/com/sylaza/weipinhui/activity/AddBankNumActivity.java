/*
 * Edits the bank card bound to the account. initValue shows a progress dialog and starts
 * myProfitThread with the shared handler, and the handler's what 28 branch pre-fills the name,
 * bank, branch and card number. The bank is picked from a popup list over the banks array. The
 * save button opens a confirm dialog whose positive button runs chgBankAccount, which validates
 * the fields and starts BandbankaccountThread on the same handler; its what 35 branch handles the
 * reply. The "addbank" and "falsh" intent extras, read in initTopView, decide the title, the skip
 * button, where skip leads and whether back can leave.
 */
package com.sylaza.weipinhui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.thread.BandbankaccountThread;
import com.sylaza.weipinhui.thread.myProfitThread;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.Log;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.SharedPreferencesHelper;
import com.sylaza.weipinhui.util.WeidianAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类简介描述：添加银行账号的类
 */
public class AddBankNumActivity extends DefaultActivity implements AdapterView.OnItemSelectedListener {

    private Dialog mDialog;
    private EditText et_person_name;//持卡人姓名
    private EditText et_bank_num;//银行卡卡号
    private EditText et_bank_num_retype;//再次输入的银行卡卡号
    private EditText et_bank_branch;//开户支行
    private TextView tv_save_info;//保存
    private TextView tv_skip;//跳过
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read from the "addbank" extra, default false; when true the skip button shows, a successful
     * save opens MainActivity, and onBackPressed does nothing.
     */
    private boolean addbank = false;
    /**
     * Read from the "falsh" extra, default true; decides whether skip opens MainActivity before
     * finishing.
     */
    private boolean falsh = true;
    private Spinner spinner_account_open_bank;
    /** 用于展示银行列表的 */
    private TextView account_bank_view;
    /**
     * Filled by the handler's what 28 branch, where bankname is split at its first space into
     * bankname and bank_branch.
     */
    private String bankaccount = null;
    private String bankname = null;
    private String masterName = null;
    private String bank_branch = null;
    /**
     * Bank names from R.array.banks; the popup adapter and its click listener index into this
     * array by position, so it must be loaded in initValue before showBankPop runs.
     */
    private String[] banks = null;
    private PopupWindow pop = null;

    View.OnClickListener myOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.tv_save_info://保存
                chgBankAccountDialog();
                break;
            case R.id.tv_skip://跳过
                // Skip always finishes; only when falsh is true does it first start MainActivity.
                if (falsh) {
                    Intent intent = new Intent(AddBankNumActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.account_bank_view:
                showBankPop();
                break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        WeipinApplication.instance.mAppUtil.addActivity(this);
        // initTopView must run before initView, because initView reads addbank to decide whether
        // the skip button shows.
        initTopView();
        initView();
        initValue();
    }

    /**
     * 初始化头部视图
     */
    private void initTopView() {
        addTitleView();
        // 添加银行账号成功后，进入主界面
        addbank = getIntent().getBooleanExtra("addbank", false);
        falsh = getIntent().getBooleanExtra("falsh", true);
        Log.i("", "haveBeenBind=" + addbank);
        if (addbank) {
            setTopTitle(R.string.AddBankNum_add_bank);
        } else {
            setTopTitle(R.string.AddBankNum_chg_bank);
            // Only the change mode shows the back arrow; in add mode onBackPressed does nothing as
            // well.
            setImgBackVisibility(View.VISIBLE);
        }
        setRightVisibility(View.GONE);
    }

    /**
     * 初始化布局
     */

    private void initView() {
        et_person_name = (EditText) findViewById(R.id.et_person_name);
        spinner_account_open_bank = (Spinner) findViewById(R.id.spinner_account_open_bank);
        et_bank_num = (EditText) findViewById(R.id.et_bank_num);
        et_bank_num_retype = (EditText) findViewById(R.id.et_bank_num_retype);
        et_bank_branch = (EditText) findViewById(R.id.et_bank_branch);
        tv_save_info = (TextView) findViewById(R.id.tv_save_info);
        tv_skip = (TextView) findViewById(R.id.tv_skip);
        account_bank_view = (TextView) findViewById(R.id.account_bank_view);
        account_bank_view.setOnClickListener(myOnClickListener);
        tv_save_info.setOnClickListener(myOnClickListener);
        tv_skip.setOnClickListener(myOnClickListener);
        if (addbank) {// 跳过
            tv_skip.setVisibility(View.VISIBLE);
        }
    }

    private void initValue() {
        // 加载已绑定的银行卡信息
        ProgressDialogOperate.showProgressDialog(this);
        // The handler dismisses this progress dialog on whatever message arrives, including the
        // timeout case 0.
        new myProfitThread(handler, this).start();
        Resources res = getResources();
        // 读取银行列表，定义下拉列表内容
        ArrayAdapter<String> apModeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, res.getStringArray(R.array.banks));
        // 设置下拉列表的风格
        apModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_account_open_bank.setAdapter(apModeAdapter);
        // The spinner gets the same bank list, but its selection callbacks are empty; the chosen
        // bank is read from account_bank_view instead.
        spinner_account_open_bank.setOnItemSelectedListener(this);

        banks = res.getStringArray(R.array.banks);
    }

    /**
     * 弹出银行选择列表
     */
    private void showBankPop() {
        try {
            // Hides the soft keyboard before the list is shown.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(account_bank_view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            View view = LayoutInflater.from(this).inflate(R.layout.menu_bank, null);
            ListView listview = (ListView) view.findViewById(R.id.listview);
            listview.setAdapter(new ListAdapter(this));
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    // getItem returns null, so the position indexes banks directly; the text gets
                    // the normal content colour, as setMyBankName does for a loaded bank.
                    account_bank_view.setText(banks[position]);
                    account_bank_view.setTextColor(getResources().getColor(R.color.default_text_content));
                    if (pop != null) {
                        pop.dismiss();
                        pop = null;
                    }
                }

            });
            pop = new PopupWindow();
            // Focusable and outside touchable, together with a background drawable, let a tap
            // outside the popup or the back key dismiss it.
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setContentView(view);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            pop.setWidth(width);
            // Height is three fifths of the screen height, e.g. 1920 px gives 1152 px.
            pop.setHeight(height * 3 / 5);
            pop.setBackgroundDrawable(new BitmapDrawable());
            // 设置动画
            pop.setAnimationStyle(R.style.activityAnimation);
            // Replaces the screen width set above, so the list is exactly as wide as
            // account_bank_view and drops straight below it.
            pop.setWidth(account_bank_view.getWidth());
            pop.showAsDropDown(account_bank_view, 0, 0);
        } catch (Exception e) {
            // Any failure while building or showing the popup is only printed; the bank text stays
            // unchanged.
            e.printStackTrace();
        }
    }

    private void setMyBankName() {
        // An empty loaded bank name falls back to the placeholder text, which chgBankAccount then
        // treats as no bank chosen.
        if (bankname == null || bankname.equals("")) {
            account_bank_view.setText(getString(R.string.AddBankNum_china_bank));
        } else {
            account_bank_view.setText(bankname);
            account_bank_view.setTextColor(getResources().getColor(R.color.default_text_content));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.img_back:// 返回
            onBackPressed();
            break;
        }
    }

    /**
     * 提交银行卡信息
     */
    public void chgBankAccount() {
        String name = et_person_name.getText().toString();
        String bank_num = et_bank_num.getText().toString();
        String bank_num_retype = et_bank_num_retype.getText().toString();
        String bank_branch = et_bank_branch.getText().toString();
        String bank_open = account_bank_view.getText().toString();
        // The placeholder text counts as no bank, so it fails the empty check below.
        if (bank_open.equalsIgnoreCase(getString(R.string.AddBankNum_china_bank))) {
            bank_open = "";
        }
        // 校验用户输入值是否合法
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(bank_open) && !TextUtils.isEmpty(bank_num)
                && !TextUtils.isEmpty(bank_branch) && !TextUtils.isEmpty(bank_num_retype)
                && bank_num.equals(bank_num_retype) && bank_num.length() > 7) {
            // Reached only when all five fields are set, both card entries match and the number
            // has at least 8 characters; bank and branch are sent as one string joined by a space,
            // the form the what 28 branch splits at its first space.
            String openBankAndBranch = bank_open + " " + bank_branch;
            startThread(new BandbankaccountThread(handler, name, bank_num, openBankAndBranch, this), this);

        } else if (TextUtils.isEmpty(name)) {
            // Otherwise one toast names the first failure in the order name, bank, branch, number,
            // mismatch, length; e.g. a 7 character number that matches its retype passes every
            // check but the last.
            Toast.makeText(this, getString(R.string.AddBankNum_input_bank_owner), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(bank_open)) {
            Toast.makeText(this, getString(R.string.AddBankNum_china_bank), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(bank_branch)) {
            Toast.makeText(this, getString(R.string.layout_activityaddbank_branch), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(bank_num)) {
            Toast.makeText(this, getString(R.string.AddBankNum_input_card_id), Toast.LENGTH_LONG).show();
        } else if (!bank_num.equals(bank_num_retype)) {
            Toast.makeText(this, getString(R.string.AddBankNum_input_card_id_dif), Toast.LENGTH_LONG).show();
        } else if (bank_num.length() < 8) {
            Toast.makeText(this, getString(R.string.AddBankNum_conform_card_id), Toast.LENGTH_LONG).show();
        }
    }

    // 提示框
    public void chgBankAccountDialog() {
        // This local dialog is the one both button listeners capture and cancel.
        final WeidianAlertDialog mDialog = new WeidianAlertDialog(this);
        mDialog.setTitle("");
        mDialog.setContentStr(getString(R.string.AddBankNum_conform_modify_card_info));
        mDialog.setNegativeBtnStr(getString(R.string.common_cancel));
        mDialog.setNegativeBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.cancel();
                }
            }
        });
        mDialog.setPositiveBtnStr(getString(R.string.common_confirm));
        mDialog.setPositiveBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.cancel();
                }
                // Cancels first, then validates and submits; a validation failure only shows a
                // toast and the dialog does not reopen.
                chgBankAccount();
            }
        });
        mDialog.show();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message dismisses the progress dialog first, whether it is a timeout, a load
            // or a save reply.
            ProgressDialogOperate.dismissProgressDialog();
            super.handleMessage(msg);
            switch (msg.what) {
            case 0:
                Toast.makeText(AddBankNumActivity.this, getString(R.string.common_network_timeout), Toast.LENGTH_LONG)
                        .show();
                break;
            case 28:// 银行卡信息
                try {
                    JSONObject json;
                    // Card details come from the nested data object; a missing key throws
                    // JSONException and the rest of the fill is skipped.
                    json = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    if (msg.obj != null) {
                        bankaccount = json.getString("bankaccount").trim();
                        bankname = json.getString("bankname").trim();
                        masterName = json.getString("masterName").trim();
                        // Splits at the first space: "A B C" gives len 1, bankname "A" and
                        // bank_branch "B C"; without a space bankname stays whole and bank_branch
                        // keeps its earlier value.
                        int len = bankname.indexOf(" ");
                        Log.i("", "len=" + len);
                        if (len > 0) {
                            bank_branch = bankname.substring(len + 1, bankname.length());
                            bankname = bankname.substring(0, len);
                        }
                        Log.i("", "bank_branch=" + bank_branch);
                        Log.i("", "bankname=" + bankname);
                        et_person_name.setText(masterName);
                        et_bank_branch.setText(bank_branch);
                        setMyBankName();
                        // A non-empty card number means a card is already bound, so the title
                        // becomes change; otherwise add.
                        if (!TextUtils.isEmpty(bankaccount)) {
                            // 标题切换，填充数据
                            setTopTitle(R.string.AddBankNum_chg_bank);
                            et_bank_num.setText(bankaccount);
                        } else {
                            // 标题切换，填充数据
                            setTopTitle(R.string.AddBankNum_add_bank);
                            et_bank_num.setText(bankaccount);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 35:// 修改银行卡
                try {
                    JSONObject json;
                    json = new JSONObject(msg.obj.toString());
                    // Only code 200 counts as success; any other code shows the server's message.
                    if (json.getInt("code") == 200) {
                        // Add mode opens MainActivity and finishes; change mode clears
                        // mNeedCompleteBankInfo and leaves through onBackPressed, which finishes
                        // because addbank is false.
                        if (addbank) {// 新增银行卡成功
                            Intent intent = new Intent(AddBankNumActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {// 修改银行卡成功
                            sharedPreferencesHelper = SharedPreferencesHelper.getInstance(AddBankNumActivity.this);
                            sharedPreferencesHelper.putBooleanValue("mNeedCompleteBankInfo", false);
                            onBackPressed();
                        }
                        Toast.makeText(AddBankNumActivity.this, getString(R.string.AddBankNum_save_success),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AddBankNumActivity.this, json.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
            }
        }
    };

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        // In add mode back is ignored; otherwise the activity just finishes without the default
        // back handling.
        if (!addbank) {
            finish();
        }
    }

    /**
     * Adapter for the popup list that reads banks from the enclosing activity; getItem and
     * getItemId return null and 0 because the click listener works from the position.
     */
    public class ListAdapter extends BaseAdapter {
        LayoutInflater layoutInflater;

        public ListAdapter(android.content.Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return banks.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemView itemView = null;
            // Reuses recycled rows: a new row inflates item_integral_one and keeps its TextView in
            // the tag, and a reused row fetches it back from the tag.
            if (convertView == null) {
                itemView = new ItemView();
                convertView = layoutInflater.inflate(R.layout.item_integral_one, null);
                itemView.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(itemView);
            } else {
                itemView = (ItemView) convertView.getTag();
            }
            itemView.tv_text.setText(banks[position]);
            return convertView;
        }

        class ItemView {
            public TextView tv_text;
        }
    }

}
