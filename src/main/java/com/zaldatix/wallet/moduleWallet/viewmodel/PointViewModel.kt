/*
 * Loads the device's total points and pages through point records by using lastId as a cursor.
 * Each call to getPointRecords sends the current lastId and posts only that page's records, so a
 * new page replaces the list instead of being added to it.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldatix.wallet.moduleWallet.model.api.PointRecord
import com.zaldatix.wallet.moduleWallet.model.api.PointRecordsBody
import com.zaldatix.wallet.moduleWallet.network.WalletApi
import com.braravel.base.BaseViewModel

import kotlinx.coroutines.launch

class PointViewModel : BaseViewModel() {

    private var lastId: Long = 0

    val pointRecordsLiveData = MutableLiveData<List<PointRecord>>()
    var totalPointLiveData = MutableLiveData<Int>()
    var hasNextPage = true

    fun getDevicePoint() {
        viewModelScope.launch {
            try {
                totalPointLiveData.postValue(WalletApi.service.getDevicePoints().points)
            } catch (e: Throwable) {
                // Any failure reports zero points.
                totalPointLiveData.postValue(0)
            }
        }
    }

    fun getPointRecords() {
        viewModelScope.launch {
            try {
                val result = WalletApi.service.getPointRecords(PointRecordsBody(lastId))
                // A missing hasRemain counts as no next page.
                hasNextPage = result.hasRemain ?: false
                if (hasNextPage) {
                    // The cursor only advances while more pages remain. A null lastId resets it to
                    // 0.
                    lastId = result.lastId ?: 0
                }
                pointRecordsLiveData.postValue(result.records)
            } catch (e: Throwable) {
                // Failure posts an empty list.
                pointRecordsLiveData.postValue(listOf())
            }
        }
    }

}
