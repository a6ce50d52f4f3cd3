package com.ixderia.bubble;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game on a phone with GL ES 2.0, Robolectric as its host; not a test. Run it with
 * mvn test -Dtest=RunGame, optionally with -Doperator=MCCMNC (the SIM's operator), -Dpay=ID (buys
 * that gift pack with HelloLua.PayID and waits for the result) and -Dfee=ID (reports a fee event).
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {

	/** Builds HelloLua on a phone with that GL ES version and SIM operator (or none), and starts it. */
	static ActivityController<HelloLua> start(int glEsVersion, String operator) {
		ActivityController<HelloLua> controller = Robolectric.buildActivity(HelloLua.class);
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = glEsVersion;
		shadowOf(controller.get().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(info);
		if (operator != null) {
			shadowOf(controller.get().getSystemService(TelephonyManager.class)).setSimOperator(operator);
		}
		return controller.setup();
	}

	/** Runs the main looper until a log message holds the text, for at most a few seconds. */
	static boolean awaitLog(String text) throws InterruptedException {
		for (int i = 0; i < 500; i++, Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				if (item.msg.contains(text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void run() throws InterruptedException {
		ShadowLog.stream = System.out;
		HelloLua activity = start(0x20000, System.getProperty("operator")).get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		System.out.println("content view: " + frame);
		for (int i = 0; i < frame.getChildCount(); i++) {
			System.out.println("  " + frame.getChildAt(i));
		}
		if (System.getProperty("pay") != null) {
			HelloLua.PayID(Integer.parseInt(System.getProperty("pay")));
			awaitLog("nativeWiPay");
		}
		if (System.getProperty("fee") != null) {
			new ChannelMoneyCount(activity).getmetaData("yes", "mm", "wi", Integer.parseInt(System.getProperty("fee")));
		}
	}
}
