/*
 * Stores document translation records in a local SQLite table keyed by time. insertTranslation
 * writes or replaces one row, and deleteTranslation removes one by time. Both list methods go
 * through query, which reads rows newest first with an optional limit. The column order fixed in
 * onCreate is the order query reads by index, so the two must change together.
 */
package com.caldevia.translate.xuanzdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档翻译记录，按创建时间 time 区分。
 */
public final class XuanzDocumentDbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "document_translation";

    public XuanzDocumentDbHelper(Context context) {
        super(context, "xuanz_document.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time is the primary key, so two records with the same time cannot coexist.
        db.execSQL("CREATE TABLE " + TABLE + " (time INTEGER PRIMARY KEY, src_language TEXT, src_voice TEXT,"
                + " target_language TEXT, target_voice TEXT, file_name TEXT, file_path TEXT, src_file_url TEXT,"
                + " target_file_url TEXT, file_type INTEGER, export TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertTranslation(XuanzDocumentDbBean bean) {
        ContentValues values = new ContentValues();
        values.put("time", bean.getTime());
        values.put("src_language", bean.getSrcLanguage());
        values.put("src_voice", bean.getSrcVoice());
        values.put("target_language", bean.getTargetLanguage());
        values.put("target_voice", bean.getTargetVoice());
        values.put("file_name", bean.getFileName());
        values.put("file_path", bean.getFilePath());
        values.put("src_file_url", bean.getSrcFileUrl());
        values.put("target_file_url", bean.getTargetFileUrl());
        values.put("file_type", bean.getFileType());
        values.put("export", bean.getExport());
        // CONFLICT_REPLACE makes an insert whose time already exists replace the old row instead
        // of failing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 全部记录，最新的在前
     */
    public List<XuanzDocumentDbBean> queryTranslation() {
        return query(null);
    }

    /**
     * 首页展示的最近 3 条
     */
    public List<XuanzDocumentDbBean> homeQueryTranslation() {
        return query("3");
    }

    public void deleteTranslation(long time) {
        // The long is bound as a string, and SQLite converts it to a number when comparing it with
        // the INTEGER column.
        getWritableDatabase().delete(TABLE, "time = ?", new String[]{String.valueOf(time)});
    }

    private List<XuanzDocumentDbBean> query(String limit) {
        List<XuanzDocumentDbBean> list = new ArrayList<>();
        // A null limit returns every row, while "3" keeps the three rows with the largest time.
        // The null projection selects columns in table order, so index 0 is time, 9 is file_type
        // and 10 is export. try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "time DESC", limit)) {
            while (cursor.moveToNext()) {
                list.add(new XuanzDocumentDbBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(8), cursor.getInt(9), cursor.getString(10)));
            }
        }
        return list;
    }
}
