package com.galnovel.bubble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void mapsTheSimOperatorToItsCarrier() {
		Context context = RuntimeEnvironment.getApplication();
		String[][] cases = {
			{"46000", "0"}, {"46002", "0"}, {"46007", "0"},
			{"46001", "1"}, {"46006", "1"},
			{"46003", "2"}, {"46005", "2"}, {"46011", "2"},
			{"46004", "-1"}, {"310260", "-1"}, {"", "-1"},
		};
		for (String[] c : cases) {
			shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator(c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), Tools.getPhoneOperator(context));
		}
	}
}
