/*
 * Unity host activity that links game calls to the McSdkManager singleton and reports results back
 * to the "SDKManager" object through UnityPlayer.UnitySendMessage. Its public methods are entry
 * points: payment, query, exit and rewarded-video requests go to the SDK with listeners, and those
 * listeners show toasts and send messages. The static activity, set in onCreate, is used by every
 * callback for toasts, so onCreate must run before any of them. adTypeNum carries the requested
 * reward kind from a show call to the listener methods that fire later. Each lifecycle override
 * calls super and then forwards to the SDK, except onRestart.
 */
package com.minezo.sszcmn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.eltalia.McSdkManager;
import com.eltalia.kebqtnjnfb.ExitListener;
import com.eltalia.kebqtnjnfb.PayListener;
import com.eltalia.kebqtnjnfb.jfrrd;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Null until onCreate runs, and afterwards it holds the most recently created instance.
	 */
	public static Activity activity;

	/**
	 * The listeners read this field when they fire, not the value at request time, so a second
	 * show call made before the first ad's callbacks arrive changes which reward those callbacks
	 * grant.
	 */
	protected int adTypeNum;//广告类型（激励视频）

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The SDK receives this activity right after super.onCreate, before any other SDK call in
		// this class.
		McSdkManager.getInstance().activityInit(this);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 2000);
	}


	// 跳转更多游戏
	public void MoreGame() {
		Log.i("unity", "跳转更多游戏");
		McSdkManager.getInstance().more();
	}

	//隐私协议
	public void privacy() {
		// ysxy runs on the UI thread through runOnUiThread, whatever thread calls privacy().
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				McSdkManager.getInstance().ysxy(activity);
			}
		});
	}

	//查询是否有需要补单的订单
	public void PaySelectAds() {
		// Each id that doQuery reports as a success goes to Unity as a decimal string under
		// OnPayReissueAds. Failure and cancel produce nothing.
		McSdkManager.getInstance().doQuery(new PayListener() {
			@Override
			public void onSuccess(int id) {
				// 需要补单的商品/进行成功回调
				UnityPlayer.UnitySendMessage("SDKManager", "OnPayReissueAds", "" + id);
				Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();

			}

			@Override
			public void onFalse(int id) {
				// 支付失败
			}

			@Override
			public void onCancel(int id) {
				// 支付取消
			}
		});

	}

	/**
	 * @param index 支付序号
	 * @param price 支付金额
	 * @param name 商品名称
	 */
	public void GetPayTypeNum(int index, float price, String name) {
		// price and name go to the SDK unchanged; only success is reported to Unity, while
		// failure and cancel only show a toast.
		McSdkManager.getInstance().mcpay(index, price, name, new PayListener() {
			@Override
			public void onSuccess(int payId) {
				// The pay id is sent as a decimal string, e.g. 3 becomes "3", to
				// GetAdsClickCallBack.
				Log.i("eclipse payID", "" + payId);
				UnityPlayer.UnitySendMessage("SDKManager", "GetAdsClickCallBack", "" + payId);
				Toast.makeText(activity, "支付成功！", Toast.LENGTH_LONG).show();

			}

			@Override
			public void onFalse(int id) {
				Toast.makeText(activity, "支付失败！", Toast.LENGTH_LONG).show();
				System.out.println("支付失败");
			}

			@Override
			public void onCancel(int id) {
				Toast.makeText(activity, "支付取消！", Toast.LENGTH_LONG).show();
				System.out.println("支付取消");
			}
		});
	}


	// 计费查询
	public void OrderQuery(int num) {
		// Only logs, e.g. num 6 logs "6money"; nothing reaches the SDK or Unity.
		Log.i("计费查询", num + "money");
	}

	// 获取广告参数，并向unity回调
	public void GetAdNum() {
		// getGGValue() is called twice, once for Unity and once for the log, and "" + turns the
		// result into a string.
		UnityPlayer.UnitySendMessage("SDKManager", "GetJudgmentNumberAds", ""
				+ McSdkManager.getInstance().getGGValue()); // 成功回调
		Log.i("unity", "广告参数为：" + McSdkManager.getInstance().getGGValue());
	}

	// 退出游戏
	public void ExitGame() {

		// Only onExit reports to Unity, sending "true" to SureExitGame. onCancel just prints, and
		// this method itself never finishes the activity.
		McSdkManager.getInstance().exit(new ExitListener() {
			@Override
			public void onExit() {
				System.out.println("exit====");
				UnityPlayer.UnitySendMessage("SDKManager", "SureExitGame",
						"true");// 用于回调unity的退出结果，true代表退出游戏
			}

			@Override
			public void onCancel() {
				System.out.println("cancel====");
			} });
		Log.i("unity", "exitGame");
	}

	/**
	 * 展示激励视频
	 *  1为免费钻石，2为双倍奖励，3为试用英雄，4为英雄打折，5为提前解锁下一关
	 */
	public void ShowInsertGG(int num) {
		// Handles types 1 to 5. Any other number shows no toast on show and sends nothing on
		// completion, though the close toast still appears.
		adTypeNum = num;
		// 调用sdk展示入口的效果
		McSdkManager.getInstance().nfyn(new jfrrd() {

			@Override
			public void onClick() {
			}

			@Override
			public void onGgShow() {
				// Separate ifs on one value, so at most one toast appears.
				if((adTypeNum==1)){
					Toast.makeText(activity, "观看完整视频领取免费钻石", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==2)){
					Toast.makeText(activity, "观看完整视频领取双倍奖励", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==3)){
					Toast.makeText(activity, "观看完整视频免费试用英雄", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==4)){
					Toast.makeText(activity, "观看完整视频英雄打折", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==5)){
					Toast.makeText(activity, "观看完整视频提前解锁下一关卡", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailed(String msg) {
				System.out.println("视频失败");
				Toast.makeText(activity, "视频尚未准备好，请稍后在试！", Toast.LENGTH_LONG).show();
				// 如果视频不可用，弹出自己的提示。
			}

			@Override
			public void onCompleteAward() {
				System.out.println("一般在这里播放完毕发放道具");
				//1为免费钻石，2为双倍奖励，3为试用英雄，4为英雄打折，5为提前解锁下一关
				if((adTypeNum==1)){
					UnityPlayer.UnitySendMessage("SDKManager", "AddFreeGems", "免费钻石");//添加钻石奖励
					Toast.makeText(activity, "获取免费钻石奖励！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==2)){
					UnityPlayer.UnitySendMessage("SDKManager", "DoubleReward", "双倍奖励");//双倍奖励
					Toast.makeText(activity, "获得双倍奖励！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==3)){
					UnityPlayer.UnitySendMessage("SDKManager", "FreeHeroTry", "免费英雄试用");//免费英雄试用
					Toast.makeText(activity, "免费英雄试用！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==4)){
					UnityPlayer.UnitySendMessage("SDKManager", "HeroDiscount", "英雄打折");//英雄打折
					Toast.makeText(activity, "英雄限时打折  ！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==5)){
					UnityPlayer.UnitySendMessage("SDKManager", "UnlockNextLevel", "解锁关卡");//解锁下一关卡
					Toast.makeText(activity, "提前解锁下一关 ！", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onClose(boolean isFinishBeforeClose) {
				System.out.println("视频关闭");
				System.out.println("hasfinish表示，视频是否已经播放完成");
				// The warning depends only on the flag and not on adTypeNum. Nothing sent to Unity
				// earlier is taken back here.
				if (!isFinishBeforeClose) {
					// 如果奖励尚未发放，也就是未完整看完广告。
					Toast.makeText(activity, "未成功完整看完视频广告无法获得奖励", Toast.LENGTH_LONG).show();
				}
				//如果isFinishBeforeClose为false 代表未看完
			}

		});
	}
	/**
	 * Same flow as ShowInsertGG, writing the same adTypeNum field, but it also handles types 6, 7
	 * and 8.
	 */
	public void ShowInsertGG1(int num) {
		adTypeNum = num;
		// 调用sdk展示入口的效果
		McSdkManager.getInstance().nfyn(new jfrrd() {

			@Override
			public void onClick() {
			}

			@Override
			public void onGgShow() {
				if((adTypeNum==1)){
					Toast.makeText(activity, "观看完整视频领取免费钻石", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==2)){
					Toast.makeText(activity, "观看完整视频领取双倍奖励", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==3)){
					Toast.makeText(activity, "观看完整视频免费试用英雄", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==4)){
					Toast.makeText(activity, "观看完整视频英雄打折", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==5)){
					Toast.makeText(activity, "观看完整视频提前解锁下一关卡", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==6)){
					Toast.makeText(activity, "观看完整视频获得额外奖励", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==7)){
					Toast.makeText(activity, "观看完整视频获得临时金币", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==8)){
					Toast.makeText(activity, "观看完整视频获得临时士兵数", Toast.LENGTH_LONG).show();
				}

			}

			@Override
			public void onFailed(String msg) {
				System.out.println("视频失败");
				Toast.makeText(activity, "视频尚未准备好，请稍后在试！", Toast.LENGTH_LONG).show();
				// 如果视频不可用，弹出自己的提示。
			}

			@Override
			public void onCompleteAward() {
				System.out.println("一般在这里播放完毕发放道具");
				if((adTypeNum==1)){
					UnityPlayer.UnitySendMessage("SDKManager", "AddFreeGems", "免费钻石");//添加钻石奖励
					Toast.makeText(activity, "获取免费钻石奖励！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==2)){
					UnityPlayer.UnitySendMessage("SDKManager", "DoubleReward", "双倍奖励");//双倍奖励
					Toast.makeText(activity, "获得双倍奖励！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==3)){
					UnityPlayer.UnitySendMessage("SDKManager", "FreeHeroTry", "免费英雄试用");//免费英雄试用
					Toast.makeText(activity, "免费英雄试用！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==4)){
					UnityPlayer.UnitySendMessage("SDKManager", "HeroDiscount", "英雄打折");//英雄打折
					Toast.makeText(activity, "英雄限时打折  ！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==5)){
					UnityPlayer.UnitySendMessage("SDKManager", "UnlockNextLevel", "解锁关卡");//解锁下一关卡
					Toast.makeText(activity, "提前解锁下一关 ！", Toast.LENGTH_LONG).show();
				}
				// Types 6 to 8 exist only in this variant, so requesting them through ShowInsertGG
				// grants nothing.
				if((adTypeNum==6)){
					UnityPlayer.UnitySendMessage("SDKManager", "ExtroReward", "额外奖励");//额外奖励
					Toast.makeText(activity, "获得额外奖励 ！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==7)){
					UnityPlayer.UnitySendMessage("SDKManager", "ProvisionCoin", "临时金币");//临时金币
					Toast.makeText(activity, "获得临时金币 ！", Toast.LENGTH_LONG).show();
				}
				if((adTypeNum==8)){
					UnityPlayer.UnitySendMessage("SDKManager", "ProvisionSolidNum", "临时士兵数");//临时士兵数
					Toast.makeText(activity, "获得临时士兵数 ！", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onClose(boolean isFinishBeforeClose) {
				System.out.println("视频关闭");
				System.out.println("hasfinish表示，视频是否已经播放完成");
				if (!isFinishBeforeClose) {
					// 如果奖励尚未发放，也就是未完整看完广告。
					Toast.makeText(activity, "未成功完整看完视频广告无法获得奖励", Toast.LENGTH_LONG).show();
				}
				//如果isFinishBeforeClose为false 代表未看完
			}

		});
	}


	//显示广告
	public void ShowAdsGG() {
		// Nothing is sent to Unity from this method.
		McSdkManager.getInstance().ir(null);
	}

	//重写生命周期方法，并通知sdk
	@Override
	public void onResume() {
		// Each override calls super first and then notifies the SDK with the same callback.
		super.onResume();
		McSdkManager.getInstance().onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		McSdkManager.getInstance().onPause();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		McSdkManager.getInstance().onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		McSdkManager.getInstance().onStop();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		McSdkManager.getInstance().onNewIntentInvoked(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		McSdkManager.getInstance().onDestroy();
	}
	
	@Override
	public void onRestart() {
		// Only the superclass runs here; the SDK is not told about the restart.
		super.onRestart();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All three values reach the SDK unchanged after the superclass has handled them.
		McSdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

}
