// Stand-in for com.lzy.okgo.db.DownloadManager (OkGo, not served by Maven Central): the record of
// downloads, kept in the SQLite database "okgo.db" of the context OkGo was initialised with, so that
// it outlives the process.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final String TABLE = "download";
    private static final DownloadManager INSTANCE = new DownloadManager();

    private SQLiteOpenHelper helper;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            Context context = OkGo.getInstance().getContext();
            if (context == null) return null;
            helper = new SQLiteOpenHelper(context, "okgo.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // This stub's table has only these ten columns, so a download's priority, its
                    // request and its extra fields are never stored or read back, unlike OkGo's
                    // own download table, which keeps them too.
                    db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                            + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER, date INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Every recorded download, oldest first; empty before OkGo.init. */
    public List<Progress> getAll() {
        List<Progress> list = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) return list;
        Cursor c = db.query(TABLE, null, null, null, null, null, "date ASC");
        try {
            while (c.moveToNext()) {
                Progress p = new Progress();
                p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
                p.url = c.getString(c.getColumnIndexOrThrow("url"));
                p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
                p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
                p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
                p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
                p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
                p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
                p.status = c.getInt(c.getColumnIndexOrThrow("status"));
                p.date = c.getLong(c.getColumnIndexOrThrow("date"));
                list.add(p);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Records (or updates, by tag) one download. */
    public void replace(Progress p) {
        SQLiteDatabase db = db();
        if (db == null || p.tag == null) return;
        ContentValues v = new ContentValues();
        v.put("tag", p.tag);
        v.put("url", p.url);
        v.put("folder", p.folder);
        v.put("filePath", p.filePath);
        v.put("fileName", p.fileName);
        v.put("fraction", p.fraction);
        v.put("totalSize", p.totalSize);
        v.put("currentSize", p.currentSize);
        v.put("status", p.status);
        v.put("date", p.date);
        db.replace(TABLE, null, v);
    }

    /** Forgets the download with this tag. */
    public void delete(String tag) {
        SQLiteDatabase db = db();
        if (db == null) return;
        db.delete(TABLE, "tag = ?", new String[]{tag});
    }
}
