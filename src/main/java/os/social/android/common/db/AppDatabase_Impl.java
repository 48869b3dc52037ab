/*
 * Opens the app's Room database at schema version 2. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates the tables and Room's master table on first creation, drops them when
 * Room recreates the schema, and, on each open, records the database and starts invalidation
 * tracking. TABLES drives invalidation tracking, dropping and clearAllTables alike, so a table
 * added to CREATE must also be named there. The DAO getters share this object's monitor and create
 * each DAO on first use.
 */
package os.social.android.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.FamilyUserDao;
import app.database.FamilyUserDaoImpl;
import app.music.dao.MusicDao;
import app.music.dao.MusicDaoImpl;
import app.music.dao.PlaylistDao;
import app.music.dao.PlaylistDaoImpl;

/**
 * The implementation Room's compiler writes for AppDatabase (none runs here): the three tables of version 2 and
 * one DAO of each kind per database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Run in this order by createAllTables. family_user is keyed by its text userId; music and
     * play_list take autoincrement integer ids. Every column is NOT NULL, so inserting a null
     * value fails.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `family_user` (`userId` TEXT NOT NULL, `avatar` TEXT NOT NULL, `nickname` TEXT NOT NULL, "
                    + "`age` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `real` INTEGER NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, "
                    + "`createTime` INTEGER NOT NULL, `topUpTime` INTEGER NOT NULL, `hash` TEXT NOT NULL, `playList` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `play_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, "
                    + "`createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `itemCount` INTEGER NOT NULL)"};
    /**
     * Table names for invalidation tracking, DROP and DELETE; they must match the names created in
     * CREATE.
     */
    private static final String[] TABLES = {"family_user", "music", "play_list"};
    /**
     * Written into Room's master table when the tables are created, and passed to RoomOpenHelper
     * as both the identity hash and the legacy hash. Room checks the stored hash against it on
     * open and refuses a database whose hash differs.
     */
    private static final String HASH = "5f0c2b1d9a3e47c6b8d1e2f3a4b5c6d7";

    /**
     * Volatile so that a DAO published by one thread is seen fully built by another without taking
     * the lock.
     */
    private volatile FamilyUserDao familyUserDao;
    private volatile MusicDao musicDao;
    private volatile PlaylistDao playlistDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The version Room compares with the file's version to decide between creating, migrating
        // and opening as is.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
                // The master table and its hash row come after the app tables, so Room's open-time
                // hash check finds them.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Room calls this when it rebuilds the schema instead of migrating; DROP IF EXISTS
                // lets a table that is already missing pass.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stored before the tracker is set up, since tracking is initialised on this same
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, HASH, HASH);
        // The helper comes from the configured factory, under the configured name, with the Room
        // callback above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are notified by these table names after writes to them.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // The writable database is opened before the transaction, so a failure here happens before
        // any transaction begins.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this mark, endTransaction in finally rolls back every DELETE, so a failure
            // part way through clears no table.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public FamilyUserDao familyUserDao() {
        // Double-checked: the unlocked read skips the lock once the DAO exists, and the second
        // check inside the lock stops two racing threads from each building one.
        if (familyUserDao == null) {
            synchronized (this) {
                if (familyUserDao == null) familyUserDao = new FamilyUserDaoImpl(this);
            }
        }
        return familyUserDao;
    }

    @Override
    public MusicDao musicDao() {
        // Same locking as familyUserDao, on the same monitor.
        if (musicDao == null) {
            synchronized (this) {
                if (musicDao == null) musicDao = new MusicDaoImpl(this);
            }
        }
        return musicDao;
    }

    @Override
    public PlaylistDao playlistDao() {
        // Same locking as the other getters; the first caller creates the DAO and later callers
        // get that instance.
        if (playlistDao == null) {
            synchronized (this) {
                if (playlistDao == null) playlistDao = new PlaylistDaoImpl(this);
            }
        }
        return playlistDao;
    }
}
