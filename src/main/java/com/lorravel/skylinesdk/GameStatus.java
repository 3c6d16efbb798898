/*
 * Holds string codes for game states as shared constants.
 */
package com.lorravel.skylinesdk;

public class GameStatus {
    public final static String onTest = "2";
    public final static String onLine = "1";
    public final static String onStop = "2";
}
