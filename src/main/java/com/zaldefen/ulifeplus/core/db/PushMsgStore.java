/*
 * Each store wraps the shared helper for one file name and fetches the writable database on every
 * call. toValues and query map PushMessage fields to and from columns. Public methods synchronize
 * on the store instance, so two stores opened for the same name share the helper but not this
 * lock. Once release has run, every call throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.ArrayList;
import java.util.List;

import static com.zaldefen.ulifeplus.core.db.PushMsgDatabase.*;

/**
 * Reads and writes PushMessage rows. Lists come oldest first (by alarm time, then row id).
 */
public class PushMsgStore {

    /**
     * Null after release; db() checks it before each use.
     */
    private PushMsgDatabase database;

    private PushMsgStore(PushMsgDatabase database) {
        this.database = database;
    }

    public static PushMsgStore open(Context context, String name) {
        return new PushMsgStore(PushMsgDatabase.open(context, name));
    }

    /**
     * Inserts the message and sets its id to the new row id.
     */
    public synchronized void save(PushMessage msg) {
        // insert returns -1 on failure, and in that case msg.id keeps its old value. On success
        // the row id is narrowed to int.
        long rowId = db().insert(TABLE, null, toValues(msg));
        if (rowId != -1) {
            msg.id = (int) rowId;
        }
    }

    public synchronized void update(PushMessage msg) {
        // Every column is rewritten from the message and the row is matched by msg.id. A message
        // whose id matches no row changes nothing.
        db().update(TABLE, toValues(msg), COL_ID + " = ?", new String[]{String.valueOf(msg.id)});
    }

    public synchronized void delete(PushMessage msg) {
        db().delete(TABLE, COL_ID + " = ?", new String[]{String.valueOf(msg.id)});
    }

    public synchronized void deleteAll(List<PushMessage> msgs) {
        SQLiteDatabase db = db();
        // The deletes run in one transaction, so they all commit together, or none do if one
        // throws. An empty list commits an empty transaction.
        db.beginTransaction();
        try {
            for (PushMessage msg : msgs) {
                db.delete(TABLE, COL_ID + " = ?", new String[]{String.valueOf(msg.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void deleteByDevice(String deviceId) {
        // Removes every message whose uid column equals deviceId.
        db().delete(TABLE, COL_UID + " = ?", new String[]{deviceId});
    }

    public synchronized List<PushMessage> loadAll() {
        // A null selection reads every row.
        return query(null, null);
    }

    public synchronized List<PushMessage> loadByDevice(String deviceId) {
        return query(COL_UID + " = ?", new String[]{deviceId});
    }

    /**
     * Drops the store's hold on the database; closing it is left to PushMsgDatabase.close.
     */
    public synchronized void release() {
        database = null;
    }

    /**
     * getWritableDatabase creates the file and runs onCreate on first use.
     */
    private SQLiteDatabase db() {
        if (database == null) {
            throw new IllegalStateException("PushMsgStore released");
        }
        return database.getWritableDatabase();
    }

    private List<PushMessage> query(String selection, String[] args) {
        List<PushMessage> list = new ArrayList<>();
        // Rows are sorted by time, with ties broken by id. For example, rows (id 5, time 100), (id
        // 3, time 100) and (id 1, time 200) come back in the order 3, 5, 1.
        Cursor cursor = db().query(TABLE, null, selection, args, null, null,
                COL_TIME + " ASC, " + COL_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                PushMessage msg = new PushMessage();
                msg.id = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID));
                msg.uid = cursor.getString(cursor.getColumnIndexOrThrow(COL_UID));
                msg.name = cursor.getString(cursor.getColumnIndexOrThrow(COL_NAME));
                msg.alarmType = cursor.getInt(cursor.getColumnIndexOrThrow(COL_ALARM_TYPE));
                msg.tsDisplay = cursor.getLong(cursor.getColumnIndexOrThrow(COL_TIME));
                msg.url = cursor.getString(cursor.getColumnIndexOrThrow(COL_URL));
                // Stored as 0 or 1; any nonzero value reads as true.
                msg.isRead = cursor.getInt(cursor.getColumnIndexOrThrow(COL_READ)) != 0;
                list.add(msg);
            }
        } finally {
            // Closed in finally, so the cursor is freed even if getColumnIndexOrThrow throws for a
            // missing column.
            cursor.close();
        }
        return list;
    }

    private static ContentValues toValues(PushMessage msg) {
        // _id is left out, so an insert gets the autoincrement id and an update never rewrites the
        // key.
        ContentValues values = new ContentValues();
        values.put(COL_UID, msg.uid);
        values.put(COL_NAME, msg.name);
        values.put(COL_ALARM_TYPE, msg.alarmType);
        values.put(COL_TIME, msg.tsDisplay);
        values.put(COL_URL, msg.url);
        values.put(COL_READ, msg.isRead ? 1 : 0);
        return values;
    }
}
