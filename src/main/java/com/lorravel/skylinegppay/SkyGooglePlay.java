/*
 * Starts a payment by opening SkyGooglePlayActivity with the order details and a random token,
 * then turns the broadcasts that come back into one SkyOnPayListener callback. payAsyn stores the
 * listener and makes the token. It registers a receiver for an action that ends in that token,
 * then starts the activity with the token in the "timestamp" extra. The receiver turns "ok",
 * "failed" and "cancel" into handler messages that call OnPayComplete with 0, 1 or 2, and it
 * unregisters itself on "closed". The context must be an Activity, because payAsyn casts it to
 * one.
 */
package com.lorravel.skylinegppay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.security.SecureRandom;

import com.lorravel.skylinesdk.pay.listener.SkyOnPayListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.NetUtils;

public class SkyGooglePlay {

	/**
	 * Built with the no-argument Handler constructor in the constructor, so it is bound to the
	 * constructing thread's looper, and the listener callbacks run on that thread.
	 */
	protected Handler mHandler;
	private static final int HandlerSucced = 101;// 支付成功
	private static final int HandlerFailed = 102;// 支付失败
	private static final int HandlerCancel = 103;// 支付取消

	private ThirdPaymentStateReceiver thirdPaymentStateReceiver;// 计费broadcast接收类
	private String base64EncodedPublicKey;
	private Context context;
	private  SkyOnPayListener skyOnPayListener;

	private boolean isPayOk=false;//是否支付成功

	private final SecureRandom secureRandom = new SecureRandom();

	public SkyGooglePlay(Context context,String base64EncodedPublicKey){
		this.context=context;
		this.base64EncodedPublicKey=base64EncodedPublicKey;
		initHandler();
	}
	private void initHandler() {
		mHandler = new Handler(){
			// Turns the three result codes into OnPayComplete(0 success, 1 failure, 2 cancel) on
			// the stored listener and ignores any other what value. These messages are only sent
			// by a receiver that payAsyn registers after it has set skyOnPayListener.
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case HandlerSucced :
						skyOnPayListener.OnPayComplete(0);
						GLog.d("支付成功");
						break;
					case HandlerFailed :
						skyOnPayListener.OnPayComplete(1);
						GLog.d("支付失败");
						break;
					case HandlerCancel :
						skyOnPayListener.OnPayComplete(2);
						GLog.d("支付取消");
						break;
				}
			}
		};
	}

	/**
	 * With no network it only shows a toast: no listener is stored, no receiver is registered and
	 * no callback ever fires.
	 */
	public void payAsyn(String cporderid,String productId ,String price,String merpriv,final SkyOnPayListener onPayListener){
		if(NetUtils.checkNetworkAvailable(context)){
			skyOnPayListener=onPayListener;
			// Masking with Long.MAX_VALUE clears the sign bit, so the token is never negative and
			// the action name gets no minus sign; for example nextLong() = -5 becomes
			// 9223372036854775803.
			String timeStamp=""+(secureRandom.nextLong() & Long.MAX_VALUE);
			Intent intent = new Intent(context, SkyGooglePlayActivity.class);
			intent.putExtra("timestamp", timeStamp);
			thirdPaymentStateReceiver=new ThirdPaymentStateReceiver();
			// The receiver is registered before the activity starts, so a result broadcast cannot
			// arrive before something is listening. Each call makes a new receiver and overwrites
			// the field.
			thirdPaymentStateReceiver.registeMe(thirdPaymentStateReceiver, timeStamp);
			intent.putExtra("cporderid", cporderid);
			intent.putExtra("price", price);
			intent.putExtra("productId", productId);
			intent.putExtra("merpriv", merpriv);
			intent.putExtra("base64EncodedPublicKey", base64EncodedPublicKey);
			((Activity)context).startActivity(intent);
		}else{
			Toast.makeText(context, "The network is not available, please check your network ", Toast.LENGTH_SHORT).show();
		}
	}

	class ThirdPaymentStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			String state=intent.getStringExtra("loginstate");
			GLog.d("loginstate------>"+state);
			if(state.equals("ok")){
				isPayOk=true;
				sendHandlerMessage(HandlerSucced, "");
			}
			if(state.equals("failed")){
				isPayOk=false;
				sendHandlerMessage(HandlerFailed, "");
			}
			if(state.equals("cancel")){
				isPayOk=false;
				sendHandlerMessage(HandlerCancel, "");
			}
			// "closed" arrives as its own broadcast, apart from the result states, and it is the
			// only state that unregisters the receiver.
			if(state.equals("closed")){
				unregisteMe(this);
			}
		}


		public void registeMe(ThirdPaymentStateReceiver receiver,String timeStamp) {
			IntentFilter intentfilter = new IntentFilter();
			// Putting the per-payment token in the action means this receiver only gets broadcasts
			// sent for the payment that registered it.
			intentfilter.addAction("com.lorravel.sdk.googleplay."+timeStamp);
			context.registerReceiver(receiver, intentfilter);
		}

		public void unregisteMe(ThirdPaymentStateReceiver receiver) {
			context.unregisterReceiver(receiver);
		}

	}
	/**
	 * Sends the code through mHandler so the listener is called on the handler's thread and not on
	 * the receiver's thread; handleMessage reads only what.
	 */
	protected void sendHandlerMessage(int what, String tips) {
		Message msg = mHandler.obtainMessage();
		msg.what = what;
		msg.obj = tips;
		mHandler.sendMessage(msg);
	}


}
