/*
 * Keeps a queue of outgoing commands in a SQLite table so they can be sent again later. addOneData
 * encrypts the url, command and payload with RC4, inserts a row with zero retries, then calls
 * SkyResend.send. getNextData reads one row back and decrypts it into a DbRow. The other methods
 * raise a row's retry count, delete it, or prune rows by retry count or age. One instance is
 * shared through getInstance, and if the helper could not be created, every method does nothing
 * and returns defaults.
 */
package com.lorravel.skylinesdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.SkyResend;
import com.lorravel.skylinesdk.util.GLog;

import java.util.Calendar;
import java.util.Date;

public class DBStore {
    private static DBStore instance = null;

    private MySQLiteOpenHelper myOpenHelper = null;

    private SkyResend skyResend=null;

    /**
     * The same key must be used for encrypting in addOneData and decrypting in getNextData, or
     * stored rows cannot be read back.
     */
    String  RC4_KEY="skylinecommandsave";

    private DBStore(Context context) {
        try {
            myOpenHelper = new MySQLiteOpenHelper(context);
        } catch (Exception e) {
            e.printStackTrace();
            GLog.d("New DBStore error:" + e.toString());
            // A null helper is the flag every other method checks before touching the database.
            myOpenHelper = null;
        }
        skyResend=new SkyResend();
    }

    /**
     * The first call creates the instance with its context; later calls return that instance and
     * ignore the argument.
     */
    public static DBStore getInstance(Context context) {
        if (instance == null)
            instance = new DBStore(context);
        return instance;
    }

    public synchronized void addOneData(String url, String command, String commanddata) {
        GLog.d("addOneLog url=" + url + " command=" + command);
        if(SkyGameSDK.PRINTREQUESTJSON)
        {
            GLog.d("addOneLog :" + commanddata);
        }

        // Null or empty payloads are dropped without a row being written.
        if (commanddata == null || commanddata.length() == 0 || myOpenHelper == null)
            return;
        long logtime=System.currentTimeMillis();
        try {
            SQLiteDatabase mysql = myOpenHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("createtime",logtime);
            // url and command are stored as encrypted text and the payload as encrypted bytes in
            // the BLOB column, which is why getNextData reads them back differently. A null url or
            // command throws here and is caught below, so no row is inserted.
            cv.put("url", RC4.encry_RC4_string(url.getBytes(),RC4_KEY));
            cv.put("command", RC4.encry_RC4_string(command.getBytes(),RC4_KEY));
            cv.put("commanddata",RC4.encry_RC4_byte(commanddata.getBytes(),RC4_KEY));
            cv.put("retrytimes", 0);
            mysql.insert(MySQLiteOpenHelper.TABLE_NAME, null, cv);
            // send runs only after the insert call returns without throwing.
            skyResend.send();
        } catch (Exception e) {
            e.printStackTrace();
            GLog.d("addOneLog  error:" + e.toString());
        }
        // The count is logged even when the insert failed.
        GLog.d("insert one log  " + getRecordCound());
    }

    public synchronized DbRow getNextData() {
        // This row is returned even when nothing is read: an empty table or an error leaves ID 0,
        // null strings and a retry count of 0.
        DbRow dbRow=new DbRow();
        if(myOpenHelper!=null)
        {
            Cursor cur = null;
            try {
                SQLiteDatabase mdb = myOpenHelper.getReadableDatabase();
                // Without ORDER BY, Limit 1 gives whichever row SQLite yields first.
                cur = mdb.rawQuery("SELECT id,createtime,url,command,commanddata,retrytimes FROM " + MySQLiteOpenHelper.TABLE_NAME
                        + " Limit 1", null);
                if (cur != null) {
                    if (cur.moveToNext())
                    {
                        dbRow.setID(cur.getLong(0));
                        dbRow.setCREATETIME(cur.getLong(1));
                        dbRow.setURL(RC4.decry_RC4(cur.getString(2),RC4_KEY));
                        dbRow.setCOMMAND(RC4.decry_RC4(cur.getString(3),RC4_KEY));
                        //回为在存储commanddata的时候是取的byte数组，下面处赋值不能用字符串
                       byte[] cu= cur.getBlob(4);
                        dbRow.setCOMMANDDATA(new String(RC4.decry_RC4(cu,RC4_KEY),"utf-8"));
                        dbRow.setRETRAYTIMES(cur.getInt(5));
                    }

                }
            } catch (Exception e) {
                GLog.d("getNextLog Error:" + e.toString());
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
        }
        return dbRow;
    }
    public void updateRetryTimes(DbRow currentData) {
        if(myOpenHelper!=null) {
            try {
                SQLiteDatabase mysql = myOpenHelper.getReadableDatabase();
                ContentValues cv = new ContentValues();
                // Uses the count held in the passed row, not the stored one: a row read with 2 is
                // written back as 3.
                cv.put("retrytimes", currentData.getRETRAYTIMES() + 1);
                String[] args = {String.valueOf(currentData.getID())};
                mysql.update(MySQLiteOpenHelper.TABLE_NAME, cv, "id=?", args);
            } catch (Exception e) {
                e.printStackTrace();
                GLog.d("updateRetryTimes Error:" + e.toString());
            }
        }
    }

    public synchronized void deleteFaileToManyDatas(int MaxTimes) {
        if (myOpenHelper != null) {
            try {
                SQLiteDatabase mysql = myOpenHelper.getWritableDatabase();
                // Removes rows whose retry count is strictly above MaxTimes; with 3, rows at 4 or
                // more go and rows at 3 stay.
                mysql.delete(MySQLiteOpenHelper.TABLE_NAME, MySQLiteOpenHelper.RETRAYTIMES + ">" + String.valueOf(MaxTimes), null);
            } catch (Exception e) {
                e.printStackTrace();
                GLog.d("deleteFaileToManyDatas Error:" + e.toString());
            }
        }
    }

    public   synchronized void deleteOne(long currentId) {
        GLog.d(currentId + " be deleted!");
        if (myOpenHelper != null&&currentId!=-1) {
            try {
                SQLiteDatabase mysql = myOpenHelper.getWritableDatabase();
                mysql.delete(MySQLiteOpenHelper.TABLE_NAME, MySQLiteOpenHelper.ID + "=" + String.valueOf(currentId), null);
            } catch (Exception e) {
                e.printStackTrace();
                GLog.d("deleteCurrentLog Error:" + e.toString());
            }
        }
    }

    public   synchronized void deleteNearDateLog(int days) {
        if (myOpenHelper != null) {
            try {
                SQLiteDatabase mysql = myOpenHelper.getWritableDatabase();
                // Deletes rows created before the cutoff from addTime. With days 7, every row
                // older than seven days is removed; days 0 removes all rows created before now.
                mysql.delete(MySQLiteOpenHelper.TABLE_NAME,MySQLiteOpenHelper.CREATETIME+"<"+addTime(days),null);
            } catch (Exception e) {
                    e.printStackTrace();
                GLog.d("deleteNearDateLog Error:" + e.toString());
                }
            }
    }
    public long getRecordCound() {
        // Stays 0 when the helper is null or the query fails.
        long retValue = 0;
        if (myOpenHelper != null) {
            Cursor cur = null;
            try {
                SQLiteDatabase mdb = myOpenHelper.getReadableDatabase();
                cur = mdb.rawQuery("SELECT count(" + MySQLiteOpenHelper.ID + ") as id FROM " + MySQLiteOpenHelper.TABLE_NAME, null);
                if (cur != null) {
                    if (cur.moveToNext()) {
                        retValue = cur.getInt(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                GLog.d("getRecordCound Error:" + e.toString());
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
        }
        return retValue;
    }

    /**
     * Gives the current time in milliseconds moved back by the given number of calendar days; a
     * negative value moves it forward.
     */
    private long addTime(int days)
    {
        long time=System.currentTimeMillis();
        Date d=new Date(time);
        Calendar c=Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE,-days);
        return c.getTimeInMillis();
    }

}
