/*
 * Adapts a list of items, each a first-level label plus a map from second-level keys to
 * third-level strings, into the three-level wheel picker's LinkageProvider. Second-level data
 * follows the map's key order, and third-level data is the list stored under the chosen key. The
 * index lookups walk that same map order, so indices and data stay aligned. The find methods turn
 * a selected value back into an index and return 0 when nothing matches.
 */
package com.dz.ui

import com.blankj.utilcode.util.GsonUtils
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import org.json.JSONObject

class CustomLinkageProvider<T : CustomLinkageProvider.ItemProvider>(private val items: List<T>) : LinkageProvider {

    // 判断是否第一级存在
    override fun firstLevelVisible(): Boolean = items.isNotEmpty() && items[0].first.isNotEmpty()

    // 判断是否第三级存在
    override fun thirdLevelVisible(): Boolean = true

    // 第一级数据
    override fun provideFirstData(): List<String> = items.map { it.first }.toList()

    // 第二级数据
    override fun linkageSecondData(firstIndex: Int): List<String> {
        return items[firstIndex].date.keys.toMutableList()
    }

    // 第三级数据
    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<String> {
        // Takes the key at secondIndex and throws IndexOutOfBoundsException when secondIndex is
        // past the number of keys.
        val secondKey = linkageSecondData(firstIndex).filterIndexed { index, _ -> index == secondIndex }[0]
        return items[firstIndex].date[secondKey]?.toMutableList() ?: mutableListOf()
    }

    // 根据第一级数据项的值，动态获取该项在数组里的位置
    override fun findFirstIndex(firstValue: Any?): Int {
        // Serializes the value to JSON and keeps the text before the first space of its "first"
        // field, so "Beijing City" matches any label containing "Beijing". When several labels
        // match, the last one wins.
        val jsonObject = JSONObject(GsonUtils.toJson(firstValue))
        val first = jsonObject.optString("first").split(" ")[0]
        var index = 0
        items.filterIndexed { i, item ->
            val matched = item.first.contains(first)
            if (matched) index = i
            matched
        }
        return index
    }

    // 根据第二级数据项的值，动态获取该项在数组里的位置
    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        var index = 0
        items[firstIndex].date.toList().filterIndexed { i, pair ->
            val matched = pair.first == secondValue
            if (matched) index = i
            matched
        }
        return index
    }

    // 根据第三级数据项的值，动态获取该项在数组里的位置
    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        val second = items[firstIndex].date.toList()[secondIndex]
        var index = 0
        second.second.filterIndexed { i, s ->
            val matched = s == thirdValue
            if (matched) index = i
            matched
        }
        return index
    }

    open class ItemProvider(val first: String, val date: Map<String, List<String>>)
}
