/*
 * MainActivity's view model, reusing AboutViewModel unchanged for checkUpgrade and
 * upgradeVersionLiveData.
 */
package com.zaldatix.wallet

import com.zaldatix.business.setting.vm.AboutViewModel

class MainViewModel : AboutViewModel()
