/*
 * Holds English support-form text: one title per problem category and one matching body of
 * numbered prompts that a user fills in. Each body ends with a line asking for a screenshot or
 * attachment.
 */
package com.lorravel.skylinesdk.util;

public class EnCustomTemple {
    /**
     * Titles pair by name with the body fields below, such as TEMPLE_GAME_TITLE with TEMPLE_GAME.
     * None of the fields is final, so code can replace them at runtime.
     */
    public static String TEMPLE_GAME_TITLE = "- Game Info -";
    public static String TEMPLE_ACCOUNT_TITLE = "- Account and Lord Info -";
    public static String TEMPLE_PAYFAILED_TITLE = "- Payment Problem -";
    public static String TEMPLE_RUDE_TITLE = "- Complain -";
    public static String TEMPLE_OTHERS_TITLE = "- Other problem -";
    public static String TEMPLE_BUGS_TITLE = "- BUG Report - ";

    /**
     * General game question: five numbered prompts, covering account ID, server, lord name, OS and
     * the question.
     */
    public static String TEMPLE_GAME =
            "1.Account ID(Example：ROLE0110000001):\n"
                    + "2.Server name(example: S1 Blackdragon, if there is no server name, please fill in International):\n"
                    + "3.Lord name(example: Blackdragon):\n" + "4.OS(example: Android/iOS):\n"
                    + "5.Please enter your question:\n" + "(Screenshot or attachment)";

    /**
     * Account question: adds the time of the problem, which makes six prompts.
     */
    public static String TEMPLE_ACCOUNT =
            "1.Account ID(example：ROLE0110000001):\n" + "2.Server name(example: S1 Blackdragon，if there is no server name, please fill in International):\n"
                    + "3.Lord name(example：Blackdragon):\n" + "4.OS(example: Android/iOS):\n"
                    + "5.Problem time(example：18:18:18):\n" + "6.Please enter your question:\n"
                    + "(Screenshot or attachment)";

    /**
     * Payment problem uses nine prompts, adding recharge channel, item bought, failure time,
     * diamond count and order ID.
     */
    public static String TEMPLE_PAYFAILED =
            "1.Account ID(example：ROLE0110000001):\n" + "2.Server name(example：S1 Blackdragon, if there is no server name, please fill in International):\n"
                    + "3.Lord name(example：Blackdragon):\n" + "4.Recharge channel(Google Play/App Store):\n"
                    + "5.Buy props(example: monthly card):\n" + "6.Recharge failed time(example：18:18:18):\n"
                    + "7.Buy diamond number(example: 500):\n" + "8.Recharge order ID(example: GPA.3300-2780-7095-16058):\n"
                    + "9.Please enter your question:\n" + "(Screenshot or attachment)";

    /**
     * This body alone ends with a trailing newline after the attachment line.
     */
    public static String TEMPLE_RUDE =
            "1.Account ID(example: ROLE0110000001):\n" + "2.Server name(example：S1 Blackdragon，if there is no server name, please fill in International):\n"
                    + "3.Lord name(example：Blackdragon):\n" + "4.Problem time:\n"
                    + "5.Please enter your question:\n" + "(Screenshot or attachment)\n";

    /**
     * Shortest body, with four prompts and no OS or time fields.
     */
    public static String TEMPLE_OTHERS =
            "1.Account ID(example: ROLE0110000001):\n" + "2.Server name(example：S1 Blackdragon，if there is no server name, please fill in International):\n"
                    + "3.Lord name(example：Blackdragon):\n" + "4.Please enter your question:\n"
                    + "(Screenshot or attachment)";

    /**
     * Same six prompts as TEMPLE_ACCOUNT, but in a different order, with OS fourth.
     */
    public static String TEMPLE_BUGS =
            "1.Account ID(example: ROLE0110000001):\n"
                    + "2.Server name(example：S1 Blackdragon，if there is no server name, please fill in International):\n"
                    + "3.Lord name(example：Blackdragon):\n" + "4.OS(example: Android/iOS):\n"
                    + "5.Problem time(example：18:18:18):\n" + "6.Please enter your question:\n" + "(Screenshot or attachment)";

}
