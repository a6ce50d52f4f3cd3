package com.ixderia.bubble;

/** Looks up the gift packs for a payment of HelloLua, in Util's table. */
public class WiPayBack {

	public WiPayBack(HelloLua activity) {
	}

	public String getIndexByNumber(int number) {
		return Util.getIndexByNumber(number);
	}

	public String getNameByIndex(String index) {
		return Util.getNameByIndex(index);
	}
}
