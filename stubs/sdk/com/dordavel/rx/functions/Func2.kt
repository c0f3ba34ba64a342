// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.rx.functions

fun interface Func2<T1, T2, R> {
    fun call(t1: T1, t2: T2): R
}
