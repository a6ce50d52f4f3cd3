package com.ixderia.bubble;

import android.os.Handler;
import android.os.Message;

/** Hands the MM billing SDK's results, sent by IAPListener, to HelloLua on the main thread. */
public class IAPHandler extends Handler {

	public static final int INIT_FINISH = 0;
	public static final int BILLING_SUCCESS = 1;
	public static final int BILLING_FAIL = 2;

	private HelloLua context;

	public IAPHandler(HelloLua context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			context.mmInitOk();
			break;
		case BILLING_SUCCESS:
			context.paySuccess();
			break;
		case BILLING_FAIL:
			context.payFailed();
			break;

		default:
			break;
		}
	}
}
