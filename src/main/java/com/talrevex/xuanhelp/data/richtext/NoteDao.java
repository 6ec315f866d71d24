/*
 * Reads and writes rows of db_note through one shared SQLiteDatabase taken from Helper, which
 * creates both db_note and db_group on first open. Notes go in through values, which maps four
 * Note fields to columns and leaves id to the AUTOINCREMENT key, and come back from queryNotesAll
 * as new Note objects.
 */
package com.talrevex.xuanhelp.data.richtext;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores notes in the local SQLite database of the rich-text editor.
 */
public class NoteDao {
    static final String TABLE = "db_note";
    private final SQLiteDatabase db;

    public NoteDao(Context context) {
        db = Helper.get(context).getWritableDatabase();
    }

    /**
     * Returns the new row id.
     */
    public long insertNote(Note note) {
        // SQLiteDatabase.insert returns -1 when the row cannot be written, so a caller should
        // check the result before storing it as the note's id.
        return db.insert(TABLE, null, values(note));
    }

    public void updateNote(Note note) {
        // The id is only the match key and is not among the values, so it never changes; when no
        // row matches, nothing is written.
        db.update(TABLE, values(note), "id = ?", new String[]{String.valueOf(note.getId())});
    }

    /**
     * Returns the notes of the given group; a group id of 0 (no group chosen) returns every note.
     */
    public ArrayList<Note> queryNotesAll(int groupId) {
        ArrayList<Note> notes = new ArrayList<>();
        // Any id not above 0, negatives included, takes the unfiltered query; for groupId 3 the id
        // is bound as the argument "3" and compared with group_id.
        Cursor cursor = groupId > 0
                ? db.rawQuery("SELECT id, title, content, group_id, create_time FROM " + TABLE
                + " WHERE group_id = ?", new String[]{String.valueOf(groupId)})
                : db.rawQuery("SELECT id, title, content, group_id, create_time FROM " + TABLE, null);
        try {
            while (cursor.moveToNext()) {
                Note note = new Note();
                note.setId(cursor.getInt(0));
                note.setTitle(cursor.getString(1));
                note.setContent(cursor.getString(2));
                note.setGroupId(cursor.getInt(3));
                note.setCreateTime(cursor.getString(4));
                notes.add(note);
            }
        } finally {
            // The finally closes the cursor even when reading a row throws.
            cursor.close();
        }
        return notes;
    }

    public void deleteNoteAll() {
        // A null where clause deletes every note; the db_group rows stay.
        db.delete(TABLE, null, null);
    }

    private static ContentValues values(Note note) {
        ContentValues values = new ContentValues();
        values.put("title", note.getTitle());
        values.put("content", note.getContent());
        values.put("group_id", note.getGroupId());
        values.put("create_time", note.getCreateTime());
        return values;
    }

    /**
     * The database of notes and their groups. It starts with the group "默认笔记", the one the
     * editor saves into.
     */
    static class Helper extends SQLiteOpenHelper {
        private static Helper helper;

        static synchronized Helper get(Context context) {
            if (helper == null) {
                // The application context is kept so the singleton does not hold on to whichever
                // Activity first asked for it.
                helper = new Helper(context.getApplicationContext());
            }
            return helper;
        }

        private Helper(Context context) {
            super(context, "richtext.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + GroupDao.TABLE
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " title TEXT, content TEXT, group_id INTEGER, create_time TEXT)");
            ContentValues values = new ContentValues();
            values.put("name", "默认笔记");
            // In the freshly created table this first row takes id 1.
            db.insert(GroupDao.TABLE, null, values);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
