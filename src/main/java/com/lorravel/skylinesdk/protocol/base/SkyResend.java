/*
 * Resends requests that SkyRequest stored, one row for each call to send. The row being sent and
 * its parts are kept in static fields. isSending blocks a second send until the callback for the
 * current row clears it.
 */
package com.lorravel.skylinesdk.protocol.base;

import com.lorravel.skylinelib.http.HttpCallBackListener;
import com.lorravel.skylinelib.http.HttpsDataRequest;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.db.DBStore;
import com.lorravel.skylinesdk.db.DbRow;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkyResend {
	static String url;
	static String command;
	static String requestJsonStr;
	static String skylineid = "";
	static String RC4_KEY = "RC4_KEY_PLACEHOLDER";
	/**
	 * This is created at class load from SkyGameSDK.context, so the context must be set before
	 * SkyResend is first used.
	 */
	static DBStore dBStore = DBStore.getInstance(SkyGameSDK.context);
	static boolean isSending = false;
	static DbRow dbRow;
	static int deleteMaxFaileTimes = 3;

	public static void send() {
		if (isSending) {
			return;
		}
		if (dBStore.getRecordCound() <= 0) {
			return;
		}
		if (!SkyUiUtils.isNetworkConnected(SkyGameSDK.context)) {
			return;
		}
		isSending = true;
		dbRow = dBStore.getNextData();
		url = dbRow.getURL();
		command = dbRow.getCOMMAND();
		requestJsonStr = dbRow.getCOMMANDDATA();
		// A stored payrecord is sent as repayrecord in both the URL and the JSON command field. If
		// parsing fails, the original body is sent to the repayrecord URL.
		if ("payrecord".equals(command)) {
			command = "repayrecord";
			JSONObject datajson = null;
			try {
				datajson = new JSONObject(requestJsonStr);
				datajson.put("command", "repayrecord");

				JSONObject optJSONObject = datajson.optJSONObject("parameter");
				skylineid = optJSONObject.optString("skylineorderid");
				GLog.d("更改后的报文是" + datajson.toString());
				requestJsonStr = datajson.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		GLog.d("正在补传... ");
		if (SkyGameSDK.PRINTREQUESTJSON) {
			GLog.d("正在补传的报文是 " + requestJsonStr);
		}
		new HttpsDataRequest(SkyGameSDK.context, url + command,
				requestJsonStr, new HttpCallBackListener() {
					@Override
					public void onException(String msg) {
						GLog.d("补传失败,错误信息是：" + msg);
						// Each failure raises the row's retry count, and deleteMaxFaileTimes is
						// then passed to DBStore so that rows which failed too often are dropped.
						dBStore.updateRetryTimes(dbRow);
						dBStore.deleteFaileToManyDatas(deleteMaxFaileTimes);
						isSending = false;
					}

					@Override
					public void onCompleted(String data) {
						// An empty reply keeps the row without counting a retry, so the row is
						// picked again on a later send.
						if (data == null || data.equals("")) {
							GLog.d("补传失败，收到的返回信自是空");
						} else {
							GLog.d("补传完毕，返回信自是：" + data);
							dBStore.deleteOne(dbRow.getID());
						}
						isSending = false;
					}
				}, RC4_KEY, command);
	}
}
