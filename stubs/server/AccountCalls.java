// Server stand-in: the calls of the account screens (codes, register, login, password, profile, third-party login).
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountCalls {
    static final int FAIL = 400;

    static void register(final StubServer s) {
        // 短信验证码：type 1 注册（号码须未注册），2 快速登录、3 找回密码（须已注册），4 绑定手机
        s.register("GetVerifyCode", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String mobile = r.param("mobile");
                if (!mobile.matches("1\\d{10}")) {
                    return StubServer.fail(FAIL, "手机号格式不正确");
                }
                int type = r.params.optInt("type");
                JSONObject user = s.findBy("users", "phone", mobile);
                if (type == 1 && user != null) {
                    return StubServer.fail(FAIL, "该手机号已注册");
                }
                if ((type == 2 || type == 3) && user == null) {
                    return StubServer.fail(FAIL, "该手机号未注册");
                }
                s.sendSms(mobile);
                return StubServer.ok(null, "验证码已发送");
            }
        });
        s.register("UserRegister", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String mobile = r.param("mobile");
                String error = checkCode(s, r);
                if (error == null && s.findBy("users", "phone", mobile) != null) {
                    error = "该手机号已注册";
                }
                if (error == null) {
                    error = checkPassword(r.param("password"));
                }
                if (error != null) {
                    return StubServer.fail(FAIL, error);
                }
                JSONObject user = newUser(r.db, mobile, r.param("password"));
                return loginReply(s, user, "注册成功");
            }
        });
        s.register("Login", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject user = s.findBy("users", "phone", r.param("mobile"));
                if (user == null) {
                    return StubServer.fail(FAIL, "该手机号未注册");
                }
                if (!user.optString("password").equals(r.param("password"))) {
                    return StubServer.fail(FAIL, "密码错误");
                }
                return loginReply(s, user, "登录成功");
            }
        });
        s.register("QuickLogin", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String error = checkCode(s, r);
                JSONObject user = s.findBy("users", "phone", r.param("mobile"));
                if (error == null && user == null) {
                    error = "该手机号未注册";
                }
                return error != null ? StubServer.fail(FAIL, error) : loginReply(s, user, "登录成功");
            }
        });
        s.register("ResetPwd", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String error = checkCode(s, r);
                JSONObject user = s.findBy("users", "phone", r.param("mobile"));
                if (error == null && user == null) {
                    error = "该手机号未注册";
                }
                if (error == null) {
                    error = checkPassword(r.param("password"));
                }
                if (error != null) {
                    return StubServer.fail(FAIL, error);
                }
                user.put("password", r.param("password"));
                return StubServer.ok(null, "密码已重置");
            }
        });
        s.register("GetMyProfile", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                return StubServer.ok(profile(s, r.user));
            }
        });
        s.register("ModifyProfile", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String gender = r.param("gender");
                if (!gender.equals("male") && !gender.equals("female")) {
                    return StubServer.fail(FAIL, "请选择性别");
                }
                r.user.put("gender", gender);
                return StubServer.ok(profile(s, r.user), "保存成功");
            }
        });
        s.register("Logout", true, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                s.revokeToken(r.headers.get("w_atoken"));
                return StubServer.ok(null, "已退出登录");
            }
        });
        // 三方登录：已绑定的 openid（按平台 1 微信、2 微博、3 QQ）登录，新帐号答 201 须绑定手机
        s.register("ThirdPartyLogin", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                if (r.param("openId").isEmpty()) {
                    return StubServer.fail(FAIL, "授权失败");
                }
                JSONObject user = s.findBy("users", "openid" + r.param("platform"), r.param("openId"));
                return user != null ? loginReply(s, user, "登录成功") : StubServer.fail(201, "请绑定手机号");
            }
        });
        // 绑定手机：验证码正确则把三方帐号绑到该手机号的用户（没有则新建）并登录
        s.register("ThirdPartyBindMobile", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                String error = checkCode(s, r);
                if (error == null && r.param("openId").isEmpty()) {
                    error = "缺少三方帐号";
                }
                if (error != null) {
                    return StubServer.fail(FAIL, error);
                }
                JSONObject user = s.findBy("users", "phone", r.param("mobile"));
                if (user == null) {
                    user = newUser(r.db, r.param("mobile"), "").put("nickname", r.param("nickname"))
                            .put("avatar", r.param("avatar"))
                            .put("gender", "1".equals(r.param("gender")) ? "male" : "2".equals(r.param("gender")) ? "female" : "");
                }
                user.put("openid" + r.param("platform"), r.param("openId"));
                return loginReply(s, user, "绑定成功");
            }
        });
        // 微信开放平台的令牌与用户资料（授权码 → 令牌 → 资料），帐号见 seed wechatAccounts
        s.registerGet("sns/oauth2/access_token", new StubServer.Get() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject account = s.findBy("wechatAccounts", "code", r.param("code"));
                // Only the code and appid are checked here. WeChat's real token call also requires
                // the secret and grant_type=authorization_code, and it refuses a code after its
                // first use or once the code expires. Here a seeded code can be exchanged again
                // and again, and each exchange replaces the account's stored token.
                if (account == null || r.param("appid").isEmpty()) {
                    return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code").toString();
                }
                account.put("access_token", "wx-" + java.util.UUID.randomUUID());
                // This reply carries only access_token, expires_in, openid and unionid. WeChat's
                // real reply also includes refresh_token and scope.
                return new JSONObject().put("access_token", account.getString("access_token")).put("expires_in", 7200)
                        .put("openid", account.getString("openid")).put("unionid", account.getString("unionid")).toString();
            }
        });
        s.registerGet("sns/userinfo", new StubServer.Get() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject account = s.findBy("wechatAccounts", "openid", r.param("openid"));
                if (account == null || !r.param("access_token").equals(account.optString("access_token"))) {
                    return new JSONObject().put("errcode", 40001).put("errmsg", "invalid access_token").toString();
                }
                // WeChat's real userinfo reply also includes province, city, country and
                // privilege, which this reply leaves out.
                return new JSONObject().put("openid", account.getString("openid")).put("unionid", account.getString("unionid"))
                        .put("nickname", account.getString("nickname")).put("sex", account.getInt("sex"))
                        .put("headimgurl", account.getString("headimgurl")).toString();
            }
        });
        s.registerGet("page/agreement.html", new StubServer.Get() {
            public String handle(StubServer.Req r) {
                return page("用户协议", "注册即表示您同意按本协议使用微店助手，遵守法律法规，不发布违法信息。");
            }
        });
        s.registerGet("page/forget_password.html", new StubServer.Get() {
            public String handle(StubServer.Req r) {
                return page("忘记密码", "请在“修改密码”中输入注册手机号和短信验证码，然后设置新密码。");
            }
        });
    }

    static JSONObject newUser(JSONObject db, String mobile, String password) throws Exception {
        JSONArray users = db.getJSONArray("users");
        int id = 0;
        for (int i = 0; i < users.length(); i++) {
            id = Math.max(id, users.getJSONObject(i).getInt("id"));
        }
        JSONObject user = new JSONObject().put("id", id + 1).put("phone", mobile).put("password", password)
                .put("nickname", mobile).put("gender", "").put("avatar", "").put("storeId", 0);
        users.put(user);
        return user;
    }

    /** 验证码须是最近发给该手机号的那个 */
    static String checkCode(StubServer s, StubServer.Req r) {
        String code = s.smsCode(r.param("mobile"));
        return code != null && code.equals(r.param("verifyCode")) ? null : "验证码错误";
    }

    static String checkPassword(String password) {
        return password.length() >= 6 && password.length() <= 16 ? null : "密码长度应为6到16位";
    }

    static String loginReply(StubServer s, JSONObject user, String message) throws Exception {
        return StubServer.ok(profile(s, user).put("access_token", s.issueToken(user)), message);
    }

    static JSONObject profile(StubServer s, JSONObject user) throws Exception {
        return new JSONObject().put("phone", user.getString("phone")).put("nickname", user.optString("nickname"))
                .put("gender", user.optString("gender")).put("avatar", s.abs(user.optString("avatar")));
    }

    static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }
}
