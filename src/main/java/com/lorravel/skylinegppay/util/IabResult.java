/*
 * Holds one outcome as a code and a message; isSuccess compares the code with 0, so every negative
 * helper code and every non-zero store code counts as a failure.
 */
package com.lorravel.skylinegppay.util;

/**
 * 一次内购操作的结果: 商店的应答码 (0 为成功) 或 IabHelper 自己的错误码 (负数), 以及说明
 */
public class IabResult {
	private int mResponse;
	private String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public int getResponse() {
		return mResponse;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response " + mResponse + ")";
	}
}
