package com.fenvadex.river_crossing_puzzle.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenvadex.river_crossing_puzzle.utils.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the puzzles of the bundled hindi_peheliya.db through DatabaseOpenHelper. Tables: pehaliya
 * and barakhadi (id, name[, riddle]), kodi (id, koda, answer) and pic_puzzle (id, koda, puzzle_img,
 * answer, answer_img).
 */
public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    private final Context context;

    private DatabaseAccess(Context context) {
        this.context = context;
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /** One instance per application. */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /** The text puzzles. */
    public ArrayList<Data> getData() {
        ArrayList<Data> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT id, koda, answer FROM kodi ORDER BY id", null);
        while (cursor.moveToNext()) {
            list.add(new Data(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }

    /** The picture puzzles. */
    public ArrayList<Data> getPuzzleData() {
        ArrayList<Data> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT id, koda, puzzle_img, answer, answer_img FROM pic_puzzle ORDER BY id", null);
        while (cursor.moveToNext()) {
            list.add(new Data(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    /** The picture names of the picture puzzles, in the order of getPuzzleData. */
    public ArrayList<String> getPicPuzzleImg() {
        return column("SELECT puzzle_img FROM pic_puzzle ORDER BY id");
    }

    /** The answers of a riddle table, one per level. */
    public List<String> getPaheliNames(String table) {
        return getNames(table);
    }

    /** The name column of a table (the answers, or the filler letters of barakhadi). */
    public List<String> getNames(String table) {
        return column("SELECT name FROM " + table + " ORDER BY id");
    }

    private ArrayList<String> column(String sql) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /** Row {@code row} (1-based id) of a riddle table as {answer, riddle}. */
    public String[] getMovieName(String table, int row) {
        String[] result = new String[2];
        Cursor cursor = database.rawQuery("SELECT name, riddle FROM " + table + " WHERE id = ?", new String[]{String.valueOf(row)});
        if (cursor.moveToFirst()) {
            result[0] = cursor.getString(0);
            result[1] = cursor.getString(1);
        }
        cursor.close();
        return result;
    }
}
