package com.galnovel.bubble;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Tools {

	/**
	 * The carrier of the SIM, by its operator (MCC and MNC): 0 China Mobile, 1 China Unicom,
	 * 2 China Telecom, -1 no SIM or another carrier.
	 */
	public static int getPhoneOperator(Context context) {
		TelephonyManager telephonyManager =
				(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator)) {
			return 0;
		} else if ("46001".equals(operator) || "46006".equals(operator)) {
			return 1;
		} else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
			return 2;
		}
		return -1;
	}
}
