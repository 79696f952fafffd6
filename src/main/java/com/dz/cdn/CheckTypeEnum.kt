/*
 * Names the three kinds of check: all, home and dapp.
 */
package com.dz.cdn

enum class CheckTypeEnum {
    TypeAll,
    TypeHome,
    TypeDapp,
}
