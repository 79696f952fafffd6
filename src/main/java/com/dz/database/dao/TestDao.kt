/*
 * Provides one shared DAO over the EmptyBean box on top of BaseDao. It offers a table observer for
 * all rows and a query whose only condition is id equal to Long.MIN_VALUE.
 */
package com.dz.database.dao

import com.dz.data.module.database.observer.TableObserver
import com.dz.database.BaseDao
import com.dz.database.bean.EmptyBean
import com.dz.database.bean.EmptyBean_
import io.objectbox.query.Query

class TestDao private constructor() : BaseDao<EmptyBean>() {
    companion object {
        // Lazily created on first access
        private var _instance: TestDao? = null
            get() {
                if (field == null) {
                    field = TestDao()
                }
                return field
            }

        /**
         * This is read once when the companion initializes, so the getter above creates the
         * TestDao then, and every later access returns that same object.
         */
        internal val instance: TestDao = _instance!!
    }

    /**
     * Builds an unfiltered query over the whole box and wraps it in BaseDao's observer.
     */
    fun allObserver(): TableObserver<EmptyBean> {
        val query = box.query().build()
        return observer(query)
    }

    override fun impossibleQuery(): Query<EmptyBean> {
        return box.query(EmptyBean_.id.equal(Long.MIN_VALUE)).build()
    }
}
