package com.talrevex.xuanhelp.data.richtext;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the note groups of the rich-text editor's database.
 */
public class GroupDao {
    static final String TABLE = "db_group";
    private final SQLiteDatabase db;

    public GroupDao(Context context) {
        db = NoteDao.Helper.get(context).getWritableDatabase();
    }

    /**
     * Returns the group with this name, or null when there is none (as for a null name).
     */
    public Group queryGroupByName(String name) {
        if (name == null) {
            return null;
        }
        Cursor cursor = db.rawQuery("SELECT id, name FROM " + TABLE + " WHERE name = ?",
                new String[]{name});
        try {
            return cursor.moveToFirst() ? new Group(cursor.getInt(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }
}
