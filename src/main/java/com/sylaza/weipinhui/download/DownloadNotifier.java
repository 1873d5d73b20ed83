package com.sylaza.weipinhui.download;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.util.Apk;

/**
 * 
 * @Description:通知外部消息状态
 */
@SuppressLint("NewApi")
public class DownloadNotifier implements DownloadStatus.DownloadHandler {
	Context appContext;
	Apk apk;

	static {
		fixHelper.fixfunc(new int[]{4667, 4668, 4669, 4670, 4671, 4672});
	}

	public DownloadNotifier(Apk app,Context context){
		this.apk = app;
		this.appContext = context;
	}

	public void setApk(Apk apk) {
		this.apk = apk;
	}

	private static Bitmap getResBitmap(Context context, int resId) {

		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	@Override
	public void handleDownloadFailed() {
		// A progress of -1 means no progress bar, so the failure text is shown on its own.
		notify(appContext.getString(R.string.DownloadNotifier_download_fail), -1);
	}

	@Override
	public void handleDownloading() {
		DownloadSharedPreferences dsp = new DownloadSharedPreferences(appContext);
		long total = dsp.getTotalSize(apk.getAppId());
		// The percent is current*100/total in long arithmetic; for example, 3,500,000 of 7,000,000
		// bytes gives 50. A total of 0 or less, as when no size is stored, shows 0%.
		int progress = total > 0 ? (int) (dsp.getCurrentSize(apk.getAppId()) * 100 / total) : 0;
		notify(appContext.getString(R.string.DownloadNotifier_downloading) + " " + progress + "%", progress);
	}

	@Override
	public void handleDownLoadValid() {
		// A value of 100 fails the bar's range check, so the finished notification shows text
		// only.
		notify(appContext.getString(R.string.DownloadNotifier_download_finish), 100);
	}

	@Override
	public void handleWaitDownload() {
		notify(appContext.getString(R.string.DownloadNotifier_download_pre), 0);
	}

	/**
	 * 每个apk一条通知，progress为-1时不显示进度条
	 */
	private void notify(String text, int progress) {
		NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// A channel is required from API 26 on; this call repeats on every update, using the
			// current text as the channel name.
			nm.createNotificationChannel(new NotificationChannel("download", text, NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(appContext, "download");
		} else {
			builder = new Notification.Builder(appContext);
		}
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setLargeIcon(getResBitmap(appContext, R.drawable.ic_launcher))
				.setContentTitle(appContext.getString(R.string.app_name) + " " + apk.getName())
				.setContentText(text);
		// Only values from 0 to 99 draw a bar, so the finished and failed states show no bar.
		if (progress >= 0 && progress < 100) {
			builder.setProgress(100, progress, false);
		}
		// Using the app id's hash as the notification id makes each update replace the earlier
		// notification for the same apk instead of adding a new one.
		nm.notify(apk.getAppId().hashCode(), builder.build());
	}
}
