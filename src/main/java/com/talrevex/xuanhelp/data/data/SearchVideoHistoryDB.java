/*
 * Keeps video search history in search_video_history using the same insert, trim and read pattern
 * as the general history. It differs in two ways: the cap is 30 rows, and each key can appear only
 * once. Reads first trim the table to the 30 newest times, then return those rows newest first.
 * Single keys can be removed with deleteOne. initDb is called before each use of mDb, and SQLite
 * errors are swallowed.
 */
package com.talrevex.xuanhelp.data.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

public class SearchVideoHistoryDB extends BaseDB {
    public static final String TABLE_NAME = "search_video_history";
    public static final String COL_KEY = "search_video_key";
    private static final int INDEX_KEY = 1;
    public static final String COL_TYPE = "search_video_type";
    private static final int INDEX_TYPE = 2;
    public static final String COL_TIME = "search_video_time";
    private static final int INDEX_TIME = 3;

    public SearchVideoHistoryDB() {

    }

    /**
     * The key column is UNIQUE, so inserting a key again throws a constraint error. The error is
     * caught, so the existing row keeps its older time and nothing changes.
     */
    public void insertHistory(SearchHistory history) {
        initDb();
        mDb.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(COL_KEY, history.getKey());
            values.put(COL_TYPE, history.getType());
            values.put(COL_TIME, history.getTime());
            mDb.insertOrThrow(TABLE_NAME, null,
                    values);
            mDb.setTransactionSuccessful();
        } catch (SQLiteException e) {
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * One transaction covers the whole list. A single repeated key, whether already in the table
     * or twice within the list, rolls back the entire batch.
     */
    public void insertHistorys(ArrayList<SearchHistory> histories) {
        initDb();
        mDb.beginTransaction();
        try {
            for (SearchHistory history : histories) {
                ContentValues values = new ContentValues();
                values.put(COL_KEY, history.getKey());
                values.put(COL_TYPE, history.getType());
                values.put(COL_TIME, history.getTime());
                mDb.insertOrThrow(TABLE_NAME, null,
                        values);
            }
            mDb.setTransactionSuccessful();
        } catch (SQLiteException e) {
        } finally {
            mDb.endTransaction();
        }

    }

    /**
     * Reads the single COUNT row and returns 0 on any exception.
     */
    public int selectCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            initDb();
            cursor = mDb.rawQuery("SELECT COUNT(1) FROM "
                    + TABLE_NAME, new String[] {});
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            closeCursor(cursor);
        } catch (Exception e) {
            if (cursor != null) {
                closeCursor(cursor);
            }
        }
        return count;
    }

    /**
     * With 35 rows stored, the 5 oldest by time are deleted, then the 30 newest are returned. The
     * 30 here must match the limit in deleteOldSearch.
     */
    public ArrayList<SearchHistory> selectHistorys() {
        if (selectCount() > 30) {
            deleteOldSearch();
        }
        ArrayList<SearchHistory> historys = new ArrayList<SearchHistory>();
        Cursor cursor = null;
        try {
            initDb();
            historys = new ArrayList<SearchHistory>();
            cursor = mDb.rawQuery("SELECT * FROM " + TABLE_NAME
                    + " ORDER BY " + COL_TIME + " desc" + " limit 30", new String[] {});
            while (cursor.moveToNext()) {
                SearchHistory history = new SearchHistory();
                history.setType(cursor.getString(INDEX_TYPE));
                history.setTime(cursor.getLong(INDEX_TIME));
                history.setKey(cursor.getString(INDEX_KEY));
                historys.add(history);
            }
            closeCursor(cursor);
        } catch (Exception e) {
            if (cursor != null) {
                closeCursor(cursor);
            }
        }
        return historys;
    }

    /**
     * Keeps rows whose time is among the 30 newest time values. Rows with equal times at the
     * cutoff all survive, so the count can stay above 30.
     */
    public void deleteOldSearch() {
        Cursor cursor = null;
        try {
            initDb();
            String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + COL_TIME + " NOT IN ("
                    + "SELECT " + COL_TIME + " FROM " + TABLE_NAME + " ORDER BY " + COL_TIME + " desc"
                    + " limit 30" + ")";
            cursor = mDb.rawQuery(sql, new String[] {});
            // a statement run through rawQuery only executes once the cursor is stepped
            cursor.moveToFirst();
            closeCursor(cursor);
        } catch (Exception e) {
            if (cursor != null) {
                closeCursor(cursor);
            }
        }
    }
    /**
     * Binds the key as an argument and deletes the row with exactly that key. A key that is not
     * present deletes nothing.
     */
    public void deleteOne(String key) {
        initDb();
        try {
            mDb.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + COL_KEY + "=?", new Object[] {key});
        } catch (SQLiteException e) {
        }
    }

    /**
     * Removes all video history rows. Errors are ignored.
     */
    public void deletes() {
        initDb();
        try {
            mDb.execSQL("DELETE FROM " + TABLE_NAME);
        } catch (SQLiteException e) {
        }
    }
}
