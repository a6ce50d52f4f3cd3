package com.ixderia.bubble;

/**
 * The gift packs that HelloLua.PayID sells. An index is a pack's place in the table, as a
 * String.
 */
public class Util {

	// pay ID, name, text, price in fen
	private static final String[][] PACKS = {
		{"100", "畅玩大礼包", "领取畅玩大礼包,仅需X.XX元", "1600"},
		{"102", "金币礼包", "金币礼包,立刻获得960金币,仅需X.XX元", "600"},
		{"103", "道具礼包", "道具礼包,仅需X.XX元", "600"},
		{"104", "复活大礼包", "领取复活礼包,仅需X.XX元", "1000"},
		{"105", "Boss支援礼包", "领取Boss支援礼包,仅需X.XX元", "1000"},
		{"106", "登陆礼包", "领取登陆礼包,仅需X.XX元", "1000"},
		{"107", "新手礼包", "领取新手礼包,仅需X.XX元", "1000"},
	};

	/** The index of the pack with that pay ID, or "-1" when there is none. */
	public static String getIndexByNumber(int number) {
		for (int i = 0; i < PACKS.length; i++) {
			if (PACKS[i][0].equals("" + number)) {
				return "" + i;
			}
		}
		return "-1";
	}

	/** The price in yuan. */
	public static int getMoneyByIndex(String index) {
		return Integer.parseInt(PACKS[Integer.parseInt(index)][3]) / 100;
	}

	public static String getNameByIndex(String index) {
		return PACKS[Integer.parseInt(index)][1];
	}

	public static String getRewardByIndex(String index) {
		return PACKS[Integer.parseInt(index)][2];
	}
}
