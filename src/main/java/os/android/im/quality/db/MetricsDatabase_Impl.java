/*
 * Builds and opens the SQLite store behind MetricsDatabase, which holds one table,
 * message_metrics, keyed on localId and sid with three secondary indexes. createOpenHelper wraps a
 * delegate in RoomOpenHelper. On first open the delegate creates the table, indexes and master
 * row. On later opens it checks the live schema against the expected one. On every open it stores
 * the database handle, starts invalidation tracking and runs registered callbacks. The static
 * accessors give the anonymous delegate access to the inherited callback list and database field,
 * and clearAllTables empties the table off the main thread.
 */
package os.android.im.quality.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import converter.ChatBubbleCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MetricsDatabase_Impl extends MetricsDatabase {

    /**
     * The drop, create and open accessors all return the same mCallbacks list, so one registered
     * callback receives all three events.
     */
    public static List getCallbacksForDrop(MetricsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(MetricsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Stores the handle the delegate receives in onOpen into the inherited mDatabase field, so the
     * base class works with the database that was actually opened.
     */
    public static void setDatabase(MetricsDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(MetricsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Only message_metrics is tracked; both maps are empty, so no shadow tables or views are
        // watched.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "message_metrics");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The delegate reports schema version 1, which RoomOpenHelper compares with the version
        // stored in the file to choose between create, migrate or a plain open.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column names and types must match onValidateSchema below; every column is NOT
                // NULL, and the key puts localId first, then sid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message_metrics` (`sid` TEXT NOT NULL, `localId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `sessionType` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `content` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL, `ackTime` INTEGER NOT NULL, `arrivedTime` INTEGER NOT NULL, `arrivedAckTime` INTEGER NOT NULL, `currentStatus` INTEGER NOT NULL, `currentStatusName` TEXT NOT NULL, `statusHistory` TEXT NOT NULL, `error` TEXT NOT NULL, `errorCount` INTEGER NOT NULL, `retryHistory` TEXT NOT NULL, `lastRetryTime` INTEGER NOT NULL, `networkType` TEXT NOT NULL, `networkStrength` INTEGER NOT NULL, PRIMARY KEY(`localId`, `sid`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_metrics_createTime` ON `message_metrics` (`createTime`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_metrics_currentStatus` ON `message_metrics` (`currentStatus`)");
                // Because sid comes first in this composite index, SQLite can use it for filters
                // on sid alone or on sid with createTime, but not on createTime alone.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_metrics_sid_createTime` ON `message_metrics` (`sid`, `createTime`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity string that RoomOpenHelper reads back on open and
                // compares with the first string passed to its constructor. Changing one without
                // the other makes opening fail.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15b1aff856744171dde2aeefb0124629')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only message_metrics is dropped here. Each callback is then told about the
                // destructive migration, using the same db handle.
                db.execSQL("DROP TABLE IF EXISTS `message_metrics`");
                List callbacks = MetricsDatabase_Impl.getCallbacksForDrop(MetricsDatabase_Impl.this);
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                List callbacks = MetricsDatabase_Impl.getCallbacksForCreate(MetricsDatabase_Impl.this);
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                MetricsDatabase_Impl impl = MetricsDatabase_Impl.this;
                // The handle is stored and the tracker initialised before any callback runs, so
                // callbacks that use this database find it ready.
                MetricsDatabase_Impl.setDatabase(impl, db);
                impl.internalInitInvalidationTracker(db);
                List callbacks = MetricsDatabase_Impl.getCallbacksForOpen(impl);
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Runs before migrations to remove any FTS sync triggers the library tracks; this
                // schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Rebuilds the expected table description to compare with what is on disk. The
                // fourth Column argument is the column's position in the primary key, with 0
                // meaning not a key column: localId is 1 and sid is 2, matching PRIMARY
                // KEY(localId, sid).
                HashMap<String, TableInfo.Column> _columnsMessageMetrics = new HashMap<>(22);
                _columnsMessageMetrics.put("sid", new TableInfo.Column("sid", "TEXT", true, 2, null, 1));
                _columnsMessageMetrics.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, 1));
                _columnsMessageMetrics.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("ackTime", new TableInfo.Column("ackTime", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("arrivedTime", new TableInfo.Column("arrivedTime", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("arrivedAckTime", new TableInfo.Column("arrivedAckTime", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("currentStatus", new TableInfo.Column("currentStatus", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("currentStatusName", new TableInfo.Column("currentStatusName", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("statusHistory", new TableInfo.Column("statusHistory", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("errorCount", new TableInfo.Column("errorCount", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("retryHistory", new TableInfo.Column("retryHistory", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("lastRetryTime", new TableInfo.Column("lastRetryTime", "INTEGER", true, 0, null, 1));
                _columnsMessageMetrics.put("networkType", new TableInfo.Column("networkType", "TEXT", true, 0, null, 1));
                _columnsMessageMetrics.put("networkStrength", new TableInfo.Column("networkStrength", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMessageMetrics = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMessageMetrics = new HashSet<>(3);
                // Indexes are compared by name, uniqueness, columns and sort order. Changing an
                // index in the CREATE statements without updating these entries fails validation.
                _indicesMessageMetrics.add(new TableInfo.Index("index_message_metrics_createTime", false, Arrays.asList("createTime"), Arrays.asList("ASC")));
                _indicesMessageMetrics.add(new TableInfo.Index("index_message_metrics_currentStatus", false, Arrays.asList("currentStatus"), Arrays.asList("ASC")));
                _indicesMessageMetrics.add(new TableInfo.Index("index_message_metrics_sid_createTime", false, Arrays.asList("sid", "createTime"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoMessageMetrics = new TableInfo("message_metrics", _columnsMessageMetrics, _foreignKeysMessageMetrics, _indicesMessageMetrics);
                TableInfo _existingMessageMetrics = TableInfo.read(db, "message_metrics");
                // On a mismatch the result is false and the message carries both descriptions, so
                // RoomOpenHelper refuses the open instead of running against a different schema.
                if (!_infoMessageMetrics.equals(_existingMessageMetrics)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_metrics(os.android.im.quality.table.MessageMetricsEntity).\n Expected:\n" + _infoMessageMetrics + "\n Found:\n" + _existingMessageMetrics);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "15b1aff856744171dde2aeefb0124629", "1f0b37b362de7c1b013aed9d7b7fcd02");
        // The RoomOpenHelper is set as the SQLite callback, so the factory's helper sends create,
        // upgrade and open events into the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so an empty list is returned whatever specs are passed
        // in.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // ChatBubbleCache is listed with an empty list, so no type converter instances are
        // required for it when the database is built.
        _typeConvertersMap.put(ChatBubbleCache.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Deleting and vacuuming are blocking disk work, which is why the call is rejected on the
        // main thread.
        assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction, so a failure rolls it back; the finally block
            // ends the transaction in every case.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `message_metrics`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes pending pages into the
            // main file, and VACUUM then shrinks that file. VACUUM cannot run inside a
            // transaction, so it is skipped while the caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
