/*
 * Entry screen for signing in. Phone login and registration open their own activities for a
 * result, and RESULT_OK from them or from phone binding opens MainActivity and closes this screen.
 * Weibo's AuthListener calls thirdPartyLogin directly, and the QQ and WeChat callbacks run through
 * their listener and handler classes. thirdPartyLogin stores the returned identity in fields and
 * starts a single ThirdPartyLoginTask that reports to the shared handler, and goBindPhone later
 * forwards those same fields. The destroyed flag lets late callbacks see that the screen is gone,
 * and wechatGet is a standalone HTTP GET helper for WeChat endpoints.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.http.CommonHttpUtil;
import com.sylaza.weipinhui.util.ToastUtil;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.solvitec.shareandlogin.qq.QQContext;
import com.solvitec.shareandlogin.sinaweibo.SinaWeiboContext;
import com.solvitec.shareandlogin.wechat.WeiXinContext;
import com.tencent.tauth.IUiListener;
import com.sylaza.weipinhui.added.requesttask.ThirdPartyLoginTask;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Login screen offering phone login, registration, and WeChat, Weibo and QQ sign-in. Listeners
 * reach its fields through the access methods.
 */
public class AllLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Login type codes, sent to the server as strings through thirdPartyLogin; AuthListener uses
     * the Weibo value.
     */
    private static final int LOGIN_TYPE_QQ = 3;
    private static final int LOGIN_TYPE_WECHAT = 1;
    private static final int LOGIN_TYPE_WEIBO = 2;
    /**
     * Request codes checked in onActivityResult; each of the three leads to MainActivity on
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_GO_BIND_PHONE = 2;
    private static final int REQUEST_CODE_PHONE_LOGIN = 1;
    private static final int REQUEST_CODE_REGISTER = 3;
    /**
     * App identifiers handed to the QQ, Weibo and WeChat SDK objects when each sign-in starts.
     */
    private static final String QQ_APP_ID = "1104000000";
    private static final String QQ_APP_KEY = "test";
    private static final String WEIBO_APP_KEY = "test";
    private static final String WEIBO_REDIRECT_URL = "";
    private static final String WECHAT_APP_ID = "wx-test";
    private static final String WECHAT_APP_SECRET = "test";
    /**
     * Weibo token, replaced on every authorization result even after the screen has been
     * destroyed.
     */
    private Oauth2AccessToken mAccessToken;
    private View mLoginWithPhoneView;
    private View mLoginWithWechatView;
    private View mLoginWithWeiboView;
    private View mLoginWithQQView;
    private ThirdPartyLoginTask mThirdPartyLoginTask;
    /**
     * Set when a WeChat sign-in starts and cleared only by onWechatAuthEnd; while it is set,
     * further WeChat taps are ignored.
     */
    private boolean isAuthingWeChat;
    /**
     * Read by listeners through isDestroyed, so a callback that arrives later can check it.
     */
    private boolean destroyed;

    /**
     * Identity from the latest third-party sign-in, stored by thirdPartyLogin or the setters and
     * forwarded by goBindPhone.
     */
    private String openid;
    private String headimgurl;
    private String nickname;
    private View mRegisterView;
    /**
     * Login type string of the latest attempt, also forwarded to BindPhoneActivity.
     */
    private String mThirdLoginType;
    /**
     * Stored as an int, but both thirdPartyLogin methods take gender as a String, so callers
     * convert between the two.
     */
    private int gender;
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private String unionid;

    private QQContext qqUtil;
    /**
     * Replaced with a new AllLoginQQAuthListener on each QQ tap.
     */
    IUiListener loginListener;

    static {
        // Runs once at class initialization.
        fixHelper.fixfunc(new int[]{2211, 2212, 2213, 2214, 2215, 2216, 2217, 2218, 2219, 2220});
    }

    // 以下访问方法供各监听类使用
    static String getThirdLoginType(AllLoginActivity activity) {
        return activity.mThirdLoginType;
    }

    static void startMainActivity(AllLoginActivity activity, int gender) {
        activity.startMainActivity(gender);
    }

    static QQContext getQQContext(AllLoginActivity activity) {
        return activity.qqUtil;
    }

    static Oauth2AccessToken getAccessToken(AllLoginActivity activity) {
        return activity.mAccessToken;
    }

    static Oauth2AccessToken setAccessToken(AllLoginActivity activity, Oauth2AccessToken value) {
        activity.mAccessToken = value;
        return value;
    }

    static String getHeadImgUrl(AllLoginActivity activity) {
        return activity.headimgurl;
    }

    static String setHeadImgUrl(AllLoginActivity activity, String value) {
        activity.headimgurl = value;
        return value;
    }

    static String getNickname(AllLoginActivity activity) {
        return activity.nickname;
    }

    static String setNickname(AllLoginActivity activity, String value) {
        activity.nickname = value;
        return value;
    }

    static int getGender(AllLoginActivity activity) {
        return activity.gender;
    }

    static int setGender(AllLoginActivity activity, int value) {
        activity.gender = value;
        return value;
    }

    static String getUnionId(AllLoginActivity activity) {
        return activity.unionid;
    }

    static String setUnionId(AllLoginActivity activity, String value) {
        activity.unionid = value;
        return value;
    }

    static boolean isDestroyed(AllLoginActivity activity) {
        return activity.destroyed;
    }

    static String getOpenId(AllLoginActivity activity) {
        return activity.openid;
    }

    static String setOpenId(AllLoginActivity activity, String value) {
        activity.openid = value;
        return value;
    }

    static void thirdPartyLogin(AllLoginActivity activity, String loginType, String openid, String unionid,
                           String headimgurl, String nickname, String gender) {
        activity.thirdPartyLogin(loginType, openid, unionid, headimgurl, nickname, gender);
    }

    /** 微信授权结束（AllLoginHandler 收到令牌或失败） */
    void onWechatAuthEnd() {
        isAuthingWeChat = false;
    }

    static ThirdPartyLoginTask setThirdPartyLoginTask(AllLoginActivity activity, ThirdPartyLoginTask value) {
        activity.mThirdPartyLoginTask = value;
        return value;
    }

    public AllLoginActivity() {
        handler = new AllLoginHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_login);
        // Clears the shared re-login flag each time this screen is created.
        CommonHttpUtil.reLoginPending = false;
        initView();
    }


    private void initView() {
        mLoginWithPhoneView = findViewById(R.id.login_with_phone);
        mLoginWithPhoneView.setOnClickListener(this);
        mRegisterView = findViewById(R.id.register);
        mRegisterView.setOnClickListener(this);
        mLoginWithWechatView = findViewById(R.id.login_with_wechat);
        mLoginWithWechatView.setOnClickListener(this);
        mLoginWithWeiboView = findViewById(R.id.login_with_weibo);
        mLoginWithWeiboView.setOnClickListener(this);
        mLoginWithQQView = findViewById(R.id.login_with_qq);
        mLoginWithQQView.setOnClickListener(this);
    }

    /**
     * HostnameVerifier that takes the system's decision. If verify returns true, the session is accepted
     * for that host name.
     */
    private static class MyHostnameVerifier implements HostnameVerifier {
        static {
            fixHelper.fixfunc(new int[]{3637, 3638, 3639});
        }

        private MyHostnameVerifier() {
        }

        // 供外部类访问私有构造方法，参数不使用
        MyHostnameVerifier(AllLoginLogoRunnable unused) {
            this();
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on every call, so a later change to
            // HttpsURLConnection's default also applies here.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * X509TrustManager with the system's checks. Each check method accepts a chain by returning normally
     * and rejects it by throwing CertificateException.
     */
    private static class MyTrustManager implements X509TrustManager {
        static {
            fixHelper.fixfunc(new int[]{1360, 1361, 1362, 1363, 1364});
        }

        private MyTrustManager() {
        }

        // 供外部类访问私有构造方法，参数不使用
        MyTrustManager(AllLoginLogoRunnable unused) {
            this();
        }

        /** 系统默认的证书检查 */
        private static X509TrustManager system() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                factory.init((KeyStore) null);
                // Only the first trust manager is used, and the factory is rebuilt on every check.
                return (X509TrustManager) factory.getTrustManagers()[0];
            } catch (Exception e) {
                // Any failure while building it is wrapped in CertificateException, which the
                // check methods pass on, so the chain is rejected.
                throw new CertificateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            system().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            system().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * 微信接口的 GET 请求（https 时用上面的 TrustManager 和 HostnameVerifier），返回应答文本；WeiXinContext 换令牌也用
     */
    public static String wechatGet(String address) throws Exception {
        // openConnection does not connect yet, so the TLS settings and timeouts below are applied
        // before the first network access in getInputStream.
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        if (conn instanceof HttpsURLConnection) {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A fresh TLS context is built on each call, with MyTrustManager as its only trust
            // manager.
            sslContext.init(null, new TrustManager[]{new MyTrustManager(null)}, new SecureRandom());
            ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());
            ((HttpsURLConnection) conn).setHostnameVerifier(new MyHostnameVerifier(null));
        }
        // Connecting and reading each time out after 10 seconds, and the resulting exception
        // reaches the caller.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            // getInputStream throws for HTTP error statuses, so the exception propagates while the
            // finally block still disconnects.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which keeps a JSON body intact but drops
                // line breaks.
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Non-static, so its callbacks read and write the activity's fields directly.
     */
    class AuthListener implements WeiboAuthListener {
        private Activity activity;

        static {
            fixHelper.fixfunc(new int[]{485, 486, 487, 488});
        }

        public AuthListener(Activity activity) {
            this.activity = activity;
        }

        /** 授权成功：以微博 uid 作 openid 登录（微博类型 2） */
        @Override
        public void onComplete(Bundle values) {
            // The token is stored before the destroyed check, so it is kept even when the screen
            // is already gone.
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (destroyed) {
                return;
            }
            // An invalid session shows a failure toast and does not log in.
            if (!mAccessToken.isSessionValid()) {
                ToastUtil.showToast(R.string.weibo_auth_fail);
                return;
            }
            // Weibo sends empty strings for union id, avatar and nickname, and gender goes as the
            // int field in text form, 0 unless a setter changed it.
            thirdPartyLogin(String.valueOf(LOGIN_TYPE_WEIBO), mAccessToken.getUid(), "", "", "",
                    String.valueOf(gender));
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // The SDK's exception message is shown as it is.
            ToastUtil.showToast(e.getMessage());
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(R.string.weibosdk_toast_auth_canceled);
        }

    }

    /** 微博授权，结果由 AuthListener 处理 */
    public void auth(Activity activity) {
        // New AuthInfo and SsoHandler objects are created on every tap, and the handler is kept in
        // a field.
        mAuthInfo = new AuthInfo(activity, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, SinaWeiboContext.SCOPE);
        mSsoHandler = new SsoHandler(activity, mAuthInfo);
        mSsoHandler.authorize(new AuthListener(activity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_with_phone:
                startActivityForResult(new Intent(this, LoginActivity2.class), REQUEST_CODE_PHONE_LOGIN);
                break;
            case R.id.register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_CODE_REGISTER);
                break;
            case R.id.login_with_wechat:
                // 微信授权后 WeiXinContext 以授权码换得令牌，经 handler 交给 AllLoginWechatUserInfoRunnable 取用户资料再登录
                if (!isAuthingWeChat) {
                    // The flag is raised before login starts, so a double tap cannot begin two
                    // WeChat flows.
                    isAuthingWeChat = true;
                    new WeiXinContext(this, WECHAT_APP_ID, WECHAT_APP_SECRET).login(handler);
                }
                break;
            case R.id.login_with_weibo:
                auth(this);
                break;
            case R.id.login_with_qq:
                // QQ 授权后 AllLoginQQAuthListener 取 openid 和用户资料，再由 thirdPartyLogin 登录
                qqUtil = QQContext.getInstance(getApplicationContext(), QQ_APP_ID, QQ_APP_KEY);
                // A new listener is stored on each tap and passed to the Tencent login call.
                loginListener = new AllLoginQQAuthListener(this);
                qqUtil.getTencent().login(this, QQContext.SCOPE, loginListener);
                break;
        }
    }


    /**
     * Listeners reach this through the static thirdPartyLogin, with the login type first and gender passed as a
     * String.
     */
    private void thirdPartyLogin(String loginType, String openid,
                                 String unionid, String headimgurl, String nickname, String gender) {
        // Only one login task is ever started unless a listener puts null back through
        // setThirdPartyLoginTask; later calls return without storing their identity.
        if (mThirdPartyLoginTask != null) {
            return;
        }
        // The identity is stored before the task starts so that goBindPhone and the listeners can
        // read it afterwards. The gender argument goes only to the task and is not written into
        // the gender field.
        mThirdLoginType = loginType;
        this.openid = openid;
        this.unionid = unionid;
        this.headimgurl = headimgurl;
        this.nickname = nickname;
        mThirdPartyLoginTask = new ThirdPartyLoginTask(this, handler, openid, loginType, nickname,
                headimgurl, gender, unionid);
        mThirdPartyLoginTask.execute();
    }

    /** 新三方帐号：带上三方资料去绑定手机，绑定成功后 onActivityResult 进入主界面 */
    void goBindPhone() {
        // Every extra comes from the fields stored by thirdPartyLogin or the setters, and gender
        // is sent as text, so 1 becomes "1".
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra(BindPhoneActivity.INTENT_KEY_TYPE, mThirdLoginType);
        intent.putExtra(BindPhoneActivity.INTENT_KEY_UNIONID, unionid);
        intent.putExtra(BindPhoneActivity.INTENT_KEY_OPENID, openid);
        intent.putExtra(BindPhoneActivity.INTENT_KEY_NICKNAME, nickname);
        intent.putExtra(BindPhoneActivity.INTENT_KEY_GENDER, String.valueOf(gender));
        intent.putExtra(BindPhoneActivity.INTENT_KEY_HEAD_IMG_URL, headimgurl);
        startActivityForResult(intent, REQUEST_CODE_GO_BIND_PHONE);
    }

    private void startMainActivity(int gender) {
        // finish removes this screen, so pressing back from MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 手机号登录、注册、绑定手机成功后（已登录）进入主界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or any other result such as RESULT_CANCELED, keeps the user on
        // this screen.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_PHONE_LOGIN
                || requestCode == REQUEST_CODE_REGISTER || requestCode == REQUEST_CODE_GO_BIND_PHONE)) {
            startMainActivity(gender);
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so callbacks that check isDestroyed or the field see it at
        // once.
        destroyed = true;
        super.onDestroy();
    }
}
