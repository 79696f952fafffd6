// Stand-in for the gzuliyujiang wheel picker (not served): data of a three-level linked picker.
package com.github.gzuliyujiang.wheelpicker.contract

interface LinkageProvider {
    fun firstLevelVisible(): Boolean
    fun thirdLevelVisible(): Boolean
    fun provideFirstData(): List<*>
    fun linkageSecondData(firstIndex: Int): List<*>
    fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*>
    fun findFirstIndex(firstValue: Any?): Int
    fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int
    fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int
}
