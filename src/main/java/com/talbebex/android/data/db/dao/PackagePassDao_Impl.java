/*
 * Stores and reads pass packages in the SQLite table PackagePassModel through Room, turning each
 * 25-column row into a PackagePassModel and back. Writes each run in their own transaction on the
 * shared RoomDatabase: an insert that replaces on conflict, a delete of every row, and a delete by
 * provider. Reads either return one row straight away or wrap a query in an RxJava Flowable or a
 * Kotlin Flow that runs again whenever an observed table is invalidated. The insert adapter and
 * both delete statements are built once in the constructor and reused, while each query method
 * acquires its own RoomSQLiteQuery and binds its arguments before handing it to the observer.
 * Every read maps cursor rows with the same column-by-column code, and validForObjects passes
 * through EncodedArrayConverter in both directions.
 */
package com.talbebex.android.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbebex.android.base.android.EncodedArray;
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.packages.PackagePassModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackagePassDao_Impl implements PackagePassDao {
  // The one database that every statement, transaction and query in this class runs against. The
  // adapter and shared statements built in the constructor hold it too, so all writes share its
  // connection and its invalidation tracking.
  private final RoomDatabase __db;

  // Built once and reused for every insert. It binds one PackagePassModel at a time into an INSERT
  // OR REPLACE statement, so a model whose values collide with an existing unique or primary key
  // replaces that row instead of throwing.
  private final EntityInsertionAdapter<PackagePassModel> __insertionAdapterOfPackagePassModel;

  // Reusable compiled statement for wiping the table. acquire returns the cached statement when it
  // is free and a fresh one otherwise, and each acquire must be paired with a release so the
  // cached one can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shares statements in the same way as the delete-all statement, for the provider-scoped delete
  // with its single providerId placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderPassPackages;

  // One converter instance serves the whole DAO. fromEncodedArray turns validForObjects into its
  // column string on insert, and toEncodedArrayString turns the stored string back into an
  // EncodedArray on every read path.
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  // Only wires up the adapter and the two shared statements. Their SQL is requested through
  // createQuery when a statement is first acquired, so constructing the DAO runs nothing against
  // the database.
  public PackagePassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackagePassModel = new EntityInsertionAdapter<PackagePassModel>(__db) {
      @Override
      public String createQuery() {
        // The 25 column names and 25 placeholders must stay in the same order as the bind indices
        // below: placeholder 1 is id and placeholder 25 is allowAutoRenew. Adding a column means
        // extending the name list, the question marks and bind together.
        return "INSERT OR REPLACE INTO `PackagePassModel` (`id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`allowMultiBook`,`colour`,`cost`,`eventCount`,`eventType`,`expiryDuration`,`firstPublishedTimestamp`,`futureBookingLimit`,`name`,`paymentOptions`,`providerId`,`status`,`statusText`,`subTitle`,`termsText`,`type`,`description`,`validForObjects`,`allowAutoRenew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one model into the compiled insert. Nullable getters go through bindNull when they
      // return null, so SQLite stores a real NULL. Fields such as id, cost and providerId are
      // bound directly as numbers, with no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, PackagePassModel value) {
        stmt.bindLong(1, value.getId());
        // created, updated, objectScope, gcStatus and visibility all follow this pattern. A null
        // getter result becomes SQL NULL, and any other value is bound as a 64-bit integer.
        if (value.getCreated() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUpdated());
        }
        if (value.getObjectScope() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getObjectScope());
        }
        if (value.getGcStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGcStatus());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVisibility());
        }
        // SQLite has no boolean type, so allowMultiBook is stored as 1 for true and 0 for false.
        // The readers convert it back with != 0, so any nonzero stored value would also read as
        // true, for example 2.
        final int _tmp = value.getAllowMultiBook() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // colour and every string column after it follow the same rule: null becomes SQL NULL, and
        // any other text is bound unchanged.
        if (value.getColour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColour());
        }
        // cost, eventCount and eventType are bound as 64-bit integers without a null branch. On
        // read, cost comes back through getLong, while eventCount and eventType come back through
        // getInt.
        stmt.bindLong(9, value.getCost());
        stmt.bindLong(10, value.getEventCount());
        stmt.bindLong(11, value.getEventType());
        if (value.getExpiryDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpiryDuration());
        }
        // firstPublishedTimestamp is also bound directly, and every reader takes it back with
        // getLong, so its full 64-bit value round-trips.
        stmt.bindLong(13, value.getFirstPublishedTimestamp());
        if (value.getFutureBookingLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFutureBookingLimit());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getPaymentOptions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentOptions());
        }
        // providerId is the value that the provider-scoped queries and the provider delete match
        // against, so the number bound here decides which of those calls see this row.
        stmt.bindLong(17, value.getProviderId());
        // status is stored as given. The provider list queries and the event query keep only rows
        // where it equals 1, so a model inserted with any other status is invisible to them but is
        // still returned by the two lookups by id.
        stmt.bindLong(18, value.getStatus());
        if (value.getStatusText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStatusText());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubTitle());
        }
        if (value.getTermsText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTermsText());
        }
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        // validForObjects is the only column that goes through a converter. The EncodedArray
        // becomes one string, and a null result from the converter is stored as SQL NULL.
        final String _tmp_1 = __encodedArrayConverter.fromEncodedArray(value.getValidForObjects());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        // allowAutoRenew uses the same 1/0 encoding as allowMultiBook and fills the last
        // placeholder, 25.
        final int _tmp_2 = value.getAllowAutoRenew() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
      }
    };
    // Supplies only the SQL text. The statement is compiled when it is first acquired and then
    // kept for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row goes regardless of provider or status.
        // EventPackageModel rows that point at the deleted passes are not touched by this
        // statement.
        final String _query = "delete from PackagePassModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProviderPassPackages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the providerId argument on each call. A providerId that
        // matches no row simply deletes nothing.
        final String _query = "delete from PackagePassModel where providerId = ?";
        return _query;
      }
    };
  }

  // Blocking insert-or-replace of one model. The explicit transaction makes the write atomic:
  // setTransactionSuccessful is reached only if the insert returns, so an exception skips it and
  // endTransaction in the finally block rolls back instead of committing.
  @Override
  public void insert(final PackagePassModel item) {
    // Room's guard against this blocking call running while a transaction opened by a suspending
    // caller is active. It throws instead of letting the write run outside that transaction's
    // coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the model through bind above and executes the compiled insert. The inserted row id
      // is not passed back to the caller.
      __insertionAdapterOfPackagePassModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of insert for Kotlin callers. arg1 is the coroutine continuation, and the
  // Object return carries either Unit or the coroutine suspension marker. Passing true makes
  // CoroutinesRoom.execute run the callable on Room's transaction dispatcher, so the caller's
  // thread is not blocked.
  @Override
  public Object insertSuspend(final PackagePassModel item, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same begin, mark-successful, end sequence as the blocking insert. A failure
        // inside the callable rolls back and is rethrown to the awaiting coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPackagePassModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin function returning Unit yields, and the
          // Callable<Unit> must return it.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Blocking delete of every row in PackagePassModel, run in its own transaction so it either
  // completes fully or rolls back.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction in the finally block, so it goes back for reuse whether the delete succeeds
    // or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Blocking delete of every row whose providerId equals the argument. Rows belonging to other
  // providers remain.
  @Override
  public void deleteProviderPassPackages(final long providerId) {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire-before, release-after ordering as deleteAll. The argument is bound
    // before beginTransaction, so only the execution itself sits inside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderPassPackages.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, providerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProviderPassPackages.release(_stmt);
    }
  }

  // Blocking lookup of a single model by id, returning null when no row matches. Room rejects this
  // query on the main thread unless the database was built to allow main-thread queries.
  @Override
  public PackagePassModel getPassPackage(final long id) {
    final String _sql = "select * from PackagePassModel where id = ?";
    // Takes a pooled query object sized for one argument. The release in the finally block hands
    // it back to the pool, so every path through the method must reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly. false means the cursor is not copied into memory first, and null
    // means no cancellation signal can stop it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name rather than assumed from select *, so the table's
      // column order does not matter. Each of the 25 names must exist, though, or
      // getColumnIndexOrThrow throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
      final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
      final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
      final int _cursorIndexOfAllowAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAutoRenew");
      final PackagePassModel _result;
      // Only the first row is mapped. When the cursor is empty, moveToFirst returns false and the
      // method yields null instead of throwing, and any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreated;
        // created, updated, objectScope, gcStatus and visibility are read as plain numbers and
        // later passed to the model constructor in the same order as the INSERT column list.
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final int _tmpObjectScope;
        _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
        final int _tmpGcStatus;
        _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final boolean _tmpAllowMultiBook;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
        // The stored integer becomes a boolean here: 1 reads back as true and 0 as false.
        _tmpAllowMultiBook = _tmp != 0;
        final String _tmpColour;
        // Each text column is tested with isNull first, so a stored NULL reaches the model as null
        // rather than depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfColour)) {
          _tmpColour = null;
        } else {
          _tmpColour = _cursor.getString(_cursorIndexOfColour);
        }
        final long _tmpCost;
        // cost is read as a 64-bit value, matching the bindLong used when it was written.
        _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        final int _tmpEventCount;
        _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        final String _tmpExpiryDuration;
        if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
          _tmpExpiryDuration = null;
        } else {
          _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
        }
        final long _tmpFirstPublishedTimestamp;
        _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
        final String _tmpFutureBookingLimit;
        if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
          _tmpFutureBookingLimit = null;
        } else {
          _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPaymentOptions;
        if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
          _tmpPaymentOptions = null;
        } else {
          _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
        }
        final long _tmpProviderId;
        _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusText;
        if (_cursor.isNull(_cursorIndexOfStatusText)) {
          _tmpStatusText = null;
        } else {
          _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final String _tmpTermsText;
        if (_cursor.isNull(_cursorIndexOfTermsText)) {
          _tmpTermsText = null;
        } else {
          _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The raw string for validForObjects is read first, with NULL kept as null, and only then
        // handed to the converter.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
        }
        final EncodedArray<String> _tmpValidForObjects;
        // The converter rebuilds the EncodedArray<String> from that string. A null string is
        // passed to it as is.
        _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
        final boolean _tmpAllowAutoRenew;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowAutoRenew);
        _tmpAllowAutoRenew = _tmp_2 != 0;
        // The arguments follow the same 25-column order as the INSERT list and the bind indices,
        // from id first to allowAutoRenew last. Swapping two arguments of the same type would
        // still compile but would put values in the wrong fields.
        _result = new PackagePassModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpAllowAutoRenew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, both on a normal
      // return and when the mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the active passes (status = 1) of one provider, sorted by name, and emits again whenever
  // PackagePassModel is invalidated by a write. The bound query is created once here and reused
  // for every re-run, so a different providerId needs a new call rather than a new subscription.
  @Override
  public Flowable<List<PackagePassModel>> observeProviderPassPackages(final long providerId) {
    // The surrounding newlines and spaces are only whitespace to SQLite. Ordering by name gives a
    // stable list order, but rows that share a name have no defined order among themselves.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackagePassModel\n"
            + "        where PackagePassModel.providerId = ?\n"
            + "            and status = 1\n"
            + "        order by name\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    // false means the query does not run inside a transaction. The table array limits invalidation
    // to PackagePassModel, so writes to other tables do not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"PackagePassModel"}, new Callable<List<PackagePassModel>>() {
      @Override
      public List<PackagePassModel> call() throws Exception {
        // Runs on each subscription and after each invalidation. The same bound _statement is
        // queried every time, which is why it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfAllowAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAutoRenew");
          // The list is presized to the cursor's row count. With no matching rows the loop never
          // runs, and an empty list is emitted, never null.
          final List<PackagePassModel> _result = new ArrayList<PackagePassModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // from the first, in the order the SQL produced.
          while(_cursor.moveToNext()) {
            final PackagePassModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            _tmpAllowMultiBook = _tmp != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            final EncodedArray<String> _tmpValidForObjects;
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
            final boolean _tmpAllowAutoRenew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowAutoRenew);
            _tmpAllowAutoRenew = _tmp_2 != 0;
            _item = new PackagePassModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpAllowAutoRenew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, because
      // every re-run of the Flowable needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow version of the provider query, with a row cap. providerId is bound at index 1 and limit
  // at index 2. In SQLite a negative LIMIT means no cap, and a LIMIT of 0 yields an empty list.
  @Override
  public Flow<List<PackagePassModel>> getProviderPassPackagesFlow(final long providerId,
      final int limit) {
    // The cap applies after filtering and sorting. For example, with five active passes for the
    // provider and limit 3, the first three by name are returned.
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackagePassModel\n"
            + "        where PackagePassModel.providerId = ?\n"
            + "            and status = 1\n"
            + "        order by name\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    // The int limit is widened to a long for binding, and the value stays fixed for the life of
    // the returned Flow.
    _statement.bindLong(_argIndex, limit);
    // CoroutinesRoom.createFlow returns a cold Flow. Each collector runs the callable, then runs
    // it again whenever PackagePassModel is invalidated, until collection is cancelled.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PackagePassModel"}, new Callable<List<PackagePassModel>>() {
      @Override
      public List<PackagePassModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfAllowAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAutoRenew");
          // As in the Flowable query, an empty result gives an empty list. With a non-negative
          // limit, the list never holds more than limit rows.
          final List<PackagePassModel> _result = new ArrayList<PackagePassModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackagePassModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            _tmpAllowMultiBook = _tmp != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            final EncodedArray<String> _tmpValidForObjects;
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
            final boolean _tmpAllowAutoRenew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowAutoRenew);
            _tmpAllowAutoRenew = _tmp_2 != 0;
            _item = new PackagePassModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpAllowAutoRenew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is garbage-collected, as in the other observing queries,
      // because the Flow may run the query again at any time while it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches one package by id but emits a list: empty when no row has that id, and the matching
  // rows otherwise. There is no status filter here, so inactive passes are included.
  @Override
  public Flowable<List<PackagePassModel>> observePassPackageById(final long packageId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackagePassModel\n"
            + "        where id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    // Only PackagePassModel is observed, so any write to that table, including one to a different
    // id, triggers a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"PackagePassModel"}, new Callable<List<PackagePassModel>>() {
      @Override
      public List<PackagePassModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfAllowAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAutoRenew");
          // The caller can tell a missing package from an existing one by whether this list is
          // empty.
          final List<PackagePassModel> _result = new ArrayList<PackagePassModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackagePassModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            _tmpAllowMultiBook = _tmp != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            final EncodedArray<String> _tmpValidForObjects;
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
            final boolean _tmpAllowAutoRenew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowAutoRenew);
            _tmpAllowAutoRenew = _tmp_2 != 0;
            _item = new PackagePassModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpAllowAutoRenew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the passes linked to one event through EventPackageModel. It keeps only active passes of
  // the pass package type whose eventCount is 0 or at least minCredits, optionally filtered on
  // allowMultiBook, and sorts them by name.
  @Override
  public Flowable<List<PackagePassModel>> observeEventPassPackages(final long eventId,
      final int minCredits, final Boolean multiBook) {
    // The inner join drops links whose packageId has no PackagePassModel row. A pass linked to the
    // same event by more than one EventPackageModel row appears once per link, because the query
    // has no DISTINCT.
    final String _sql = "\n"
            + "        select PackagePassModel.*\n"
            + "        from EventPackageModel\n"
            + "        inner join PackagePassModel on EventPackageModel.packageId = PackagePassModel.id\n"
            + "        where PackagePassModel.status = 1\n"
            + "            and EventPackageModel.eventId = ?\n"
            + "            and EventPackageModel.packageType = \"pass\"\n"
            + "            and (PackagePassModel.eventCount = 0 OR PackagePassModel.eventCount >= ?)\n"
            + "            and (? is NULL or PackagePassModel.allowMultiBook = ?)\n"
            + "        order by PackagePassModel.name\n"
            + "    ";
    // There are four placeholders: eventId, minCredits, and multiBook twice, because the optional
    // filter tests the same value both for NULL and against allowMultiBook.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    // With minCredits 3, a pass whose eventCount is 0, 3 or 5 is kept, and one whose eventCount is
    // 2 is dropped.
    _statement.bindLong(_argIndex, minCredits);
    _argIndex = 3;
    final Integer _tmp;
    // A null multiBook binds NULL into both slots, so the "is NULL" test is true and
    // allowMultiBook is not checked. true binds 1 and false binds 0, so only rows with that stored
    // flag survive.
    if (multiBook == null) {
      _tmp = null;
    } else {
      _tmp = multiBook ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1;
    // The same conversion is repeated for the fourth placeholder, so both slots always receive the
    // identical value.
    if (multiBook == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = multiBook ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Both tables are observed, so adding or removing an event link re-runs the query just as a
    // change to a pass does.
    return RxRoom.createFlowable(__db, false, new String[]{"EventPackageModel","PackagePassModel"}, new Callable<List<PackagePassModel>>() {
      @Override
      public List<PackagePassModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query selects PackagePassModel.*, so the cursor carries only pass columns under
          // their plain names, and the same by-name lookup used elsewhere finds all 25.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfAllowMultiBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultiBook");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCount");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfFirstPublishedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishedTimestamp");
          final int _cursorIndexOfFutureBookingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "futureBookingLimit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPaymentOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentOptions");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfTermsText = CursorUtil.getColumnIndexOrThrow(_cursor, "termsText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidForObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "validForObjects");
          final int _cursorIndexOfAllowAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAutoRenew");
          // An empty list is emitted when the event has no links, when none of its passes is
          // active, or when no pass meets the minCredits and multiBook filters.
          final List<PackagePassModel> _result = new ArrayList<PackagePassModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackagePassModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final int _tmpObjectScope;
            _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
            final int _tmpGcStatus;
            _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final boolean _tmpAllowMultiBook;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMultiBook);
            _tmpAllowMultiBook = _tmp_2 != 0;
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final long _tmpCost;
            _tmpCost = _cursor.getLong(_cursorIndexOfCost);
            final int _tmpEventCount;
            _tmpEventCount = _cursor.getInt(_cursorIndexOfEventCount);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final long _tmpFirstPublishedTimestamp;
            _tmpFirstPublishedTimestamp = _cursor.getLong(_cursorIndexOfFirstPublishedTimestamp);
            final String _tmpFutureBookingLimit;
            if (_cursor.isNull(_cursorIndexOfFutureBookingLimit)) {
              _tmpFutureBookingLimit = null;
            } else {
              _tmpFutureBookingLimit = _cursor.getString(_cursorIndexOfFutureBookingLimit);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPaymentOptions;
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmpPaymentOptions = null;
            } else {
              _tmpPaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTermsText;
            if (_cursor.isNull(_cursorIndexOfTermsText)) {
              _tmpTermsText = null;
            } else {
              _tmpTermsText = _cursor.getString(_cursorIndexOfTermsText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidForObjects)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValidForObjects);
            }
            final EncodedArray<String> _tmpValidForObjects;
            _tmpValidForObjects = __encodedArrayConverter.toEncodedArrayString(_tmp_1);
            final boolean _tmpAllowAutoRenew;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowAutoRenew);
            _tmpAllowAutoRenew = _tmp_3 != 0;
            _item = new PackagePassModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAllowMultiBook,_tmpColour,_tmpCost,_tmpEventCount,_tmpEventType,_tmpExpiryDuration,_tmpFirstPublishedTimestamp,_tmpFutureBookingLimit,_tmpName,_tmpPaymentOptions,_tmpProviderId,_tmpStatus,_tmpStatusText,_tmpSubTitle,_tmpTermsText,_tmpType,_tmpDescription,_tmpValidForObjects,_tmpAllowAutoRenew);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Uses the same late release as the other observing queries, since each re-run after an
      // invalidation still needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room asks this method which converter classes must be supplied to the database builder. The
  // empty list means none is needed for this DAO, because EncodedArrayConverter is created
  // directly in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
