/* Stand-in for China Mobile's MM billing SDK, which no registry serves: see Purchase. */
package mm.purchasesdk;

public interface OnPurchaseListener {

	void onInitFinish();

	/** code is Purchase.ORDER_OK or Purchase.ORDER_FAILED. */
	void onBillingFinish(int code);
}
