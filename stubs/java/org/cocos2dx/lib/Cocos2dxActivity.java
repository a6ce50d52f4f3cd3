/* Stand-in for the cocos2d-x engine, which no registry serves: only what the game calls. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	private String packageName;

	/** The real engine hands the name to its native code to find the game's assets. */
	protected void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
