/*
 * Stores and reads rows of the PackageMembershipPurchaseModel table through Room, implementing the
 * PackageMembershipPurchaseDao interface. Writes go through one insertion adapter that binds 26
 * columns in a fixed order, and through two reusable delete statements; each write runs in its own
 * transaction, and insert also has a coroutine form. Reads rebuild each model column by column,
 * turning NULL columns back into nulls and timestamp columns back into Date values with the same
 * DateConverter instance the write path uses. The three observe methods bind their arguments once,
 * then hand a query callable to RxRoom, which re-runs it whenever a listed table changes.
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

import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The database, the insertion adapter and the two delete statements are all created once in the
 * constructor, so every method below reuses them rather than compiling SQL on each call.
 */
public final class PackageMembershipPurchaseDao_Impl implements PackageMembershipPurchaseDao {
  /**
   * Every read, write and transaction in this class goes through this one database, so the
   * transaction calls in the write methods and the change tracking behind the observe methods all
   * refer to the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it compiles the INSERT OR REPLACE statement and calls
   * the bind method below for each item.
   */
  private final EntityInsertionAdapter<PackageMembershipPurchaseModel> __insertionAdapterOfPackageMembershipPurchaseModel;

  /**
   * One converter instance is used both when binding date columns on insert and when reading them
   * back, so the stored long form and the Date form stay consistent between the two paths.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * A SharedSQLiteStatement hands out one compiled statement at a time through acquire and
   * release, so the delete SQL is compiled at most once while it is not in concurrent use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Same reuse scheme as the unfiltered delete, but this statement has one placeholder for the
   * user id that must be bound after each acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserPackages;

  /**
   * Only creates the adapter and statement holders; no SQL is compiled or run here, because
   * SharedSQLiteStatement and EntityInsertionAdapter compile their query lazily on first use.
   */
  public PackageMembershipPurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter owns the statement it compiles; each insert call binds the item's fields into it
    // and executes it.
    this.__insertionAdapterOfPackageMembershipPurchaseModel = new EntityInsertionAdapter<PackageMembershipPurchaseModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row conflicts with a uniqueness constraint,
        // SQLite deletes the old row and inserts this one, so inserting a model whose key already
        // exists overwrites it instead of failing. The 26 placeholders match the 26 column names
        // in order, and the bind method below relies on that order.
        return "INSERT OR REPLACE INTO `PackageMembershipPurchaseModel` (`id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`arrearsAmount`,`billingStatus`,`discountCode`,`discountCodeId`,`displayPurchaseMethod`,`expiresAt`,`expiredAt`,`expiryDuration`,`numberOfInstallments`,`installmentsPaid`,`installmentsInArrears`,`packageId`,`providerId`,`purchaseMethod`,`purchasedAt`,`initialBillingAt`,`nextBillingAt`,`finalBillingAt`,`status`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageMembershipPurchaseModel value) {
        stmt.bindLong(1, value.getId());
        // Nullable fields are checked first because bindLong and bindString need a value; a null
        // field becomes SQL NULL instead. For example, a model whose created is null binds NULL at
        // position 2, while one with created set binds that number.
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
        // Fields bound without a null check, such as this one and the installment counts, are read
        // as non-null values from the model, so the column always gets a number.
        stmt.bindLong(7, value.getArrearsAmount());
        if (value.getBillingStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBillingStatus());
        }
        if (value.getDiscountCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDiscountCode());
        }
        if (value.getDiscountCodeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiscountCodeId());
        }
        if (value.getDisplayPurchaseMethod() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisplayPurchaseMethod());
        }
        // Date fields go through the converter first; only the converter's result is checked for
        // null, so whatever it returns for a given Date decides whether the column gets a number
        // or NULL.
        final Long _tmp = __dateConverter.toTimestamp(value.getExpiresAt());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toTimestamp(value.getExpiredAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getExpiryDuration() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExpiryDuration());
        }
        // Positions 15 to 19 are all bound directly as longs with no null branch, so for these
        // columns the stored row always holds a number.
        stmt.bindLong(15, value.getNumberOfInstallments());
        stmt.bindLong(16, value.getInstallmentsPaid());
        stmt.bindLong(17, value.getInstallmentsInArrears());
        stmt.bindLong(18, value.getPackageId());
        stmt.bindLong(19, value.getProviderId());
        if (value.getPurchaseMethod() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPurchaseMethod());
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getPurchasedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.toTimestamp(value.getInitialBillingAt());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.toTimestamp(value.getNextBillingAt());
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_4);
        }
        final Long _tmp_5 = __dateConverter.toTimestamp(value.getFinalBillingAt());
        if (_tmp_5 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_5);
        }
        // The last two placeholders, status and userId, close the list; the userId written here is
        // what deleteAllUserPackages and the user-filtered queries match against.
        stmt.bindLong(25, value.getStatus());
        stmt.bindLong(26, value.getUserId());
      }
    };
    // Deletes every row of the table with no condition, so it clears purchases for all users at
    // once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageMembershipPurchaseModel";
        return _query;
      }
    };
    // The single placeholder is bound by deleteAllUserPackages just before it runs.
    this.__preparedStmtOfDeleteAllUserPackages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PackageMembershipPurchaseModel where userId = ?";
        return _query;
      }
    };
  }

  /**
   * Blocking insert; it must not run on the main thread unless the database allows main-thread
   * queries.
   */
  @Override
  public void insert(final PackageMembershipPurchaseModel item) {
    // Fails fast when called from a thread that is inside a coroutine-based Room transaction,
    // where a blocking call here could deadlock against that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageMembershipPurchaseModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Must run even when the insert throws, otherwise the transaction would stay open on this
      // connection.
      __db.endTransaction();
    }
  }

  /**
   * Coroutine form of insert; the Object return follows the Kotlin suspend convention, so it is
   * either a suspension marker or the Unit result delivered through the continuation.
   */
  @Override
  public Object insertSuspend(final PackageMembershipPurchaseModel item,
      final Continuation<? super Unit> continuation) {
    // Passing true asks CoroutinesRoom to run the callable on Room's transaction executor rather
    // than on the caller's thread, so the caller suspends instead of blocking.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction still wraps the insert, so a failure rolls it back exactly as
        // in the blocking version.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPackageMembershipPurchaseModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the resumed coroutine receives when the insert succeeds.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes all rows; once the transaction commits, Room's change tracking re-runs any active
   * observe query on this table, which then emits an empty list.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and returned in finally, so the
    // shared statement is always released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored; an empty table is not an error and simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction before releasing the statement keeps the release out of the
      // transaction and after any rollback.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes only the rows whose userId equals the argument; for example, userId 42 removes every
   * purchase row with userId 42 and leaves all others, and an id with no rows deletes nothing.
   */
  @Override
  public void deleteAllUserPackages(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserPackages.acquire();
    int _argIndex = 1;
    // Binding happens on the freshly acquired statement each call, so a value from an earlier call
    // never carries over.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Runs inside a transaction so observers see either all of this user's rows gone or none,
      // never part of them.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUserPackages.release(_stmt);
    }
  }

  /**
   * Blocking single-row lookup by id; it returns null when no row matches rather than throwing.
   */
  @Override
  public PackageMembershipPurchaseModel getPackageMembershipPurchase(final long id) {
    final String _sql = "select * from PackageMembershipPurchaseModel where id = ?";
    // RoomSQLiteQuery.acquire takes a query object from Room's pool sized for one argument; it is
    // handed back with release in the finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before the query runs, for the same deadlock reason as in the
    // blocking insert.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory up front and no cancellation
    // signal is used, so the cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading; getColumnIndexOrThrow throws if
      // a column is missing from the result, so a table without one of these columns fails here
      // instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfArrearsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "arrearsAmount");
      final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billingStatus");
      final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
      final int _cursorIndexOfDiscountCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCodeId");
      final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
      final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
      final int _cursorIndexOfInstallmentsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsPaid");
      final int _cursorIndexOfInstallmentsInArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsInArrears");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
      final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
      final int _cursorIndexOfInitialBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "initialBillingAt");
      final int _cursorIndexOfNextBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextBillingAt");
      final int _cursorIndexOfFinalBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finalBillingAt");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final PackageMembershipPurchaseModel _result;
      // Only the first row is read; if several rows shared an id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreated;
        // Columns read with getLong or getInt and no isNull check become plain primitives, so
        // these fields of the model cannot be null.
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final int _tmpObjectScope;
        _tmpObjectScope = _cursor.getInt(_cursorIndexOfObjectScope);
        final int _tmpGcStatus;
        _tmpGcStatus = _cursor.getInt(_cursorIndexOfGcStatus);
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final long _tmpArrearsAmount;
        _tmpArrearsAmount = _cursor.getLong(_cursorIndexOfArrearsAmount);
        final String _tmpBillingStatus;
        if (_cursor.isNull(_cursorIndexOfBillingStatus)) {
          _tmpBillingStatus = null;
        } else {
          _tmpBillingStatus = _cursor.getString(_cursorIndexOfBillingStatus);
        }
        final String _tmpDiscountCode;
        if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
          _tmpDiscountCode = null;
        } else {
          _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
        }
        // The isNull check matters for boxed numbers: Cursor.getLong on a NULL column gives 0, so
        // without the check a stored NULL discount code id would come back as 0 instead of null.
        final Long _tmpDiscountCodeId;
        if (_cursor.isNull(_cursorIndexOfDiscountCodeId)) {
          _tmpDiscountCodeId = null;
        } else {
          _tmpDiscountCodeId = _cursor.getLong(_cursorIndexOfDiscountCodeId);
        }
        final String _tmpDisplayPurchaseMethod;
        if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
          _tmpDisplayPurchaseMethod = null;
        } else {
          _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
        }
        // Date columns are first read into a nullable Long so that a NULL column reaches the
        // converter as null and not as 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        final Date _tmpExpiresAt;
        // The converter turns the stored long back into a Date; whatever it returns for null is
        // what the model gets for a missing timestamp.
        _tmpExpiresAt = __dateConverter.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpiredAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
        }
        final Date _tmpExpiredAt;
        _tmpExpiredAt = __dateConverter.fromTimestamp(_tmp_1);
        final String _tmpExpiryDuration;
        if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
          _tmpExpiryDuration = null;
        } else {
          _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
        }
        final int _tmpNumberOfInstallments;
        _tmpNumberOfInstallments = _cursor.getInt(_cursorIndexOfNumberOfInstallments);
        final int _tmpInstallmentsPaid;
        _tmpInstallmentsPaid = _cursor.getInt(_cursorIndexOfInstallmentsPaid);
        final int _tmpInstallmentsInArrears;
        _tmpInstallmentsInArrears = _cursor.getInt(_cursorIndexOfInstallmentsInArrears);
        final long _tmpPackageId;
        _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
        final long _tmpProviderId;
        _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
        final String _tmpPurchaseMethod;
        if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
          _tmpPurchaseMethod = null;
        } else {
          _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPurchasedAt);
        }
        final Date _tmpPurchasedAt;
        _tmpPurchasedAt = __dateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInitialBillingAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfInitialBillingAt);
        }
        final Date _tmpInitialBillingAt;
        _tmpInitialBillingAt = __dateConverter.fromTimestamp(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNextBillingAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfNextBillingAt);
        }
        final Date _tmpNextBillingAt;
        _tmpNextBillingAt = __dateConverter.fromTimestamp(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFinalBillingAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfFinalBillingAt);
        }
        final Date _tmpFinalBillingAt;
        _tmpFinalBillingAt = __dateConverter.fromTimestamp(_tmp_5);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // The constructor arguments follow the same 26-column order as the insert, so a row
        // written by insert reads back into the same field positions.
        _result = new PackageMembershipPurchaseModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpArrearsAmount,_tmpBillingStatus,_tmpDiscountCode,_tmpDiscountCodeId,_tmpDisplayPurchaseMethod,_tmpExpiresAt,_tmpExpiredAt,_tmpExpiryDuration,_tmpNumberOfInstallments,_tmpInstallmentsPaid,_tmpInstallmentsInArrears,_tmpPackageId,_tmpProviderId,_tmpPurchaseMethod,_tmpPurchasedAt,_tmpInitialBillingAt,_tmpNextBillingAt,_tmpFinalBillingAt,_tmpStatus,_tmpUserId);
      } else {
        // No matching row, including an empty table, leads to a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally runs even when a column lookup
      // throws, so neither the cursor nor the pooled query object leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that emits the current list for this id and emits again each time the table
   * changes; no match yields an empty list rather than null.
   */
  @Override
  public Flowable<List<PackageMembershipPurchaseModel>> observePackageMembershipPurchase(
      final long id) {
    // Same filter as the blocking lookup, but every matching row is kept as a list.
    final String _sql = "select * from PackageMembershipPurchaseModel where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here; every re-run of the query below reuses this binding, so the
    // stream always watches the id given at subscription.
    _statement.bindLong(_argIndex, id);
    // RxRoom re-runs the callable whenever any write touches the PackageMembershipPurchaseModel
    // table, even a write to another id, so subscribers may receive a list equal to the one
    // before.
    return RxRoom.createFlowable(__db, false, new String[]{"PackageMembershipPurchaseModel"}, new Callable<List<PackageMembershipPurchaseModel>>() {
      @Override
      public List<PackageMembershipPurchaseModel> call() throws Exception {
        // Unlike the blocking lookup, the statement is not released after each run, because later
        // re-runs need the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfArrearsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "arrearsAmount");
          final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billingStatus");
          final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
          final int _cursorIndexOfDiscountCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCodeId");
          final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
          final int _cursorIndexOfInstallmentsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsPaid");
          final int _cursorIndexOfInstallmentsInArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsInArrears");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
          final int _cursorIndexOfInitialBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "initialBillingAt");
          final int _cursorIndexOfNextBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextBillingAt");
          final int _cursorIndexOfFinalBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finalBillingAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized from the row count up front; with zero rows the loop never runs and
          // the empty list is emitted.
          final List<PackageMembershipPurchaseModel> _result = new ArrayList<PackageMembershipPurchaseModel>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final PackageMembershipPurchaseModel _item;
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
            final long _tmpArrearsAmount;
            _tmpArrearsAmount = _cursor.getLong(_cursorIndexOfArrearsAmount);
            final String _tmpBillingStatus;
            if (_cursor.isNull(_cursorIndexOfBillingStatus)) {
              _tmpBillingStatus = null;
            } else {
              _tmpBillingStatus = _cursor.getString(_cursorIndexOfBillingStatus);
            }
            final String _tmpDiscountCode;
            if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
              _tmpDiscountCode = null;
            } else {
              _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
            }
            final Long _tmpDiscountCodeId;
            if (_cursor.isNull(_cursorIndexOfDiscountCodeId)) {
              _tmpDiscountCodeId = null;
            } else {
              _tmpDiscountCodeId = _cursor.getLong(_cursorIndexOfDiscountCodeId);
            }
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final Date _tmpExpiresAt;
            _tmpExpiresAt = __dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiredAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
            }
            final Date _tmpExpiredAt;
            _tmpExpiredAt = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final int _tmpNumberOfInstallments;
            _tmpNumberOfInstallments = _cursor.getInt(_cursorIndexOfNumberOfInstallments);
            final int _tmpInstallmentsPaid;
            _tmpInstallmentsPaid = _cursor.getInt(_cursorIndexOfInstallmentsPaid);
            final int _tmpInstallmentsInArrears;
            _tmpInstallmentsInArrears = _cursor.getInt(_cursorIndexOfInstallmentsInArrears);
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPurchasedAt);
            }
            final Date _tmpPurchasedAt;
            _tmpPurchasedAt = __dateConverter.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInitialBillingAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfInitialBillingAt);
            }
            final Date _tmpInitialBillingAt;
            _tmpInitialBillingAt = __dateConverter.fromTimestamp(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNextBillingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfNextBillingAt);
            }
            final Date _tmpNextBillingAt;
            _tmpNextBillingAt = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFinalBillingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfFinalBillingAt);
            }
            final Date _tmpFinalBillingAt;
            _tmpFinalBillingAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Each row becomes a new model in the same field order as the insert, and rows are
            // added in the order the cursor returns them, which this query leaves unspecified.
            _item = new PackageMembershipPurchaseModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpArrearsAmount,_tmpBillingStatus,_tmpDiscountCode,_tmpDiscountCodeId,_tmpDisplayPurchaseMethod,_tmpExpiresAt,_tmpExpiredAt,_tmpExpiryDuration,_tmpNumberOfInstallments,_tmpInstallmentsPaid,_tmpInstallmentsInArrears,_tmpPackageId,_tmpProviderId,_tmpPurchaseMethod,_tmpPurchasedAt,_tmpInitialBillingAt,_tmpNextBillingAt,_tmpFinalBillingAt,_tmpStatus,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays bound for the next re-run.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because it must
      // outlive each individual run for as long as the stream can re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an Observable of the purchases for one user and one package, re-emitted after each
   * change to the table.
   */
  @Override
  public Observable<List<PackageMembershipPurchaseModel>> observePackageMembershipPurchases(
      final long userId, final long packageId) {
    // Sorting by status descending puts higher status values first; within the same status, later
    // expiresAt values come first, and rows with a NULL expiresAt sort after all others because
    // SQLite treats NULL as smallest. For example, rows with status and expiry (1, 500), (2, 100),
    // (2, 900) come out as (2, 900), (2, 100), (1, 500).
    final String _sql = "\n"
            + "        select *\n"
            + "        from PackageMembershipPurchaseModel\n"
            + "        where PackageMembershipPurchaseModel.userId = ? and PackageMembershipPurchaseModel.packageId = ?\n"
            + "        order by PackageMembershipPurchaseModel.status desc, PackageMembershipPurchaseModel.expiresAt desc\n"
            + "    ";
    // Two placeholders, bound in the order they appear in the where clause: the user id first,
    // then the package id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, packageId);
    // Observable here rather than Flowable, so the stream has no backpressure handling; it still
    // re-queries on every change to the table.
    return RxRoom.createObservable(__db, false, new String[]{"PackageMembershipPurchaseModel"}, new Callable<List<PackageMembershipPurchaseModel>>() {
      @Override
      public List<PackageMembershipPurchaseModel> call() throws Exception {
        // Each run reads the table fresh through the same bound query, so the emitted list
        // reflects the table at the time of that change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfArrearsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "arrearsAmount");
          final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billingStatus");
          final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
          final int _cursorIndexOfDiscountCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCodeId");
          final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
          final int _cursorIndexOfInstallmentsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsPaid");
          final int _cursorIndexOfInstallmentsInArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsInArrears");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
          final int _cursorIndexOfInitialBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "initialBillingAt");
          final int _cursorIndexOfNextBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextBillingAt");
          final int _cursorIndexOfFinalBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finalBillingAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Rows are collected in the order the SQL sort gives, and the list keeps that order.
          final List<PackageMembershipPurchaseModel> _result = new ArrayList<PackageMembershipPurchaseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackageMembershipPurchaseModel _item;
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
            final long _tmpArrearsAmount;
            _tmpArrearsAmount = _cursor.getLong(_cursorIndexOfArrearsAmount);
            final String _tmpBillingStatus;
            if (_cursor.isNull(_cursorIndexOfBillingStatus)) {
              _tmpBillingStatus = null;
            } else {
              _tmpBillingStatus = _cursor.getString(_cursorIndexOfBillingStatus);
            }
            final String _tmpDiscountCode;
            if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
              _tmpDiscountCode = null;
            } else {
              _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
            }
            final Long _tmpDiscountCodeId;
            if (_cursor.isNull(_cursorIndexOfDiscountCodeId)) {
              _tmpDiscountCodeId = null;
            } else {
              _tmpDiscountCodeId = _cursor.getLong(_cursorIndexOfDiscountCodeId);
            }
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            // Timestamp columns again go through a nullable Long before conversion, for the same
            // reason as in the single-row lookup.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final Date _tmpExpiresAt;
            _tmpExpiresAt = __dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiredAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
            }
            final Date _tmpExpiredAt;
            _tmpExpiredAt = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final int _tmpNumberOfInstallments;
            _tmpNumberOfInstallments = _cursor.getInt(_cursorIndexOfNumberOfInstallments);
            final int _tmpInstallmentsPaid;
            _tmpInstallmentsPaid = _cursor.getInt(_cursorIndexOfInstallmentsPaid);
            final int _tmpInstallmentsInArrears;
            _tmpInstallmentsInArrears = _cursor.getInt(_cursorIndexOfInstallmentsInArrears);
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPurchasedAt);
            }
            final Date _tmpPurchasedAt;
            _tmpPurchasedAt = __dateConverter.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInitialBillingAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfInitialBillingAt);
            }
            final Date _tmpInitialBillingAt;
            _tmpInitialBillingAt = __dateConverter.fromTimestamp(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNextBillingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfNextBillingAt);
            }
            final Date _tmpNextBillingAt;
            _tmpNextBillingAt = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFinalBillingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfFinalBillingAt);
            }
            final Date _tmpFinalBillingAt;
            _tmpFinalBillingAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new PackageMembershipPurchaseModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpArrearsAmount,_tmpBillingStatus,_tmpDiscountCode,_tmpDiscountCodeId,_tmpDisplayPurchaseMethod,_tmpExpiresAt,_tmpExpiredAt,_tmpExpiryDuration,_tmpNumberOfInstallments,_tmpInstallmentsPaid,_tmpInstallmentsInArrears,_tmpPackageId,_tmpProviderId,_tmpPurchaseMethod,_tmpPurchasedAt,_tmpInitialBillingAt,_tmpNextBillingAt,_tmpFinalBillingAt,_tmpStatus,_tmpUserId);
            _result.add(_item);
          }
          // An empty list is emitted when the user has no purchases of this package.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in the Flowable query: the bound query lives as long as this
      // callable does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an Observable of one user's purchases, optionally filtered by whether each purchase is
   * still running: null keeps all, true keeps only unexpired ones, false keeps only expired ones.
   */
  @Override
  public Observable<List<PackageMembershipPurchaseModel>> observeUserPackageMembershipPurchases(
      final long userId, final Boolean live) {
    // expiresAt is stored in milliseconds, so dividing by 1000 gives seconds for the unixepoch
    // modifier; with integer operands SQLite truncates, so 1,700,000,999 ms becomes 1,700,000
    // seconds. A row counts as live only if expiredAt is NULL and that time is after now; a NULL
    // expiresAt makes the comparison NULL, so such a row is never live and is counted as expired
    // only when expiredAt is set. The left join keeps purchases with no matching package row;
    // their NULL name sorts first.
    final String _sql = "\n"
            + "        select PackageMembershipPurchaseModel.*\n"
            + "        from PackageMembershipPurchaseModel\n"
            + "        left join PackageMembershipModel on (PackageMembershipModel.id = PackageMembershipPurchaseModel.packageId)\n"
            + "        where PackageMembershipPurchaseModel.userId = ? \n"
            + "            and (? is NULL \n"
            + "                or (? = 1 and PackageMembershipPurchaseModel.expiredAt is NULL and DATETIME(PackageMembershipPurchaseModel.expiresAt / 1000, 'unixepoch') > DATETIME('now')) \n"
            + "                or (? = 0 and (PackageMembershipPurchaseModel.expiredAt is NOT NULL or DATETIME(PackageMembershipPurchaseModel.expiresAt / 1000, 'unixepoch') <= DATETIME('now'))))\n"
            + "        order by PackageMembershipModel.name\n"
            + "    ";
    // Four placeholders: the user id, then the live flag three times, because each question mark
    // in SQLite positional syntax needs its own binding even when the value is the same.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The Boolean is mapped to 1, 0 or NULL; NULL makes the first condition, a placeholder IS
    // NULL, true, which turns off the live filter entirely.
    final Integer _tmp;
    if (live == null) {
      _tmp = null;
    } else {
      _tmp = live ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The second copy of the flag feeds the live branch; it only matches when the bound value is
    // 1.
    _argIndex = 3;
    final Integer _tmp_1;
    if (live == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = live ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The third copy feeds the expired branch; it only matches when the bound value is 0.
    _argIndex = 4;
    final Integer _tmp_2;
    if (live == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = live ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    // Both tables are listed, so a change to either the purchases or the package table re-runs the
    // query; a rename in the package table therefore reorders the emitted list.
    return RxRoom.createObservable(__db, false, new String[]{"PackageMembershipPurchaseModel","PackageMembershipModel"}, new Callable<List<PackageMembershipPurchaseModel>>() {
      @Override
      public List<PackageMembershipPurchaseModel> call() throws Exception {
        // The current time in the where clause is taken at each run, so a purchase that passes its
        // expiresAt is re-sorted into the other filter only when some write to a watched table
        // triggers a re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfArrearsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "arrearsAmount");
          final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billingStatus");
          final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
          final int _cursorIndexOfDiscountCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCodeId");
          final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
          final int _cursorIndexOfExpiryDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDuration");
          final int _cursorIndexOfNumberOfInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInstallments");
          final int _cursorIndexOfInstallmentsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsPaid");
          final int _cursorIndexOfInstallmentsInArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentsInArrears");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
          final int _cursorIndexOfInitialBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "initialBillingAt");
          final int _cursorIndexOfNextBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextBillingAt");
          final int _cursorIndexOfFinalBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finalBillingAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Only the purchase table's columns are selected, so the column lookups and the model
          // built per row are the same as in the other observe queries.
          final List<PackageMembershipPurchaseModel> _result = new ArrayList<PackageMembershipPurchaseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PackageMembershipPurchaseModel _item;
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
            final long _tmpArrearsAmount;
            _tmpArrearsAmount = _cursor.getLong(_cursorIndexOfArrearsAmount);
            final String _tmpBillingStatus;
            if (_cursor.isNull(_cursorIndexOfBillingStatus)) {
              _tmpBillingStatus = null;
            } else {
              _tmpBillingStatus = _cursor.getString(_cursorIndexOfBillingStatus);
            }
            final String _tmpDiscountCode;
            if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
              _tmpDiscountCode = null;
            } else {
              _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
            }
            final Long _tmpDiscountCodeId;
            if (_cursor.isNull(_cursorIndexOfDiscountCodeId)) {
              _tmpDiscountCodeId = null;
            } else {
              _tmpDiscountCodeId = _cursor.getLong(_cursorIndexOfDiscountCodeId);
            }
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            // Timestamps are read as nullable Longs and converted, matching the other read paths.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final Date _tmpExpiresAt;
            _tmpExpiresAt = __dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiredAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
            }
            final Date _tmpExpiredAt;
            _tmpExpiredAt = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpExpiryDuration;
            if (_cursor.isNull(_cursorIndexOfExpiryDuration)) {
              _tmpExpiryDuration = null;
            } else {
              _tmpExpiryDuration = _cursor.getString(_cursorIndexOfExpiryDuration);
            }
            final int _tmpNumberOfInstallments;
            _tmpNumberOfInstallments = _cursor.getInt(_cursorIndexOfNumberOfInstallments);
            final int _tmpInstallmentsPaid;
            _tmpInstallmentsPaid = _cursor.getInt(_cursorIndexOfInstallmentsPaid);
            final int _tmpInstallmentsInArrears;
            _tmpInstallmentsInArrears = _cursor.getInt(_cursorIndexOfInstallmentsInArrears);
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPurchasedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPurchasedAt);
            }
            final Date _tmpPurchasedAt;
            _tmpPurchasedAt = __dateConverter.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInitialBillingAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfInitialBillingAt);
            }
            final Date _tmpInitialBillingAt;
            _tmpInitialBillingAt = __dateConverter.fromTimestamp(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNextBillingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfNextBillingAt);
            }
            final Date _tmpNextBillingAt;
            _tmpNextBillingAt = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFinalBillingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfFinalBillingAt);
            }
            final Date _tmpFinalBillingAt;
            _tmpFinalBillingAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Models are added in package-name order as sorted by the query; ties in name keep an
            // order SQLite does not define.
            _item = new PackageMembershipPurchaseModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpArrearsAmount,_tmpBillingStatus,_tmpDiscountCode,_tmpDiscountCodeId,_tmpDisplayPurchaseMethod,_tmpExpiresAt,_tmpExpiredAt,_tmpExpiryDuration,_tmpNumberOfInstallments,_tmpInstallmentsPaid,_tmpInstallmentsInArrears,_tmpPackageId,_tmpProviderId,_tmpPurchaseMethod,_tmpPurchasedAt,_tmpInitialBillingAt,_tmpNextBillingAt,_tmpFinalBillingAt,_tmpStatus,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released when this callable is finalized, which happens only after the
      // stream no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so no type converter has to be supplied from outside; the DateConverter
   * this class needs is created directly in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
