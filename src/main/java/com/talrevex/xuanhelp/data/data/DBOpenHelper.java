/*
 * Holds one shared SQLiteOpenHelper for the search history database and creates the search_history
 * and search_video_history tables on first open. setContext must run before getHelper, which
 * returns null until then, and only the first context passed is kept. A version change drops
 * search_history and reruns onCreate, while search_video_history rows survive because its CREATE
 * uses IF NOT EXISTS.
 */
package com.talrevex.xuanhelp.data.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrevex.xuanhelp.util.LogUtil;

/**
 * This class is for Database Open Helper.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public static final String TAG = DBOpenHelper.class.getSimpleName();

    private static DBOpenHelper mDBOpenHelper = null;

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing database
     * is opened.
     */
    public static final int VERSION = 9;
    public static final String DBNAME = "WonderWorld.db";
    public static synchronized DBOpenHelper getHelper() {
        return mDBOpenHelper;
    }

    public static synchronized void setContext(Context context) {
        if (mDBOpenHelper == null) {
            mDBOpenHelper = new DBOpenHelper(context);
        }
    }

    public DBOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here sets the cursor indexes that the DB classes read: _id 0, key 1,
        // type 2, time 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history"
                + "(" + "_id"
                + " integer primary key autoincrement, "
                + SearchHistoryDB.COL_KEY + " varchar(32), "
                + SearchHistoryDB.COL_TYPE + " varchar(32), "
                + SearchHistoryDB.COL_TIME + " varchar(32) "
                + ")");

        // The video key column is UNIQUE, so inserting a key that is already present fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SearchVideoHistoryDB.TABLE_NAME
                + "(" + "_id"
                + " integer primary key autoincrement, "
                + SearchVideoHistoryDB.COL_KEY + " varchar(32) UNIQUE, "
                + SearchVideoHistoryDB.COL_TYPE + " varchar(32), "
                + SearchVideoHistoryDB.COL_TIME + " varchar(32) "
                + ")");
        LogUtil.e(TAG, "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        LogUtil.e(TAG, "onUpgrade oldVersion is " + oldVersion + " newVersion is " + newVersion);

        LogUtil.e(TAG, "onUpgrade oldVersion");
        db.execSQL("DROP TABLE IF EXISTS " + SearchHistoryDB.TABLE_NAME);
        onCreate(db);
    }

}
