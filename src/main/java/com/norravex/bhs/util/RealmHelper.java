/*
 * Keeps name and number pairs in the call_number table of sos_call.db at schema version 1.
 * SQLiteOpenHelper runs onCreate the first time the database is opened. queryAllCallNumber reads
 * the rows back in id order, and addCallNumber and deleteCallNumber each run their loop inside one
 * transaction. Rows are matched only by name, so every row sharing a name goes on delete.
 */
package com.norravex.bhs.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norravex.bhs.beans.CallNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the user's own SOS numbers (name and number) in a local SQLite database.
 */
public class RealmHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sos_call.db";
    private static final String TABLE = "call_number";

    public RealmHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives each insert a larger id than any before it, which the id ordering of
        // queryAllCallNumber relies on.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, call_name TEXT, call_number TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every stored entry, oldest first.
     */
    public List<CallNumber> queryAllCallNumber() {
        List<CallNumber> list = new ArrayList<>();
        // try-with-resources closes the cursor even when reading throws; columns 0 and 1 follow
        // the order of the projection array.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"call_name", "call_number"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                CallNumber callNumber = new CallNumber();
                callNumber.setCallName(cursor.getString(0));
                callNumber.setCallNumber(cursor.getString(1));
                list.add(callNumber);
            }
        }
        return list;
    }

    /**
     * Adds all entries in one transaction.
     */
    public void addCallNumber(List<CallNumber> callNumbers) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (CallNumber callNumber : callNumbers) {
                ContentValues values = new ContentValues();
                values.put("call_name", callNumber.getCallName());
                values.put("call_number", callNumber.getCallNumber());
                db.insert(TABLE, null, values);
            }
            // Without setTransactionSuccessful, endTransaction rolls back, so an exception partway
            // through the loop leaves none of the entries added.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every entry whose name is in names.
     */
    public void deleteCallNumber(List<String> names) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String name : names) {
                // One name can match several rows, and all of them are removed; a name with no row
                // changes nothing.
                db.delete(TABLE, "call_name = ?", new String[]{name});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
