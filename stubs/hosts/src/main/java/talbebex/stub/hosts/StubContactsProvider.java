/*
 * STAND-IN for the phone's address book (ContactsContract's provider, tests only; no part of the app):
 * registered with Robolectric for com.android.contacts by HostStandIns. Holds a few contacts, two of
 * them members of the stand-in backend (Ben Carter, Grace Hill), one with two emails and one with a
 * phone number only, as rows of content://com.android.contacts/data (columns contact_id, display_name,
 * mimetype, data1), read through data/emails and data/phones; contacts lists the contacts.
 */
package talbebex.stub.hosts;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import java.util.List;

public class StubContactsProvider extends StubTableProvider {
    private static final Object[][] ROWS = {
            {1, "Ben Carter", Email.CONTENT_ITEM_TYPE, "ben@example.com"},
            {2, "Grace Hill", Email.CONTENT_ITEM_TYPE, "grace@example.com"},
            {3, "Sam Taylor", Email.CONTENT_ITEM_TYPE, "sam.taylor@example.org"},
            {4, "Nina Patel", Email.CONTENT_ITEM_TYPE, "nina@example.org"},
            {4, "Nina Patel", Email.CONTENT_ITEM_TYPE, "nina.patel@work.example.org"},
            {5, "Omar Reed", Phone.CONTENT_ITEM_TYPE, "+44 20 7946 0000"},
    };

    @Override
    protected void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, raw_contact_id INTEGER,"
                + " display_name TEXT, mimetype TEXT, data1 TEXT, data2 INTEGER DEFAULT 1, data3 TEXT)");
        for (Object[] r : ROWS)
            db.execSQL("INSERT INTO data (contact_id, raw_contact_id, display_name, mimetype, data1) VALUES (?, ?, ?, ?, ?)",
                    new Object[] {r[0], r[0], r[1], r[2], r[3]});
        db.execSQL("CREATE VIEW contacts AS SELECT contact_id AS _id, display_name, MIN(_id) AS name_raw_contact_id"
                + " FROM data GROUP BY contact_id");
    }

    @Override
    protected String table(Uri uri) {
        List<String> seg = uri.getPathSegments();
        if (seg.isEmpty()) return null;
        return seg.get(0).equals("data") ? "data" : seg.get(0).equals("contacts") ? "contacts" : null;
    }

    @Override
    protected String where(Uri uri) {
        List<String> seg = uri.getPathSegments();
        if (seg.size() < 2 || !seg.get(0).equals("data")) return null;
        if (seg.get(1).equals("emails")) return "mimetype = '" + Email.CONTENT_ITEM_TYPE + "'";
        if (seg.get(1).equals("phones")) return "mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'";
        return null;
    }
}
