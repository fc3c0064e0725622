/*
 * Supplies three fixed groups of integer ids as read-only lists, one group per method.
 */
package com.melsarix.social.seriousIllness.status

object IllnessIdGroups {
    val firstIds: List<Int> get() {
        return listOf(1, 2)
    }

    val secondIds: List<Int> get() {
        return listOf(101, 102)
    }

    val thirdIds: List<Int> get() {
        return listOf(201, 202, 203)
    }
}
