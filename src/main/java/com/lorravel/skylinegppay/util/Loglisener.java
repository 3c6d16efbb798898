package com.lorravel.skylinegppay.util;

/**
 * 接收 IabHelper 的调试日志
 */
public interface Loglisener {
	void logText(String logs);
}
