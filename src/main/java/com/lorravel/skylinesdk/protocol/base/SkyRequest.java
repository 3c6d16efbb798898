/*
 * Sends one SDK command by wrapping the caller's parameters in an envelope with game, SDK,
 * service, account and device info and posting it to url plus command. When the device is offline
 * or the send fails, and the caller asked for it, the envelope is stored in DBStore for SkyResend.
 * Each completed response also calls SkyResend.send, which drains one stored request.
 */
package com.lorravel.skylinesdk.protocol.base;

import com.lorravel.skylinelib.http.HttpCallBackListener;
import com.lorravel.skylinelib.http.HttpsDataRequest;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.db.DBStore;
import com.lorravel.skylinesdk.protocol.base.info.AccountInfo;
import com.lorravel.skylinesdk.protocol.base.info.DeviceInfo;
import com.lorravel.skylinesdk.protocol.base.info.GameInfo;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.protocol.command.impl.CmdStatisticsEx;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;

import org.json.JSONException;
import org.json.JSONObject;

public class SkyRequest {

	JSONObject requestJson;

	String url;
	String command;
	JSONObject parameterJson;
	HttpCallBackListener mHttpCallBackListener;
	HttpsDataRequest httpsDataRequest;
	public static String RC4_KEY = "RC4_KEY_PLACEHOLDER";
	boolean isFailedNeedToSave;
	/**
	 * Command name used only when storing an offline request; payrecord is stored under the name
	 * repayrecord.
	 */
	String urlcommand;

	public SkyRequest(boolean isFailedNeedToSave, String url, String command,
			JSONObject parameterJson, HttpCallBackListener httpCallBackListener) {

		this.url = url;
		this.command = command;
		this.parameterJson = parameterJson;
		mHttpCallBackListener = httpCallBackListener;
		requestJson = createRequestJson();
		printLogData(requestJson.toString());
		// Offline requests never reach HttpsDataRequest, and the listener gets the network error
		// before the constructor returns.
		boolean isNetworkConnected = SkyUiUtils.isNetworkConnected(SkyGameSDK.context);
		if (!isNetworkConnected) {
			// offline: store the request so that SkyResend can send it later
			if (isFailedNeedToSave) {
				if ("payrecord".equals(command)) {
					urlcommand = "repayrecord";
				} else {
					urlcommand = command;
				}
				// The rebuilt envelope still holds the original command, because createRequestJson
				// reads command rather than urlcommand. Only the stored command name changes.
				requestJson = createRequestJson();

				DBStore.getInstance(SkyGameSDK.context).addOneData(url, urlcommand, requestJson.toString());
			}
			// The message is the first NETERROR entry in brackets, followed by the entry for the
			// current language.
			mHttpCallBackListener.onException("("+StringValues.NETERROR[0]+")"+StringValues.NETERROR[SdkLanguage.INDEX]);
			return;
		}
		// url and command are joined directly, so url must end with a slash, as the SkyAddress
		// values do.
		httpsDataRequest = new HttpsDataRequest(SkyGameSDK.context, url
				+ command, requestJson.toString(), new HttpCallBackListener() {

			@Override
			public void onException(String msg) {
				printLogData(msg);
				if (isFailedNeedToSave) {
					DBStore.getInstance(SkyGameSDK.context).addOneData(url,
							command, requestJson.toString());
				}
				// Payment record failures are also reported as an inner_payerror statistics event
				// that carries the error text, order id and command.
				if ("payrecord".equals(command)||"repayrecord".equals(command) ) {
					JSONObject datajson = new JSONObject();
					try {
						datajson.put("payerrormsg", msg);
						datajson.put("skylineorderid",
								parameterJson.optString("skylineorderid"));
						datajson.put("commmand", command);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					CmdStatisticsEx cmdStatistics = new CmdStatisticsEx();
					cmdStatistics.doEvent("inner_payerror", datajson);
				}

				mHttpCallBackListener.onException(msg);
			}

			@Override
			public void onCompleted(String data) {
				if (SkyGameSDK.PRINTREQUESTJSON) {
					printLogData(data);
				}

				// An empty body is saved for resend in the same way as a failure, but the caller
				// still gets onCompleted with that body.
				if ((data == null || data.equals("")) && isFailedNeedToSave) {
					DBStore.getInstance(SkyGameSDK.context).addOneData(url,
							command, requestJson.toString());
				}
				mHttpCallBackListener.onCompleted(data);
				// Resend is triggered only after a completed response, not after an exception.
				SkyResend.send();

			}
		}, RC4_KEY, command);

	}

	private void printLogData(String data) {
		if (SkyGameSDK.PRINTREQUESTJSON) {
			GLog.d(data);
		}
	}

	/**
	 * The parameter key is left out when parameterJson is null. A JSONException stops the filling
	 * and the partial envelope is returned.
	 */
	private JSONObject createRequestJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("command", command);

			if (parameterJson != null) {
				json.put("parameter", parameterJson);
			}

			json.put("gameinfo", GameInfo.getInstance().toJSON());
			json.put("sdkinfo", SdkInfo.getInstance().toJSON());
			json.put("serviceinfo", ServiceInfo.getInstance().toJSON());
			json.put("accountinfo", AccountInfo.getInstance().toJSON());
			json.put("deviceinfo", DeviceInfo.getInstance().toJSON());
		} catch (JSONException e) {
			e.printStackTrace();
			printLogData(e.getMessage());
		}
		return json;
	}
}
