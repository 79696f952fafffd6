/*
 * Fetches the latest version detail from the upgrade service on the view model's coroutine scope
 * and posts it once to observers as a one-shot event.
 */
package com.zaldatix.business.setting.vm

import androidx.lifecycle.viewModelScope
import com.zaldatix.business.setting.api.UpgradeApi
import com.zaldatix.business.setting.api.model.VersionDetail
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent
import kotlinx.coroutines.launch

open class AboutViewModel : BaseViewModel() {
    val upgradeVersionLiveData = SingleLiveEvent<VersionDetail?>()

    fun checkUpgrade(){
        viewModelScope.launch {
            try {
                val bean = UpgradeApi.service.upgradeVersion()
                upgradeVersionLiveData.postValue(bean)
            }catch (e:Throwable){
                upgradeVersionLiveData.postValue(null)
            }
        }
    }
}
