package com.lorravel.skylinegppay;

/**
 * 
 * 第三方验证接口
 * 
 */
public interface GoogleValidationListenner {
	//google 第三方验证结束
	public void onfinish();

}
