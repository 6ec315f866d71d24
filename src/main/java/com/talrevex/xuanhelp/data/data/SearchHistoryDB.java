/*
 * Stores search history rows of key, type and time in the search_history table and reads them back
 * newest first, either all of them or filtered by type. Before each read, the row count is
 * checked, and above 100 all but the 100 newest by time are deleted. So the table is trimmed on
 * read, not on insert. Every method calls initDb before touching mDb. SQLite errors are swallowed,
 * which leaves reads empty or zero and writes rolled back.
 */
package com.talrevex.xuanhelp.data.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.talrevex.xuanhelp.util.LogUtil;

import java.util.ArrayList;

public class SearchHistoryDB extends BaseDB {
    public static final String TABLE_NAME = "search_history";
    public static final String COL_KEY = "search_key";
    /**
     * These cursor indexes follow the column order of the CREATE TABLE in DBOpenHelper, where _id
     * sits at index 0.
     */
    private static final int INDEX_KEY = 1;
    public static final String COL_TYPE = "search_type";
    private static final int INDEX_TYPE = 2;
    public static final String COL_TIME = "search_time";
    private static final int INDEX_TIME = 3;

    public SearchHistoryDB() {

    }

    /**
     * Inserts one row in its own transaction. If insertOrThrow fails, the transaction is never
     * marked successful, so endTransaction rolls it back and the caller gets no sign of the
     * failure.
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
     * All rows go in under one transaction, so a failure on any row rolls back the whole batch.
     * For example, if the second of three inserts throws, none of the three is stored. An empty
     * list commits nothing.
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
     * COUNT yields a single row, so the loop reads it once. Any exception leaves the result at 0.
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
     * Trims before reading. With 120 rows stored, deleteOldSearch removes the 20 oldest, then up
     * to 100 rows are returned newest first. If an exception occurs, the rows collected so far are
     * returned.
     */
    public ArrayList<SearchHistory> selectHistorys() {
        // The limit of 100 here must match the one inside deleteOldSearch and the one in the
        // SELECT below. If only some are changed, trimming and reading work to different caps.
        if (selectCount() > 100) {
            deleteOldSearch();
        }
        ArrayList<SearchHistory> historys = new ArrayList<SearchHistory>();
        Cursor cursor = null;
        try {
            initDb();
            historys = new ArrayList<SearchHistory>();
            // Logs the full query text before it runs.
            LogUtil.e("fasfasfdasfas", "SELECT * FROM " + TABLE_NAME + " ORDER BY " + COL_TIME + " desc" + " limit 100");
            cursor = mDb.rawQuery("SELECT * FROM " + TABLE_NAME
                    + " ORDER BY " + COL_TIME + " desc" + " limit 100", new String[] {});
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
     * Returns only 'goods' and 'shop' rows. Trimming counts rows of every type, so this list can
     * hold fewer than 100 even when the table is full.
     */
    public ArrayList<SearchHistory> selectHistorysPrd() {
        if (selectCount() > 100) {
            deleteOldSearch();
        }
        ArrayList<SearchHistory> historys = new ArrayList<SearchHistory>();
        Cursor cursor = null;
        try {
            initDb();
            historys = new ArrayList<SearchHistory>();
            // The type values are written literally into the SQL text, and no bind arguments are
            // used.
            cursor = mDb.rawQuery("SELECT * FROM " + TABLE_NAME
                    + " WHERE " + COL_TYPE + " = 'goods' OR " + COL_TYPE + " = 'shop' ORDER BY " + COL_TIME + " desc" + " limit 100", new String[] {});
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
     * Follows the same pattern as selectHistorysPrd, restricted to rows of type 'activity'.
     */
    public ArrayList<SearchHistory> selectHistorysActiivty() {
        if (selectCount() > 100) {
            deleteOldSearch();
        }
        ArrayList<SearchHistory> historys = new ArrayList<SearchHistory>();
        Cursor cursor = null;
        try {
            initDb();
            historys = new ArrayList<SearchHistory>();
            cursor = mDb.rawQuery("SELECT * FROM " + TABLE_NAME
                    + " WHERE " + COL_TYPE + " = 'activity' ORDER BY " + COL_TIME + " desc" + " limit 100", new String[] {});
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
     * Follows the same pattern, restricted to rows of type 'vote'.
     */
    public ArrayList<SearchHistory> selectHistorysVote() {
        if (selectCount() > 100) {
            deleteOldSearch();
        }
        ArrayList<SearchHistory> historys = new ArrayList<SearchHistory>();
        Cursor cursor = null;
        try {
            initDb();
            historys = new ArrayList<SearchHistory>();
            cursor = mDb.rawQuery("SELECT * FROM " + TABLE_NAME
                    + " WHERE " + COL_TYPE + " = 'vote' ORDER BY " + COL_TIME + " desc" + " limit 100", new String[] {});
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
     * Rows are matched by time value, not by id. Any row whose time equals one of the 100 newest
     * times is kept, so ties at the cutoff can leave more than 100 rows.
     */
    public void deleteOldSearch() {
        Cursor cursor = null;
        try {
            initDb();
            String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + COL_TIME + " NOT IN ("
                    + "SELECT " + COL_TIME + " FROM " + TABLE_NAME + " ORDER BY " + COL_TIME + " desc"
                    + " limit 100" + ")";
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
     * Clears rows of every type. Failures are ignored.
     */
    public void deletes() {
        initDb();
        try {
            mDb.execSQL("DELETE FROM " + TABLE_NAME);
        } catch (SQLiteException e) {
        }
    }
    /**
     * Clears the same goods and shop rows that selectHistorysPrd returns and leaves rows of other
     * types.
     */
    public void deletesPrd() {
        initDb();
        try {
            mDb.execSQL("DELETE FROM " + TABLE_NAME + " WHERE" + " " + COL_TYPE + " = 'goods' OR " + COL_TYPE + " = 'shop'");
        } catch (SQLiteException e) {
        }
    }
    /**
     * Clears only 'vote' rows.
     */
    public void deletesVote() {
        initDb();
        try {
            mDb.execSQL("DELETE FROM " + TABLE_NAME + " WHERE" + " " + COL_TYPE + " = 'vote'");
        } catch (SQLiteException e) {
        }
    }
    /**
     * Clears only 'activity' rows.
     */
    public void deletesActivity() {
        initDb();
        try {
            mDb.execSQL("DELETE FROM " + TABLE_NAME + " WHERE" + " " + COL_TYPE + " = 'activity'");
        } catch (SQLiteException e) {
        }
    }
}
