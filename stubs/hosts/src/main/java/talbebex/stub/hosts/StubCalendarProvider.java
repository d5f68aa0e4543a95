/*
 * STAND-IN for the phone's calendar (CalendarContract's provider, tests only; no part of the app):
 * registered with Robolectric for com.android.calendar by HostStandIns. Holds two visible calendars
 * of the member's phone account, "Personal" and "Work", and whatever events the app writes
 * (content://com.android.calendar/calendars and /events, each with /<id>); deleting an event removes
 * it. A test reads the events through the ContentResolver as the app does.
 */
package talbebex.stub.hosts;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class StubCalendarProvider extends StubTableProvider {
    public static final String ACCOUNT = "member@example.com";

    @Override
    protected void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, calendar_displayName TEXT,"
                + " account_name TEXT, account_type TEXT, ownerAccount TEXT, visible INTEGER DEFAULT 1, sync_events INTEGER DEFAULT 1,"
                + " calendar_access_level INTEGER DEFAULT 700, calendar_color INTEGER, calendar_timezone TEXT, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL, title TEXT,"
                + " description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT, eventTimezone TEXT,"
                + " allDay INTEGER DEFAULT 0, rrule TEXT, organizer TEXT, customAppPackage TEXT, customAppUri TEXT,"
                + " eventStatus INTEGER, hasAlarm INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)");
        for (String name : new String[] {"Personal", "Work"}) {
            db.execSQL("INSERT INTO calendars (name, calendar_displayName, account_name, account_type, ownerAccount, calendar_timezone)"
                    + " VALUES (?, ?, ?, 'com.google', ?, 'Europe/London')", new Object[] {name, name, ACCOUNT, ACCOUNT});
        }
    }

    @Override
    protected String table(Uri uri) {
        String first = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        return first.equals("calendars") || first.equals("events") ? first : null;
    }
}
