/*
 * Holds simplified-Chinese feedback form text for six categories: game content, account, payment,
 * complaint, other and bugs. Each category has a title and a body, paired by name prefix, such as
 * TEMPLE_GAME_TITLE with TEMPLE_GAME. Every body lists numbered prompts, most with an example
 * answer, and ends with a hint to add a screenshot or attachment.
 */
package com.lorravel.skylinesdk.util;

public class ZHCustomTemple {
    // 问题反馈模板
    public static String TEMPLE_GAME_TITLE = "- 游戏内容相关 -";
    public static String TEMPLE_ACCOUNT_TITLE = "- 账户和角色信息 -";
    public static String TEMPLE_PAYFAILED_TITLE = "- 充值问题 -";

    public static String TEMPLE_RUDE_TITLE = "- 投诉 -";
    public static String TEMPLE_OTHERS_TITLE =  "- 其他问题 -";
    public static String TEMPLE_BUGS_TITLE =  "- BUG相关 -";
    /**
     * Five prompts, each ending in a newline so the user fills in after it.
     */
    public static String TEMPLE_GAME =  "1.角色id(例：ROLE0110000001):\n" + "2.服务器名(例：S1世界树):\n"
            + "3.角色名(例：天下无双):\n" + "4.机型（例：Android/iOS）:\n" + "5.请输入提问内容:\n" + "(截图或附件)";
    public static String TEMPLE_ACCOUNT = "1.角色ID(例：ROLE0110000001):\n" + "2.服务器名(例：S1世界树)：\n" +
            "3.角色名(例：天下无双):\n" + "4.机型（例：Android/iOS）\n" + "5.问题发生时间（例：XX日XX时）:\n" +
            "6.请输入问题内容:\n" + "(截图或附件)";
    /**
     * Nine prompts, the longest body, covering payment channel, item, time, amount and order ID.
     */
    public static String TEMPLE_PAYFAILED ="1.角色ID(例：ROLE0110000001):\n" + "2.服务器名(例：S1世界树)：\n" +
            "3.角色名(例：天下无双):\n" + "4.充值渠道（Google　Play/App　Store）：\n" +
            "5.购买的道具名(例：月卡)：\n"+
            "6.充值错误发生的时间(例：XX日XX时)：\n" +
            "7.购买的金币数(例：500枚)：\n" +
            "8.订单ID（例：GPA.3300-2780-7095-16058）：\n" +
            "9.请输入问题内容：\n(截图或附件)";
    /**
     * Unlike the other bodies, this one ends with a trailing newline after the attachment hint.
     */
    public static String TEMPLE_RUDE ="1.角色ID(例：ROLE0110000001):\n" + "2.服务器名(例：S1世界树)：\n" +
            "3.角色名(例：天下无双):\n" + "4.问题发生时间:\n" + "5.请输入问题内容:\n( 截图或附件 )\n";
    /**
     * The shortest body: role, server, name and question only.
     */
    public static String TEMPLE_OTHERS ="1.角色ID(例：ROLE0110000001):\n" +
            "2.服务器名(例：S1世界树)：\n" + "3.角色名(例：天下无双):\n" + "4.请输入问题内容:\n( 截图或附件 )";
    public static String TEMPLE_BUGS ="1.角色ID(例：ROLE0110000001):\n" + "2.服务器名(例：S1世界树)：\n" +
            "3.角色名(例：天下无双):\n" + "4.机型（例：Android/iOS）:\n" + "5.问题发生时间（例：XX日XX时）\n" +
            "6.请输入问题内容:\n(截图或附件)";


}
