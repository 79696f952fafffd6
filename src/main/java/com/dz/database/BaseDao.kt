/*
 * Generic ObjectBox data-access base: each concrete subclass names its entity as the generic
 * argument of BaseDao, and the box for that entity is found by reflection and found again once its
 * store has closed. Single-row and list reads and writes go straight to the box, while the query
 * helpers build ObjectBox queries, run them (optionally paged, limited to one row or to a time
 * window around now) and close them. Observers are stored by tag in a concurrent map;
 * notifyObserver sorts them by kind and makes each rerun its query and call back. Subclass
 * instances are cached one per class by getInstance.
 */
package com.dz.database

import androidx.lifecycle.asFlow
import com.dz.data.data.DataCenterObserver
import com.dz.data.module.database.observer.TableDynamicQueryObserver
import com.dz.data.module.database.observer.TableDynamicQueryVariantObserver
import com.dz.data.module.database.observer.TableObserver
import com.dz.data.module.database.observer.TableVariantObserver
import com.dz.database.bean.PageBean
import com.google.gson.Gson
import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.android.AndroidScheduler
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query
import io.objectbox.query.QueryCondition
import io.objectbox.reactive.DataSubscription
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

abstract class BaseDao<T> : CoroutineScope {
    // Resolved lazily from the entity type given as the generic argument of the subclass
    @Suppress("UNCHECKED_CAST")
    private var _box: Box<T>? = null
        get() {
            // A box of a store that ObjectBoxUtil.init has since closed is resolved again.
            return field?.takeIf { !it.store.isClosed } ?: run {
                // The runtime class's generic superclass must be a ParameterizedType whose first
                // argument is the entity class, so the concrete DAO has to extend BaseDao<Entity>
                // directly.
                val parameterized = javaClass.genericSuperclass
                val type = (parameterized as ParameterizedType).actualTypeArguments[0]
                field = ObjectBoxUtil.getBoxByClass(type as Class<Any>) as Box<T>
                // Reading the property again goes through this getter, which now finds the freshly
                // stored box with an open store and returns it.
                _box
            }
        }

    /**
     * The entity box of the current store.
     */
    val box: Box<T> get() = _box!!

    companion object {
        /**
         * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val DEFAULT_TIME_DIVIDER = 86400000L

        /**
         * One cached instance per DAO class; getInstance reads it without a lock first, then
         * checks again under the lock so that two threads cannot both construct one.
         */
        private val mSubInstanceMap = mutableMapOf<Class<*>, Any>()
        val mainScope = CoroutineScope(Dispatchers.Main)

        /** Hands the outcome of an async transaction (result, or the error it failed with) to the caller. */
        fun <R, E> handleAsyncResult(onResult: (R, E) -> Any?, result: R, error: E) {
            onResult(result, error)
        }

        internal inline fun <reified D : BaseDao<*>> getInstance(): D {
            (mSubInstanceMap[D::class.java] as? D)?.let {
                return it
            }
            synchronized(this) {
                mSubInstanceMap[D::class.java]?.let {
                    return it as D
                }
                // first throws NoSuchElementException when the subclass declares no parameterless
                // constructor.
                val constructor = (D::class.java).declaredConstructors
                val instance = constructor.first {
                    return@first it.parameterTypes.isEmpty()
                }.newInstance()
                mSubInstanceMap[D::class.java] = instance
                return instance as D
            }
        }
    }

    /**
     * Coroutines launched from a DAO, as in await, run on the Default dispatcher.
     */
    private val defaultScope = CoroutineScope(Dispatchers.Default)
    override val coroutineContext: CoroutineContext
        get() = defaultScope.coroutineContext

    val mGson by lazy {
        Gson()
    }

    private val observerMap = ConcurrentHashMap<String, DataCenterObserver<*>>()

    fun count(): Long {
        return box.count()
    }

    fun isEmpty(): Boolean {
        return box.isEmpty()
    }

    fun clear() {
        box.removeAll()
    }

    fun async(run: () -> Unit) {
        // The result callback ignores both the result and any error.
        ObjectBoxUtil.async({ run() }, { _, _ -> })
    }

    fun async(run: () -> Unit, onResult: (Unit?, Throwable?) -> Unit) {
        ObjectBoxUtil.async({ run() }, { result, error -> handleAsyncResult(onResult, result, error) })
    }

    fun await(run: () -> Unit) {
        // Returns at once; the block runs later in the DAO's Default scope, so the caller does not
        // wait for it.
        launch {
            ObjectBoxUtil.await(run)
        }
    }

    /**
     * A null bean returns -1 without touching the box; otherwise put returns the entity id,
     * inserting when the id is 0 and updating otherwise.
     */
    open fun updateOrInert(bean: T?): Long {
        bean ?: return -1
        return box.put(bean)
    }

    fun remove(bean: T?): Boolean {
        bean ?: return false
        return box.remove(bean)
    }


    open fun updateOrInsertList(list: List<T>?) {
        list ?: return
        box.put(list)
    }

    fun getByUid(uid: Long): T? {
        return box.get(uid)
    }

    fun getByUids(uids: LongArray): MutableList<T>? {
        return box.get(uids)
    }

    fun removeByUid(uid:Long):Boolean{
        return box.remove(uid)
    }

    fun removeByCondition(condition: QueryCondition<T>): Long {
        val query = box.query(condition).build()
        return removeByQuery(query)
    }

    fun removeByQuery(query: Query<T>): Long {
        return query.remove()
    }

    fun getQuery(condition:QueryCondition<T>):Query<T>{
        return box.query(condition).build()
    }

    /**
     * Subclasses supply a query for this entity; observerTableChange subscribes to it, so its
     * callback follows changes to the box rather than any rows it returns.
     */
    abstract fun impossibleQuery(): Query<T>

    fun <R> conditionDescFind(
        curBox: Box<R>,
        orderProperty: Property<R>? = null,
        condition: () -> QueryCondition<R>
    ): List<R> {
        val builder = curBox.query(condition())
        // With an order property the rows come newest-first by that property; without one they
        // come in the query's default order.
        return orderProperty?.let { builder.orderDesc(it).build().find() } ?: builder.build().find()
    }

    private fun <R> conditionDescQuery(
        curBox: Box<R>,
        orderProperty: Property<R>? = null,
        condition: () -> QueryCondition<R>
    ): Query<R> {
        val builder = curBox.query(condition())
        return orderProperty?.let { builder.orderDesc(it).build() } ?: builder.build()
    }

    // Restricts the condition to entries whose time lies within one day of now
    suspend fun dynamicTimeAndDescConditionFind(
        timeProperty: Property<T>,
        condition: () -> QueryCondition<T>
    ): List<T> {
        // Both bounds are fixed here: with now = 1,000,000,000 the range is 913,600,000 to
        // 1,086,400,000, a 48-hour window, and the results are sorted descending by the same time
        // property.
        val currentTimeMillis = System.currentTimeMillis()
        return conditionDescFind(box, timeProperty) {
            condition().and(
                timeProperty.between(
                    currentTimeMillis - DEFAULT_TIME_DIVIDER,
                    currentTimeMillis + DEFAULT_TIME_DIVIDER
                )
            )
        }
    }

    fun dynamicTimeAndDescConditionQuery(
        timeProperty: Property<T>,
        condition: () -> QueryCondition<T>
    ): Query<T> {
        // The window is baked into the built query, so reusing the returned query later still
        // filters around this moment, not the time of reuse.
        val currentTimeMillis = System.currentTimeMillis()
        return conditionDescQuery(box, timeProperty) {
            condition().and(
                timeProperty.between(
                    currentTimeMillis - DEFAULT_TIME_DIVIDER,
                    currentTimeMillis + DEFAULT_TIME_DIVIDER
                )
            )
        }
    }

    /**
     * Every path closes the query before returning, so the caller must not use it afterwards.
     */
    fun getQueryData(query: Query<T>, page: PageBean? = null, single: Boolean? = null): MutableList<T> {
        // In single mode the list holds at most one element, from findFirst, and any page is
        // ignored.
        if (single == true) {
            val list = mutableListOf<T>()
            query.findFirst()?.let {
                list.add(it)
            }
            query.close()
            return list
        }
        val data = if (null == page) {
            query.find()
        } else {
            // page.current is passed as the row offset and size as the limit, defaulting to 20:
            // current = 40, size = null returns rows 40 to 59.
            query.find(page.current, page.size ?: 20) ?: query.find()
        }
        query.close()
        return data
    }

    fun getQueryData(condition: QueryCondition<T>, single: Boolean? = null): MutableList<T> {
        return getQueryData(getQuery(condition), null, single)
    }

    fun getQueryCount(query:Query<T>):Long{
        // The query is closed right after counting, the same as in getQueryData.
        var count = query.count()
        query.close()
        return count
    }

    fun getQueryCount(condition:QueryCondition<T>):Long{
        return getQueryCount(getQuery(condition))
    }

    fun getAll(page: PageBean? = null): MutableList<T> {
        // With a page, the whole box is read with the same offset and limit rule as getQueryData;
        // without one, every entity is returned.
        return page?.let { box.query().build().find(page.current,page.size?: 20) } ?: box.all
    }

    /**
     * Without a query the live data follows every entity in the box.
     */
    fun getLiveData(query: Query<T>? = null): ObjectBoxLiveData<T> {
        return query?.let { q: Query<T> ->
            ObjectBoxLiveData(q)
        } ?: run {
            ObjectBoxLiveData(box.query().build())
        }
    }

    fun getLiveDataFlow(query: Query<T>? = null): Flow<List<T>> {
        return getLiveData(query).asFlow()
    }

    internal open fun observer(condition: QueryCondition<T>? = null): TableObserver<T> {
        // A null condition hands TableObserver a null query.
        return TableObserver(this, condition?.let { getQuery(it)})
    }

    internal open fun observer(query: Query<T>? = null): TableObserver<T> {
        return TableObserver(this, query)
    }

    /**
     * A second registration under the same tag replaces the first.
     */
    internal fun <T> registerObserver(tag: String, baseObserver: DataCenterObserver<T>) {
        observerMap[tag] = baseObserver
    }

    fun clearObserver(tag: String) {
        observerMap.remove(tag)
    }

    internal fun observerTableChange(onValues: (List<T>) -> Unit): DataSubscription {
        return privateObserver(filterQuery = impossibleQuery(), dataObserver = onValues)
    }

    private fun privateObserver(filterQuery: Query<T>? = null, dataObserver: (List<T>) -> Unit): DataSubscription {
        val refQuery = filterQuery ?: box.query().build()
        // Results are delivered on the Android main thread.
        return refQuery.subscribe().on(AndroidScheduler.mainThread()).observer { dataObserver(it) }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> notifyObserver(data: List<T>) {
        // Observers are first grouped by kind; one matching several kinds goes only into the first
        // matching branch of the when.
        val tableObservers = mutableListOf<TableObserver<T>>()
        val variantObservers = mutableListOf<TableVariantObserver<T, *>>()
        val dynamicQueryObservers = mutableListOf<TableDynamicQueryObserver<T>>()
        val dynamicQueryVariantObservers = mutableListOf<TableDynamicQueryVariantObserver<T, *>>()
        for (observer in observerMap.values) {
            when (observer) {
                is TableObserver<*> -> {
                    tableObservers.add(observer as TableObserver<T>)
                }
                is TableVariantObserver<*,*> -> {
                    variantObservers.add(observer as TableVariantObserver<T, *>)
                }
                is TableDynamicQueryObserver<*> -> {
                    dynamicQueryObservers.add(observer as TableDynamicQueryObserver<T>)
                }
                is TableDynamicQueryVariantObserver<*,*> -> {
                    dynamicQueryVariantObservers.add(observer as TableDynamicQueryVariantObserver<T, *>)
                }
            }
        }
        // Each table observer reruns its own query, and the groups are served in this order:
        // table, variant, dynamic query, dynamic query variant.
        for (observer in tableObservers) {
            observer.callbackData {
                observer.buildQuery().find()
            }
        }
        for (observer in variantObservers) {
            observer.callbackVariantData {
                observer.buildData()
            }
        }
        for (observer in dynamicQueryObservers) {
            observer.callbackData {
                observer.buildQuery().find()
            }
        }
        for (observer in dynamicQueryVariantObservers) {
            observer.callbackVariantData {
                observer.buildData()
            }
        }
    }
}
