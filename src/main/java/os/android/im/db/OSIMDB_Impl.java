/*
 * Room database implementation for the Message, Session and family_message tables.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops the tables and checks the
 * on-disk schema against expected column and index lists. The same delegate forwards Room's
 * lifecycle events to registered callbacks; onOpen must store the database and start the
 * invalidation tracker before those callbacks run. clearAllTables empties all three tables in one
 * transaction, then checkpoints and compacts the file. Each DAO getter returns a single lazily
 * created instance per database object.
 */
package os.android.im.db;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obrinex.db.MessageDao;
import obrinex.db.MessageDaoImpl;
import obrinex.db.ObriNexDao;
import obrinex.db.ObriNexDaoImpl;
import obrinex.db.SessionDao;
import obrinex.db.SessionDaoImpl;

/**
 * Room's implementation of OSIMDB (schema version 5): the Message, Session and family_message
 * tables, their indexes, schema validation and the three DAOs, each built once on first use.
 */
public final class OSIMDB_Impl extends OSIMDB {
    /**
     * Written into room_master_table on create and passed to RoomOpenHelper, which compares it
     * with the stored value when the file is opened.
     */
    private static final String IDENTITY_HASH = "6f1c2a9e4b7d3058a1e2c4f6b8d0e3a7";

    /**
     * Volatile so that the unlocked null check in each getter sees a fully built DAO created by
     * another thread.
     */
    private volatile MessageDao _messageDao;
    private volatile SessionDao _sessionDao;
    private volatile ObriNexDao _obriNexDao;

    // event 0: destructive migration, 1: created, 2: opened.
    private void notifyCallbacks(SupportSQLiteDatabase db, int event) {
        if (mCallbacks == null) {
            return;
        }
        for (RoomDatabase.Callback callback : mCallbacks) {
            if (event == 0) callback.onDestructiveMigration(db);
            else if (event == 1) callback.onCreate(db);
            else callback.onOpen(db);
        }
    }

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // 5 is the schema version that RoomOpenHelper compares with the version stored in the
        // file.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL flags here must match the arrays in
                // onValidateSchema, or the open fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `messageId` TEXT, `localId` TEXT, `seq` INTEGER, `userId` TEXT, `sessionId` TEXT, `groupId` TEXT, `from` TEXT, `to` TEXT, `createTime` INTEGER NOT NULL, `status` INTEGER, `type` INTEGER NOT NULL, `sessionType` INTEGER, `contentType` INTEGER, `content` TEXT, `upgrade` INTEGER NOT NULL, `extra` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_message_id` ON `Message` (`messageId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_message_local_id` ON `Message` (`localId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_message_user_session_time` ON `Message` (`userId`, `sessionId`, `createTime`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_message_unread` ON `Message` (`sessionId`, `userId`, `createTime`, `from`, `contentType`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` TEXT NOT NULL, `sessionId` TEXT, `type` INTEGER, `intimacy` REAL, `userId` TEXT, `to` TEXT, `toInfo` TEXT, `lastTime` INTEGER NOT NULL, `lastMessageId` TEXT, `lastReadTime` INTEGER NOT NULL, `topping` INTEGER, `deepChat` TEXT, PRIMARY KEY(`id`))");
                // Two rows with the same non-null sessionId and userId cannot coexist.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_session_primary` ON `Session` (`sessionId`, `userId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_session_list` ON `Session` (`userId`, `type`, `lastTime`, `topping`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_session_unread` ON `Session` (`userId`, `lastTime`, `lastReadTime`, `type`)");
                // family_message gets no indexes, and its validation below expects none.
                db.execSQL("CREATE TABLE IF NOT EXISTS `family_message` (`id` TEXT NOT NULL, `messageId` TEXT, `localId` TEXT, `seq` INTEGER, `userId` TEXT, `sessionId` TEXT, `groupId` TEXT, `from` TEXT, `to` TEXT, `createTime` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL, `status` INTEGER, `type` INTEGER NOT NULL, `sessionType` INTEGER, `contentType` INTEGER, `content` TEXT, `upgrade` INTEGER NOT NULL, `extra` TEXT, `mention` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single hash row even if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Message`");
                db.execSQL("DROP TABLE IF EXISTS `Session`");
                db.execSQL("DROP TABLE IF EXISTS `family_message`");
                // Callbacks hear of the destructive migration only after the tables are gone.
                notifyCallbacks(db, 0);
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                notifyCallbacks(db, 1);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The database is stored and the tracker initialised before any onOpen callback.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                notifyCallbacks(db, 2);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Each table is described as (name, affinity, notNull) triples, with notNull as
                // "1" or "0" and the first column as the primary key, which is the layout validate
                // reads.
                String[] message = {"id", "TEXT", "1", "messageId", "TEXT", "0", "localId", "TEXT", "0", "seq", "INTEGER", "0", "userId", "TEXT", "0", "sessionId", "TEXT", "0", "groupId", "TEXT", "0", "from", "TEXT", "0", "to", "TEXT", "0", "createTime", "INTEGER", "1", "status", "INTEGER", "0", "type", "INTEGER", "1", "sessionType", "INTEGER", "0", "contentType", "INTEGER", "0", "content", "TEXT", "0", "upgrade", "INTEGER", "1", "extra", "TEXT", "0"};
                HashSet<TableInfo.Index> messageIndices = new HashSet<>(4);
                messageIndices.add(index("idx_message_id", false, "messageId"));
                messageIndices.add(index("idx_message_local_id", false, "localId"));
                messageIndices.add(index("idx_message_user_session_time", false, "userId", "sessionId", "createTime"));
                messageIndices.add(index("idx_message_unread", false, "sessionId", "userId", "createTime", "from", "contentType"));
                String[] session = {"id", "TEXT", "1", "sessionId", "TEXT", "0", "type", "INTEGER", "0", "intimacy", "REAL", "0", "userId", "TEXT", "0", "to", "TEXT", "0", "toInfo", "TEXT", "0", "lastTime", "INTEGER", "1", "lastMessageId", "TEXT", "0", "lastReadTime", "INTEGER", "1", "topping", "INTEGER", "0", "deepChat", "TEXT", "0"};
                HashSet<TableInfo.Index> sessionIndices = new HashSet<>(3);
                sessionIndices.add(index("idx_session_primary", true, "sessionId", "userId"));
                sessionIndices.add(index("idx_session_list", false, "userId", "type", "lastTime", "topping"));
                sessionIndices.add(index("idx_session_unread", false, "userId", "lastTime", "lastReadTime", "type"));
                String[] family = {"id", "TEXT", "1", "messageId", "TEXT", "0", "localId", "TEXT", "0", "seq", "INTEGER", "0", "userId", "TEXT", "0", "sessionId", "TEXT", "0", "groupId", "TEXT", "0", "from", "TEXT", "0", "to", "TEXT", "0", "createTime", "INTEGER", "1", "sendTime", "INTEGER", "1", "status", "INTEGER", "0", "type", "INTEGER", "1", "sessionType", "INTEGER", "0", "contentType", "INTEGER", "0", "content", "TEXT", "0", "upgrade", "INTEGER", "1", "extra", "TEXT", "0", "mention", "TEXT", "0"};
                // Tables are checked in turn and the first mismatch is returned; later tables are
                // then not checked.
                RoomOpenHelper.ValidationResult result = validate(db, "Message", "os.android.im.db.table.OSIMMessageTable", message, messageIndices);
                if (result.isValid) result = validate(db, "Session", "os.android.im.db.table.OSIMSessionTable", session, sessionIndices);
                if (result.isValid) result = validate(db, "family_message", "os.android.im.db.table.OSIMObriNexEntity", family, new HashSet<>(0));
                return result;
            }
        }, IDENTITY_HASH, "b3f0d7c95e2a41688c1e0f4a2d6b9e15");
        // Builds the platform open helper with this RoomOpenHelper as its callback, so create,
        // upgrade and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    private static TableInfo.Index index(String name, boolean unique, String... columns) {
        String[] orders = new String[columns.length];
        // Every index column is ascending, matching CREATE INDEX statements that give no order.
        Arrays.fill(orders, "ASC");
        return new TableInfo.Index(name, unique, Arrays.asList(columns), Arrays.asList(orders));
    }

    /**
     * columns holds (name, affinity, notNull) triples; the first column is the primary key. Any
     * mismatch with the table on disk rejects the open with the Expected/Found text.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String entity, String[] columns, Set<TableInfo.Index> indices) {
        // Example: the Message array has 51 entries, i.e. 17 triples, giving 17 columns. Only
        // "id", at i == 0, gets primary-key position 1; the others get 0.
        HashMap<String, TableInfo.Column> map = new HashMap<>(columns.length / 3);
        for (int i = 0; i < columns.length; i += 3) {
            map.put(columns[i], new TableInfo.Column(columns[i], columns[i + 1], columns[i + 2].equals("1"), i == 0 ? 1 : 0, null, 1));
        }
        // No foreign keys are expected. existing is read from the file's own schema and compared
        // with this description.
        TableInfo expected = new TableInfo(table, map, new HashSet<>(0), indices);
        TableInfo existing = TableInfo.read(db, table);
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // All three tables are observed; there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Message", "Session", "family_message");
    }

    @Override
    public final void clearAllTables() {
        // Blocking work, so it refuses to run on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All three deletes share one transaction, so either every table is emptied or, on
            // failure, none is.
            _db.execSQL("DELETE FROM `Message`");
            _db.execSQL("DELETE FROM `Session`");
            _db.execSQL("DELETE FROM `family_message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, copying WAL content back into the
            // main file before compacting.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while another
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // No DAO needs a type converter.
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        _typeConvertersMap.put(ObriNexDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs and no auto-migrations.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final MessageDao messageDao() {
        // Fast path without the lock once the DAO exists.
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            // Rechecked under the lock so that two threads racing past the first check build only
            // one DAO. sessionDao and obriNexDao follow the same pattern.
            if (_messageDao == null) {
                _messageDao = new MessageDaoImpl(this);
            }
            return _messageDao;
        }
    }

    @Override
    public final SessionDao sessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        }
        synchronized (this) {
            if (_sessionDao == null) {
                _sessionDao = new SessionDaoImpl(this);
            }
            return _sessionDao;
        }
    }

    @Override
    public final ObriNexDao obriNexDao() {
        if (_obriNexDao != null) {
            return _obriNexDao;
        }
        synchronized (this) {
            if (_obriNexDao == null) {
                _obriNexDao = new ObriNexDaoImpl(this);
            }
            return _obriNexDao;
        }
    }
}
