/*
 * Hosts a Cocos2d-x game and sends in-game purchases to one of three billing SDKs, chosen by the
 * value of channel. onCreate reads channel and initializes the matching SDK. It then builds a
 * frame holding a text field and the GL view, or finishes the activity if OpenGL ES 2.0 is not
 * supported. The static PayID stores the item id in nPayID and runs startRealPay on a new thread,
 * which looks up a channel-specific code in string resources and calls that SDK. Every SDK result
 * becomes message 0 or 1 on PayHandler, which queues the native success or failure call, tagged
 * with nPayID, onto the GL thread.
 */
package com.ixderia.bubble;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.diwublog.AnalyticX.AnalyticXBridge;
import com.galnovel.bubble.Tools;
import com.galnovel.bubble.uc.R;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Static fields hold the current activity, view and handler so that the static entry points and
 * the SDK callbacks can reach them without a reference.
 */
public class HelloLua extends Cocos2dxActivity{
	
	//返回码
	static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
	static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;
	/**
	 * Stays null if onCreate finished early on a device without GLES 2.0.
	 */
	public static LuaGLSurfaceView mGLView = null;
	public static  Activity mActivity = null;
	private static HelloLua mHelloLua = null;
	private static PayHandler mPayHandler = null;
	private ProgressDialog mProgressDialog;
	
	/**
	 * Holds the id of the latest purchase request; the result is reported with whatever value this
	 * has when PayHandler handles the message, not when the request was made.
	 */
	private static int nPayID = 0;
	
	String code, codem, name;
	
	private boolean isInited = false;
	
	private static Map<String, String> payCode = new HashMap<String, String>();
	
	private static String APPID;
	private static String APPKEY;
	private IAPListener mListener;
	
	/**
	 * Stays -1 until onCreate sets it; with -1, initThirdSdk and startRealPay fall through to
	 * their default branches and do nothing.
	 */
	private int channel = -1;
    
	public static Purchase purchase;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelloLua = this;
		
		// Created in onCreate, which runs on the main thread, so the handler is bound to the main
		// looper and SDK callbacks from any thread are handled there.
		mPayHandler = new PayHandler();
		
		// Must be set before initThirdSdk, because that switch reads channel to decide which SDK
		// to initialize.
		channel = Tools.getPhoneOperator(mHelloLua);
		
		initThirdSdk();
		
		// 初始化统计
		AnalyticXBridge.sessionContext = getApplicationContext();
		
        if(detectOpenGLES20()) {
    		super.setPackageName(getApplication().getPackageName());
    		// The GL and layout setup runs only when detectOpenGLES20 passes, because the view is
    		// configured below for an ES 2 context.
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // FrameLayout
            ViewGroup.LayoutParams framelayout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                           ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout framelayout = new FrameLayout(this);
            framelayout.setLayoutParams(framelayout_params);
            
            // EditText layout
            ViewGroup.LayoutParams edittext_layout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                           ViewGroup.LayoutParams.WRAP_CONTENT);
            Cocos2dxEditText edittext = new Cocos2dxEditText(this);
            edittext.setLayoutParams(edittext_layout_params);
            
            // ...add to FrameLayout
            framelayout.addView(edittext);
            
            // Cocos2dxGLSurfaceView
    		mGLView = new LuaGLSurfaceView(this);
            
    		// ...add to FrameLayout
            framelayout.addView(mGLView);
            
            mGLView.setEGLContextClientVersion(2);
            mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
            mGLView.setTextField(edittext);
            
            // mActivity is assigned only on this branch; if GLES 2.0 is missing it keeps its
            // earlier value.
            mActivity = this;

            // Set framelayout as the content view
            setContentView(framelayout);
        } else {
            finish();
        }
    }
	
	/**
	 * Channel 0 sets the app id and key and then initializes Purchase, with each step in its own
	 * try so a failure in setAppInfo still lets init run. Channel 2 initializes EgamePay, and
	 * channel 1 needs no setup here.
	 */
	private void initThirdSdk() {
		switch (channel) {
		case 0: //移动
			APPID = getResources().getString(R.string.mmappid);
			APPKEY = getResources().getString(R.string.mmappkey);
			
			IAPHandler iapHandler = new IAPHandler(this);
			mListener = new IAPListener(this, iapHandler);
			
			purchase = Purchase.getInstance();
			try {
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				purchase.init(this, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1: //联通
			break;
		case 2: //电信
			EgamePay.init(this);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * A success posts 0 and both a failure and a cancel post 1, so the game cannot tell a failure
	 * from a cancel; errorInt is only logged.
	 */
	private EgamePayListener egamePayListener = new EgamePayListener () {

		@Override
		public void paySuccess(Map params)
		{
			mPayHandler.sendEmptyMessage(0);
		}

		@Override
		public void payFailed(Map params, int errorInt)
		{
			mPayHandler.sendEmptyMessage(1);
			Log.e("error", "errorInt:" + errorInt);
		}

		@Override
		public void payCancel(Map params)
		{
			mPayHandler.sendEmptyMessage(1);
		}
		
	};
	
	/**
	 * flag 1 reports success and flags 2 and 3 report failure; any other flag posts nothing, so
	 * the game gets no result for that request.
	 */
	public class UnipayCallback implements Utils.UnipayPayResultListener {

		@Override
		public void PayResult(String paycode, int flag, int flag2, String error) {
			switch (flag) {
			case 1:
				mPayHandler.sendEmptyMessage(0);
				break;
			case 2:
				mPayHandler.sendEmptyMessage(1);
				break;
			case 3:
				mPayHandler.sendEmptyMessage(1);
				break;

			default:
				break;
			}
		}
	}
	
	public void mmInitOk() {
		this.isInited = true;
	}
	
	/**
	 * Message 0 calls nativeWiPaySuc and message 1 calls nativeWiPayFail, each with nPayID as a
	 * decimal string. queueEvent runs the native call on the GL renderer thread rather than on the
	 * main thread.
	 */
	private class PayHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
	            mGLView.queueEvent(new Runnable() {
	                @Override public void run() {
	                    Cocos2dxRenderer.nativeWiPaySuc("" + nPayID);
	                }
	            });
				break;
			case 1:
	            mGLView.queueEvent(new Runnable() {
	                @Override public void run() {
	                	Cocos2dxRenderer.nativeWiPayFail("" + nPayID);
	                }
	            });
				break;

			default:
				break;
			}
		}
		
	}
	
	/**
	 * Public so that other classes can report a result through the same PayHandler path as the SDK
	 * callbacks.
	 */
	public void paySuccess() {
		mPayHandler.sendEmptyMessage(0);
	}
	
	public void payFailed() {
		mPayHandler.sendEmptyMessage(1);
	}
	
	/**
	 * PayID(104) sets nPayID to 104 and calls startRealPay(104, ...) on a new thread. Ids outside
	 * 100 and 102–107 match no case, so nothing is paid and no result message is sent.
	 */
	public static void PayID(int nType) {
		nPayID = nType;
		new Thread() {
			@Override
			public void run() {
				switch (nPayID)
				{
				case 100://畅玩大礼包
					mHelloLua.startRealPay(100, "领取畅玩大礼包,仅需X.XX元", "畅玩大礼包", "1600");
					break;
				case 102://金币大礼
					mHelloLua.startRealPay(102, "金币礼包,立刻获得960金币,仅需X.XX元", "金币礼包", "600");
					break;
				case 103://道具大礼
					mHelloLua.startRealPay(103, "道具礼包,仅需X.XX元", "道具礼包", "600");
					break;
				case 104://复活大礼包
					mHelloLua.startRealPay(104, "领取复活礼包,仅需X.XX元", "复活大礼包", "1000");
					break;
				case 105://Boss支援礼包
					mHelloLua.startRealPay(105, "领取Boss支援礼包,仅需X.XX元", "Boss支援礼包", "1000");
					break;
				case 106://登陆礼包
					mHelloLua.startRealPay(106, "领取登陆礼包,仅需X.XX元", "登陆礼包", "1000");
					break;
				case 107://新手礼包
					mHelloLua.startRealPay(107, "领取新手礼包,仅需X.XX元", "新手礼包", "1000");
					break;

				default:
					break;
				}
			}
		}.start();
	}
	
	
	/**
	 * Runs on the thread started by PayID. For example, with channel 1 and toolsAlias 104, code
	 * becomes R.string.wo104 and Utils pays it on the UI thread. toolsName and toolsPrice are not
	 * read in this method.
	 */
	private void startRealPay(final int toolsAlias, String toolsName, final String toolsDesc, 
			String toolsPrice) {
		// An alias of 0 is reported at once as a failure, without calling any SDK.
		if (0 == toolsAlias
				|| "".equals(toolsAlias)) {
			mPayHandler.sendEmptyMessage(1);
			return;
		}
		
		switch(channel) {
		case 0:
			if (toolsAlias == 100)
				code = getResources().getString(R.string.mm100);
			else if (toolsAlias == 102)
				code = getResources().getString(R.string.mm102);
			else if (toolsAlias == 103)
				code = getResources().getString(R.string.mm103);
			else if (toolsAlias == 104)
				code = getResources().getString(R.string.mm104);
			else if (toolsAlias == 105)
				code = getResources().getString(R.string.mm105);
			else if (toolsAlias == 106)
				code = getResources().getString(R.string.mm106);
			else if (toolsAlias == 107)
				code = getResources().getString(R.string.mm107);
			else 
				code = "";
			// code is an instance field read when the runnable runs, so a later startRealPay call
			// can change the code before the order is placed.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					purchase.order(HelloLua.this, code, 1, false, mListener);
				}
			});
			break;
		case 1:
			if (toolsAlias == 100)
				code = getResources().getString(R.string.wo100);
			else if (toolsAlias == 102)
				code = getResources().getString(R.string.wo102);
			else if (toolsAlias == 103)
				code = getResources().getString(R.string.wo103);
			else if (toolsAlias == 104)
				code = getResources().getString(R.string.wo104);
			else if (toolsAlias == 105)
				code = getResources().getString(R.string.wo105);
			else if (toolsAlias == 106)
				code = getResources().getString(R.string.wo106);
			else if (toolsAlias == 107)
				code = getResources().getString(R.string.wo107);
			else 
				code = "";
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Utils.getInstances().pay(HelloLua.this, code, new UnipayCallback());
				}
			});
			break;
		case 2:
			if (toolsAlias == 100)
				code = getResources().getString(R.string.dx100);
			else if (toolsAlias == 102)
				code = getResources().getString(R.string.dx102);
			else if (toolsAlias == 103)
				code = getResources().getString(R.string.dx103);
			else if (toolsAlias == 104)
				code = getResources().getString(R.string.dx104);
			else if (toolsAlias == 105)
				code = getResources().getString(R.string.dx105);
			else if (toolsAlias == 106)
				code = getResources().getString(R.string.dx106);
			else if (toolsAlias == 107)
				code = getResources().getString(R.string.dx107);
			else 
				code = "";
			// Channel 2 sends the code under the key "toolsAlias" and the short item name under
			// "toolsDesc". Unlike the other channels, EgamePay.pay is called directly on the
			// background thread.
			Map<String , String> payParams = new HashMap<String , String>();
			payParams.put("toolsAlias", code);
			payParams.put("toolsDesc", toolsDesc);
			EgamePay.pay(this, payParams, egamePayListener);
			break;
		default:
			break;
		}
	}
	
	
    public static void buttonClick(int nType) {
		
	}
	
    public static void buttonClick(int nType, String unionId) {
		
	}
    
	private void feeRoad(int toolsAlias) {
		dialog(toolsAlias);
	}

	/**
	 * The message uses the money, name and reward that Util looks up from the index for
	 * toolsAlias. Both buttons only dismiss the dialog; neither one starts a payment.
	 */
	private void dialog(int toolsAlias) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    String index = Util.getIndexByNumber(toolsAlias);
	    int money = Util.getMoneyByIndex(index);
	    String name = Util.getNameByIndex(index);
	    String reward = Util.getRewardByIndex(index);
	    builder.setMessage("你确认要花 " + money + " 元来 " + name + " 吗？" + reward);
	    builder.setTitle("温馨提示");
	    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	        	dialog.dismiss();
	        }
	    });
	    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	dialog.dismiss();
	        }
	    });
	    AlertDialog ad = builder.create();
	    ad.show();
	}
    
	public void umentEventLast(String sEventId) {
		
	}
	
	/**
	 * Only the id "GameFunc_QuitShow" does anything and opens the quit dialog; other ids are
	 * ignored, and a null id throws NullPointerException.
	 */
	public static void umengSend(String sEventId) {
		if (sEventId.equals("GameFunc_QuitShow")) {
			mHelloLua.showQuitGameDialog();
		}
	}
	
	/**
	 * Exceptions from the WiPayBack lookups are printed and swallowed.
	 */
	private void wiPayIapBuy(int toolsAlias)
	{
		try 
		{
			WiPayBack wiPayBack = new WiPayBack(this);
			String payIndex = wiPayBack.getIndexByNumber(toolsAlias);
			String payName = wiPayBack.getNameByIndex(payIndex);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
    
    /**
     * 退出游戏
 	 */
    private void showQuitGameDialog() {
    	// Posting to the main looper lets any thread call this, since a dialog has to be built and
    	// shown on the UI thread; a delay of 0 queues the dialog without waiting.
    	Handler mainHandler = new Handler(Looper.getMainLooper());
    	Runnable myRunnable = new Runnable() {
    	    @Override
    	    public void run() {
    	    	new AlertDialog.Builder(mHelloLua).setTitle(
						"提示").setMessage("确定要退出游戏吗?").setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Confirming kills the whole process at once; onPause and
								// onDestroy do not run.
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						}).setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
    	    }
    	};
    	mainHandler.postDelayed(myRunnable, 0);
    }
    
    /**
     * 显示进度对话框
     */
    private void showProgressDialog() {
    	// The dialog is created once, on first use, and reused after that; the isShowing check
    	// keeps it from being shown twice.
    	if(mProgressDialog == null) {
    		mProgressDialog = new ProgressDialog(this);
    		mProgressDialog.setIndeterminate(true);
    		mProgressDialog.setMessage("请稍候.....");
    	}
    	if(!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
    }
    
    /**
     * 关闭进度对话框
     */
    public void dismissProgressDialog() {
    	// Does nothing if the dialog was never created or is already hidden.
    	if(null != mProgressDialog && mProgressDialog.isShowing()) {
    		mProgressDialog.dismiss();
    	}
    }
    
    private boolean detectOpenGLES20() {
    	ActivityManager am =
            (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its high 16 bits, so 0x20000 means 2.0; a
        // device reporting 0x30000 (ES 3.0) also passes.
        return (info.reqGlEsVersion >= 0x20000);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    	// Null-checked because mGLView is never created when onCreate took the finish branch.
    	if (mGLView != null) {
    		mGLView.onPause();
    	}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the GL view's rendering in step with the activity, skipped when the view was
        // never created.
        if (mGLView != null) {
        	mGLView.onResume();
        }

    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
}
