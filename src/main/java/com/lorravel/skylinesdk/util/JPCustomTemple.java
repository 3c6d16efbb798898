/*
 * Holds Japanese customer-support form templates, each body a numbered list of fields with example
 * values ending in an attachment line, paired by name with a `_TITLE` string for the same inquiry
 * category. The fields are public static and not final, so any caller can replace a template at
 * runtime.
 */
package com.lorravel.skylinesdk.util;

public class JPCustomTemple {
	public static String TEMPLE_GAME = "1.キャラID(例：ROLE0110000001):\n"
			+ "2.サーバー名(例：S1ユグドラシル):\n"
			+ "3.キャラクター名(例：山田雲居):\n"
			+ "4.機種（例：Android/iOS）:\n"
			+ "5.お問い合わせ内容をご記入ください:\n"
			+ "(スクリーンショット/添付ファイル)";
	public static String TEMPLE_ACCOUNT = "1.キャラID(例：ROLE0110000001):\n"
			+ "2.サーバー名(例：S1ユグドラシル)：\n"
			+ "3.キャラクター名(例：山田雲居):\n"
			+ "4.機種（例：Android/iOS）\n"
			+ "5.問題が発生した日時（例：XX日XX時）:\n"
			+ "6.お問い合わせ内容をご記入ください:\n"
			+ "(スクリーンショット/添付ファイル)";
	/**
	 * The purchase form is the longest, with nine fields, adding the purchase method, item, time,
	 * gold held beforehand and the order ID.
	 */
	public static String TEMPLE_PAYFAILED = "1.キャラID(例：ROLE0110000001):\n"
			+ "2.サーバー名(例：S1ユグドラシル)：\n"
			+ "3.キャラクター名(例：山田雲居):\n"
			+ "4.ご購入の方式（Google　Play/App　Store）：\n"
			+ "5.ご購入のアイテム名(例：30日特典)：\n"
			+ "6.問題が発生した日時(例：XX日XX時)：\n"
			+ "7.ご購入前のゴールド数(例：500枚)：\n"
			+ "8.ご注文のID（例：GPA.3300-2780-7095-16058）：\n"
			+ "9.お問い合わせ内容をご記入ください：\n"
			+ "(スクリーンショット/添付ファイル)";
	
	/**
	 * This is the only body here ending in a newline, so text appended after it starts on a new
	 * line.
	 */
	public static String TEMPLE_RUDE = "1.キャラID(例：ROLE0110000001):\n"
			+ "2.サーバー名(例：S1ユグドラシル)：\n"
			+ "3.キャラクター名(例：山田雲居):\n"
			+ "4.問題が発生した日時:\n"
			+ "5.お問い合わせ内容をご記入ください:\n"
			+ "( スクリーンショット/添付ファイル )\n";
	
	public static String TEMPLE_OTHERS = "1.キャラID(例：ROLE0110000001):\n"
			+ "2.サーバー名(例：S1ユグドラシル)：\n"
			+ "3.キャラクター名(例：山田雲居):\n"
			+ "4.お問い合わせ内容をご記入ください:\n"
			+ "( スクリーンショット/添付ファイル )";
	
	public static String TEMPLE_BUGS = "1.キャラID(例：ROLE0110000001):\n"
			+ "2.サーバー名(例：S1ユグドラシル)：\n"
			+ "3.キャラクター名(例：山田雲居):\n"
			+ "4.機種（例：Android/iOS）:\n"
			+ "5.問題が発生した日時（例：XX日XX時）\n"
			+ "6.お問い合わせ内容をご記入ください:\n"
			+ "(スクリーンショット/添付ファイル)";
	/**
	 * Titles follow, one per body above, matched by the same name plus `_TITLE`.
	 */
	public static String TEMPLE_GAME_TITLE = "- ゲーム内容について -";
	public static String TEMPLE_ACCOUNT_TITLE = "- アカウント/キャラについて -";
	public static String TEMPLE_PAYFAILED_TITLE = "- チャージについて -";
	public static String TEMPLE_RUDE_TITLE = "- NGワードについて -";
	public static String TEMPLE_OTHERS_TITLE = "- 他のお問い合わせ -";
	public static String TEMPLE_BUGS_TITLE = "- バグについて -";

}
