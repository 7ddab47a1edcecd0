/*
 * Mutable four-value data holder that prints as a parenthesised, comma-separated tuple.
 */
package com.rennetia.quickcut

data class MyFour<A, B, C, D>(var first: A, var second: B, var third: C, var fourth: D) {
    override fun toString(): String {
        return "($first, $second, $third, $fourth)"
    }
}
