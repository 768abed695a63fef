/*
 * Keeps one shared DataRepositoryManager, whose HTTP and local repositories are created once and
 * read by every presenter. initDataRepository only calls AppDatabase.getInstance with the given
 * context.
 */
package com.obsalia.nahuobao.basic.data

import android.content.Context
import com.obsalia.repohttpapi.HttpRepository
import com.obsalia.repolocalapi.AppDatabase
import com.obsalia.repolocalapi.LocalRepository

/**
 * 功能：仓库管理者
 */
class DataRepositoryManager private constructor() {

    val httpRepository = HttpRepository()
    val localRepository = LocalRepository()

    companion object {

        @Volatile
        private var instance: DataRepositoryManager? = null

        // The first null check avoids locking once the instance exists. The second check, made
        // inside the lock, stops two threads that both saw null from each building a manager.
        fun getInstance(): DataRepositoryManager? {
            if (instance == null) {
                synchronized(DataRepositoryManager::class.java) {
                    if (instance == null) {
                        instance = DataRepositoryManager()
                    }
                }
            }
            return instance
        }

        fun initDataRepository(context: Context?) {
            //初始化本地数据库
            AppDatabase.getInstance(context)
        }
    }
}
