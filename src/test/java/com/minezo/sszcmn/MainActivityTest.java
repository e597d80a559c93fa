/*
 * Drives MainActivity as the manifest launches it and calls the methods that Unity calls on it.
 * Effects are checked through Robolectric shadows: dialogs shown by the McSdkManager stub, toasts,
 * and the messages that the UnityPlayer stub logs under the tag "Unity". Clicking a dialog button
 * runs the SDK callback that the activity passed in, so each test traces a call from Unity to the
 * SDK and back to Unity. The SDK stub is a single static instance, so its paid flag and ad value
 * are reset after every test.
 */
package com.minezo.sszcmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.eltalia.McSdkManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs that Unity calls on MainActivity, as Android starts it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<? extends Activity> controller;
	private MainActivity activity;

	@Before
	public void launch() throws Exception {
		// Launching through the manifest's launch intent makes the application class the one the
		// manifest names.
		controller = UnityHost.launch();
		activity = (MainActivity) controller.get();
	}

	@After
	public void resetSdk() {
		// The McSdkManager instance outlives each test, so anything a test set on it would leak
		// into the next.
		McSdkManager.getInstance().setPaid(false);
		McSdkManager.getInstance().setGGValue(0);
	}

	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> unity() {
		return log("Unity");
	}

	private static AlertDialog dialog(String title) {
		// Asserting that the dialog shows and has this title makes a test fail when the expected
		// SDK dialog never opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs work the click posted to the main looper, such as dismiss listeners, before
		// the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchKeepsActivityAndHandsItToSdk() {
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertSame(activity, MainActivity.activity);
		activity.ExitGame();
		// The stub builds its dialogs on the activity given to activityInit. The dialog's base
		// context being this activity proves the launch passed it on.
		assertSame(activity, ((ContextWrapper) dialog("退出游戏").getContext()).getBaseContext());
	}

	@Test
	public void moreGameOpensMoreGamesPage() {
		activity.MoreGame();
		// The stub's more() starts an ACTION_VIEW intent on the activity.
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void privacyShowsAgreement() {
		activity.privacy();
		dialog("隐私协议");
	}

	@Test
	public void paySelectAdsReissuesEachUndeliveredOrderOnce() {
		McSdkManager.getInstance().addUnfinishedOrder(7);
		// The first call reissues order 7, and doQuery then clears the list. The second call finds
		// nothing, so Unity gets exactly one message.
		activity.PaySelectAds();
		activity.PaySelectAds();
		assertEquals(List.of("SDKManager.OnPayReissueAds(7)"), unity());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payReportsOnlySuccessToUnity() {
		activity.GetPayTypeNum(3, 6f, "钻石");
		click(dialog("支付"), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("支付取消！", ShadowToast.getTextOfLatestToast());
		activity.GetPayTypeNum(3, 6f, "钻石");
		click(dialog("支付"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
		// Cancel and failure each raise a toast but send Unity nothing.
		assertEquals(List.of(), unity());

		McSdkManager.getInstance().setPaid(true);
		activity.GetPayTypeNum(3, 6f, "钻石");
		click(dialog("支付"), AlertDialog.BUTTON_POSITIVE);
		// Only a paid success forwards the order index, here 3.
		assertEquals(List.of("SDKManager.GetAdsClickCallBack(3)"), unity());
		assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderQueryLogs() {
		activity.OrderQuery(5);
		// The amount is logged as "5money" under its own tag.
		assertEquals(List.of("5money"), log("计费查询"));
	}

	@Test
	public void getAdNumSendsAdParameter() {
		// GetAdNum forwards the SDK's ad value unchanged.
		McSdkManager.getInstance().setGGValue(4);
		activity.GetAdNum();
		assertEquals(List.of("SDKManager.GetJudgmentNumberAds(4)"), unity());
	}

	@Test
	public void exitSendsSureExitGameOnlyOnConfirm() {
		activity.ExitGame();
		click(dialog("退出游戏"), AlertDialog.BUTTON_NEGATIVE);
		// The cancel button reaches onCancel, which sends nothing.
		assertEquals(List.of(), unity());
		activity.ExitGame();
		click(dialog("退出游戏"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("SDKManager.SureExitGame(true)"), unity());
	}

	@Test
	public void videoWatchedToTheEndGrantsReward() {
		activity.ShowInsertGG(1);
		// The hint toast is raised as the video starts, before any button is pressed.
		assertEquals("观看完整视频领取免费钻石", ShadowToast.getTextOfLatestToast());
		// The stub's positive button calls onCompleteAward and then onClose(true), and the reward
		// comes from that path.
		click(dialog("激励视频"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("SDKManager.AddFreeGems(免费钻石)"), unity());
		assertEquals("获取免费钻石奖励！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void videoClosedEarlyOrNotReadyGrantsNothing() {
		activity.ShowInsertGG(2);
		AlertDialog video = dialog("激励视频");
		// A second request while a video is still showing fails in the stub, which the activity
		// reports as not ready.
		activity.ShowInsertGG(2);
		assertEquals("视频尚未准备好，请稍后在试！", ShadowToast.getTextOfLatestToast());
		// Closing early calls onClose(false), so no reward is sent.
		click(video, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("未成功完整看完视频广告无法获得奖励", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), unity());
	}

	@Test
	public void unknownRewardNumberGrantsNothing() {
		// Number 6 maps to no reward: no toast is raised at all, and Unity gets nothing.
		activity.ShowInsertGG(6);
		click(dialog("激励视频"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of(), unity());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void videoOneGrantsTheExtraRewards() {
		// ShowInsertGG1 has its own reward table, and 8 gives the temporary-soldier reward.
		activity.ShowInsertGG1(8);
		assertEquals("观看完整视频获得临时士兵数", ShadowToast.getTextOfLatestToast());
		click(dialog("激励视频"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("SDKManager.ProvisionSolidNum(临时士兵数)"), unity());
	}

	@Test
	public void showAdsShowsInterstitial() {
		activity.ShowAdsGG();
		click(dialog("广告"), AlertDialog.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void lifecycleReachesSdk() {
		// onStart and onResume are logged during setup. Each later step is forwarded to the SDK
		// stub in order, and nothing is logged for creation.
		controller.newIntent(new Intent());
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		controller.pause().stop().destroy();
		assertEquals(List.of("onStart", "onResume", "onNewIntentInvoked", "onActivityResult", "onPause",
				"onStop", "onDestroy"), log("McSdk"));
	}
}
