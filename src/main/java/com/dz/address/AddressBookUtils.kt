/*
 * Keeps the address book as one JSON list under a single MMKV key. Each change reads the whole
 * list, edits it in memory and writes the whole list back.
 */
package com.dz.address

import com.dz.data.mmkv.MMKVUtil
import com.dz.database.bean.AddressBookBean
import com.braravel.utils.GsonUtil

object AddressBookUtils {

    // 常量 MMKV
    const val MMKV_ADDRESS_BOOK_KEY = "MMKV_ADDRESS_BOOK_KEY"

    /**
     * 获取所有地址簿数据
     */
    fun getAddressBookList(): MutableList<AddressBookBean> {
        val json = MMKVUtil.getString(MMKV_ADDRESS_BOOK_KEY)
        // When gsonToList gives null, an empty mutable list is returned instead, so callers can
        // add to it.
        return GsonUtil.gsonToList(json, AddressBookBean::class.java) ?: mutableListOf()
    }

    /**
     * 更新地址
     * @param address 地址
     * @param addressName 新名字
     * @param originalAddressName 可选：旧名字
     */
    fun saveAddress(address: String, addressName: String, chain: String, originalAddressName: String? = null) {
        val newBean = AddressBookBean(addressName, chain, address, false)
        val list = getAddressBookList()

        // 核心逻辑：找索引。找到了就改，没找到就新增！
        val findIndex = list.indexOfFirst { it.name == originalAddressName }

        if (findIndex != -1) {
            list[findIndex] = newBean  // 存在 → 改
        } else {
            list.add(newBean)          // 不存在 → 新增
        }

        // 保存
        MMKVUtil.putString(MMKV_ADDRESS_BOOK_KEY, GsonUtil.toJson(list))
    }

    /**
     * 删除地址
     */
    fun deleteAddress(addressName: String): Boolean {
        val list = getAddressBookList()
        if (list.isEmpty()) return false

        // 1. 调用 removeIf，它会自动找到并删除所有匹配的元素
        val isDeleted = list.removeIf { it.name == addressName }

        // 2. 如果删除了元素，则需要更新存储
        if (isDeleted) {
            val json = GsonUtil.toJson(list)
            MMKVUtil.putString(MMKV_ADDRESS_BOOK_KEY, json)
        }

        return isDeleted
    }

}
