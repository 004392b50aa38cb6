/*
 * Handle returned by Observable.subscribe; calling unsubscribe removes it from that observable.
 */
package com.elvito.wizardbucks.observables

class Observer(private val observable: Observable, val onObserved: () -> Unit) {
    fun unsubscribe() {
        observable.unsubscribe(this)
    }
}
