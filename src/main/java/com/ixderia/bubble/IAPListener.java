package com.ixderia.bubble;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/** Passes the MM billing SDK's callbacks on to the IAPHandler. */
public class IAPListener implements OnPurchaseListener {

	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish() {
		iapHandler.sendEmptyMessage(IAPHandler.INIT_FINISH);
	}

	@Override
	public void onBillingFinish(int code) {
		iapHandler.sendEmptyMessage(code == Purchase.ORDER_OK
				? IAPHandler.BILLING_SUCCESS : IAPHandler.BILLING_FAIL);
	}
}
