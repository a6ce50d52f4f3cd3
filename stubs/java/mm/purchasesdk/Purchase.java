/*
 * Stand-in for China Mobile's MM billing SDK, which no registry serves. It charges nothing: it
 * logs the code of each order and answers that the billing failed.
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {

	public static final int ORDER_OK = 0;
	public static final int ORDER_FAILED = 1;

	private static final String TAG = "Purchase";
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i(TAG, "setAppInfo " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish();
	}

	public void order(Context context, String code, int count, boolean next, OnPurchaseListener listener) {
		Log.i(TAG, "order " + code);
		listener.onBillingFinish(ORDER_FAILED);
	}
}
