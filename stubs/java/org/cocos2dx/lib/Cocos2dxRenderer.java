/*
 * Stand-in for the cocos2d-x engine's renderer, which no registry serves: it draws nothing, and
 * the payment results, which the engine hands to the game's Lua side, go to the log.
 */
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {

	private static final String TAG = "Cocos2dxRenderer";

	public static void nativeWiPaySuc(String payId) {
		Log.i(TAG, "nativeWiPaySuc " + payId);
	}

	public static void nativeWiPayFail(String payId) {
		Log.i(TAG, "nativeWiPayFail " + payId);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
