/*
 * Supplies three fixed groups of integer ids as read-only lists, one group per method.
 */
package com.melsarix.social.seriousIllness.status

object IllnessIdGroups {
    fun getFirstIds(): List<Int> {
        return listOf(1, 2)
    }

    fun getSecondIds(): List<Int> {
        return listOf(101, 102)
    }

    fun getThirdIds(): List<Int> {
        return listOf(201, 202, 203)
    }
}
