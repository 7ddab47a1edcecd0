package com.rennetia.quickcut

/**
 * A triple whose values can be changed in place, e.g. a title, its items and its checked state.
 */
data class MyTriple<A, B, C>(var first: A, var second: B, var third: C)
