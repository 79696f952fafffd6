package com.dz.moduleExchange.page.detail

import android.os.Bundle
import com.dz.moduleExchange.databinding.ActivityExchangeDetailBinding
import com.braravel.base.BaseBindActivity
import com.braravel.base.BaseViewModel

class ExchangeDetailActivity :
    BaseBindActivity<BaseViewModel, ActivityExchangeDetailBinding>() {
    /**
     * No setup beyond what BaseBindActivity performs.
     */
    override fun init(savedInstanceState: Bundle?) {
    }
}
