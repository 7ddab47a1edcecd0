package com.rennetia.quickcut

/**
 * A pair whose values can be changed in place, e.g. an item and its checked state.
 */
data class MyPair<A, B>(var first: A, var second: B)
