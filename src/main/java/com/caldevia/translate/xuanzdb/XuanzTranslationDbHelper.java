/*
 * Keeps translation records in one SQLite table whose primary key is the record's creation time in
 * milliseconds, so a time value identifies one row. Insert replaces any row with the same time,
 * update and delete match on it, and queryTranslation returns every row newest first. toValues and
 * queryTranslation both follow the column order set in onCreate, because the query reads columns
 * by index. Subclasses pick another file through the package-private constructor and another table
 * through table().
 */
package com.caldevia.translate.xuanzdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字翻译历史，按创建时间 time 区分记录。
 */
public class XuanzTranslationDbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "translation";

    public XuanzTranslationDbHelper(Context context) {
        this(context, "xuanz_translation.db");
    }

    XuanzTranslationDbHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    String table() {
        return TABLE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is what the index reads in queryTranslation depend on: time at 0, the six
        // text columns at 1 to 6, and left_side at 7.
        db.execSQL("CREATE TABLE " + table() + " (time INTEGER PRIMARY KEY, src_language TEXT, src_voice TEXT,"
                + " src_text TEXT, target_language TEXT, target_voice TEXT, target_text TEXT, left_side INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertTranslation(XuanzSpeechTranslationBean bean) {
        // With CONFLICT_REPLACE, a bean whose time already has a row overwrites that row instead
        // of failing.
        getWritableDatabase().insertWithOnConflict(table(), null, toValues(bean), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 全部记录，最新的在前
     */
    public List<XuanzSpeechTranslationBean> queryTranslation() {
        List<XuanzSpeechTranslationBean> list = new ArrayList<>();
        // A null column list returns every column in table order. Try-with-resources closes the
        // cursor even if reading a row throws.
        try (Cursor cursor = getReadableDatabase().query(table(), null, null, null, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                XuanzSpeechTranslationBean bean = new XuanzSpeechTranslationBean(cursor.getLong(0),
                        cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6));
                // left_side holds 1 for the left side and 0 otherwise, so any stored value other
                // than 1 reads back as false.
                bean.setLeft(cursor.getInt(7) == 1);
                list.add(bean);
            }
        }
        return list;
    }

    public void updateTranslation(XuanzSpeechTranslationBean bean) {
        // Only the row whose time equals the bean's time is rewritten. If no such row exists,
        // nothing changes and nothing is inserted.
        getWritableDatabase().update(table(), toValues(bean), "time = ?", new String[]{String.valueOf(bean.getTime())});
    }

    public void deleteTranslation(long time) {
        getWritableDatabase().delete(table(), "time = ?", new String[]{String.valueOf(time)});
    }

    public void clearTable() {
        // A null where clause removes every row but keeps the table.
        getWritableDatabase().delete(table(), null, null);
    }

    private static ContentValues toValues(XuanzSpeechTranslationBean bean) {
        ContentValues values = new ContentValues();
        values.put("time", bean.getTime());
        values.put("src_language", bean.getSrcLanguage());
        values.put("src_voice", bean.getSrcVoice());
        values.put("src_text", bean.getSrcText());
        values.put("target_language", bean.getTargetLanguage());
        values.put("target_voice", bean.getTargetVoice());
        values.put("target_text", bean.getTargetText());
        // Stored as 1 or 0 to match the check in queryTranslation.
        values.put("left_side", bean.getLeft() ? 1 : 0);
        return values;
    }
}
