/*
 * Declares the Room database over the message, session and family_message tables and exposes three
 * DAOs that Room implements. Version 5 equals the end version of MIGRATION_4_5, the last migration
 * shown, so any schema change needs a higher version and a new Migration.
 */
package os.android.im.db

import androidx.room.Database
import androidx.room.RoomDatabase
import obrinex.db.ObriNexDao
import obrinex.db.MessageDao
import obrinex.db.SessionDao
import os.android.im.db.table.OSIMObriNexEntity
import os.android.im.db.table.OSIMMessageTable
import os.android.im.db.table.OSIMSessionTable

/**
 * 数据库主文件
 * 负责管理所有数据库表（Entities）和数据访问（DAO）
 */
@Database(
    // 所有数据库表必须在这里注册
    entities = [
        // 消息表 - 存储所有消息数据
        OSIMMessageTable::class,
        // 会话表 - 存储会话信息
        OSIMSessionTable::class,
        // 家庭消息表
        OSIMObriNexEntity::class
    ],
    // 启用 schema 导出，生成数据库结构记录文件
    exportSchema = true,
    // 当前数据库版本，如果对表结构做了修改，需要升级版本号并提供 Migration
    version = 5
)

/**
 * 抽象类，继承自 RoomDatabase
 * Room 会自动实现这个类，我们只需要定义需要的方法
 */
abstract class OSIMDB : RoomDatabase() {
    abstract fun obriNexDao(): ObriNexDao
    abstract fun messageDao(): MessageDao
    abstract fun sessionDao(): SessionDao

}
