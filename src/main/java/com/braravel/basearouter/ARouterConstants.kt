/*
 * Collects the ARouter route paths, key strings, tab indexes and token filter types that modules
 * share, nested by module so callers write, for example,
 * ARouterConstants.WalletModule.Constants.SELECT_CHAIN. Every value lives in a companion object or
 * an enum, so nothing here holds state. The only logic is TokenFilterRule.compare, which tests one
 * field value against one string target with one Operator. The rule's triples and its MatchType
 * describe how several such tests combine, but compare reads neither and takes everything through
 * its parameters.
 */
package com.braravel.basearouter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

class ARouterConstants {
    /**
     * 业务模块路由路径
     */
    class Modules {
        /**
         * ModulesProviderManager builds each of these paths and casts the result to the matching
         * provider interface, so a path here must equal the one that module's provider is
         * registered under. ARouter takes the first segment as the group, so MAIN and
         * AppModule.MAIN_ACTIVITY share the app group.
         */
        companion object {
            const val MAIN = "/app/module"
            const val WALLET = "/wallet/module"
            const val DISCOVER = "/discover/module"
            const val EXCHANGE = "/exchange/module"
            const val DEFI = "/defi/module"
            const val SETTING = "/setting/module"
            const val CHAT = "/chat/module"
        }

        enum class BusinessTag {
            LOGIN, CONVERSATION, PROCESS, CONTACT, WORKBENCH, ME,
        }
    }

    class AppModule {
        companion object {
            const val MAIN_ACTIVITY = "/app/mainActivity"
        }

        class Constants {
            companion object {
                const val JUMP_TYPE_UNKNOWN: Int = -1
                const val JUMP_TYPE_PROCESS: Int = 2
                const val JUMP_EXTRA_KEY: String = "JUMP_EXTRA_KEY"
                const val JUMP_TYPE_KEY: String = "JUMP_TYPE_KEY"
            }
        }
    }

    class WalletModule {
        /**
         * 当前模块的常数类
         */
        class Constants {
            companion object {
                const val SELECT_TOKEN_RESULT = "SELECT_TOKEN_RESULT"
                const val SELECT_TOKEN_RESULT_TAG = "SELECT_TOKEN_RESULT_TAG"
                const val SELECT_TOKEN_RESULT_FILTER = "SELECT_TOKEN_RESULT_FILTER"
                const val SELECT_CHAIN = "SELECT_CHAIN"
                const val SELECT_CHAIN_RESULT = "SELECT_CHAIN_RESULT"
                const val SELECT_ADDRESS = "SELECT_ADDRESS"
                const val SELECT_ADDRESS_RESULT = "SELECT_ADDRESS_RESULT"
                const val GAS_SETTING_RESULT_DATA_KEY = "GAS_SETTING_RESULT_DATA_KEY"
            }
        }

        enum class Operator {
            EQUAL,          // ==
            NOT_EQUAL,      // !=
            GREATER_THAN,   // >
            LESS_THAN,      // <
            GREATER_OR_EQUAL,
            LESS_OR_EQUAL
        }

        /**
         * Parcelable so rules can be put in an Intent or Bundle; matchType defaults to ALL when
         * not given.
         */
        @Parcelize
        data class TokenFilterRule(
            val field: List<Triple<TokenFilterField, String, Operator>>,
            val matchType: MatchType = MatchType.ALL,
        ) : Parcelable {

            /** 如何判断多条规则的结果，是 ANY 还是 ALL */
            enum class MatchType {
                ANY, ALL,
            }

            enum class TokenFilterField(val fieldValue: String) {
                COIN_BALANCE(fieldValue = "balance"),
                COIN_SYMBOL(fieldValue = "symbol"),
                CHAIN_CHAIN(fieldValue = "chain");

                companion object {
                    /**
                     * Case-sensitive lookup of the first entry with that fieldValue: "balance"
                     * gives COIN_BALANCE, while "Balance" or an unknown string gives null.
                     */
                    fun fromValue(value: String): TokenFilterField? =
                        entries.find { it.fieldValue == value }
                }
            }

            /**
             * Returns false instead of throwing in every unsupported case: a BigDecimal against a
             * target that does not parse, a String with an ordering operator, or any other value
             * type such as Int or Double. A balance passed as a Double therefore matches nothing,
             * not even NOT_EQUAL.
             */
            fun compare(fieldValue: Any, op: Operator, target: String): Boolean {
                return when (fieldValue) {
                    is BigDecimal -> {
                        // A non-numeric target makes every operator false, so comparing 5 with
                        // "abc" using NOT_EQUAL gives false rather than true.
                        val targetNum = target.toBigDecimalOrNull() ?: return false
                        when (op) {
                            // EQUAL and NOT_EQUAL use compareTo, which ignores scale, so 1.0
                            // EQUALs 1.00. The ordering operators below use compareTo, so 1.0
                            // >= 1.00 is true.
                            Operator.EQUAL -> fieldValue.compareTo(targetNum) == 0
                            Operator.NOT_EQUAL -> fieldValue.compareTo(targetNum) != 0
                            Operator.GREATER_THAN -> fieldValue > targetNum
                            Operator.LESS_THAN -> fieldValue < targetNum
                            Operator.GREATER_OR_EQUAL -> fieldValue >= targetNum
                            Operator.LESS_OR_EQUAL -> fieldValue <= targetNum
                        }
                    }

                    is String -> when (op) {
                        // Exact, case-sensitive match, so "ETH" does not EQUAL "eth".
                        Operator.EQUAL -> fieldValue == target
                        Operator.NOT_EQUAL -> fieldValue != target
                        else -> false // 字符串不支持 > < 等
                    }

                    else -> false // 不支持的类型
                }
            }
        }
    }

    class MainModule {
        companion object {
            /**
             * Tab positions run consecutively from 0 to 4.
             */
            const val TAB_HOME: Int = 0
            const val TAB_CARD: Int = 1
            const val TAB_SWAP: Int = 2
            const val TAB_DEFI: Int = 3
            const val TAB_DISCOVER: Int = 4
        }
    }
}
