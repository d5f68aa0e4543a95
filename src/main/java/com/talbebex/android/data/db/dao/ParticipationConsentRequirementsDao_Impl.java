/*
 * Stores and reads consent-requirement records in one SQLite table through Room, with each record
 * addressed by a string `key`. Writes bind the model's eleven fields in table column order into an
 * INSERT OR REPLACE. All three readers turn a row back into the model with the same steps.
 * Nullable booleans travel as integer-or-NULL, so null, false and true all survive. The last
 * column is encoded and decoded by one shared EncodedArrayConverter. The blocking methods run only
 * outside a suspending transaction, while the Flowable and Flow readers rerun their query whenever
 * Room reports a write to the table.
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
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO over a single RoomDatabase. The insert adapter, the delete statement and the
 * converter are built once per instance and reused by every call, so the instance keeps no
 * per-call state beyond these.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipationConsentRequirementsDao_Impl implements ParticipationConsentRequirementsDao {
  // Every query and transaction runs against this database. It also provides the invalidation
  // tracking that the Flowable and Flow readers subscribe to, which is what makes them re-emit
  // after writes.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding logic below. Each call to insert fills the statement's
  // placeholders from one model through bind and executes it.
  private final EntityInsertionAdapter<ParticipationConsentRequirementsModel> __insertionAdapterOfParticipationConsentRequirementsModel;

  // The writer and all three readers share this converter, so the
  // personalInformationRequiredFields column is written with fromEncodedArray and read with
  // toEncodedArrayString. Any change to the stored format has to keep these two in step.
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  // A SharedSQLiteStatement hands out one reusable compiled statement. Callers must pair every
  // acquire with a release, as deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only defines the two statements. No SQL is compiled or run here, so building the DAO does not
  // touch the database.
  public ParticipationConsentRequirementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParticipationConsentRequirementsModel = new EntityInsertionAdapter<ParticipationConsentRequirementsModel>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indices 1 to 11 that bind uses, so adding or
        // reordering a column means changing both. Under OR REPLACE, a conflict on a unique or
        // primary-key constraint deletes the existing row and inserts the new one instead of
        // failing.
        return "INSERT OR REPLACE INTO `ParticipationConsentRequirementsModel` (`key`,`participationConsentRequired`,`participationQuestionnaireRequired`,`participationQuestionnaireExternalFormUrl`,`participationQuestionnaireDownloadURI`,`participationWaiverAdditionalInformation`,`participationWaiverAdditionalInformationTitle`,`participationWaiverRequired`,`participationWaiverConsentRequiredId`,`personalInformationRequired`,`personalInformationRequiredFields`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // SQLite placeholder indices are 1-based. Booleans are stored as integers, 1 for true and 0
      // for false. The nullable fields bind SQL NULL for null, so the readers can restore three
      // states rather than two.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          ParticipationConsentRequirementsModel value) {
        // A null key is bound as NULL rather than skipped, so every one of the eleven placeholders
        // is always set before execution.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        final int _tmp;
        // participationConsentRequired is a primitive boolean and needs no null branch: true binds
        // 1 and false binds 0.
        _tmp = value.getParticipationConsentRequired() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The same pattern repeats for each Boolean field. For example, Boolean.TRUE gives 1,
        // Boolean.FALSE gives 0, and null gives NULL. The readers map NULL back to null and any
        // non-zero value back to true.
        final Integer _tmp_1;
        if (value.getParticipationQuestionnaireRequired() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getParticipationQuestionnaireRequired() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getParticipationQuestionnaireExternalFormUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParticipationQuestionnaireExternalFormUrl());
        }
        if (value.getParticipationQuestionnaireDownloadURI() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParticipationQuestionnaireDownloadURI());
        }
        final Integer _tmp_2;
        if (value.getParticipationWaiverAdditionalInformation() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getParticipationWaiverAdditionalInformation() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getParticipationWaiverAdditionalInformationTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParticipationWaiverAdditionalInformationTitle());
        }
        final Integer _tmp_3;
        if (value.getParticipationWaiverRequired() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getParticipationWaiverRequired() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // The Long id is bound as an integer unchanged; null becomes NULL.
        if (value.getParticipationWaiverConsentRequiredId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getParticipationWaiverConsentRequiredId());
        }
        final Integer _tmp_4;
        if (value.getPersonalInformationRequired() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getPersonalInformationRequired() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        // The converter flattens the EncodedArray into one string. When it returns null, the
        // column receives NULL instead of a string.
        final String _tmp_5 = __encodedArrayConverter.fromEncodedArray(value.getPersonalInformationRequiredFields());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
      }
    };
    // The statement has no WHERE clause, so it removes every row in the table, whatever its key.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ParticipationConsentRequirementsModel";
        return _query;
      }
    };
  }

  // A blocking write. The assert throws if the call is made while a suspending transaction is
  // active. The insert runs inside its own transaction, and endTransaction in finally commits only
  // when setTransactionSuccessful was reached, so an exception during binding or execution rolls
  // the write back.
  @Override
  public void insert(final ParticipationConsentRequirementsModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParticipationConsentRequirementsModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The suspending counterpart of insert. CoroutinesRoom.execute is given true for in-transaction,
  // so it runs the callable on Room's transaction executor and resumes $completion with Unit when
  // the callable finishes, or with the exception if it throws.
  @Override
  public Object insertSuspend(final ParticipationConsentRequirementsModel item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opens the same begin, success, end transaction as the blocking insert, so the two write
        // paths behave the same on failure.
        __db.beginTransaction();
        try {
          __insertionAdapterOfParticipationConsentRequirementsModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in finally after
    // endTransaction. This returns it to the shared slot even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, and deleteAll ignores that count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // A blocking one-shot read that returns the first matching row as a model, or null when nothing
  // matches. A null key is bound as NULL, and in SQL `key` = NULL is never true, so
  // getParticipationConsentRequirements(null) returns null even if a row has a NULL key.
  @Override
  public ParticipationConsentRequirementsModel getParticipationConsentRequirements(final String key) {
    final String _sql = "select * from ParticipationConsentRequirementsModel where `key` = ?";
    // Takes a query object with one argument slot from Room's pool. The finally block must release
    // it, or the pooled object never returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The assert just above requires the same rule
    // as insert: this call must not happen inside a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than hard-coded.
      // getColumnIndexOrThrow throws if the result set lacks a column, which surfaces a mismatch
      // between the table and this mapping straight away.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsentRequired");
      final int _cursorIndexOfParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireRequired");
      final int _cursorIndexOfParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireExternalFormUrl");
      final int _cursorIndexOfParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireDownloadURI");
      final int _cursorIndexOfParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverAdditionalInformation");
      final int _cursorIndexOfParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverAdditionalInformationTitle");
      final int _cursorIndexOfParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverRequired");
      final int _cursorIndexOfParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverConsentRequiredId");
      final int _cursorIndexOfPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInformationRequired");
      final int _cursorIndexOfPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInformationRequiredFields");
      final ParticipationConsentRequirementsModel _result;
      // Only the first row is read, and an empty result leaves _result null. Since the SQL has no
      // ORDER BY, if several rows share a key, which one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final boolean _tmpParticipationConsentRequired;
        final int _tmp;
        // Any non-zero integer maps to true: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfParticipationConsentRequired);
        _tmpParticipationConsentRequired = _tmp != 0;
        final Boolean _tmpParticipationQuestionnaireRequired;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaireRequired);
        }
        // This restores the three states written by bind: NULL gives null, 0 gives false, and 1
        // gives true.
        _tmpParticipationQuestionnaireRequired = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpParticipationQuestionnaireExternalFormUrl;
        if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl)) {
          _tmpParticipationQuestionnaireExternalFormUrl = null;
        } else {
          _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationQuestionnaireExternalFormUrl);
        }
        final String _tmpParticipationQuestionnaireDownloadURI;
        if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI)) {
          _tmpParticipationQuestionnaireDownloadURI = null;
        } else {
          _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationQuestionnaireDownloadURI);
        }
        final Boolean _tmpParticipationWaiverAdditionalInformation;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfParticipationWaiverAdditionalInformation);
        }
        _tmpParticipationWaiverAdditionalInformation = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpParticipationWaiverAdditionalInformationTitle;
        if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)) {
          _tmpParticipationWaiverAdditionalInformationTitle = null;
        } else {
          _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationWaiverAdditionalInformationTitle);
        }
        final Boolean _tmpParticipationWaiverRequired;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfParticipationWaiverRequired)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationWaiverRequired);
        }
        _tmpParticipationWaiverRequired = _tmp_3 == null ? null : _tmp_3 != 0;
        final Long _tmpParticipationWaiverConsentRequiredId;
        if (_cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)) {
          _tmpParticipationWaiverConsentRequiredId = null;
        } else {
          // The integer column is read back as a Long, with NULL kept as null rather than turned
          // into 0.
          _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationWaiverConsentRequiredId);
        }
        final Boolean _tmpPersonalInformationRequired;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPersonalInformationRequired)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPersonalInformationRequired);
        }
        _tmpPersonalInformationRequired = _tmp_4 == null ? null : _tmp_4 != 0;
        final EncodedArray<String> _tmpPersonalInformationRequiredFields;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPersonalInformationRequiredFields);
        }
        // toEncodedArrayString runs even when the column was NULL and _tmp_5 is null, so the
        // converter decides what an empty column becomes in the model.
        _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
        // The arguments follow the table's column order and must match the model constructor's
        // parameter order. If two neighbouring parameters of the same type were swapped, this
        // would still compile but would fill the wrong fields.
        _result = new ParticipationConsentRequirementsModel(_tmpKey,_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both steps are in finally, so an
      // exception in the mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that queries on subscription and again after each write to the table. It
  // emits a list rather than a single model because an RxJava Flowable cannot emit null, so a key
  // with no row gives an empty list. The argument is bound once here and reused on every re-query.
  @Override
  public Flowable<List<ParticipationConsentRequirementsModel>> observeParticipationConsentRequirements(
      final String key) {
    final String _sql = "select * from ParticipationConsentRequirementsModel where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // false means the query does not run inside a transaction. The table array is what Room
    // watches: a write to any row, even one for a different key, triggers a new query and a new
    // emission.
    return RxRoom.createFlowable(__db, false, new String[]{"ParticipationConsentRequirementsModel"}, new Callable<List<ParticipationConsentRequirementsModel>>() {
      @Override
      public List<ParticipationConsentRequirementsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsentRequired");
          final int _cursorIndexOfParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireRequired");
          final int _cursorIndexOfParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverAdditionalInformationTitle");
          final int _cursorIndexOfParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverRequired");
          final int _cursorIndexOfParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverConsentRequiredId");
          final int _cursorIndexOfPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInformationRequired");
          final int _cursorIndexOfPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInformationRequiredFields");
          // getCount pre-sizes the list. A fresh cursor sits before the first row, so moveToNext
          // visits each row exactly once. Every matching row is returned, not just the first.
          final List<ParticipationConsentRequirementsModel> _result = new ArrayList<ParticipationConsentRequirementsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParticipationConsentRequirementsModel _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final boolean _tmpParticipationConsentRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationConsentRequired);
            _tmpParticipationConsentRequired = _tmp != 0;
            final Boolean _tmpParticipationQuestionnaireRequired;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaireRequired);
            }
            _tmpParticipationQuestionnaireRequired = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpParticipationQuestionnaireExternalFormUrl;
            if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl)) {
              _tmpParticipationQuestionnaireExternalFormUrl = null;
            } else {
              _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationQuestionnaireExternalFormUrl);
            }
            final String _tmpParticipationQuestionnaireDownloadURI;
            if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI)) {
              _tmpParticipationQuestionnaireDownloadURI = null;
            } else {
              _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationQuestionnaireDownloadURI);
            }
            final Boolean _tmpParticipationWaiverAdditionalInformation;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfParticipationWaiverAdditionalInformation);
            }
            _tmpParticipationWaiverAdditionalInformation = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpParticipationWaiverAdditionalInformationTitle;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationWaiverAdditionalInformationTitle = null;
            } else {
              _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationWaiverAdditionalInformationTitle);
            }
            final Boolean _tmpParticipationWaiverRequired;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverRequired)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationWaiverRequired);
            }
            _tmpParticipationWaiverRequired = _tmp_3 == null ? null : _tmp_3 != 0;
            final Long _tmpParticipationWaiverConsentRequiredId;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)) {
              _tmpParticipationWaiverConsentRequiredId = null;
            } else {
              _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationWaiverConsentRequiredId);
            }
            final Boolean _tmpPersonalInformationRequired;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPersonalInformationRequired)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfPersonalInformationRequired);
            }
            _tmpPersonalInformationRequired = _tmp_4 == null ? null : _tmp_4 != 0;
            final EncodedArray<String> _tmpPersonalInformationRequiredFields;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPersonalInformationRequiredFields);
            }
            _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
            // Builds each model with the same eleven values, in the same order, as the single-row
            // readers.
            _item = new ParticipationConsentRequirementsModel(_tmpKey,_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must stay bound, because the callable
          // runs again on every table change.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected. Releasing it at
      // the end of call would return it to the pool while later re-queries still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The coroutine Flow version of the single-row read. It emits the first matching model, or null
  // when none matches, and emits again whenever the table changes. Unlike the Flowable, which
  // gives an empty list, this version expresses no match as null.
  @Override
  public Flow<ParticipationConsentRequirementsModel> getParticipationConsentRequirementsFlow(
      final String key) {
    final String _sql = "select * from ParticipationConsentRequirementsModel where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // CoroutinesRoom.createFlow runs the callable off the collector's thread without a
    // transaction, watching the same table name as the Flowable reader.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ParticipationConsentRequirementsModel"}, new Callable<ParticipationConsentRequirementsModel>() {
      @Override
      public ParticipationConsentRequirementsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfParticipationConsentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsentRequired");
          final int _cursorIndexOfParticipationQuestionnaireRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireRequired");
          final int _cursorIndexOfParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverAdditionalInformationTitle");
          final int _cursorIndexOfParticipationWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverRequired");
          final int _cursorIndexOfParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationWaiverConsentRequiredId");
          final int _cursorIndexOfPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInformationRequired");
          final int _cursorIndexOfPersonalInformationRequiredFields = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInformationRequiredFields");
          final ParticipationConsentRequirementsModel _result;
          // The mapping here is the same as in getParticipationConsentRequirements, so a change to
          // one reader's column handling should be made in all three.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final boolean _tmpParticipationConsentRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationConsentRequired);
            _tmpParticipationConsentRequired = _tmp != 0;
            final Boolean _tmpParticipationQuestionnaireRequired;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireRequired)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaireRequired);
            }
            _tmpParticipationQuestionnaireRequired = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpParticipationQuestionnaireExternalFormUrl;
            if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireExternalFormUrl)) {
              _tmpParticipationQuestionnaireExternalFormUrl = null;
            } else {
              _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationQuestionnaireExternalFormUrl);
            }
            final String _tmpParticipationQuestionnaireDownloadURI;
            if (_cursor.isNull(_cursorIndexOfParticipationQuestionnaireDownloadURI)) {
              _tmpParticipationQuestionnaireDownloadURI = null;
            } else {
              _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationQuestionnaireDownloadURI);
            }
            final Boolean _tmpParticipationWaiverAdditionalInformation;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfParticipationWaiverAdditionalInformation);
            }
            _tmpParticipationWaiverAdditionalInformation = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpParticipationWaiverAdditionalInformationTitle;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationWaiverAdditionalInformationTitle = null;
            } else {
              _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationWaiverAdditionalInformationTitle);
            }
            final Boolean _tmpParticipationWaiverRequired;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverRequired)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationWaiverRequired);
            }
            _tmpParticipationWaiverRequired = _tmp_3 == null ? null : _tmp_3 != 0;
            final Long _tmpParticipationWaiverConsentRequiredId;
            if (_cursor.isNull(_cursorIndexOfParticipationWaiverConsentRequiredId)) {
              _tmpParticipationWaiverConsentRequiredId = null;
            } else {
              _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationWaiverConsentRequiredId);
            }
            final Boolean _tmpPersonalInformationRequired;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPersonalInformationRequired)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfPersonalInformationRequired);
            }
            _tmpPersonalInformationRequired = _tmp_4 == null ? null : _tmp_4 != 0;
            final EncodedArray<String> _tmpPersonalInformationRequiredFields;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPersonalInformationRequiredFields)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPersonalInformationRequiredFields);
            }
            _tmpPersonalInformationRequiredFields = __encodedArrayConverter.toEncodedArrayString(_tmp_5);
            _result = new ParticipationConsentRequirementsModel(_tmpKey,_tmpParticipationConsentRequired,_tmpParticipationQuestionnaireRequired,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle,_tmpParticipationWaiverRequired,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpPersonalInformationRequiredFields);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As in the Flowable reader, only the cursor closes per run, and the query is released
          // later in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the converter classes this DAO expects to be supplied from outside. The list is empty
  // because the one converter is created directly in the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
