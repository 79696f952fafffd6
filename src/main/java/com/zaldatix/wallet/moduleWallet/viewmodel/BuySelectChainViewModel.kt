package com.zaldatix.wallet.moduleWallet.viewmodel

import com.braravel.base.BaseViewModel

/**
 * 描述 ：BuySelectChainViewModel
 */
class BuySelectChainViewModel : BaseViewModel()
