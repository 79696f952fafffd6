package com.zaldatix.business.discover.model

import com.dz.database.bean.DappItemBean

/**
 * Arguments are positional: id, url, name, icon, content must match Dapp's constructor order.
 */
fun DappItemBean.mapToDapp(): Dapp{
    return Dapp(this.getId(),this.getUrl(),this.getName(),this.getIcon(),this.getContent())
}
