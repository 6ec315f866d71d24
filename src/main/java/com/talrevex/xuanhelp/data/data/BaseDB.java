package com.talrevex.xuanhelp.data.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the table classes: opens the database of DBOpenHelper, which must have been given a
 * context through DBOpenHelper.setContext first.
 */
public class BaseDB {
    protected SQLiteDatabase mDb;

    protected void initDb() {
        if (mDb == null || !mDb.isOpen()) {
            mDb = DBOpenHelper.getHelper().getWritableDatabase();
        }
    }

    protected void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
