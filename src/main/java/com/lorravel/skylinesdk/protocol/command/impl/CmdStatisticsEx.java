/*
 * Sends a named statistics event with a JSON data object through CmdStatisticsBase, and acts as
 * that command's result listener. The no-argument constructor targets REQUESTURL. The other
 * targets ACCOUNTURL and, on success, signals a pay-order record listener. Errors are ignored.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdStatisticsEx implements CmdListener {

	CmdStatisticsBase cmdStatisticsBase;
	//公用
	public CmdStatisticsEx() {
		cmdStatisticsBase = new CmdStatisticsBase(SkyAddress.REQUESTURL, this);
	}

	//充值单建立时的记录
	SkyOnPayOrderRecordListener skyOnPayOrderRecordListener;
	public CmdStatisticsEx(SkyOnPayOrderRecordListener skyOnPayOrderRecordListener) {
		
		this.skyOnPayOrderRecordListener =skyOnPayOrderRecordListener;
		
	    cmdStatisticsBase = new CmdStatisticsBase(SkyAddress.ACCOUNTURL, this);
	}
	
	/**
	 * 
	 * @param eventName 事件名
	 * @param eventData 空则直接用{}
	 */
	public void doEvent(String eventName, JSONObject eventData) {
		JSONObject parJSON = new JSONObject();
		try {
			parJSON.put("event", eventName);
			// A null data argument becomes an empty object, so the request always carries a data
			// field.
			if (eventData == null) {
				parJSON.put("data", new JSONObject());
			} else {
				parJSON.put("data", eventData);
			}
			cmdStatisticsBase.setParJSONObject(parJSON);
			cmdStatisticsBase.doCommand(false);

		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}

	}

	@Override
	public void onError(int errCode, String errMsg) {

	}

	@Override
	public void onSuccess(JSONObject data, String msg) {
		 // Only the pay-order constructor sets this listener, so the public-use constructor gets
		 // no callback; the listener is told of completion with an empty string and null.
		 if(skyOnPayOrderRecordListener!=null){
			 skyOnPayOrderRecordListener.SkyOnComplete("", null);
		   }
	}

}
