/*
 * Keeps one table-change subscription per DAO, each forwarding that DAO's table changes to its own
 * notifyObserver, and clears observers by tag across every DAO registered here.
 */
package com.dz.data.module.database

import com.dz.data.module.BaseModule
import com.dz.database.BaseDao
import com.dz.database.dao.TestDao
import java.util.concurrent.ConcurrentHashMap

class DatabaseModule : BaseModule {
    private val daoSubscriptions = ConcurrentHashMap<BaseDao<*>, Any>()


    fun clearObserver(tag: String) {
        daoSubscriptions.forEach {
            it.key.clearObserver(tag)
        }
    }


    fun <DAO : BaseDao<*>> registerDao(dao: DAO): DAO {
        if (!daoSubscriptions.containsKey(dao)) {
            // The subscription is created only the first time a DAO is seen, so calling this again
            // for the same DAO does not add a second one.
            daoSubscriptions[dao] = dao.observerTableChange { dao.notifyObserver(it) }
        }
        return dao
    }

    fun testDao(): TestDao {
        return TestDao.instance.apply {
            if (!daoSubscriptions.containsKey(this)) {
                daoSubscriptions[this] = observerTableChange { notifyObserver(it) }
            }
        }
    }


}
