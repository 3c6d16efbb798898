/*
 * Flattens one level of a JSONObject into a map from String keys to String values.
 */
package com.lorravel.skylinesdk.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonToMap {

	/**
	 * Returns null, not an empty map, for null input; each value, including nested objects or
	 * arrays, is stored as its string form via optString.
	 */
	public static Map<String, String> getMapFromJson(JSONObject jsonObject){
		Map<String, String> map = new HashMap<String, String>();
		if (jsonObject != null) {
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				String value = jsonObject.optString(key);
				map.put(key, value);
			}
		}else {
			map = null;
		}
		return map;
	}

}
