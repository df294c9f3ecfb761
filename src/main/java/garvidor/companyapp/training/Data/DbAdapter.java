package garvidor.companyapp.training.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's local SQLite database: downloaded files, favourite files, stories, channels, viewed
 * files and the shopping basket. Call open() before a DELETE_* method and close() after.
 */
public class DbAdapter {
    private static final String DATABASE_NAME = "training.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_BASCKETLIST = "bascket_list";
    /**
     * Tables that DELETE_ALL_DATA_TABLE may empty; a table name cannot be a query parameter, so
     * only these names are accepted.
     */
    private static final Set<String> TABLES = new HashSet<>(Arrays.asList(
            "files", "fav_file", "story", "channel", "view_file", TABLE_BASCKETLIST));

    private final DatabaseHelper dbHelper;
    /**
     * Null until open() runs, so the DELETE_* methods need open() first.
     */
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Creates the database file and its tables when they do not exist yet.
     */
    public void createDatabase() {
        dbHelper.getWritableDatabase();
        // The helper is closed straight away; the file and tables it created stay.
        dbHelper.close();
    }

    public DbAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing the helper also closes the database that open() returned.
        dbHelper.close();
    }

    /**
     * Empties the basket list.
     */
    public void DELETE_ALL_BASCKETLIST() {
        // A null where clause deletes every row.
        db.delete(TABLE_BASCKETLIST, null, null);
    }

    /**
     * Empties one of the tables files, fav_file, story, channel, view_file.
     */
    public void DELETE_ALL_DATA_TABLE(String table) {
        if (!TABLES.contains(table))
            throw new IllegalArgumentException("Unknown table: " + table);
        db.delete(table, null, null);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Every table gets the same two columns, id and uuid. IF NOT EXISTS makes a repeated
            // run harmless.
            for (String table : TABLES)
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY, uuid TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
