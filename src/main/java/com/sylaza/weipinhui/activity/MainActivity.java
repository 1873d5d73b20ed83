/*
 * Hosts the app's three main pages in a ViewPager (0 recommend, 1 mine, 2 my shop) under a title
 * bar with a search box, a settings popup and a cart button with an amount badge. onCreate
 * inflates the layout and lets initView wire the views and the pager. It then fills the badge from
 * GetCartAmountTask's last stored count and asks Apk whether to offer an upgrade. Bottom tab
 * clicks move the pager, and page changes switch the cart icon and title bar through
 * TabPagerListener. Each time the activity comes back to the front, the badge is refreshed and the
 * stored exit flag is reset to 0.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.added.SharedPreferencesUtil;
import com.sylaza.weipinhui.added.requesttask.GetCartAmountTask;
import com.sylaza.weipinhui.task.GetStoreTask;
import com.sylaza.weipinhui.util.Apk;
import com.sylaza.weipinhui.util.CommonDialog1;

@SuppressLint({ "NewApi", "ResourceAsColor" })
@SuppressWarnings("deprecation")
public class MainActivity extends FloatOverlayerActivity implements View.OnClickListener {
    /** 底部醒目的标签签.... */
    private TextView recomendTab, mineTab, myshopTab;

    private ImageView recomendTabSel, mineTabSel, myshopTabSel;
    private View recomendTabLayout, mineTabLayout, myshopTabLayout;

    // The current page index decides which screen is shown, and isUpScrollViewAble, onBackPressed
    // and onPageSelected all branch on getCurrentItem().
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private TabPagerListener mTabPagerListener;
    /** Fragment管理器... */
    private FragmentTransaction fragmentTransaction;
    // The three page fragments are created once in initView and handed to the pager by position
    // through TabPagerAdapter.getFragment.
    private RecommendFragmentNew recommendFragment;
    private MyShopFragmentNew myshopFragment;
    // 个人中心
    private MineFragment mineFragment;

    // 回到此界面时刷新购物车数量并重置退出标记
    @Override
    protected void onRestart() {
        super.onRestart();
        setCartNum();
        // The same exit_info/exit_flag reset runs in onResume too, and commit() writes it
        // synchronously before returning.
        Editor editor = getSharedPreferences("exit_info", MODE_PRIVATE).edit();
        editor.putInt("exit_flag", 0);
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached count is shown at once, so the badge is current before the request below
        // answers.
        setCartNum();
        // 向服务器取购物车数量（超过刷新间隔才请求），结果由 handler 刷新角标
        GetCartAmountTask.requestCartAmount(this, handler);
        Editor editor = getSharedPreferences("exit_info", MODE_PRIVATE).edit();
        editor.putInt("exit_flag", 0);
        editor.commit();
    }

    private GetStoreTask getStoreTask;
    Apk apk;


    // 网络获取的店铺数据转json字符串
    @SuppressLint("HandlerLeak")
    private Handler handler = new MainActivityHandler(this);

    private void getStoreTask() {
        if (getStoreTask != null) {
            getStoreTask.cancel(true);
            getStoreTask = null;
        }
        getStoreTask = new GetStoreTask(handler, this);
        getStoreTask.execute();
    }


    @Override
    public void onDestroy() {
        // A store request that is still referenced is cancelled and the reference dropped, so
        // nothing of it is held past destruction.
        super.onDestroy();
        if (getStoreTask != null) {
            getStoreTask.cancel(true);
            getStoreTask = null;
        }

    }

    // 回到顶部的浮层只在首页列表上出现
    @Override
    protected boolean isUpScrollViewAble() {
        return mViewPager.getCurrentItem() == 0;
    }

    @Override
    protected void setIsUpScrollViewAble(boolean isScrollViewAble) {
    }

    @Override
    protected void onUpScrollViewClick() {
        // Forwards the floating back-to-top tap to the recommend list, the only page on which the
        // layer is enabled.
        recommendFragment.onUpScrollViewClick();
    }



    View clearView;
    // 搜索
    private View searchButton;
    // 添加分享店铺按钮
    private View  settingView, shareShopView;
    private View.OnClickListener mActionBarListener;
    private View.OnKeyListener mSearchEdittextOnKeyListener;
    // 标题栏
    private View titleLayout;
    private View layout1;
    private View layout2;
    private boolean shouldShowToTopButton;
    private View shopcarView;

    private TextView mCartAmountTextView;
    private ImageView shopcarIcon;

    EditText searchEditText;

    private PopupWindow pwSetMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setContentView must come after requestWindowFeature, because the framework rejects
        // feature requests once content has been set.
        setContentView(R.layout.activity_main);

        // initView must run before setCartNum and before the key listener below, since both use
        // views it looks up (mCartAmountTextView, searchEditText).
        initView();
        setCartNum();
        // apk is kept in a field because MainActivityUpdateButtons later calls
        // activity.apk.goInstall() when the upgrade is confirmed.
        apk = new Apk(this);
        onVersionUpdateSuccess(apk.checkVersion());

        mActionBarListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch (id) {
                // 进入购物车按钮
                    case R.id.iv_shopcar_main:
                        // A user who is not logged in is sent to the login screen instead of the cart.
                        if (!isLogined()) {
                            Intent loginIntent = new Intent(MainActivity.this, AllLoginActivity.class);
                            startActivity(loginIntent);
                        } else {
                            Intent shopcarIntent = new Intent(MainActivity.this, ShopCatrActivity.class);
                            startActivity(shopcarIntent);
                        }
                        break;
                    // 搜索按钮
                    case R.id.layout_search:
                        goToSearchPage();
                        break;
                    case R.id.rg_top_right:
                        break;
                    default:
                        break;
                }
            }
        };

        //键盘回车搜索监听
        mSearchEdittextOnKeyListener = new MainActivitySearchKeyListener(this);
        // Enter from the key path starts a search; the soft keyboard's search action is handled by
        // the editor-action listener set in initView.
        searchEditText.setOnKeyListener(mSearchEdittextOnKeyListener);


        setCartNum();

        checkUpdate();
    }

    private void checkUpdate(){
    }

    private void showUpdateDiaolg(final String url) {
        // 自定义一个对话框
        final Dialog dialog = new Dialog(MainActivity.this,R.style.dialog_style);
        // 设置当前的XML布局
        dialog.setContentView(R.layout.update);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // 得到当前窗口对象
        Window window  = dialog.getWindow();
        // 得到窗口对象参数
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        WindowManager wm = MainActivity.this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        params.width  = (int) (display.getWidth() * 0.67);
        params.height = (int) (display.getHeight() * 0.16);
        // 为按钮绑定事件
        Button updata = (Button) dialog.findViewById(R.id.button1);
        updata.setOnClickListener(new MainActivityDownloadListener(this, dialog, url));
    }

    private void showSetStoreDialog() {
    }

    private void onVersionUpdateSuccess(Message msg){
        // There is no default branch, so any what other than Apk.UPDATE_DIALOG shows nothing.
        switch (msg.what) {
            case Apk.UPDATE_DIALOG:
                goUpdate();
                break;
        }
    }

    private void goUpdate(){
        // The dialog's confirm button is routed to MainActivityUpdateButtons, which starts the
        // install through apk.
        CommonDialog1.showNormalDialog(this, getString(R.string.common_dialog_upgrade_title), getString(R.string.common_dialog_upgrade_msg), new MainActivityUpdateButtons(this)).show();
    }

    public void showExitDialog() {
        // Confirming ends this activity through MainActivityExitButtons, and cancelling keeps it
        // open.
        CommonDialog1.showNormalDialog(MainActivity.this, getString(R.string.common_dialog_quit_title), getString(R.string.common_dialog_quit_msg), new MainActivityExitButtons(this)).show();
    }

    public void onBackPressed() {

        // 只在首页（第 0 页）询问是否退出；我的、店铺页按返回键停留在本页
        if (mViewPager.getCurrentItem() == 0) {
            if(mViewPager.getCurrentItem() == 1){
                mViewPager.setCurrentItem(1,false);
            }else if (mViewPager.getCurrentItem() == 2){
                mViewPager.setCurrentItem(2,false);
            }else if (recommendFragment.isVisible()){
                // On page 0 the exit dialog appears only while recommendFragment reports
                // isVisible(); otherwise the key press ends with no action.
                showExitDialog();
            }
        } else {
            // Here the page is 1 or 2, so setCurrentItem re-selects the current page without
            // animation and back does not leave the activity; super.onBackPressed is never called
            // in this method.
            if(mViewPager.getCurrentItem() == 1){
                mViewPager.setCurrentItem(1,false);
            }else if (mViewPager.getCurrentItem() == 2){
                mViewPager.setCurrentItem(2,false);
            }else if (recommendFragment.isVisible()){
                showExitDialog();
            }
        }

    }

    // 已登录：保存有访问令牌
    private boolean isLogined() {
        // Any non-empty access_token counts as logged in, and a missing key falls back to "" and
        // reads as logged out.
        return !"".equals(new SharedPreferencesUtil(this).getString("access_token", ""));
    }

    //更新购物车数量
    void setCartNum() {
        // Shows the piece count the server last reported (GetCartAmountTask). Any error, or a view
        // that is not found yet, is swallowed and leaves the badge as it was.
        try {
            int num = 0;
            // A logged-out user always gets 0, which hides the badge whatever count the task last
            // stored.
            if (isLogined()) {
                num = GetCartAmountTask.getCartAmount();
            }

            if (num == 0) {
                mCartAmountTextView.setVisibility(View.GONE);
            } else {
                mCartAmountTextView.setVisibility(View.VISIBLE);
            }

            // Worked example: 5 shows "5", 99 shows "99" and 120 shows "99+"; 0 hides the badge
            // even though its text is still set to "0".
            if (num < 100) {
                mCartAmountTextView.setText(num + "");
            } else {
                mCartAmountTextView.setText("99+");
            }

        } catch (Exception e) {

        }
    }

    private void initView() {
        // layout_search is the EditText itself, and its text drives the clear button's visibility
        // through MainActivitySearchWatcher.
        searchEditText = (EditText)this.findViewById(R.id.layout_search);
        searchEditText.addTextChangedListener(new MainActivitySearchWatcher(this));
        clearView = findViewById(R.id.layout_search_clear);
        clearView.setOnClickListener(new MainActivityClearListener(this));
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {

                    goToSearchPage();
                }
                // Returning false lets the editor still run its default handling after the search
                // page has been started.
                return false;
            }
        });

        titleLayout = findViewById(R.id.layout_title_main);
        searchButton = findViewById(R.id.btn_search_search);
        // shopcarIcon and shopcarView are the same view: the ImageView reference is used for
        // visibility changes and the plain one for the click listener, whose clicks land in this
        // activity's onClick.
        shopcarIcon = (ImageView) findViewById(R.id.iv_shopcar_main);
        shopcarView = findViewById(R.id.iv_shopcar_main);
        mCartAmountTextView = (TextView) findViewById(R.id.tv_shopcar_amount_main);

        searchButton.setOnClickListener(this);
        shopcarView.setOnClickListener(this);
        settingView = findViewById(R.id.setting);
        settingView.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.vp_container_main);
        // A limit of 3 covers all three pages, so once created every page stays alive in the
        // pager.
        mViewPager.setOffscreenPageLimit(3);
        recommendFragment = new RecommendFragmentNew();
        mineFragment = new MineFragment();
        myshopFragment = new MyShopFragmentNew();
        mTabPagerAdapter = new TabPagerAdapter();
        mTabPagerListener = new TabPagerListener();
        mViewPager.setAdapter(mTabPagerAdapter);
        mViewPager.setOnPageChangeListener(mTabPagerListener);

        recomendTabLayout = findViewById(R.id.layout_tabs_recomend);
        recomendTabLayout.setOnClickListener(this);
        initRecomendMunu();

        myshopTabLayout = findViewById(R.id.layout_tabs_myshop);
        myshopTabLayout.setOnClickListener(this);
        initmyshopMunu();

        mineTabLayout = findViewById(R.id.layout_tabs_mine);
        mineTabLayout.setOnClickListener(this);

        // Each init call moves the pager, so this last one wins: the activity opens on page 1
        // (mine) with the cart icon hidden, overriding the page 0 and page 2 calls above.
        initMineTabTitle();
    }

    void goToSearchPage() {
        // The trimmed text is sent as is, so an empty box still opens the result page with an
        // empty query.
        String searchString = searchEditText.getText().toString().trim();
        Intent searchIntent = new Intent(MainActivity.this, SearchGoodsResultActivity.class);
        searchIntent.putExtra("detail_info_main_search", searchString);
        startActivity(searchIntent);
    }

    // 个人中心标题栏
    @SuppressLint("ResourceAsColor")
    private void initMineTabTitle() {
        shopcarIcon.setVisibility(View.GONE);
        mViewPager.setCurrentItem(1);
    }

    // 推荐标题栏
    @SuppressLint("ResourceAsColor")
    private void initRecomendMunu() {
        titleLayout.setVisibility(View.VISIBLE);
        shopcarIcon.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(0);
    }

    // 我的店铺标题栏
    @SuppressLint("ResourceAsColor")
    private void initmyshopMunu() {
        shopcarIcon.setVisibility(View.GONE);
        mViewPager.setCurrentItem(2);
    }

    // Fragment pager that adds each fragment under a per-position tag on first use and only
    // re-attaches it afterwards. All changes of one pager update share a single transaction,
    // committed in finishUpdate.
    private class TabPagerAdapter extends PagerAdapter {
        private FragmentManager mFragmentManager;
        private FragmentTransaction mCurTransaction = null;

        public TabPagerAdapter() {
            mFragmentManager = getSupportFragmentManager();
        }

        /**
         * Positions map to 0 recommend, 1 mine and 2 my shop; any other position gives null, and
         * getCount of 3 keeps such positions out.
         */
        private Fragment getFragment(int position) {
            switch (position) {

                case 0:
                    return recommendFragment;

                case 1:
                    return mineFragment;

                case 2:
                    return myshopFragment;

            }
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public Object instantiateItem(View view, int position) {
            // The transaction is opened lazily, so the instantiateItem calls of one update are
            // batched into it.
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            final Fragment fragment = getFragment(position);
            final long itemId = position;
            // Example: a container with id 7 at position 2 gets the tag "android:switcher:7:2",
            // and the same tag finds the fragment again later.
            String name = "android:switcher:" + view.getId() + ":" + itemId;
            Fragment preFragment = mFragmentManager.findFragmentByTag(name);
            if (preFragment == null) {
                mCurTransaction.add(view.getId(), fragment, name);
            } else {
                // A fragment already registered under that tag is re-attached rather than added a
                // second time.
                mCurTransaction.attach(fragment);
            }

            return fragment;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // This only makes sure a transaction exists; no fragment is detached or removed, so
            // pages stay in the FragmentManager.
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
        }

        @Override
        public void finishUpdate(View container) {
            if (mCurTransaction != null) {
                // Committing with state loss keeps a page change after onSaveInstanceState from
                // throwing; executePendingTransactions then builds the fragment views at once, so
                // isViewFromObject can match them.
                mCurTransaction.commitAllowingStateLoss();
                mCurTransaction = null;
                mFragmentManager.executePendingTransactions();
            }
        }

        @Override
        public int getCount() {

            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's view is the fragment's root view, and until that view exists this returns
            // false.
            return (((Fragment) object).getView() == view);
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so restoreState has nothing to read.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    private class TabPagerListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {

            // Page 0 shows the title bar and the cart icon; pages 1 and 2 hide the cart icon but
            // leave the title bar as it was.
            switch (position) {
                case 0:
                    titleLayout.setVisibility(View.VISIBLE);
                    shopcarIcon.setVisibility(View.VISIBLE);
                    clearAllBgAndFontStyle();
                    break;
                case 1:
                    shopcarIcon.setVisibility(View.GONE);
                    clearAllBgAndFontStyle();
                    if (recomendTabSel != null)
                        recomendTabSel.setImageResource(R.drawable.tab_recommend_sel);
                    break;
                case 2:
                    shopcarIcon.setVisibility(View.GONE);
                    clearAllBgAndFontStyle();
                    if (recomendTabSel != null)
                        recomendTabSel.setImageResource(R.drawable.tab_recommend_sel);
                    // 商品在别处变动过（addGoodSuccess）时商铺页刷新
                    myshopFragment.resumeView();
            }
        }

        private void clearAllBgAndFontStyle() {
        }
    }

    public void showAdvertiseDialog(String ImageUrl, final String url) {
        // The close callback is empty, so closing the dialog has no side effect here.
        Dialog d = CommonDialog1.showNoButtonDialog(this, new CommonDialog1.CloseDialog() {
            @Override
            public void close() {
            }
        });
        View advertiseView = LayoutInflater.from(this).inflate(R.layout.dialog_advertise, null);
        ImageView advertise = (ImageView) advertiseView.findViewById(R.id.ads_img);
        ImageLoader im = ImageLoader.getInstance();
        im.init(ImageLoaderConfiguration.createDefault(this));
        // The default banner is shown while loading, on a failed load and for an empty uri, and
        // images are cached both in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).showImageOnFail(R.drawable.default_banner)
                .showImageForEmptyUri(R.drawable.default_banner).showImageOnLoading(R.drawable.default_banner).build();
        im.displayImage(ImageUrl + "", advertise, options);
        // Tapping the ad opens ActiveDetailActivity on url; this listener does not dismiss the
        // dialog.
        advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ActiveDetailActivity.class);
                intent.putExtra(ActiveDetailActivity.KEY_URL, url);
                startActivity(intent);
            }
        });
        d.setContentView(advertiseView);
    }
    @Override
    public void onClick(View v) {
        // Tab ids map to pages as recommend 0, mine 1 and my shop 2.
        switch (v.getId()) {
            case R.id.layout_tabs_recomend:

                    mViewPager.setCurrentItem(0);

                break;
            case R.id.layout_tabs_myshop:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.layout_tabs_mine:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.btn_search_search:
                goToSearchPage();
                break;
            case R.id.layout_search_clear:
                // Clearing the text also hides the clear button, because MainActivitySearchWatcher
                // reacts to the now-empty text.
                searchEditText.setText("");
                break;
            case R.id.setting:
                // The settings popup is built on first use and then reused, dropping down from the
                // settings view each time.
                if (pwSetMenu == null) {
                    pwSetMenu = new SetMenuPopupWindow(this);
                }
                pwSetMenu.showAsDropDown(settingView);
                break;
            case R.id.iv_shopcar_main:
                // A user who is not logged in is sent to the login screen instead of the cart.
                if (!isLogined()) {
                    Intent loginIntent = new Intent(MainActivity.this, AllLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    Intent shopcarIntent = new Intent(MainActivity.this, ShopCatrActivity.class);
                    startActivity(shopcarIntent);
                }
                break;
            default:
                break;
        }
    }
}
