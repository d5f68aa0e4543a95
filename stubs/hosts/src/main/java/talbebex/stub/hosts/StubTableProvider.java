/*
 * Part of the phone stand-ins (tests only; no part of the app): a content provider over an in-memory
 * SQLite database whose URIs name its tables (content://<authority>/<table>[/<id>]). Columns a caller
 * writes that the table lacks are added, as the phone's providers take any of their many columns.
 * StubCalendarProvider and StubContactsProvider build on it.
 */
package talbebex.stub.hosts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

abstract class StubTableProvider extends ContentProvider {
    protected SQLiteDatabase db;

    /** Creates and fills the tables. */
    protected abstract void create(SQLiteDatabase db);

    /** The table a URI's path names; null for an unknown URI. */
    protected abstract String table(Uri uri);

    /** An extra condition that the URI puts on its table's rows, or null. */
    protected String where(Uri uri) {
        return null;
    }

    /** Open databases by the application (test) they belong to; earlier tests' are closed. */
    private static final java.util.Map<SQLiteDatabase, Object> OPEN = new java.util.HashMap<>();

    @Override
    public boolean onCreate() {
        Object app = RuntimeEnvironment.getApplication();
        synchronized (OPEN) {
            OPEN.entrySet().removeIf(e -> {
                if (e.getValue() == app) return false;
                e.getKey().close();
                return true;
            });
            db = SQLiteDatabase.create(null);
            OPEN.put(db, app);
        }
        create(db);
        return true;
    }

    private String requireTable(Uri uri) {
        String t = table(uri);
        if (t == null) throw new IllegalArgumentException("Unknown URI " + uri);
        return t;
    }

    private String selection(Uri uri, String selection) {
        String out = selection;
        List<String> seg = uri.getPathSegments();
        String last = seg.isEmpty() ? "" : seg.get(seg.size() - 1);
        if (last.matches("\\d+")) out = and(out, "_id = " + last);
        return and(out, where(uri));
    }

    private static String and(String a, String b) {
        if (a == null || a.isBlank()) return b;
        if (b == null) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    private void addMissingColumns(String table, ContentValues values) {
        java.util.Set<String> have = new java.util.HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(1));
        }
        for (String key : values.keySet())
            if (!have.contains(key)) db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(requireTable(uri), projection, selection(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String t = requireTable(uri);
        addMissingColumns(t, values);
        long id = db.insertOrThrow(t, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String t = requireTable(uri);
        addMissingColumns(t, values);
        return db.update(t, values, selection(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(requireTable(uri), selection(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
