/*
 * Provides one shared Room database, stored as "nhb_db", that holds the device table and exposes
 * it through DeviceDao. getInstance builds it lazily with double-checked locking, allows queries
 * on the main thread, and logs when the file is created and each time it opens.
 */
package com.obsalia.repolocalapi

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obsalia.repolocalapi.dao.DeviceDao
import com.obsalia.repolocalapi.entity.DeviceEntity

@Database(entities = [DeviceEntity::class], version = App.DATABASE_VERSION, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    // 声明操作
    abstract fun deviceDao(): DeviceDao

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads reading it on the
         * unlocked first check.
         */
        @Volatile
        private var instance: AppDatabase? = null

        // 获取数据库对象
        fun getInstance(context: Context?): AppDatabase? {
            // The first check skips locking once built; the second, inside synchronized, stops two
            // threads that both saw null from building two databases.
            if (null == instance) {
                synchronized(AppDatabase::class.java) {
                    if (null == instance) {
                        // context is dereferenced only on the first call; later calls return the
                        // cached instance even when passed null.
                        instance = Room.databaseBuilder(context!!, AppDatabase::class.java, "nhb_db")
                                .allowMainThreadQueries()
                                .addCallback(object :Callback(){
                                    override fun onCreate(db: SupportSQLiteDatabase) {
                                        super.onCreate(db)
                                        Log.d("room", "Room db onCreate")
                                    }

                                    override fun onOpen(db: SupportSQLiteDatabase) {
                                        super.onOpen(db)
                                        Log.d("room", "Room db onOpen")
                                    }
                                })
                                .build()
                    }
                }
            }
            return instance
        }
    }
}
