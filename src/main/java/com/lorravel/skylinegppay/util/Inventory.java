package com.lorravel.skylinegppay.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 商店里已拥有 (未消耗) 且签名验证通过的购买, 按商品 id 存放
 */
public class Inventory {
	private Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	/** 未拥有该商品时返回 null */
	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	void addPurchase(Purchase p) {
		mPurchaseMap.put(p.getSku(), p);
	}
}
