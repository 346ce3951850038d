/*
 * Keeps a process-wide registry of helpers keyed by database file name. open builds a helper the
 * first time a name is asked for and hands back that same object afterwards, while close takes the
 * helper out of the registry before closing it, so the next open for that name builds a fresh one.
 * The single push_msg table is created by onCreate the first time the file is opened.
 */
package com.zaldefen.ulifeplus.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * One SQLite file of push messages per account. open returns the helper already open under that
 * name, so DataModule's database and store share one connection.
 */
public class PushMsgDatabase extends SQLiteOpenHelper {

    /**
     * Table and column names are package-visible so that PushMsgStore can use them through its
     * static import.
     */
    static final String TABLE = "push_msg";
    static final String COL_ID = "_id";
    static final String COL_UID = "uid";
    static final String COL_NAME = "name";
    static final String COL_ALARM_TYPE = "alarm_type";
    static final String COL_TIME = "ts_display";
    static final String COL_URL = "url";
    static final String COL_READ = "is_read";

    private static final int VERSION = 1;
    /**
     * Guarded by the class lock, which open takes as a static synchronized method and close takes
     * explicitly.
     */
    private static final Map<String, PushMsgDatabase> opened = new HashMap<>();

    private final String name;

    private PushMsgDatabase(Context context, String name) {
        super(context, name, null, VERSION);
        this.name = name;
    }

    public static synchronized PushMsgDatabase open(Context context, String name) {
        PushMsgDatabase database = opened.get(name);
        if (database == null) {
            // The application context is cached so that the helper kept here does not hold on to
            // whatever activity first opened it.
            database = new PushMsgDatabase(context.getApplicationContext(), name);
            opened.put(name, database);
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The read flag is NOT NULL with default 0, so a row inserted without it counts as unread.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_UID + " TEXT, "
                + COL_NAME + " TEXT, "
                + COL_ALARM_TYPE + " INTEGER, "
                + COL_TIME + " INTEGER, "
                + COL_URL + " TEXT, "
                + COL_READ + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        synchronized (PushMsgDatabase.class) {
            // The entry is removed only if it still maps to this helper, so closing an older
            // helper after its name was reopened leaves the newer one in place.
            if (opened.get(name) == this) {
                opened.remove(name);
            }
        }
        super.close();
    }
}
