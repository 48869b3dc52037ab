package os.android.im.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates family_message for databases still at version 1. Column names, types and NOT NULL flags
 * must match OSIMObriNexEntity, or Room's schema check fails after migrating. mention is
 * added in the next step.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
CREATE TABLE IF NOT EXISTS family_message (
    id TEXT PRIMARY KEY NOT NULL,
    messageId TEXT,
    localId TEXT,
    seq INTEGER,
    userId TEXT,
    sessionId TEXT,
    groupId TEXT,
    `from` TEXT,
    `to` TEXT,
    createTime INTEGER NOT NULL,
    sendTime INTEGER NOT NULL,
    status INTEGER,
    type INTEGER NOT NULL,
    sessionType INTEGER,
    contentType INTEGER,
    content TEXT,
    upgrade INTEGER NOT NULL,
    extra TEXT
)
        """.trimIndent())
    }
}

/**
 * Rows that already exist get mention = NULL, which matches the entity's nullable String.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            ALTER TABLE family_message 
            ADD COLUMN mention TEXT DEFAULT NULL
            """)
    }
}

/**
 * 数据库版本 3 -> 4 的迁移脚本
 * 为消息表和会话表创建索引。
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    // IF NOT EXISTS makes each statement a no-op when the index is already present. In composite
    // indexes only a leftmost prefix helps. For example, (userId, sessionId, createTime) serves a
    // filter on userId and sessionId that is ordered by createTime, but not a filter on sessionId
    // alone.
    override fun migrate(database: SupportSQLiteDatabase) {
        // ==========================================
        // 1. 消息表 (Message) 索引
        // ==========================================
        
        // messageId 和 localId 的单列索引
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS idx_message_id 
            ON Message(messageId)
        """)
        
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS idx_message_local_id 
            ON Message(localId)
        """)
        
        // 复合索引：按用户、会话和创建时间查询消息
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS idx_message_user_session_time 
            ON Message(userId, sessionId, createTime)
        """)
        
        // 复合索引：未读消息相关查询
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS idx_message_unread 
            ON Message(sessionId, userId, createTime, `from`, contentType)
        """)

        // ==========================================
        // 2. 会话表 (Session) 索引
        // ==========================================
        
        // 唯一索引：会话ID与用户ID组合
        database.execSQL("""
            CREATE UNIQUE INDEX IF NOT EXISTS idx_session_primary 
            ON Session(sessionId, userId)
        """)
        
        // 复合索引：会话列表查询，包含 type、最后消息时间和置顶字段
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS idx_session_list 
            ON Session(userId, type, lastTime, topping)
        """)
        
        // 复合索引：未读会话相关查询，包含最后消息时间和最后已读时间
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS idx_session_unread 
            ON Session(userId, lastTime, lastReadTime, type)
        """)
    }
}

/**
 * 数据库迁移：版本 4 -> 5
 * 变更描述：在 Session 表中添加 deepChat 字段
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    // Session rows that already exist read back with deepChat = NULL.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 添加 deepChat 字段（TEXT 类型，可为 NULL）
        database.execSQL(
            "ALTER TABLE Session ADD COLUMN deepChat TEXT DEFAULT NULL"
        )
    }
}
