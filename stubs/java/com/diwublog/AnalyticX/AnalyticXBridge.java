/* Stand-in for the AnalyticX analytics bridge, which no registry serves: only what the game sets. */
package com.diwublog.AnalyticX;

import android.content.Context;

public class AnalyticXBridge {

	public static Context sessionContext;
}
