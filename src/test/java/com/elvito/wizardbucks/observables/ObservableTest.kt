/*
 * Pins down Observable's delivery rules. Observers run in subscription order, a second unsubscribe
 * is harmless, and an observer may unsubscribe itself during emit without disturbing the others in
 * the same emit.
 */
package com.elvito.wizardbucks.observables

import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableTest {
    @Test
    fun emitsInOrderUntilUnsubscribed() {
        val observable = Observable()
        val told = mutableListOf<String>()
        val first = observable.subscribe { told += "first" }
        observable.subscribe { told += "second" }

        observable.emit()
        first.unsubscribe()
        // A repeated unsubscribe must neither throw nor remove any other observer.
        first.unsubscribe()
        observable.emit()

        assertEquals(listOf("first", "second", "second"), told)
    }

    @Test
    fun observerMayUnsubscribeWhileBeingNotified() {
        val observable = Observable()
        val told = mutableListOf<String>()
        // lateinit lets the observer's own body refer to the subscription it is part of.
        lateinit var once: Observer
        once = observable.subscribe {
            told += "once"
            // Unsubscribing mid-emit still lets "always" run in this emit and drops "once" from
            // the next.
            once.unsubscribe()
        }
        observable.subscribe { told += "always" }

        observable.emit()
        observable.emit()

        assertEquals(listOf("once", "always", "always"), told)
    }
}
