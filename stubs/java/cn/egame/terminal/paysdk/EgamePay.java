/*
 * Stand-in for China Telecom's billing SDK, which no registry serves. It charges nothing: it logs
 * the code (toolsAlias) of each payment and answers that it failed.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	private static final String TAG = "EgamePay";
	private static final int NOT_PAID = -1;

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params.get("toolsAlias"));
		listener.payFailed(params, NOT_PAID);
	}
}
