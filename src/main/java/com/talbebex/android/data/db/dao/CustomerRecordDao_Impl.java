/*
 * Stores CustomerRecordModel objects in the CustomerRecordModel table of a Room database and reads
 * them back, either once or as streams that run the query again when the table changes. Writes go
 * through one INSERT OR REPLACE adapter, which the blocking insert and the suspending insert
 * share, and each write runs in its own transaction; a shared compiled DELETE empties the table.
 * Every read finds its columns by name and then rebuilds each model field by field: it turns 0/1
 * integers into booleans and folds seven prefixed columns back into a nested
 * CustomerRecordParticipationConsentModel, or into null when all seven are NULL. The waiver
 * consent list inside that nested object is stored as one text column, converted in both
 * directions by the EncodedArrayConverter. Stream methods bind their arguments once and hand a
 * Callable that can be run again to CoroutinesRoom or RxRoom, along with the tables to watch; the
 * bound statement is released only when that Callable is finalized.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbebex.android.base.android.EncodedArray;
import com.talbebex.android.data.db.converters.EncodedArrayConverter;
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel;
import com.talbebex.android.domain.models.customer_records.CustomerRecordParticipationConsentModel;
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The class keeps no state between calls. The database handle, the insert adapter, the delete
 * statement and the converter are fixed in the constructor or at field initialization and shared
 * by every method. Apart from these, each call uses only locals, its own cursor and its own
 * acquired statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerRecordDao_Impl implements CustomerRecordDao {
  // Every statement, cursor and transaction here runs against this database. The stream methods
  // also pass it to CoroutinesRoom and RxRoom, which use it to learn when the named tables change.
  private final RoomDatabase __db;

  // Compiles the insert once and reuses it. Its bind method must fill all 25 placeholders in the
  // exact order of the column list in createQuery, so adding a column means changing the SQL text
  // and the bind positions together.
  private final EntityInsertionAdapter<CustomerRecordModel> __insertionAdapterOfCustomerRecordModel;

  // One converter instance serves both the write path (binding the waiver consent column) and
  // every read path (decoding it). The text it produces on write must therefore be text its
  // decoding method accepts on read.
  private final EncodedArrayConverter __encodedArrayConverter = new EncodedArrayConverter();

  // Holds the pooled compiled form of the table-wide delete. A caller acquires the statement
  // before use and releases it afterwards so that later calls can reuse the same compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires up the statement holders. No SQL is compiled here; Room calls createQuery on the
  // adapter and on the shared statement when each is first used.
  public CustomerRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that ties the insert SQL to the per-object binding logic; each insert call
    // binds one model and executes the statement once.
    this.__insertionAdapterOfCustomerRecordModel = new EntityInsertionAdapter<CustomerRecordModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing with a stored row on a primary key or unique
        // constraint removes the old row and writes this one. Inserting a record that is already
        // stored therefore overwrites it instead of throwing. The 25 question marks match the 25
        // listed columns one for one, in order.
        return "INSERT OR REPLACE INTO `CustomerRecordModel` (`id`,`created`,`updated`,`objectScope`,`gcStatus`,`visibility`,`customerId`,`customerType`,`providerId`,`emailAddress`,`telephone`,`dob`,`emergencyName`,`emergencyRelationship`,`emergencyTelephone`,`emergencyEmailAddress`,`participationExternalForm`,`participationQuestionnaire`,`participationConsent_participationQuestionnaireDownloadURI`,`participationConsent_participationQuestionnaireExternalFormUrl`,`participationConsent_participationWaiverConsent`,`participationConsent_participationWaiverConsentRequiredId`,`participationConsent_personalInformationRequired`,`participationConsent_participationWaiverAdditionalInformation`,`participationConsent_participationWaiverAdditionalInformationTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders by 1-based position from the model's getters. Reordering the column
      // list in createQuery means renumbering every bind call here to match, or values land in the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerRecordModel value) {
        // id, customerId, customerType and providerId come from primitive getters and are bound
        // with no null branch, so these four columns always receive a number.
        stmt.bindLong(1, value.getId());
        // created, updated, objectScope, gcStatus and visibility come from boxed getters. Testing
        // for null first avoids a NullPointerException from unboxing and stores SQL NULL instead;
        // for example, a record with no updated value writes NULL to placeholder 3.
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
        // objectScope, gcStatus and visibility use the same null-or-number rule as the two
        // timestamp fields above, at positions 4, 5 and 6.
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
        // These three come after visibility at positions 7 to 9, matching the column order
        // customerId, customerType, providerId.
        stmt.bindLong(7, value.getCustomerId());
        stmt.bindLong(8, value.getCustomerType());
        stmt.bindLong(9, value.getProviderId());
        // The contact and emergency text fields, positions 10 to 16, follow one pattern: a null
        // getter binds NULL, and any other string is stored as given.
        if (value.getEmailAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmailAddress());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTelephone());
        }
        if (value.getDob() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDob());
        }
        if (value.getEmergencyName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmergencyName());
        }
        if (value.getEmergencyRelationship() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmergencyRelationship());
        }
        if (value.getEmergencyTelephone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmergencyTelephone());
        }
        if (value.getEmergencyEmailAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEmergencyEmailAddress());
        }
        // SQLite has no boolean column type, so the flag is written as an integer: true binds 1
        // and false binds 0. The readers turn any nonzero value back into true.
        final int _tmp = value.getParticipationExternalForm() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        // The questionnaire flag uses the same 1/0 encoding at position 18.
        final int _tmp_1 = value.getParticipationQuestionnaire() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        // The nested consent object has no table of its own. Its seven fields are flattened into
        // positions 19 to 25, whose column names carry the participationConsent_ prefix.
        final CustomerRecordParticipationConsentModel _tmpParticipationConsent = value.getParticipationConsent();
        // When a consent object is present, each of its fields is bound on its own, so a partly
        // filled consent stores a mix of values and NULLs.
        if (_tmpParticipationConsent != null) {
          if (_tmpParticipationConsent.getParticipationQuestionnaireDownloadURI() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpParticipationConsent.getParticipationQuestionnaireDownloadURI());
          }
          if (_tmpParticipationConsent.getParticipationQuestionnaireExternalFormUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpParticipationConsent.getParticipationQuestionnaireExternalFormUrl());
          }
          // The waiver consent collection cannot be bound directly. The converter turns it into
          // one string for position 21, and if the converter returns null the column gets NULL.
          final EncodedArray<ParticipationWaiverConsentModel> _tmp_2 = _tmpParticipationConsent.getParticipationWaiverConsent();
          final String _tmp_3 = __encodedArrayConverter.fromEncodedArray(_tmp_2);
          if (_tmp_3 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_3);
          }
          // The required id is a nullable Long. It is bound as an integer, or as NULL when absent,
          // at position 22.
          if (_tmpParticipationConsent.getParticipationWaiverConsentRequiredId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpParticipationConsent.getParticipationWaiverConsentRequiredId());
          }
          // A nullable Boolean is first mapped to a nullable Integer so that all three states
          // survive: null stays NULL, true becomes 1 and false becomes 0. A plain boolean column
          // could not tell null apart from false.
          final Integer _tmpPersonalInformationRequired;
          if (_tmpParticipationConsent.getPersonalInformationRequired() == null) {
            _tmpPersonalInformationRequired = null;
          } else {
            _tmpPersonalInformationRequired = _tmpParticipationConsent.getPersonalInformationRequired() ? 1 : 0;
          }
          if (_tmpPersonalInformationRequired == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpPersonalInformationRequired);
          }
          // The two additional-information strings fill the last two positions, 24 and 25, with
          // the usual null-to-NULL rule.
          if (_tmpParticipationConsent.getParticipationWaiverAdditionalInformation() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpParticipationConsent.getParticipationWaiverAdditionalInformation());
          }
          if (_tmpParticipationConsent.getParticipationWaiverAdditionalInformationTitle() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpParticipationConsent.getParticipationWaiverAdditionalInformationTitle());
          }
        } else {
          // With no consent object, all seven consent columns are set to NULL. The readers treat
          // seven NULL columns as no consent, so null comes back as null. A consent object whose
          // seven stored values all end up NULL also reads back as null.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Shared delete with no WHERE clause: each execution removes every row of CustomerRecordModel.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CustomerRecordModel";
        return _query;
      }
    };
  }

  // Blocking insert of one record on the calling thread, run as its own transaction. It returns
  // nothing, so the row id of the written row is not reported to the caller.
  @Override
  public void insert(final CustomerRecordModel item) {
    // Room rejects this blocking call when the calling thread is inside a suspending transaction;
    // coroutine callers have insertSuspend instead.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the write all-or-nothing. setTransactionSuccessful marks it
    // for commit. endTransaction in finally then commits, or, if insert threw before the mark,
    // rolls back and lets the exception propagate to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerRecordModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending counterpart of insert. CoroutinesRoom.execute with inTransaction true runs the
  // Callable on Room's transaction executor, or runs it directly when the database is already in a
  // transaction. It then resumes the continuation with Unit or with the thrown exception.
  @Override
  public Object insertSuspend(final CustomerRecordModel item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The same begin, mark and end sequence as the blocking insert, giving the same
        // commit-or-rollback behaviour, but here run inside the Callable that CoroutinesRoom
        // schedules.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomerRecordModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspending function hands back to its Kotlin caller
          // once the commit has finished.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking wipe of the whole table inside one transaction. Once it commits, every stream in this
  // class watching CustomerRecordModel runs its query again and sees no rows.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after the
    // transaction ends, in finally, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but the count is discarded. On an
      // empty table it deletes nothing and still commits normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Blocking lookup by id. It returns the first matching row as a model, or null when nothing
  // matches.
  @Override
  public CustomerRecordModel getCustomerRecord(final long id) {
    final String _sql = "select * from CustomerRecordModel where id = ?";
    // Takes a query object from Room's pool, sized for one argument. It must be released; the
    // finally block does this after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument means the cursor is not copied into
    // memory first, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of being assumed.
      // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing, so a table
      // schema that no longer matches this code fails at once instead of reading the wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
      final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
      final int _cursorIndexOfEmergencyRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelationship");
      final int _cursorIndexOfEmergencyTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyTelephone");
      final int _cursorIndexOfEmergencyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyEmailAddress");
      final int _cursorIndexOfParticipationExternalForm = CursorUtil.getColumnIndexOrThrow(_cursor, "participationExternalForm");
      final int _cursorIndexOfParticipationQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaire");
      final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
      final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
      final int _cursorIndexOfParticipationConsentParticipationWaiverConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsent");
      final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
      final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
      final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
      final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
      final CustomerRecordModel _result;
      // moveToFirst returns false on an empty result, which yields null. If more than one row
      // matched, only the first is mapped.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // The numeric columns from id through providerId are read straight into primitives, with
        // no isNull check before each read.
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
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        final int _tmpCustomerType;
        _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
        final long _tmpProviderId;
        _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
        final String _tmpEmailAddress;
        // Each text column is checked with isNull before getString, so a stored NULL becomes a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        final String _tmpEmergencyName;
        if (_cursor.isNull(_cursorIndexOfEmergencyName)) {
          _tmpEmergencyName = null;
        } else {
          _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
        }
        final String _tmpEmergencyRelationship;
        if (_cursor.isNull(_cursorIndexOfEmergencyRelationship)) {
          _tmpEmergencyRelationship = null;
        } else {
          _tmpEmergencyRelationship = _cursor.getString(_cursorIndexOfEmergencyRelationship);
        }
        final String _tmpEmergencyTelephone;
        if (_cursor.isNull(_cursorIndexOfEmergencyTelephone)) {
          _tmpEmergencyTelephone = null;
        } else {
          _tmpEmergencyTelephone = _cursor.getString(_cursorIndexOfEmergencyTelephone);
        }
        final String _tmpEmergencyEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmergencyEmailAddress)) {
          _tmpEmergencyEmailAddress = null;
        } else {
          _tmpEmergencyEmailAddress = _cursor.getString(_cursorIndexOfEmergencyEmailAddress);
        }
        final boolean _tmpParticipationExternalForm;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParticipationExternalForm);
        // Integer to boolean: any nonzero value counts as true, so a stored 1 gives true and 0
        // gives false.
        _tmpParticipationExternalForm = _tmp != 0;
        final boolean _tmpParticipationQuestionnaire;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaire);
        _tmpParticipationQuestionnaire = _tmp_1 != 0;
        final CustomerRecordParticipationConsentModel _tmpParticipationConsent;
        // The nested consent is rebuilt only if at least one of its seven columns holds a value.
        // When all seven are NULL, the model gets a null consent, matching how bind writes a
        // missing one.
        if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
          _tmpParticipationConsent = null;
        } else {
          final String _tmpParticipationQuestionnaireDownloadURI;
          // Inside the consent, each field keeps its own null check, so a partly filled consent
          // comes back with the same fields null.
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
            _tmpParticipationQuestionnaireDownloadURI = null;
          } else {
            _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
          }
          final String _tmpParticipationQuestionnaireExternalFormUrl;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
            _tmpParticipationQuestionnaireExternalFormUrl = null;
          } else {
            _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
          }
          final EncodedArray<ParticipationWaiverConsentModel> _tmpParticipationWaiverConsent;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverConsent);
          }
          // The raw text, or null for a NULL column, goes to the converter, which decides what an
          // absent list decodes to.
          _tmpParticipationWaiverConsent = __encodedArrayConverter.toEnvodedArrayParticipationWaiverConsentModel(_tmp_2);
          final Long _tmpParticipationWaiverConsentRequiredId;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
            _tmpParticipationWaiverConsentRequiredId = null;
          } else {
            // Read as a boxed Long so that a NULL column stays null instead of turning into a
            // number.
            _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
          }
          final Boolean _tmpPersonalInformationRequired;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
          }
          // Three-way decode: NULL gives null, 0 gives false, and any other integer, such as 1,
          // gives true.
          _tmpPersonalInformationRequired = _tmp_3 == null ? null : _tmp_3 != 0;
          final String _tmpParticipationWaiverAdditionalInformation;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
            _tmpParticipationWaiverAdditionalInformation = null;
          } else {
            _tmpParticipationWaiverAdditionalInformation = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
          }
          final String _tmpParticipationWaiverAdditionalInformationTitle;
          if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
            _tmpParticipationWaiverAdditionalInformationTitle = null;
          } else {
            _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
          }
          // Consent constructor arguments are positional and follow the order of the seven
          // prefixed columns in the insert statement.
          _tmpParticipationConsent = new CustomerRecordParticipationConsentModel(_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationWaiverConsent,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle);
        }
        // The 19 values are passed positionally in column order. If CustomerRecordModel's
        // constructor parameters change, this call and each matching call in the other read
        // methods must change with them.
        _result = new CustomerRecordModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpCustomerId,_tmpCustomerType,_tmpProviderId,_tmpEmailAddress,_tmpTelephone,_tmpDob,_tmpEmergencyName,_tmpEmergencyRelationship,_tmpEmergencyTelephone,_tmpEmergencyEmailAddress,_tmpParticipationExternalForm,_tmpParticipationQuestionnaire,_tmpParticipationConsent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query is then returned; both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Stream form of getCustomerRecord. It emits the record with the given id, or null when absent,
  // and emits again after every change to the CustomerRecordModel table, including changes that
  // leave this row untouched.
  @Override
  public Flow<CustomerRecordModel> getCustomerRecordFlow(final long customerRecordId) {
    final String _sql = "select * from CustomerRecordModel where id = ?";
    // The bound statement is created once per returned Flow, not once per emission. The same id
    // argument is reused each time the query runs again, so call() does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerRecordId);
    // inTransaction false makes each query run a plain read. The String array names the only table
    // whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CustomerRecordModel"}, new Callable<CustomerRecordModel>() {
      @Override
      public CustomerRecordModel call() throws Exception {
        // A fresh cursor is opened for each emission and closed in finally, while the statement
        // outlives it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
          final int _cursorIndexOfEmergencyRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelationship");
          final int _cursorIndexOfEmergencyTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyTelephone");
          final int _cursorIndexOfEmergencyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyEmailAddress");
          final int _cursorIndexOfParticipationExternalForm = CursorUtil.getColumnIndexOrThrow(_cursor, "participationExternalForm");
          final int _cursorIndexOfParticipationQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaire");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsent");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          final CustomerRecordModel _result;
          // As in the blocking lookup, an empty result emits null and only the first matching row
          // is mapped.
          if (_cursor.moveToFirst()) {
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
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpEmailAddress;
            // Text fields use the same isNull guard as the blocking read, so a record with no
            // telephone, for example, emits a model whose telephone is null.
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpEmergencyName;
            if (_cursor.isNull(_cursorIndexOfEmergencyName)) {
              _tmpEmergencyName = null;
            } else {
              _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
            }
            final String _tmpEmergencyRelationship;
            if (_cursor.isNull(_cursorIndexOfEmergencyRelationship)) {
              _tmpEmergencyRelationship = null;
            } else {
              _tmpEmergencyRelationship = _cursor.getString(_cursorIndexOfEmergencyRelationship);
            }
            final String _tmpEmergencyTelephone;
            if (_cursor.isNull(_cursorIndexOfEmergencyTelephone)) {
              _tmpEmergencyTelephone = null;
            } else {
              _tmpEmergencyTelephone = _cursor.getString(_cursorIndexOfEmergencyTelephone);
            }
            final String _tmpEmergencyEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmergencyEmailAddress)) {
              _tmpEmergencyEmailAddress = null;
            } else {
              _tmpEmergencyEmailAddress = _cursor.getString(_cursorIndexOfEmergencyEmailAddress);
            }
            final boolean _tmpParticipationExternalForm;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationExternalForm);
            _tmpParticipationExternalForm = _tmp != 0;
            final boolean _tmpParticipationQuestionnaire;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaire);
            _tmpParticipationQuestionnaire = _tmp_1 != 0;
            final CustomerRecordParticipationConsentModel _tmpParticipationConsent;
            // Same seven-column test as in the blocking read: a row whose consent columns are all
            // NULL emits a model with no consent.
            if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationConsent = null;
            } else {
              final String _tmpParticipationQuestionnaireDownloadURI;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                _tmpParticipationQuestionnaireDownloadURI = null;
              } else {
                _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
              }
              final String _tmpParticipationQuestionnaireExternalFormUrl;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                _tmpParticipationQuestionnaireExternalFormUrl = null;
              } else {
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
              }
              final EncodedArray<ParticipationWaiverConsentModel> _tmpParticipationWaiverConsent;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverConsent);
              }
              // The converter runs on every emission, so each new emission carries a newly decoded
              // waiver consent list.
              _tmpParticipationWaiverConsent = __encodedArrayConverter.toEnvodedArrayParticipationWaiverConsentModel(_tmp_2);
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              _tmpPersonalInformationRequired = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpParticipationWaiverAdditionalInformation;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              _tmpParticipationConsent = new CustomerRecordParticipationConsentModel(_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationWaiverConsent,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle);
            }
            // Each emission builds a new model object, even when the row's values did not change.
            _result = new CustomerRecordModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpCustomerId,_tmpCustomerType,_tmpProviderId,_tmpEmailAddress,_tmpTelephone,_tmpDob,_tmpEmergencyName,_tmpEmergencyRelationship,_tmpEmergencyTelephone,_tmpEmergencyEmailAddress,_tmpParticipationExternalForm,_tmpParticipationQuestionnaire,_tmpParticipationConsent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the Callable is garbage collected. The Flow can be
      // collected more than once and each collection runs this same Callable, so the statement has
      // to stay bound until nothing can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // RxJava Flowable of every record for one provider, customer id and customer type. It emits a
  // list, possibly empty, when subscribed and again after each change to the table.
  @Override
  public Flowable<List<CustomerRecordModel>> observeCustomerRecord(final long providerId,
      final long userId, final int customerType) {
    // userId is bound into the customerId placeholder. The three values go to positions 1, 2 and 3
    // in the order the conditions appear in the SQL.
    final String _sql = "select * from CustomerRecordModel where providerId = ? and customerId = ? and customerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // customerType is an int widened to long for binding; a stored type compares equal as an
    // integer.
    _statement.bindLong(_argIndex, customerType);
    // RxRoom.createFlowable runs the Callable again each time the listed table changes. Because
    // this method returns a list, an empty result is an empty list rather than a null.
    return RxRoom.createFlowable(__db, false, new String[] {"CustomerRecordModel"}, new Callable<List<CustomerRecordModel>>() {
      @Override
      public List<CustomerRecordModel> call() throws Exception {
        // Each run of the Flowable opens its own cursor from the one statement bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
          final int _cursorIndexOfEmergencyRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelationship");
          final int _cursorIndexOfEmergencyTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyTelephone");
          final int _cursorIndexOfEmergencyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyEmailAddress");
          final int _cursorIndexOfParticipationExternalForm = CursorUtil.getColumnIndexOrThrow(_cursor, "participationExternalForm");
          final int _cursorIndexOfParticipationQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaire");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsent");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          // The list is sized up front from the row count; for example, 3 matching rows give an
          // initial capacity of 3.
          final List<CustomerRecordModel> _result = new ArrayList<CustomerRecordModel>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row in order.
          // With zero rows the loop never runs and the empty list is returned.
          while(_cursor.moveToNext()) {
            final CustomerRecordModel _item;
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
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpEmergencyName;
            if (_cursor.isNull(_cursorIndexOfEmergencyName)) {
              _tmpEmergencyName = null;
            } else {
              _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
            }
            final String _tmpEmergencyRelationship;
            if (_cursor.isNull(_cursorIndexOfEmergencyRelationship)) {
              _tmpEmergencyRelationship = null;
            } else {
              _tmpEmergencyRelationship = _cursor.getString(_cursorIndexOfEmergencyRelationship);
            }
            final String _tmpEmergencyTelephone;
            if (_cursor.isNull(_cursorIndexOfEmergencyTelephone)) {
              _tmpEmergencyTelephone = null;
            } else {
              _tmpEmergencyTelephone = _cursor.getString(_cursorIndexOfEmergencyTelephone);
            }
            final String _tmpEmergencyEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmergencyEmailAddress)) {
              _tmpEmergencyEmailAddress = null;
            } else {
              _tmpEmergencyEmailAddress = _cursor.getString(_cursorIndexOfEmergencyEmailAddress);
            }
            final boolean _tmpParticipationExternalForm;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationExternalForm);
            _tmpParticipationExternalForm = _tmp != 0;
            final boolean _tmpParticipationQuestionnaire;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaire);
            _tmpParticipationQuestionnaire = _tmp_1 != 0;
            final CustomerRecordParticipationConsentModel _tmpParticipationConsent;
            // Each row decides on its own whether it has a consent, so one list may mix records
            // with a consent and records without one.
            if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationConsent = null;
            } else {
              final String _tmpParticipationQuestionnaireDownloadURI;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                _tmpParticipationQuestionnaireDownloadURI = null;
              } else {
                _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
              }
              final String _tmpParticipationQuestionnaireExternalFormUrl;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                _tmpParticipationQuestionnaireExternalFormUrl = null;
              } else {
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
              }
              final EncodedArray<ParticipationWaiverConsentModel> _tmpParticipationWaiverConsent;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverConsent);
              }
              // Decoding happens once per row, so a list of n records calls the converter up to n
              // times per emission, skipping rows with no consent.
              _tmpParticipationWaiverConsent = __encodedArrayConverter.toEnvodedArrayParticipationWaiverConsentModel(_tmp_2);
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              _tmpPersonalInformationRequired = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpParticipationWaiverAdditionalInformation;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              _tmpParticipationConsent = new CustomerRecordParticipationConsentModel(_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationWaiverConsent,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle);
            }
            // A new model is built per row from that row's values only; nothing carries over
            // between iterations.
            _item = new CustomerRecordModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpCustomerId,_tmpCustomerType,_tmpProviderId,_tmpEmailAddress,_tmpTelephone,_tmpDob,_tmpEmergencyName,_tmpEmergencyRelationship,_tmpEmergencyTelephone,_tmpEmergencyEmailAddress,_tmpParticipationExternalForm,_tmpParticipationQuestionnaire,_tmpParticipationConsent);
            // Rows are appended in cursor order. The SQL has no ORDER BY, so that order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the other streams: the statement, with its three bound values, goes
      // back to the pool only when the Flowable's Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter as observeCustomerRecord, but as a coroutine Flow of a single record: the first
  // matching row, or null, emitted again on each table change.
  @Override
  public Flow<CustomerRecordModel> getCustomerRecordFlow(final long providerId,
      final long userId, final int customerType) {
    final String _sql = "select * from CustomerRecordModel where providerId = ? and customerId = ? and customerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, customerType);
    // The Callable may return null, and the Flow emits that null instead of skipping it, so
    // collectors see when a matching record disappears.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CustomerRecordModel"}, new Callable<CustomerRecordModel>() {
      @Override
      public CustomerRecordModel call() throws Exception {
        // Opens a cursor per emission, using the providerId, userId and customerType bound once
        // above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
          final int _cursorIndexOfEmergencyRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelationship");
          final int _cursorIndexOfEmergencyTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyTelephone");
          final int _cursorIndexOfEmergencyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyEmailAddress");
          final int _cursorIndexOfParticipationExternalForm = CursorUtil.getColumnIndexOrThrow(_cursor, "participationExternalForm");
          final int _cursorIndexOfParticipationQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaire");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsent");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          final CustomerRecordModel _result;
          // When the filter matches several rows, only the first cursor row is returned. With no
          // ORDER BY, which row that is depends on SQLite.
          if (_cursor.moveToFirst()) {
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
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpEmergencyName;
            if (_cursor.isNull(_cursorIndexOfEmergencyName)) {
              _tmpEmergencyName = null;
            } else {
              _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
            }
            final String _tmpEmergencyRelationship;
            if (_cursor.isNull(_cursorIndexOfEmergencyRelationship)) {
              _tmpEmergencyRelationship = null;
            } else {
              _tmpEmergencyRelationship = _cursor.getString(_cursorIndexOfEmergencyRelationship);
            }
            final String _tmpEmergencyTelephone;
            if (_cursor.isNull(_cursorIndexOfEmergencyTelephone)) {
              _tmpEmergencyTelephone = null;
            } else {
              _tmpEmergencyTelephone = _cursor.getString(_cursorIndexOfEmergencyTelephone);
            }
            final String _tmpEmergencyEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmergencyEmailAddress)) {
              _tmpEmergencyEmailAddress = null;
            } else {
              _tmpEmergencyEmailAddress = _cursor.getString(_cursorIndexOfEmergencyEmailAddress);
            }
            final boolean _tmpParticipationExternalForm;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationExternalForm);
            _tmpParticipationExternalForm = _tmp != 0;
            final boolean _tmpParticipationQuestionnaire;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaire);
            _tmpParticipationQuestionnaire = _tmp_1 != 0;
            final CustomerRecordParticipationConsentModel _tmpParticipationConsent;
            // The consent is rebuilt per emission under the same all-NULL rule, so an update that
            // clears all seven consent columns emits a model with null consent.
            if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationConsent = null;
            } else {
              final String _tmpParticipationQuestionnaireDownloadURI;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                _tmpParticipationQuestionnaireDownloadURI = null;
              } else {
                _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
              }
              final String _tmpParticipationQuestionnaireExternalFormUrl;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                _tmpParticipationQuestionnaireExternalFormUrl = null;
              } else {
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
              }
              final EncodedArray<ParticipationWaiverConsentModel> _tmpParticipationWaiverConsent;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverConsent);
              }
              _tmpParticipationWaiverConsent = __encodedArrayConverter.toEnvodedArrayParticipationWaiverConsentModel(_tmp_2);
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              _tmpPersonalInformationRequired = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpParticipationWaiverAdditionalInformation;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              _tmpParticipationConsent = new CustomerRecordParticipationConsentModel(_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationWaiverConsent,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle);
            }
            // Only this single model is emitted; any other matching rows are ignored.
            _result = new CustomerRecordModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpCustomerId,_tmpCustomerType,_tmpProviderId,_tmpEmailAddress,_tmpTelephone,_tmpDob,_tmpEmergencyName,_tmpEmergencyRelationship,_tmpEmergencyTelephone,_tmpEmergencyEmailAddress,_tmpParticipationExternalForm,_tmpParticipationQuestionnaire,_tmpParticipationConsent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this Flow's three-argument statement when its Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flowable of all records for one customer id and type across every provider, queried again on
  // each change to the table.
  @Override
  public Flowable<List<CustomerRecordModel>> observeCustomerRecords(final long userId,
      final int customerType) {
    // Unlike observeCustomerRecord there is no providerId condition, so there are two
    // placeholders: customerId first, then customerType.
    final String _sql = "select * from CustomerRecordModel where customerId = ? and customerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customerType);
    // Watches only CustomerRecordModel; writes to other tables do not cause a new list.
    return RxRoom.createFlowable(__db, false, new String[] {"CustomerRecordModel"}, new Callable<List<CustomerRecordModel>>() {
      @Override
      public List<CustomerRecordModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
          final int _cursorIndexOfEmergencyRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelationship");
          final int _cursorIndexOfEmergencyTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyTelephone");
          final int _cursorIndexOfEmergencyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyEmailAddress");
          final int _cursorIndexOfParticipationExternalForm = CursorUtil.getColumnIndexOrThrow(_cursor, "participationExternalForm");
          final int _cursorIndexOfParticipationQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaire");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsent");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          // Capacity comes from the cursor's count, so the list does not grow while rows are
          // added.
          final List<CustomerRecordModel> _result = new ArrayList<CustomerRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerRecordModel _item;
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
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpEmergencyName;
            if (_cursor.isNull(_cursorIndexOfEmergencyName)) {
              _tmpEmergencyName = null;
            } else {
              _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
            }
            final String _tmpEmergencyRelationship;
            if (_cursor.isNull(_cursorIndexOfEmergencyRelationship)) {
              _tmpEmergencyRelationship = null;
            } else {
              _tmpEmergencyRelationship = _cursor.getString(_cursorIndexOfEmergencyRelationship);
            }
            final String _tmpEmergencyTelephone;
            if (_cursor.isNull(_cursorIndexOfEmergencyTelephone)) {
              _tmpEmergencyTelephone = null;
            } else {
              _tmpEmergencyTelephone = _cursor.getString(_cursorIndexOfEmergencyTelephone);
            }
            final String _tmpEmergencyEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmergencyEmailAddress)) {
              _tmpEmergencyEmailAddress = null;
            } else {
              _tmpEmergencyEmailAddress = _cursor.getString(_cursorIndexOfEmergencyEmailAddress);
            }
            final boolean _tmpParticipationExternalForm;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationExternalForm);
            _tmpParticipationExternalForm = _tmp != 0;
            final boolean _tmpParticipationQuestionnaire;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaire);
            _tmpParticipationQuestionnaire = _tmp_1 != 0;
            final CustomerRecordParticipationConsentModel _tmpParticipationConsent;
            // As in the other list readers, consent presence is decided row by row from the seven
            // prefixed columns.
            if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationConsent = null;
            } else {
              final String _tmpParticipationQuestionnaireDownloadURI;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                _tmpParticipationQuestionnaireDownloadURI = null;
              } else {
                _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
              }
              final String _tmpParticipationQuestionnaireExternalFormUrl;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                _tmpParticipationQuestionnaireExternalFormUrl = null;
              } else {
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
              }
              final EncodedArray<ParticipationWaiverConsentModel> _tmpParticipationWaiverConsent;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverConsent);
              }
              _tmpParticipationWaiverConsent = __encodedArrayConverter.toEnvodedArrayParticipationWaiverConsentModel(_tmp_2);
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              _tmpPersonalInformationRequired = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpParticipationWaiverAdditionalInformation;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              _tmpParticipationConsent = new CustomerRecordParticipationConsentModel(_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationWaiverConsent,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle);
            }
            _item = new CustomerRecordModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpCustomerId,_tmpCustomerType,_tmpProviderId,_tmpEmailAddress,_tmpTelephone,_tmpDob,_tmpEmergencyName,_tmpEmergencyRelationship,_tmpEmergencyTelephone,_tmpEmergencyEmailAddress,_tmpParticipationExternalForm,_tmpParticipationQuestionnaire,_tmpParticipationConsent);
            // No ORDER BY here either, so records from different providers come in the order
            // SQLite returns them.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument statement once the Flowable's Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of a user's records of customerType 1, sorted by the name of each record's provider
  // through a join with ProviderModel.
  @Override
  public Flow<List<CustomerRecordModel>> getUserCustomerRecordFlow(final long userId) {
    // The inner join drops any record whose providerId has no ProviderModel row. Only customerId
    // is a parameter; the type 1 is fixed in the SQL text.
    final String _sql = "\n"
            + "        select CustomerRecordModel.*\n"
            + "        from CustomerRecordModel\n"
            + "        inner join ProviderModel on CustomerRecordModel.providerId = ProviderModel.id\n"
            + "        where CustomerRecordModel.customerId = ? and CustomerRecordModel.customerType = 1\n"
            + "        order by ProviderModel.name\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Both tables are watched, so a change to ProviderModel, such as a renamed or removed
    // provider, runs the query again and can reorder or drop records.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CustomerRecordModel","ProviderModel"}, new Callable<List<CustomerRecordModel>>() {
      @Override
      public List<CustomerRecordModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Selecting CustomerRecordModel.* keeps the result columns named as in the plain table,
          // so the same name lookups work and no ProviderModel column is part of the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
          final int _cursorIndexOfEmergencyRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelationship");
          final int _cursorIndexOfEmergencyTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyTelephone");
          final int _cursorIndexOfEmergencyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyEmailAddress");
          final int _cursorIndexOfParticipationExternalForm = CursorUtil.getColumnIndexOrThrow(_cursor, "participationExternalForm");
          final int _cursorIndexOfParticipationQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaire");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsent");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          final List<CustomerRecordModel> _result = new ArrayList<CustomerRecordModel>(_cursor.getCount());
          // Rows arrive sorted by provider name, and appending keeps that order in the emitted
          // list.
          while(_cursor.moveToNext()) {
            final CustomerRecordModel _item;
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
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpEmergencyName;
            if (_cursor.isNull(_cursorIndexOfEmergencyName)) {
              _tmpEmergencyName = null;
            } else {
              _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
            }
            final String _tmpEmergencyRelationship;
            if (_cursor.isNull(_cursorIndexOfEmergencyRelationship)) {
              _tmpEmergencyRelationship = null;
            } else {
              _tmpEmergencyRelationship = _cursor.getString(_cursorIndexOfEmergencyRelationship);
            }
            final String _tmpEmergencyTelephone;
            if (_cursor.isNull(_cursorIndexOfEmergencyTelephone)) {
              _tmpEmergencyTelephone = null;
            } else {
              _tmpEmergencyTelephone = _cursor.getString(_cursorIndexOfEmergencyTelephone);
            }
            final String _tmpEmergencyEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmergencyEmailAddress)) {
              _tmpEmergencyEmailAddress = null;
            } else {
              _tmpEmergencyEmailAddress = _cursor.getString(_cursorIndexOfEmergencyEmailAddress);
            }
            final boolean _tmpParticipationExternalForm;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationExternalForm);
            _tmpParticipationExternalForm = _tmp != 0;
            final boolean _tmpParticipationQuestionnaire;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaire);
            _tmpParticipationQuestionnaire = _tmp_1 != 0;
            final CustomerRecordParticipationConsentModel _tmpParticipationConsent;
            // Consent handling is unchanged by the join, because every consent column comes from
            // CustomerRecordModel.
            if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationConsent = null;
            } else {
              final String _tmpParticipationQuestionnaireDownloadURI;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                _tmpParticipationQuestionnaireDownloadURI = null;
              } else {
                _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
              }
              final String _tmpParticipationQuestionnaireExternalFormUrl;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                _tmpParticipationQuestionnaireExternalFormUrl = null;
              } else {
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
              }
              final EncodedArray<ParticipationWaiverConsentModel> _tmpParticipationWaiverConsent;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverConsent);
              }
              _tmpParticipationWaiverConsent = __encodedArrayConverter.toEnvodedArrayParticipationWaiverConsentModel(_tmp_2);
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              _tmpPersonalInformationRequired = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpParticipationWaiverAdditionalInformation;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              _tmpParticipationConsent = new CustomerRecordParticipationConsentModel(_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationWaiverConsent,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle);
            }
            _item = new CustomerRecordModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpCustomerId,_tmpCustomerType,_tmpProviderId,_tmpEmailAddress,_tmpTelephone,_tmpDob,_tmpEmergencyName,_tmpEmergencyRelationship,_tmpEmergencyTelephone,_tmpEmergencyEmailAddress,_tmpParticipationExternalForm,_tmpParticipationQuestionnaire,_tmpParticipationConsent);
            // The list ends up ordered by provider name; records sharing a provider name have no
            // defined order among themselves.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the one-argument join statement when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of customerType 1 records belonging to one provider whose customerId appears in the given
  // list. The SQL is built on each call because the number of placeholders depends on the list
  // length.
  @Override
  public Flow<List<CustomerRecordModel>> getProviderCustomerRecordFlow(final long providerId,
      final List<Long> userIds) {
    // Starts an empty builder; the appends that follow assemble the query text piece by piece
    // around a placeholder list of variable length.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        select CustomerRecordModel.*");
    _stringBuilder.append("\n");
    _stringBuilder.append("        from CustomerRecordModel");
    _stringBuilder.append("\n");
    _stringBuilder.append("        where CustomerRecordModel.providerId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            and CustomerRecordModel.customerId in (");
    // The list size is read once and drives both the placeholder count and the argument count.
    // userIds itself must not be null, or size() throws before any SQL runs.
    final int _inputSize = userIds.size();
    // appendPlaceholders writes n question marks separated by commas; for example, 3 ids give
    // ?,?,? inside the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // With an empty list the clause becomes in (), which SQLite accepts and which matches no row,
    // so the Flow emits empty lists.
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            and CustomerRecordModel.customerType = 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One slot for providerId plus one per id. For example, ids [7, 9] give an argument count of
    // 3, with providerId at position 1, 7 at position 2 and 9 at position 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerId);
    _argIndex = 2;
    // Binds ids in list order starting at position 2. A null element binds NULL, and because
    // customerId IN (NULL) matches nothing in SQL, such an element selects no rows. A duplicate id
    // only repeats a value inside the IN list and does not duplicate result rows.
    for (Long _item_1 : userIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Only CustomerRecordModel is watched. There is no join here, so changes to ProviderModel do
    // not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CustomerRecordModel"}, new Callable<List<CustomerRecordModel>>() {
      @Override
      public List<CustomerRecordModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfObjectScope = CursorUtil.getColumnIndexOrThrow(_cursor, "objectScope");
          final int _cursorIndexOfGcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gcStatus");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
          final int _cursorIndexOfEmergencyRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelationship");
          final int _cursorIndexOfEmergencyTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyTelephone");
          final int _cursorIndexOfEmergencyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyEmailAddress");
          final int _cursorIndexOfParticipationExternalForm = CursorUtil.getColumnIndexOrThrow(_cursor, "participationExternalForm");
          final int _cursorIndexOfParticipationQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "participationQuestionnaire");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireDownloadURI");
          final int _cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationQuestionnaireExternalFormUrl");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsent");
          final int _cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverConsentRequiredId");
          final int _cursorIndexOfParticipationConsentPersonalInformationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_personalInformationRequired");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformation");
          final int _cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "participationConsent_participationWaiverAdditionalInformationTitle");
          // The result list is presized from the number of rows the dynamic IN query returned.
          final List<CustomerRecordModel> _result = new ArrayList<CustomerRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerRecordModel _item_2;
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
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final int _tmpCustomerType;
            _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            final long _tmpProviderId;
            _tmpProviderId = _cursor.getLong(_cursorIndexOfProviderId);
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpEmergencyName;
            if (_cursor.isNull(_cursorIndexOfEmergencyName)) {
              _tmpEmergencyName = null;
            } else {
              _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
            }
            final String _tmpEmergencyRelationship;
            if (_cursor.isNull(_cursorIndexOfEmergencyRelationship)) {
              _tmpEmergencyRelationship = null;
            } else {
              _tmpEmergencyRelationship = _cursor.getString(_cursorIndexOfEmergencyRelationship);
            }
            final String _tmpEmergencyTelephone;
            if (_cursor.isNull(_cursorIndexOfEmergencyTelephone)) {
              _tmpEmergencyTelephone = null;
            } else {
              _tmpEmergencyTelephone = _cursor.getString(_cursorIndexOfEmergencyTelephone);
            }
            final String _tmpEmergencyEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmergencyEmailAddress)) {
              _tmpEmergencyEmailAddress = null;
            } else {
              _tmpEmergencyEmailAddress = _cursor.getString(_cursorIndexOfEmergencyEmailAddress);
            }
            final boolean _tmpParticipationExternalForm;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipationExternalForm);
            _tmpParticipationExternalForm = _tmp != 0;
            final boolean _tmpParticipationQuestionnaire;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParticipationQuestionnaire);
            _tmpParticipationQuestionnaire = _tmp_1 != 0;
            final CustomerRecordParticipationConsentModel _tmpParticipationConsent;
            // Each record's consent follows the same all-NULL-means-absent rule as every other
            // reader in this class.
            if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId) && _cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation) && _cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
              _tmpParticipationConsent = null;
            } else {
              final String _tmpParticipationQuestionnaireDownloadURI;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI)) {
                _tmpParticipationQuestionnaireDownloadURI = null;
              } else {
                _tmpParticipationQuestionnaireDownloadURI = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireDownloadURI);
              }
              final String _tmpParticipationQuestionnaireExternalFormUrl;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl)) {
                _tmpParticipationQuestionnaireExternalFormUrl = null;
              } else {
                _tmpParticipationQuestionnaireExternalFormUrl = _cursor.getString(_cursorIndexOfParticipationConsentParticipationQuestionnaireExternalFormUrl);
              }
              final EncodedArray<ParticipationWaiverConsentModel> _tmpParticipationWaiverConsent;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverConsent);
              }
              _tmpParticipationWaiverConsent = __encodedArrayConverter.toEnvodedArrayParticipationWaiverConsentModel(_tmp_2);
              final Long _tmpParticipationWaiverConsentRequiredId;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId)) {
                _tmpParticipationWaiverConsentRequiredId = null;
              } else {
                _tmpParticipationWaiverConsentRequiredId = _cursor.getLong(_cursorIndexOfParticipationConsentParticipationWaiverConsentRequiredId);
              }
              final Boolean _tmpPersonalInformationRequired;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentPersonalInformationRequired)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfParticipationConsentPersonalInformationRequired);
              }
              _tmpPersonalInformationRequired = _tmp_3 == null ? null : _tmp_3 != 0;
              final String _tmpParticipationWaiverAdditionalInformation;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation)) {
                _tmpParticipationWaiverAdditionalInformation = null;
              } else {
                _tmpParticipationWaiverAdditionalInformation = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformation);
              }
              final String _tmpParticipationWaiverAdditionalInformationTitle;
              if (_cursor.isNull(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle)) {
                _tmpParticipationWaiverAdditionalInformationTitle = null;
              } else {
                _tmpParticipationWaiverAdditionalInformationTitle = _cursor.getString(_cursorIndexOfParticipationConsentParticipationWaiverAdditionalInformationTitle);
              }
              _tmpParticipationConsent = new CustomerRecordParticipationConsentModel(_tmpParticipationQuestionnaireDownloadURI,_tmpParticipationQuestionnaireExternalFormUrl,_tmpParticipationWaiverConsent,_tmpParticipationWaiverConsentRequiredId,_tmpPersonalInformationRequired,_tmpParticipationWaiverAdditionalInformation,_tmpParticipationWaiverAdditionalInformationTitle);
            }
            _item_2 = new CustomerRecordModel(_tmpId,_tmpCreated,_tmpUpdated,_tmpObjectScope,_tmpGcStatus,_tmpVisibility,_tmpCustomerId,_tmpCustomerType,_tmpProviderId,_tmpEmailAddress,_tmpTelephone,_tmpDob,_tmpEmergencyName,_tmpEmergencyRelationship,_tmpEmergencyTelephone,_tmpEmergencyEmailAddress,_tmpParticipationExternalForm,_tmpParticipationQuestionnaire,_tmpParticipationConsent);
            // No ORDER BY is given, so the emitted order is not tied to the order of userIds.
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement built from the id list keeps all its bound ids until the Callable is garbage
      // collected; each call to getProviderCustomerRecordFlow builds its own statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room asks the DAO which type converter classes must be supplied to the database builder. This
  // DAO needs none, because its only converter is created at field initialization.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
