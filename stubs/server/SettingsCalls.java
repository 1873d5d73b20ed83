// Server stand-in: the calls of the settings screens: the version check, the new version's package
// (a plain file of text standing in for the installer package) and the online-service page.
package server;

import org.json.JSONObject;

class SettingsCalls {
    static void register(final StubServer s) {
        // 有比 vercode 新的版本时带下载地址和更新说明
        s.register("UpdateVersion", false, new StubServer.Call() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject v = r.db.getJSONObject("version");
                String vercode = r.param("vercode");
                JSONObject data = new JSONObject().put("versionCode", v.getInt("versionCode"))
                        .put("versionName", v.getString("versionName"));
                if (vercode.length() == 0 || Integer.parseInt(vercode) < v.getInt("versionCode")) {
                    data.put("updateInfo", v.getString("updateInfo")).put("url", s.abs(v.getString("file")));
                }
                return StubServer.ok(data);
            }
        });
        s.registerGet("download/weipin.apk", new StubServer.Get() {
            public String handle(StubServer.Req r) throws Exception {
                // the package: the version's name and code, repeated to some kilobytes
                JSONObject v = r.db.getJSONObject("version");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 2000; i++) {
                    sb.append("weipin ").append(v.getString("versionName")).append(" build ")
                            .append(v.getInt("versionCode")).append(" block ").append(i).append('\n');
                }
                return sb.toString();
            }
        });
        s.registerGet("page/live800.html", new StubServer.Get() {
            public String handle(StubServer.Req r) throws Exception {
                JSONObject page = r.db.getJSONObject("live800");
                return "<html><head><title>" + page.getString("title") + "</title></head><body><p>"
                        + page.getString("welcome") + "</p><form><input name=\"q\"/><button>发送</button></form></body></html>";
            }
        });
    }
}
