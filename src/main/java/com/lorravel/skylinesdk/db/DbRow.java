/*
 * Plain holder for one decrypted row of the command table, filled by DBStore.getNextData. Its ID
 * and retry count are the values updateRetryTimes uses to find the row and write the next count.
 */
package com.lorravel.skylinesdk.db;

public class DbRow {
    private long ID;
    private long CREATETIME;
    private String URL;
    private String COMMAND;
    private String COMMANDDATA;
    private int RETRAYTIMES;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getCOMMAND() {
        return COMMAND;
    }

    public void setCOMMAND(String COMMAND) {
        this.COMMAND = COMMAND;
    }

    public String getCOMMANDDATA() {
        return COMMANDDATA;
    }

    public void setCOMMANDDATA(String COMMANDDATA) {
        this.COMMANDDATA = COMMANDDATA;
    }

    public int getRETRAYTIMES() {
        return RETRAYTIMES;
    }

    public void setRETRAYTIMES(int RETRAYTIMES) {
        this.RETRAYTIMES = RETRAYTIMES;
    }

    @Override
    public String toString() {
        // Joins the fields with commas in column order; commas inside the strings are kept as they
        // are.
        return ID+","+CREATETIME+","+URL+","+COMMAND+","+COMMANDDATA+","+RETRAYTIMES;
    }
}
