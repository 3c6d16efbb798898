/*
 * Defines the SQLite database and the single table that DBStore uses as its command queue, with
 * the column names shared as public constants. onCreate builds the table the first time the
 * database is opened.
 */
package com.lorravel.skylinesdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DATA_BASE_NAME = "skylineDB";
    public static final int VERSION = 1;
    public static final String TABLE_NAME = "gamedata";
    public static final String ID = "id";
    public static final String CREATETIME = "createtime";
    public static final String URL = "url";
    public static final String COMMAND = "command";
    public static final String COMMANDDATA = "commanddata";
    public static final String RETRAYTIMES = "retrytimes";

    public MySQLiteOpenHelper(Context context) {
        super(context, DATA_BASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here differs from DBStore's SELECT, which names its columns, so reads do
        // not depend on it. id autoincrements, and commanddata is a BLOB because the payload is
        // stored as bytes.
        String str_sql = "CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + CREATETIME + " integer," + URL + " text,"
                + COMMAND + " text," + RETRAYTIMES + " integer," + COMMANDDATA + " BLOB);";
        db.execSQL(str_sql);
    }

    //更新版本
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
