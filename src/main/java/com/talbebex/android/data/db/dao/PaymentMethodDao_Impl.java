/*
 * Stores ObjectPaymentMethodModel rows in a Room database and reads them back as
 * PaymentMethodModel lists that also carry the linked card, package purchase and membership
 * purchase. Inserts go through an INSERT OR REPLACE adapter, and deletes go through two pooled
 * statements; each write runs in its own transaction. The three observe methods return Flowables
 * that rerun their query whenever a listed table changes. Each run makes one cursor pass to
 * collect foreign keys, loads the linked rows through three private fetch helpers in batches of at
 * most 999 ids, rewinds, and builds the result in a second pass. Every method works through the
 * shared __db field.
 */
package com.talbebex.android.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbebex.android.data.db.converters.DateConverter;
import com.talbebex.android.domain.models.booking.PaymentCardModel;
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel;
import com.talbebex.android.domain.models.packages.PurchasePackageModel;
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel;
import com.talbebex.android.domain.models.payments.PaymentMethodModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PaymentMethodDao over one RoomDatabase. The insertion adapter and both delete
 * statements are created once in the constructor and reused by every later call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao_Impl implements PaymentMethodDao {
  // Database behind every query, transaction and pooled statement here. The private relation
  // fetches open no transaction of their own; when called from the observe methods they run inside
  // the transaction those methods hold open.
  private final RoomDatabase __db;

  // Binds an ObjectPaymentMethodModel into the eight-placeholder INSERT defined below. Both insert
  // and insertSuspend go through this one adapter.
  private final EntityInsertionAdapter<ObjectPaymentMethodModel> __insertionAdapterOfObjectPaymentMethodModel;

  // Pooled statement that wipes the whole table. It is acquired per call and must be released in a
  // finally, so the pool gets it back even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pooled delete filtered by objectId. Its single placeholder is rebound on every call before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForObject;

  // Turns stored Long timestamps into Date values. Only the membership purchase fetch uses it, for
  // its six date columns.
  private final DateConverter __dateConverter = new DateConverter();

  // Builds the adapter and both delete statements once, against the given database, for use by all
  // later calls.
  public PaymentMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObjectPaymentMethodModel = new EntityInsertionAdapter<ObjectPaymentMethodModel>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with an existing one overwrites that row
        // instead of failing. nullif(?, 0) turns an id of 0 into NULL, so such a model is not
        // stored under key 0; with an integer primary key, SQLite then assigns the key. Example:
        // id 0 becomes NULL and gets a new key, while id 17 replaces row 17 if it exists.
        return "INSERT OR REPLACE INTO `ObjectPaymentMethodModel` (`objectId`,`cardId`,`packagePurchaseId`,`membershipPurchaseId`,`availableCredits`,`statusText`,`canUse`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectPaymentMethodModel value) {
        // Each nullable field gets an explicit bindNull, so all eight placeholders are set on
        // every insert, whatever the model holds.
        if (value.getObjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectId());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardId());
        }
        if (value.getPackagePurchaseId() == null) {
          stmt.bindNull(3);
        } else {
          // packagePurchaseId and membershipPurchaseId are boxed Longs, unboxed only after the
          // null check. The observe methods later use these values as keys to look up the linked
          // purchases.
          stmt.bindLong(3, value.getPackagePurchaseId());
        }
        if (value.getMembershipPurchaseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMembershipPurchaseId());
        }
        // availableCredits is a primitive and is bound unconditionally, so rows written here never
        // hold NULL in that column.
        stmt.bindLong(5, value.getAvailableCredits());
        if (value.getStatusText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusText());
        }
        final int _tmp;
        // SQLite has no boolean type, so canUse is stored as 1 or 0. The readers turn any nonzero
        // value back into true.
        _tmp = value.getCanUse() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The id goes into the nullif(?, 0) slot, so a 0 here reaches the table as NULL.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of this table with no filter. The card and purchase tables are not
        // touched.
        final String _query = "delete from ObjectPaymentMethodModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL argument makes "objectId = ?" unknown for every row. deleteAllForObject(null)
        // therefore deletes nothing; it does not clear rows whose objectId is NULL.
        final String _query = "delete from ObjectPaymentMethodModel where objectId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ObjectPaymentMethodModel item) {
    // Fails fast when the calling thread is inside a suspending transaction, which blocking DAO
    // methods may not join.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. setTransactionSuccessful marks it for
    // commit. If insert throws, endTransaction runs without that mark and rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfObjectPaymentMethodModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final ObjectPaymentMethodModel item,
      Continuation<? super Unit> continuation) {
    // Runs the same adapter insert as insert(), but through CoroutinesRoom, and suspends the
    // caller until it ends. The true flag asks for the transaction executor. The Object return
    // follows the Kotlin suspend-function convention, where the value may be the suspension marker
    // instead of Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfObjectPaymentMethodModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is what the resumed coroutine receives once the commit has been marked.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is released only in the finally below, after endTransaction, so the
    // pool gets it back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllForObject(final String objectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForObject.acquire();
    // The query has one placeholder, so only index 1 is bound.
    int _argIndex = 1;
    if (objectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectId);
    }
    __db.beginTransaction();
    try {
      // Follows the same pattern as deleteAll: the delete commits only if it returns without
      // throwing, and the statement goes back to the pool afterwards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForObject.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PaymentMethodModel>> observePaymentMethods(final String objectId) {
    // Selects every column of the rows for one objectId, in ascending id order. The card and
    // purchases are not joined here; the fetch helpers load them afterwards. A NULL objectId
    // matches no row, so the stream emits empty lists.
    final String _sql = "\n"
            + "        select *\n"
            + "        from ObjectPaymentMethodModel\n"
            + "        where ObjectPaymentMethodModel.objectId = ?\n"
            + "        order by ObjectPaymentMethodModel.id ASC\n"
            + "    ";
    // The query is acquired once with one argument slot and keeps its binding for the life of the
    // Flowable, so every rerun uses the same objectId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    // The true flag runs each query in a transaction. The four table names are the ones whose
    // changes retrigger call(). The card and purchase tables are listed because their rows end up
    // in the result, even though the SQL reads only ObjectPaymentMethodModel. Example: updating a
    // PaymentCardModel row makes the stream emit a new list carrying the fresh card.
    return RxRoom.createFlowable(__db, true, new String[]{"PaymentCardModel",
        "PurchasePackageModel","PackageMembershipPurchaseModel","ObjectPaymentMethodModel"}, new Callable<List<PaymentMethodModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<PaymentMethodModel> call() throws Exception {
        // One transaction spans the main query and the three relation queries, so the linked rows
        // come from the same database state as the main rows.
        __db.beginTransaction();
        try {
          final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved once by name. getColumnIndexOrThrow fails the whole run
            // if a column is missing, instead of letting a wrong index be read later.
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "objectId");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "cardId");
            final int _cursorIndexOfPackagePurchaseId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "packagePurchaseId");
            final int _cursorIndexOfMembershipPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "membershipPurchaseId");
            final int _cursorIndexOfAvailableCredits = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "availableCredits");
            final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "statusText");
            final int _cursorIndexOfCanUse = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "canUse");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "id");
            // These maps gather the distinct foreign keys of all rows, with null values as
            // placeholders that the fetch helpers later replace. Putting a key that is already
            // present adds nothing, so rows sharing a card or purchase cause one lookup. Example:
            // cardIds "a", "a", "b" leave two keys.
            final ArrayMap<String, PaymentCardModel> _collectionCard = new ArrayMap<String, PaymentCardModel>();
            final LongSparseArray<PurchasePackageModel> _collectionPackagePurchase = new LongSparseArray<PurchasePackageModel>();
            final LongSparseArray<PackageMembershipPurchaseModel> _collectionMembershipPurchase = new LongSparseArray<PackageMembershipPurchaseModel>();
            while (_cursorIndices.moveToNext()) {
              // A row with a NULL foreign key adds nothing here, so a row with no card, package or
              // membership triggers no lookup for that link.
              if (!_cursorIndices.isNull(_cursorIndexOfCardId)) {
                final String _tmpKey = _cursorIndices.getString(_cursorIndexOfCardId);
                _collectionCard.put(_tmpKey, null);
              }
              if (!_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                final long _tmpKey_1 = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                _collectionPackagePurchase.put(_tmpKey_1, null);
              }
              if (!_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                final long _tmpKey_2 = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                _collectionMembershipPurchase.put(_tmpKey_2, null);
              }
            }
            // Rewinds to before the first row. Without this, the second while loop would start
            // past the end and return an empty list.
            _cursorIndices.moveToPosition(-1);
            // Each helper fills its map in place: keys found in the linked table get the loaded
            // model, and keys with no row keep null. The three calls touch separate maps and
            // tables.
            __fetchRelationshipPaymentCardModelAscomTalbebexAndroidDomainModelsBookingPaymentCardModel(_collectionCard);
            __fetchRelationshipPurchasePackageModelAscomTalbebexAndroidDomainModelsPackagesPurchasePackageModel(_collectionPackagePurchase);
            __fetchRelationshipPackageMembershipPurchaseModelAscomTalbebexAndroidDomainModelsPackagesPackageMembershipPurchaseModel(_collectionMembershipPurchase);
            // Capacity equals the row count, because each cursor row yields exactly one list
            // entry.
            final List<PaymentMethodModel> _result = new ArrayList<PaymentMethodModel>(_cursorIndices.getCount());
            while (_cursorIndices.moveToNext()) {
              final PaymentMethodModel _item;
              final ObjectPaymentMethodModel _tmpObjectPaymentMethodModel;
              // The row model is created only if at least one of its eight columns is non-NULL. A
              // row where all eight are NULL gets null in that place.
              if (! (_cursorIndices.isNull(_cursorIndexOfObjectId) && _cursorIndices.isNull(_cursorIndexOfCardId) && _cursorIndices.isNull(_cursorIndexOfPackagePurchaseId) && _cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId) && _cursorIndices.isNull(_cursorIndexOfAvailableCredits) && _cursorIndices.isNull(_cursorIndexOfStatusText) && _cursorIndices.isNull(_cursorIndexOfCanUse) && _cursorIndices.isNull(_cursorIndexOfId))) {
                final String _tmpObjectId;
                if (_cursorIndices.isNull(_cursorIndexOfObjectId)) {
                  _tmpObjectId = null;
                } else {
                  _tmpObjectId = _cursorIndices.getString(_cursorIndexOfObjectId);
                }
                final String _tmpCardId;
                if (_cursorIndices.isNull(_cursorIndexOfCardId)) {
                  _tmpCardId = null;
                } else {
                  _tmpCardId = _cursorIndices.getString(_cursorIndexOfCardId);
                }
                final Long _tmpPackagePurchaseId;
                if (_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                  _tmpPackagePurchaseId = null;
                } else {
                  _tmpPackagePurchaseId = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                }
                final Long _tmpMembershipPurchaseId;
                if (_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                  _tmpMembershipPurchaseId = null;
                } else {
                  _tmpMembershipPurchaseId = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                }
                final int _tmpAvailableCredits;
                // availableCredits has no null check because the model takes a primitive int. A
                // NULL column reads as 0 through Android's SQLite cursor.
                _tmpAvailableCredits = _cursorIndices.getInt(_cursorIndexOfAvailableCredits);
                final String _tmpStatusText;
                if (_cursorIndices.isNull(_cursorIndexOfStatusText)) {
                  _tmpStatusText = null;
                } else {
                  _tmpStatusText = _cursorIndices.getString(_cursorIndexOfStatusText);
                }
                final boolean _tmpCanUse;
                final int _tmp;
                _tmp = _cursorIndices.getInt(_cursorIndexOfCanUse);
                // Any nonzero stored value counts as true, matching the 1 or 0 the adapter writes.
                _tmpCanUse = _tmp != 0;
                final long _tmpId;
                _tmpId = _cursorIndices.getLong(_cursorIndexOfId);
                _tmpObjectPaymentMethodModel = new ObjectPaymentMethodModel(_tmpObjectId,_tmpCardId,_tmpPackagePurchaseId,_tmpMembershipPurchaseId,_tmpAvailableCredits,_tmpStatusText,_tmpCanUse,_tmpId);
              }  else  {
                _tmpObjectPaymentMethodModel = null;
              }
              final PaymentCardModel _tmpCard;
              // The foreign key is read again from the current row to find what the helper loaded.
              // A key with no matching card row gives null from get, the same as a NULL key.
              if (!_cursorIndices.isNull(_cursorIndexOfCardId)) {
                final String _tmpKey_3 = _cursorIndices.getString(_cursorIndexOfCardId);
                _tmpCard = _collectionCard.get(_tmpKey_3);
              } else {
                _tmpCard = null;
              }
              final PurchasePackageModel _tmpPackagePurchase;
              if (!_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                final long _tmpKey_4 = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                _tmpPackagePurchase = _collectionPackagePurchase.get(_tmpKey_4);
              } else {
                _tmpPackagePurchase = null;
              }
              final PackageMembershipPurchaseModel _tmpMembershipPurchase;
              if (!_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                final long _tmpKey_5 = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                _tmpMembershipPurchase = _collectionMembershipPurchase.get(_tmpKey_5);
              } else {
                _tmpMembershipPurchase = null;
              }
              // The four parts are combined as they are. A PaymentMethodModel can therefore hold a
              // non-null cardId or purchase id in its row model while the matching object is null,
              // when that linked row is absent.
              _item = new PaymentMethodModel(_tmpObjectPaymentMethodModel,_tmpCard,_tmpPackagePurchase,_tmpMembershipPurchase);
              _result.add(_item);
            }
            // Marked successful just before returning. If any earlier step throws, the transaction
            // ends without commit and the exception reaches the Flowable as an error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the outer finally ends the transaction, so it never
            // outlives the transaction it was read in.
            _cursorIndices.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<PaymentMethodModel>> observePaymentMethods(final String objectId,
      final int placesToBook) {
    // Rows have the same shape as in the single-argument query. A row tied to a package purchase
    // is kept only when its package is a pass or bundle with allowMultiBook = 1, and its
    // availableEvents is -1 or at least placesToBook. Rows with no packagePurchaseId always pass.
    // Example with placesToBook 3: availableEvents 5 with multi-booking allowed is kept, 2 is
    // dropped, and -1 is kept.
    final String _sql = "\n"
            + "        select ObjectPaymentMethodModel.*\n"
            + "        from ObjectPaymentMethodModel\n"
            + "        left join PurchasePackageModel on PurchasePackageModel.id = ObjectPaymentMethodModel.packagePurchaseId\n"
            + "        left join PackagePassModel on PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass'\n"
            + "        left join PackageBundleModel on PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle'\n"
            + "        left join PackageMembershipPurchaseModel on PackageMembershipPurchaseModel.id = ObjectPaymentMethodModel.membershipPurchaseId\n"
            + "        left join PackageMembershipModel on PackageMembershipModel.id = PackageMembershipPurchaseModel.packageId\n"
            + "        where ObjectPaymentMethodModel.objectId = ?\n"
            + "            and (ObjectPaymentMethodModel.packagePurchaseId is null\n"
            + "                 or ((PackagePassModel.allowMultiBook = 1 or PackageBundleModel.allowMultiBook = 1)\n"
            + "                     and (PurchasePackageModel.availableEvents = -1 or PurchasePackageModel.availableEvents >= ?)))\n"
            + "        order by ObjectPaymentMethodModel.id ASC\n"
            + "    ";
    // Two argument slots: objectId at 1 and placesToBook at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    _argIndex = 2;
    // placesToBook is bound as a long. A purchase whose row is missing, or whose packageType is
    // neither 'pass' nor 'bundle', sees only NULL allowMultiBook values from the left joins. Such
    // a row fails the filter whatever this number is.
    _statement.bindLong(_argIndex, placesToBook);
    // Besides the four tables the result is built from, the three package tables in the joins are
    // listed. Changing a pass or bundle's allowMultiBook or a membership plan row reruns the
    // query, which may add or drop rows.
    return RxRoom.createFlowable(__db, true, new String[]{"PaymentCardModel",
        "PurchasePackageModel","PackageMembershipPurchaseModel","ObjectPaymentMethodModel",
        "PackagePassModel","PackageBundleModel","PackageMembershipModel"}, new Callable<List<PaymentMethodModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<PaymentMethodModel> call() throws Exception {
        // Uses the same read path as the single-argument overload: one transaction around the
        // filtered query and the three relation fetches.
        __db.beginTransaction();
        try {
          final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
          try {
            // Only ObjectPaymentMethodModel.* is selected, so these names resolve to that table's
            // columns even though the joined tables also have an id column.
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "objectId");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "cardId");
            final int _cursorIndexOfPackagePurchaseId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "packagePurchaseId");
            final int _cursorIndexOfMembershipPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "membershipPurchaseId");
            final int _cursorIndexOfAvailableCredits = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "availableCredits");
            final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "statusText");
            final int _cursorIndexOfCanUse = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "canUse");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "id");
            final ArrayMap<String, PaymentCardModel> _collectionCard = new ArrayMap<String, PaymentCardModel>();
            final LongSparseArray<PurchasePackageModel> _collectionPackagePurchase = new LongSparseArray<PurchasePackageModel>();
            final LongSparseArray<PackageMembershipPurchaseModel> _collectionMembershipPurchase = new LongSparseArray<PackageMembershipPurchaseModel>();
            // First pass over the rows that passed the WHERE clause, so only their purchases are
            // fetched below.
            while (_cursorIndices.moveToNext()) {
              if (!_cursorIndices.isNull(_cursorIndexOfCardId)) {
                final String _tmpKey = _cursorIndices.getString(_cursorIndexOfCardId);
                _collectionCard.put(_tmpKey, null);
              }
              if (!_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                final long _tmpKey_1 = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                _collectionPackagePurchase.put(_tmpKey_1, null);
              }
              if (!_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                final long _tmpKey_2 = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                _collectionMembershipPurchase.put(_tmpKey_2, null);
              }
            }
            // Rewinds between the key-gathering pass and the building pass; skipping it would
            // yield an empty list.
            _cursorIndices.moveToPosition(-1);
            __fetchRelationshipPaymentCardModelAscomTalbebexAndroidDomainModelsBookingPaymentCardModel(_collectionCard);
            __fetchRelationshipPurchasePackageModelAscomTalbebexAndroidDomainModelsPackagesPurchasePackageModel(_collectionPackagePurchase);
            __fetchRelationshipPackageMembershipPurchaseModelAscomTalbebexAndroidDomainModelsPackagesPackageMembershipPurchaseModel(_collectionMembershipPurchase);
            final List<PaymentMethodModel> _result = new ArrayList<PaymentMethodModel>(_cursorIndices.getCount());
            while (_cursorIndices.moveToNext()) {
              final PaymentMethodModel _item;
              final ObjectPaymentMethodModel _tmpObjectPaymentMethodModel;
              // Uses the same all-NULL test as above: the row model is null only when all eight of
              // its columns are NULL.
              if (! (_cursorIndices.isNull(_cursorIndexOfObjectId) && _cursorIndices.isNull(_cursorIndexOfCardId) && _cursorIndices.isNull(_cursorIndexOfPackagePurchaseId) && _cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId) && _cursorIndices.isNull(_cursorIndexOfAvailableCredits) && _cursorIndices.isNull(_cursorIndexOfStatusText) && _cursorIndices.isNull(_cursorIndexOfCanUse) && _cursorIndices.isNull(_cursorIndexOfId))) {
                final String _tmpObjectId;
                if (_cursorIndices.isNull(_cursorIndexOfObjectId)) {
                  _tmpObjectId = null;
                } else {
                  _tmpObjectId = _cursorIndices.getString(_cursorIndexOfObjectId);
                }
                final String _tmpCardId;
                if (_cursorIndices.isNull(_cursorIndexOfCardId)) {
                  _tmpCardId = null;
                } else {
                  _tmpCardId = _cursorIndices.getString(_cursorIndexOfCardId);
                }
                final Long _tmpPackagePurchaseId;
                if (_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                  _tmpPackagePurchaseId = null;
                } else {
                  _tmpPackagePurchaseId = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                }
                final Long _tmpMembershipPurchaseId;
                if (_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                  _tmpMembershipPurchaseId = null;
                } else {
                  _tmpMembershipPurchaseId = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                }
                final int _tmpAvailableCredits;
                _tmpAvailableCredits = _cursorIndices.getInt(_cursorIndexOfAvailableCredits);
                final String _tmpStatusText;
                if (_cursorIndices.isNull(_cursorIndexOfStatusText)) {
                  _tmpStatusText = null;
                } else {
                  _tmpStatusText = _cursorIndices.getString(_cursorIndexOfStatusText);
                }
                final boolean _tmpCanUse;
                final int _tmp;
                _tmp = _cursorIndices.getInt(_cursorIndexOfCanUse);
                // Any nonzero value is true.
                _tmpCanUse = _tmp != 0;
                final long _tmpId;
                _tmpId = _cursorIndices.getLong(_cursorIndexOfId);
                _tmpObjectPaymentMethodModel = new ObjectPaymentMethodModel(_tmpObjectId,_tmpCardId,_tmpPackagePurchaseId,_tmpMembershipPurchaseId,_tmpAvailableCredits,_tmpStatusText,_tmpCanUse,_tmpId);
              }  else  {
                _tmpObjectPaymentMethodModel = null;
              }
              final PaymentCardModel _tmpCard;
              if (!_cursorIndices.isNull(_cursorIndexOfCardId)) {
                final String _tmpKey_3 = _cursorIndices.getString(_cursorIndexOfCardId);
                // Looks up the maps filled by the helpers; keys with no linked row yield null.
                _tmpCard = _collectionCard.get(_tmpKey_3);
              } else {
                _tmpCard = null;
              }
              final PurchasePackageModel _tmpPackagePurchase;
              if (!_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                final long _tmpKey_4 = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                _tmpPackagePurchase = _collectionPackagePurchase.get(_tmpKey_4);
              } else {
                _tmpPackagePurchase = null;
              }
              final PackageMembershipPurchaseModel _tmpMembershipPurchase;
              if (!_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                final long _tmpKey_5 = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                _tmpMembershipPurchase = _collectionMembershipPurchase.get(_tmpKey_5);
              } else {
                _tmpMembershipPurchase = null;
              }
              _item = new PaymentMethodModel(_tmpObjectPaymentMethodModel,_tmpCard,_tmpPackagePurchase,_tmpMembershipPurchase);
              _result.add(_item);
            }
            // The commit mark comes first, then the cursor is closed, then the transaction ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursorIndices.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<PaymentMethodModel>> observePaymentMethodsV2(final String objectId,
      final int placesToBook) {
    // Like the two-argument observePaymentMethods, but without the allowMultiBook condition. A
    // package-backed row stays when availableEvents is -1 or at least placesToBook. Example with
    // placesToBook 2: availableEvents 5 on a pass that disallows multi-booking is kept here but
    // dropped by the other query, and availableEvents 1 is dropped by both. A packagePurchaseId
    // with no PurchasePackageModel row gives NULL availableEvents, so that row is dropped.
    final String _sql = "\n"
            + "        select ObjectPaymentMethodModel.*\n"
            + "        from ObjectPaymentMethodModel\n"
            + "        left join PurchasePackageModel on PurchasePackageModel.id = ObjectPaymentMethodModel.packagePurchaseId\n"
            + "        left join PackagePassModel on PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass'\n"
            + "        left join PackageBundleModel on PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle'\n"
            + "        left join PackageMembershipPurchaseModel on PackageMembershipPurchaseModel.id = ObjectPaymentMethodModel.membershipPurchaseId\n"
            + "        left join PackageMembershipModel on PackageMembershipModel.id = PackageMembershipPurchaseModel.packageId\n"
            + "        where ObjectPaymentMethodModel.objectId = ?\n"
            + "            and (ObjectPaymentMethodModel.packagePurchaseId is null\n"
            + "                 or (PurchasePackageModel.availableEvents = -1 or PurchasePackageModel.availableEvents >= ?))\n"
            + "        order by ObjectPaymentMethodModel.id ASC\n"
            + "    ";
    // objectId goes to slot 1 and placesToBook to slot 2. A null objectId binds NULL, and the
    // stream then emits empty lists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, placesToBook);
    // Changes to any of these seven tables rerun the query, including the package tables that
    // appear here only in the joins.
    return RxRoom.createFlowable(__db, true, new String[]{"PaymentCardModel",
        "PurchasePackageModel","PackageMembershipPurchaseModel","ObjectPaymentMethodModel",
        "PackagePassModel","PackageBundleModel","PackageMembershipModel"}, new Callable<List<PaymentMethodModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<PaymentMethodModel> call() throws Exception {
        // One transaction covers the filtered query and the relation fetches, as in the other two
        // observe methods.
        __db.beginTransaction();
        try {
          final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
          try {
            // A missing column makes getColumnIndexOrThrow fail the run.
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "objectId");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "cardId");
            final int _cursorIndexOfPackagePurchaseId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "packagePurchaseId");
            final int _cursorIndexOfMembershipPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "membershipPurchaseId");
            final int _cursorIndexOfAvailableCredits = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "availableCredits");
            final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "statusText");
            final int _cursorIndexOfCanUse = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "canUse");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "id");
            final ArrayMap<String, PaymentCardModel> _collectionCard = new ArrayMap<String, PaymentCardModel>();
            final LongSparseArray<PurchasePackageModel> _collectionPackagePurchase = new LongSparseArray<PurchasePackageModel>();
            final LongSparseArray<PackageMembershipPurchaseModel> _collectionMembershipPurchase = new LongSparseArray<PackageMembershipPurchaseModel>();
            // Collects the distinct card, package purchase and membership purchase keys of the
            // surviving rows. NULL keys are skipped.
            while (_cursorIndices.moveToNext()) {
              if (!_cursorIndices.isNull(_cursorIndexOfCardId)) {
                final String _tmpKey = _cursorIndices.getString(_cursorIndexOfCardId);
                _collectionCard.put(_tmpKey, null);
              }
              if (!_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                final long _tmpKey_1 = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                _collectionPackagePurchase.put(_tmpKey_1, null);
              }
              if (!_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                final long _tmpKey_2 = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                _collectionMembershipPurchase.put(_tmpKey_2, null);
              }
            }
            // Rewinds so the building loop starts from the first row again.
            _cursorIndices.moveToPosition(-1);
            __fetchRelationshipPaymentCardModelAscomTalbebexAndroidDomainModelsBookingPaymentCardModel(_collectionCard);
            __fetchRelationshipPurchasePackageModelAscomTalbebexAndroidDomainModelsPackagesPurchasePackageModel(_collectionPackagePurchase);
            __fetchRelationshipPackageMembershipPurchaseModelAscomTalbebexAndroidDomainModelsPackagesPackageMembershipPurchaseModel(_collectionMembershipPurchase);
            final List<PaymentMethodModel> _result = new ArrayList<PaymentMethodModel>(_cursorIndices.getCount());
            while (_cursorIndices.moveToNext()) {
              final PaymentMethodModel _item;
              final ObjectPaymentMethodModel _tmpObjectPaymentMethodModel;
              // The row model is null only if every one of its eight columns is NULL.
              if (! (_cursorIndices.isNull(_cursorIndexOfObjectId) && _cursorIndices.isNull(_cursorIndexOfCardId) && _cursorIndices.isNull(_cursorIndexOfPackagePurchaseId) && _cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId) && _cursorIndices.isNull(_cursorIndexOfAvailableCredits) && _cursorIndices.isNull(_cursorIndexOfStatusText) && _cursorIndices.isNull(_cursorIndexOfCanUse) && _cursorIndices.isNull(_cursorIndexOfId))) {
                final String _tmpObjectId;
                if (_cursorIndices.isNull(_cursorIndexOfObjectId)) {
                  _tmpObjectId = null;
                } else {
                  _tmpObjectId = _cursorIndices.getString(_cursorIndexOfObjectId);
                }
                final String _tmpCardId;
                if (_cursorIndices.isNull(_cursorIndexOfCardId)) {
                  _tmpCardId = null;
                } else {
                  _tmpCardId = _cursorIndices.getString(_cursorIndexOfCardId);
                }
                final Long _tmpPackagePurchaseId;
                if (_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                  _tmpPackagePurchaseId = null;
                } else {
                  _tmpPackagePurchaseId = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                }
                final Long _tmpMembershipPurchaseId;
                if (_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                  _tmpMembershipPurchaseId = null;
                } else {
                  _tmpMembershipPurchaseId = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                }
                final int _tmpAvailableCredits;
                // A NULL here reads as 0, since the field is a primitive int.
                _tmpAvailableCredits = _cursorIndices.getInt(_cursorIndexOfAvailableCredits);
                final String _tmpStatusText;
                if (_cursorIndices.isNull(_cursorIndexOfStatusText)) {
                  _tmpStatusText = null;
                } else {
                  _tmpStatusText = _cursorIndices.getString(_cursorIndexOfStatusText);
                }
                final boolean _tmpCanUse;
                final int _tmp;
                _tmp = _cursorIndices.getInt(_cursorIndexOfCanUse);
                // A nonzero stored canUse means true.
                _tmpCanUse = _tmp != 0;
                final long _tmpId;
                _tmpId = _cursorIndices.getLong(_cursorIndexOfId);
                _tmpObjectPaymentMethodModel = new ObjectPaymentMethodModel(_tmpObjectId,_tmpCardId,_tmpPackagePurchaseId,_tmpMembershipPurchaseId,_tmpAvailableCredits,_tmpStatusText,_tmpCanUse,_tmpId);
              }  else  {
                _tmpObjectPaymentMethodModel = null;
              }
              final PaymentCardModel _tmpCard;
              if (!_cursorIndices.isNull(_cursorIndexOfCardId)) {
                final String _tmpKey_3 = _cursorIndices.getString(_cursorIndexOfCardId);
                // Unmatched or NULL keys give a null card; the same holds for the two purchase
                // lookups below.
                _tmpCard = _collectionCard.get(_tmpKey_3);
              } else {
                _tmpCard = null;
              }
              final PurchasePackageModel _tmpPackagePurchase;
              if (!_cursorIndices.isNull(_cursorIndexOfPackagePurchaseId)) {
                final long _tmpKey_4 = _cursorIndices.getLong(_cursorIndexOfPackagePurchaseId);
                _tmpPackagePurchase = _collectionPackagePurchase.get(_tmpKey_4);
              } else {
                _tmpPackagePurchase = null;
              }
              final PackageMembershipPurchaseModel _tmpMembershipPurchase;
              if (!_cursorIndices.isNull(_cursorIndexOfMembershipPurchaseId)) {
                final long _tmpKey_5 = _cursorIndices.getLong(_cursorIndexOfMembershipPurchaseId);
                _tmpMembershipPurchase = _collectionMembershipPurchase.get(_tmpKey_5);
              } else {
                _tmpMembershipPurchase = null;
              }
              // Each cursor row adds exactly one PaymentMethodModel, in ascending id order.
              _item = new PaymentMethodModel(_tmpObjectPaymentMethodModel,_tmpCard,_tmpPackagePurchase,_tmpMembershipPurchase);
              _result.add(_item);
            }
            // The commit is marked only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursorIndices.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns an empty list, telling the database that this DAO needs no converter instances
  // supplied to it. The DateConverter used here is constructed directly in its field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads PaymentCardModel rows for every String key of _map and stores each under its key, in
  // place. Empty input returns at once with no query. Larger inputs are split into batches of 999
  // keys handled by recursive calls, because the IN list takes one bound parameter per key and
  // SQLite's default cap is 999. Keys with no card row keep their null value.
  private void __fetchRelationshipPaymentCardModelAscomTalbebexAndroidDomainModelsBookingPaymentCardModel(
      @NonNull final ArrayMap<String, PaymentCardModel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Example: 2100 keys run as three recursive calls with 999, 999 and 102 keys. Each batch holds
    // at most 999 keys, so it takes the direct path below, and its results are copied back with
    // putAll.
    if (_map.size() > 999) {
      ArrayMap<String, PaymentCardModel> _tmpInnerMap = new ArrayMap<String, PaymentCardModel>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are taken by index in the map's own order. Values start as null, so the recursive
        // call only learns which ids to load.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPaymentCardModelAscomTalbebexAndroidDomainModelsBookingPaymentCardModel(_tmpInnerMap);
          // Copies the batch's loaded cards into the caller's map. Keys with no card row copy back
          // null, which they already held.
          _map.putAll((Map<? extends String, ? extends PaymentCardModel>) _tmpInnerMap);
          // Starts a fresh map for the next batch, since the old one's entries have already been
          // copied.
          _tmpInnerMap = new ArrayMap<String, PaymentCardModel>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last, partial batch. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipPaymentCardModelAscomTalbebexAndroidDomainModelsBookingPaymentCardModel(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends PaymentCardModel>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list matches the fields read below into the PaymentCardModel constructor. The IN
    // clause gets one placeholder per key.
    _stringBuilder.append("SELECT `id`,`description`,`brand`,`paymentProvider`,`expireMonth`,`expireYear` FROM `PaymentCardModel` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only arguments, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. A null key is bound as NULL, which matches no id in an IN
    // list, so that key keeps its null value.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs without a transaction of its own; when reached from the observe methods, it shares
    // their open transaction. The false flag means the cursor is used as returned, without being
    // copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // getColumnIndex returns -1 for a missing column. In that case the method returns without
      // filling anything, and the finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentProvider");
      final int _cursorIndexOfExpireMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expireMonth");
      final int _cursorIndexOfExpireYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expireYear");
      while (_cursor.moveToNext()) {
        // Rows with a NULL id, or with an id not among the requested keys, are skipped, so only
        // requested keys receive values.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final PaymentCardModel _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpPaymentProvider;
            if (_cursor.isNull(_cursorIndexOfPaymentProvider)) {
              _tmpPaymentProvider = null;
            } else {
              _tmpPaymentProvider = _cursor.getString(_cursorIndexOfPaymentProvider);
            }
            final int _tmpExpireMonth;
            // expireMonth and expireYear are primitive ints, so a NULL column reads as 0.
            _tmpExpireMonth = _cursor.getInt(_cursorIndexOfExpireMonth);
            final int _tmpExpireYear;
            _tmpExpireYear = _cursor.getInt(_cursorIndexOfExpireYear);
            _item_1 = new PaymentCardModel(_tmpId,_tmpDescription,_tmpBrand,_tmpPaymentProvider,_tmpExpireMonth,_tmpExpireYear);
            // Replaces this key's null placeholder. If two rows share an id, the later one wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return for a missing id column.
      _cursor.close();
    }
  }

  // Uses the same batching and fill-in-place scheme as the card helper, keyed by long purchase ids
  // in a LongSparseArray. It builds full PurchasePackageModel objects from eighteen columns.
  private void __fetchRelationshipPurchasePackageModelAscomTalbebexAndroidDomainModelsPackagesPurchasePackageModel(
      @NonNull final LongSparseArray<PurchasePackageModel> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Batches hold at most 999 keys, keeping each IN list under the parameter cap.
      LongSparseArray<PurchasePackageModel> _tmpInnerMap = new LongSparseArray<PurchasePackageModel>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // LongSparseArray keeps its keys sorted, so keyAt walks the ids in ascending order and
        // each batch covers a contiguous range. Example: 1500 keys give one batch of the 999
        // smallest ids and one of the remaining 501.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPurchasePackageModelAscomTalbebexAndroidDomainModelsPackagesPurchasePackageModel(_tmpInnerMap);
          // Writes the batch's loaded purchases back into the caller's array. Missing ids carry
          // back null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<PurchasePackageModel>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        // Handles the leftover keys after the last full batch of 999.
        __fetchRelationshipPurchasePackageModelAscomTalbebexAndroidDomainModelsPackagesPurchasePackageModel(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen columns, read back in the order the PurchasePackageModel constructor takes them.
    _stringBuilder.append("SELECT `id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`availableEvents`,`autoRenew`,`expiredTimestamp`,`displayPurchaseMethod`,`expiresTimestamp`,`isLive`,`packageId`,`packageType`,`providerId`,`purchasedTimestamp`,`purchaseMethod`,`userId` FROM `PurchasePackageModel` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are primitive longs, so binding needs no null branch, unlike the card helper.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Returns early if the id column is absent. Nothing is filled, and the cursor is closed in
      // the finally.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAvailableEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEvents");
      final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
      final int _cursorIndexOfExpiredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTimestamp");
      final int _cursorIndexOfDisplayPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPurchaseMethod");
      final int _cursorIndexOfExpiresTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTimestamp");
      final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfPurchasedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedTimestamp");
      final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only ids that were requested are stored. Others are ignored.
          if (_map.containsKey(_tmpKey)) {
            final PurchasePackageModel _item_1;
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
            final int _tmpAvailableEvents;
            // This is the column the two-argument queries compare with placesToBook; -1 passes
            // their filter regardless of the count. It is read here as an int, so NULL becomes 0.
            _tmpAvailableEvents = _cursor.getInt(_cursorIndexOfAvailableEvents);
            final boolean _tmpAutoRenew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoRenew);
            // autoRenew and isLive are stored as integers; any nonzero value means true.
            _tmpAutoRenew = _tmp != 0;
            final long _tmpExpiredTimestamp;
            _tmpExpiredTimestamp = _cursor.getLong(_cursorIndexOfExpiredTimestamp);
            final String _tmpDisplayPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfDisplayPurchaseMethod)) {
              _tmpDisplayPurchaseMethod = null;
            } else {
              _tmpDisplayPurchaseMethod = _cursor.getString(_cursorIndexOfDisplayPurchaseMethod);
            }
            final long _tmpExpiresTimestamp;
            _tmpExpiresTimestamp = _cursor.getLong(_cursorIndexOfExpiresTimestamp);
            final boolean _tmpIsLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_1 != 0;
            final long _tmpPackageId;
            _tmpPackageId = _cursor.getLong(_cursorIndexOfPackageId);
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final long _tmpPurchasedTimestamp;
            _tmpPurchasedTimestamp = _cursor.getLong(_cursorIndexOfPurchasedTimestamp);
            final String _tmpPurchaseMethod;
            if (_cursor.isNull(_cursorIndexOfPurchaseMethod)) {
              _tmpPurchaseMethod = null;
            } else {
              _tmpPurchaseMethod = _cursor.getString(_cursorIndexOfPurchaseMethod);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1 = new PurchasePackageModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpAvailableEvents,_tmpAutoRenew,_tmpExpiredTimestamp,_tmpDisplayPurchaseMethod,_tmpExpiresTimestamp,_tmpIsLive,_tmpPackageId,_tmpPackageType,_tmpProviderId,_tmpPurchasedTimestamp,_tmpPurchaseMethod,_tmpUserId);
            // Replaces this id's null placeholder with the loaded purchase.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on both the normal path and the early-return path.
      _cursor.close();
    }
  }

  // Uses the same batching and fill-in-place scheme as the package purchase helper, for membership
  // purchases. Its six nullable timestamp columns are turned into Dates through the DateConverter
  // field.
  private void __fetchRelationshipPackageMembershipPurchaseModelAscomTalbebexAndroidDomainModelsPackagesPackageMembershipPurchaseModel(
      @NonNull final LongSparseArray<PackageMembershipPurchaseModel> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<PackageMembershipPurchaseModel> _tmpInnerMap = new LongSparseArray<PackageMembershipPurchaseModel>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the sorted keys, so each batch covers a contiguous, ascending id range.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPackageMembershipPurchaseModelAscomTalbebexAndroidDomainModelsPackagesPackageMembershipPurchaseModel(_tmpInnerMap);
          // Copies the batch's results back into the caller's array before the next batch starts.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<PackageMembershipPurchaseModel>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPackageMembershipPurchaseModelAscomTalbebexAndroidDomainModelsPackagesPackageMembershipPurchaseModel(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty-six columns, read back in the order the PackageMembershipPurchaseModel constructor
    // takes them.
    _stringBuilder.append("SELECT `id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`arrearsAmount`,`billingStatus`,`discountCode`,`discountCodeId`,`displayPurchaseMethod`,`expiresAt`,`expiredAt`,`expiryDuration`,`numberOfInstallments`,`installmentsPaid`,`installmentsInArrears`,`packageId`,`providerId`,`purchaseMethod`,`purchasedAt`,`initialBillingAt`,`nextBillingAt`,`finalBillingAt`,`status`,`userId` FROM `PackageMembershipPurchaseModel` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds one long id per placeholder, in ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column, no row can be matched to a key, so the method returns with every
      // value still null.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Skips ids that were not requested.
          if (_map.containsKey(_tmpKey)) {
            final PackageMembershipPurchaseModel _item_1;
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
            // arrearsAmount is a primitive long, so a NULL column reads as 0.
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
            // discountCodeId is a boxed Long, so NULL stays null instead of collapsing to 0 like
            // the primitive columns.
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
            // For each date column, NULL is passed on as a null Long. The converter's result,
            // whatever it makes of that null, becomes the Date field.
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final Date _tmpExpiresAt = __dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiredAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
            }
            final Date _tmpExpiredAt = __dateConverter.fromTimestamp(_tmp_1);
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
            final Date _tmpPurchasedAt = __dateConverter.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInitialBillingAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfInitialBillingAt);
            }
            final Date _tmpInitialBillingAt = __dateConverter.fromTimestamp(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNextBillingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfNextBillingAt);
            }
            final Date _tmpNextBillingAt = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFinalBillingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfFinalBillingAt);
            }
            final Date _tmpFinalBillingAt = __dateConverter.fromTimestamp(_tmp_5);
            final int _tmpStatus;
            // status is a primitive int, so NULL reads as 0.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1 = new PackageMembershipPurchaseModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpArrearsAmount,_tmpBillingStatus,_tmpDiscountCode,_tmpDiscountCodeId,_tmpDisplayPurchaseMethod,_tmpExpiresAt,_tmpExpiredAt,_tmpExpiryDuration,_tmpNumberOfInstallments,_tmpInstallmentsPaid,_tmpInstallmentsInArrears,_tmpPackageId,_tmpProviderId,_tmpPurchaseMethod,_tmpPurchasedAt,_tmpInitialBillingAt,_tmpNextBillingAt,_tmpFinalBillingAt,_tmpStatus,_tmpUserId);
            // Replaces this id's placeholder with the loaded membership purchase. A later row with
            // the same id would overwrite it.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closes the cursor before control returns to the caller, which may still be inside the
      // observe method's transaction.
      _cursor.close();
    }
  }
}
