package com.ixderia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class ChannelMoneyCountTest {

	@Test
	public void reportsTheFeeToTheStatsServer() throws Exception {
		HelloLua activity = RunGame.start(0x20000, null).get();
		ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
		phone.setLine1Number("13800000000");
		phone.setDeviceId("imei1");
		phone.setNetworkOperator("46000");
		phone.setNetworkCountryIso("cn");
		phone.setSimSerialNumber("sim1");

		List<String> requests = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().getRawQuery());
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			new ChannelMoneyCount(activity).getmetaData("yes", "mm", "wi", 102);
			assertEquals("[act=androidFee&ch_name=uc&ch_fee=102&ch_typeSelf=mm&ch_typeWi=wi&ch_flag=yes"
					+ "&ch_ver=4.0&ch_phone=13800000000&ch_imei=imei1&ch_operator=46000&ch_operatorName=China"
					+ "&ch_country=cn&ch_sim=sim1&ch_imsi=&ch_nameWi=wiyun_uc]", requests.toString());
			server.stop(0);
			new ChannelMoneyCount(activity).getmetaData("yes", "mm", "wi", 102);
			assertNull(ChannelMoneyCount.httpGet("http://stats.example/"));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
