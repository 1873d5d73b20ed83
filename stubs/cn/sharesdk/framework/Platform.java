// Stand-in for a ShareSDK platform (not on Maven Central): share() shows the target app as a plain
// dialog (send / cancel), and the listener hears onComplete or onCancel as the user chooses.
package cn.sharesdk.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /**
     * This stub never calls onError: a tap on 发送 gives onComplete and any other dismissal gives
     * onCancel, whereas ShareSDK reports failed shares through onError.
     */
    public void share(ShareParams sp) {
        final boolean[] done = new boolean[1];
        new AlertDialog.Builder(context).setTitle(name).setMessage(sp.getText())
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int w) {
                        done[0] = true;
                        if (listener != null) listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface d) {
                        if (!done[0] && listener != null) listener.onCancel(Platform.this, ACTION_SHARE);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    public static class ShareParams {
        private final HashMap<String, Object> map;

        public ShareParams(HashMap<String, Object> map) {
            this.map = map;
        }

        public String getText() {
            Object t = map.get("text");
            return t == null ? "" : t.toString();
        }
    }
}
