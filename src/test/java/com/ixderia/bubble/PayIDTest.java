package com.ixderia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnovel.bubble.uc.R;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PayIDTest {

	@Test
	public void eachCarrierOrdersItsCodeAndReportsTheFailure() throws Exception {
		String[] operators = {"46000", "46001", "46003"};
		int[] codes = {R.string.mm102, R.string.wo102, R.string.dx102};
		for (int i = 0; i < operators.length; i++) {
			ShadowLog.clear();
			HelloLua activity = RunGame.start(0x20000, operators[i]).get();
			HelloLua.PayID(102);
			assertTrue(operators[i], RunGame.awaitLog("nativeWiPayFail 102"));
			assertTrue(operators[i], RunGame.awaitLog(" " + activity.getString(codes[i])));
			assertEquals(i == 0, ReflectionHelpers.getField(activity, "isInited"));
		}

		ShadowLog.clear();
		RunGame.start(0x20000, "");
		HelloLua.PayID(102);
		assertFalse(RunGame.awaitLog("nativeWiPay"));
		assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("102-code")));
	}

	@Test
	public void mmSuccessReachesTheGame() throws Exception {
		HelloLua activity = RunGame.start(0x20000, "46000").get();
		ReflectionHelpers.setStaticField(HelloLua.class, "nPayID", 105);
		OnPurchaseListener listener = ReflectionHelpers.getField(activity, "mListener");
		listener.onBillingFinish(Purchase.ORDER_OK);
		assertTrue(RunGame.awaitLog("nativeWiPaySuc 105"));
	}
}
