package com.minezo.sszcmn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, doing Unity's part and no more: Android (Robolectric) starts the app from the
 * manifest, then the methods named in -Dcalls are called on the launcher activity by name, as
 * Unity's scripts do, and what each showed is printed. Not run by the test command:
 * mvn -B -q test -Dtest=UnityHost -Dcalls=ShowInsertGG:1,GetAdNum,ExitGame
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	/** Starts the launcher activity that the manifest names, as Android does. */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// The class comes from the manifest's launcher entry, so changing the launcher activity
		// needs no change here.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup();
	}

	@Test
	public void run() throws Exception {
		Activity activity = launch().get();
		System.out.println("started " + activity.getApplication().getClass().getName() + " and "
				+ activity.getClass().getName());
		// Log lines already printed, so each call shows only its own.
		int seen = ShadowLog.getLogs().size();
		for (String call : System.getProperty("calls", "").split(",")) {
			if (call.isEmpty()) {
				continue;
			}
			// "ShowInsertGG:1" splits into the method name and one text per parameter.
			String[] parts = call.split(":");
			// Every public method of that name is called, overloads included; a name with none
			// does nothing, and one needing more arguments than given throws.
			for (Method method : activity.getClass().getMethods()) {
				if (method.getName().equals(parts[0])) {
					Class<?>[] types = method.getParameterTypes();
					Object[] args = new Object[types.length];
					for (int i = 0; i < types.length; i++) {
						String arg = parts[i + 1];
						// int and float parameters are parsed from the text; any other type gets
						// the text itself.
						args[i] = types[i] == int.class ? Integer.valueOf(arg)
								: types[i] == float.class ? (Object) Float.valueOf(arg) : arg;
					}
					method.invoke(activity, args);
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + call);
			List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
			for (ShadowLog.LogItem item : logs.subList(seen, logs.size())) {
				System.out.println("log " + item.tag + ": " + item.msg);
			}
			seen = logs.size();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			// The latest dialog may be from an earlier call, so it is printed only while still
			// showing.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			}
		}
	}
}
