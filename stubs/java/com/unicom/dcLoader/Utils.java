/*
 * Stand-in for China Unicom's billing SDK, which no registry serves. It charges nothing: it logs
 * the code of each payment and answers that it failed.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {

	/** The flag of a payment that failed; 1 is success. */
	private static final int FAILED = 2;

	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + code);
		listener.PayResult(code, FAILED, 0, "not paid");
	}
}
