/*
 * Holds the same six title and body pairs as ZHCustomTemple, under identical field names, written
 * in traditional Chinese. Labels differ in places; for example, the role prompt becomes an account
 * prompt. Every server prompt adds an instruction for what to enter when there is no server name.
 * Each body still lists numbered prompts and ends with a screenshot or attachment hint.
 */
package com.lorravel.skylinesdk.util;

public class ZHSCustomTemple {
    // 问题反馈模板
    public static String TEMPLE_GAME_TITLE = "- 遊戲內容相關 -";
    public static String TEMPLE_ACCOUNT_TITLE = "- 賬戶和領主信息 -";
    public static String TEMPLE_PAYFAILED_TITLE = "- 儲值問題 -";

    public static String TEMPLE_RUDE_TITLE = "- 投訴 -";
    public static String TEMPLE_BUGS_TITLE =  "- BUG反饋 -";
    public static String TEMPLE_OTHERS_TITLE =  "- 其他問題 -";
    /**
     * Five prompts; the server example carries the fallback instruction for a missing server name.
     */
    public static String TEMPLE_GAME =  "1.賬號id(例：ROLE0110000001):\n" + "2.伺服器名(例：S1黑龍降臨，如果沒有伺服器名稱，請填寫：國際服):\n"
            + "3.領主名稱(例：黑龍):\n" + "4.机型（例：Android/iOS）:\n" + "5.請輸入提問內容:\n" + "(截圖或附件)";
    public static String TEMPLE_ACCOUNT = "1.賬號ID(例：ROLE0110000001):\n" + "2.伺服器名(例：S1黑龍降臨，如果沒有伺服器名稱，請填寫：國際服)：\n" +
            "3.領主名稱(例：黑龍):\n" + "4.机型（例：Android/iOS）\n" + "5.問題發生時間（例：XX日XX時）:\n" +
            "6.請輸入提問內容:\n" + "(截圖或附件)";
    /**
     * Nine prompts covering payment channel, item, failure time, amount and order number.
     */
    public static String TEMPLE_PAYFAILED ="1.賬號ID(例：ROLE0110000001):\n" + "2.伺服器名(例：S1黑龍降臨，如果沒有伺服器名稱，請填寫：國際服)：\n" +
            "3.領主名稱(例：黑龍):\n" + "4.儲值渠道（Google　Play/App　Store）：\n" +
            "5.購買道具(例：月卡)：\n"+
            "6.儲值失敗發生的時間(例：XX日XX时)：\n" +
            "7.購買鑽石數(例：500枚)：\n" +
            "8.儲值訂單號（例：GPA.3300-2780-7095-16058）：\n" +
            "9.請輸入問題內容：\n(截圖或附件)";
    /**
     * Like its simplified counterpart, this body ends with a trailing newline.
     */
    public static String TEMPLE_RUDE ="1.賬號ID(例：ROLE0110000001):\n" + "2.伺服器名(例：S1黑龍降臨，如果沒有伺服器名稱，請填寫：國際服)：\n" +
            "3.領主名稱(例：黑龍):\n" + "4.問題發生時間:\n" + "5.請輸入提問內容:\n( 截圖或附件 )\n";
    public static String TEMPLE_OTHERS ="1.賬號ID(例：ROLE0110000001):\n" +
            "2.伺服器名(例：S1黑龍降臨，如果沒有伺服器名稱，請填寫：國際服)：\n" + "3.領主名稱(例：黑龍):\n" + "4.請輸入提問內容:\n( 截圖或附件 )";
    /**
     * Six prompts, adding device type and time of the problem to the common identity fields.
     */
    public static String TEMPLE_BUGS ="1.賬號ID(例：ROLE0110000001):\n" + "2.伺服器名(例：S1黑龍降臨，如果沒有伺服器名稱，請填寫：國際服)：\n" +
            "3.領主名稱(例：黑龍):\n" + "4.機種（例：Android/iOS）:\n" + "5.問題發生時間（例：XX日XX時）\n" +
            "6.請輸入提問內容:\n(截圖或附件)";


}
