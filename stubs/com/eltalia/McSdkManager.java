package com.eltalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.eltalia.kebqtnjnfb.ExitListener;
import com.eltalia.kebqtnjnfb.PayListener;
import com.eltalia.kebqtnjnfb.jfrrd;
import com.eltalia.util.NormalCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad and billing SDK, which is not rebuilt here: its pages, videos, ads and
 * payments are plain AlertDialogs on the activity given to activityInit. It answers unpaid, knows
 * no undelivered order and gives ad parameter 0, unless a test's own call sets otherwise.
 */
public class McSdkManager {
	private static final McSdkManager instance = new McSdkManager();
	private Activity activity;
	private boolean paid;
	private int ggValue;
	private final List<Integer> unfinishedOrders = new ArrayList<>();
	private AlertDialog video;

	public static McSdkManager getInstance() {
		return instance;
	}

	public void activityInit(Activity activity) {
		this.activity = activity;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void addUnfinishedOrder(int id) {
		unfinishedOrders.add(id);
	}

	public void setGGValue(int ggValue) {
		this.ggValue = ggValue;
	}

	public int getGGValue() {
		return ggValue;
	}

	public void more() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=" + activity.getPackageName())));
	}

	public void ysxy(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("隐私协议")
				.setMessage("本游戏按隐私协议使用您的信息。").setPositiveButton("同意", null).show();
	}

	public void exit(ExitListener listener) {
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", (dialog, which) -> listener.onExit())
				.setNegativeButton("取消", (dialog, which) -> listener.onCancel()).show();
	}

	public void mcpay(int index, float price, String name, PayListener listener) {
		new AlertDialog.Builder(activity).setTitle("支付").setMessage(name + "  ￥" + price)
				.setPositiveButton("支付", (dialog, which) -> {
					if (paid) {
						listener.onSuccess(index);
					} else {
						listener.onFalse(index);
					}
				})
				.setNegativeButton("取消", (dialog, which) -> listener.onCancel(index)).show();
	}

	public void doQuery(PayListener listener) {
		for (int id : unfinishedOrders) {
			listener.onSuccess(id);
		}
		unfinishedOrders.clear();
	}

	public void nfyn(jfrrd listener) {
		if (video != null && video.isShowing()) {
			listener.onFailed("a video is still showing");
			return;
		}
		video = new AlertDialog.Builder(activity).setTitle("激励视频").setMessage("视频播放中")
				.setPositiveButton("看完", (dialog, which) -> {
					listener.onCompleteAward();
					listener.onClose(true);
				})
				.setNegativeButton("关闭", (dialog, which) -> listener.onClose(false)).show();
		listener.onGgShow();
	}

	public void ir(NormalCallBack callBack) {
		new AlertDialog.Builder(activity).setTitle("广告").setMessage("插屏广告")
				.setPositiveButton("关闭", null).setOnDismissListener(dialog -> {
					if (callBack != null) {
						callBack.doCallBack();
					}
				}).show();
	}

	public void onStart() {
		Log.i("McSdk", "onStart");
	}

	public void onResume() {
		Log.i("McSdk", "onResume");
	}

	public void onPause() {
		Log.i("McSdk", "onPause");
	}

	public void onStop() {
		Log.i("McSdk", "onStop");
	}

	public void onDestroy() {
		Log.i("McSdk", "onDestroy");
	}

	public void onNewIntentInvoked(Intent intent) {
		Log.i("McSdk", "onNewIntentInvoked");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("McSdk", "onActivityResult");
	}
}
