/*
 * Reads the device's default locale once at class load and maps it to a language index and a
 * numeric code, exposed as `INDEX` and `CODE`. Both come from one decision chain, and languages it
 * does not list fall back to the English pair (4, 44).
 */
package com.lorravel.skylinesdk.util;

import java.util.Locale;


public class SdkLanguage {
	public static final String language = Locale.getDefault().getLanguage();
	public static final String locale = Locale.getDefault().toString();

	/**
	 * `language` and `locale` are declared above so they are set before these calls read them;
	 * moving them below would leave them null here.
	 */
	public final static int INDEX = getLanguageIndex(true);
	public final static int CODE = getLanguageIndex(false);
	

	private static int getLanguageIndex(boolean isIndex) {
		int retvalue = 4;
		int languageCode = 44;
		if (language.startsWith("zh")) {
			// Traditional-Chinese locales for Hong Kong, Taiwan and Macau, including script-tagged
			// forms such as zh_TW_#Hant, give 2 and 852; any other zh locale, e.g. zh_CN, gives 1
			// and 86.
			if (locale.equalsIgnoreCase("zh_hk") || locale.equalsIgnoreCase("zh_tw")
					|| locale.equalsIgnoreCase("zh_TW_#Hant") || locale.equalsIgnoreCase("zh_HK_#Hant")
					|| locale.equalsIgnoreCase("zh_MO_#Hant")) {
				retvalue = 2;
				languageCode=852;
			} else {
				retvalue = 1;
				languageCode=86;
			}
		} else if (language.equalsIgnoreCase("ko")) {
			retvalue = 3;	
			languageCode=82;
		}else if (language.equalsIgnoreCase("en")) {
			retvalue = 4;
			languageCode=44;
		}else if (language.equalsIgnoreCase("ja")) {
			retvalue = 5;	
			languageCode=81;
		}else if (language.equalsIgnoreCase("vi")) {
			retvalue = 6;	
			languageCode=84;
		}else if (language.equalsIgnoreCase("th")) {
			retvalue = 7;		
			languageCode=66;
		}
		// One routine serves both constants: a ja device yields 5 when isIndex is true and 81
		// otherwise.
		if(!isIndex){
			retvalue = languageCode;
		}
		GLog.d("语言 language=" + language + " langeage_code=" + languageCode + " index=" + retvalue);
		return retvalue;
	}

}
