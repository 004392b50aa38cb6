package com.elvito.wizardbucks.observables

/**
 * This is a lightweight observable similar to RxJava.
 *
 * Some benefits are that it is lightweight & minimal. It is not meant for concurrency
 *
 * A downside of it is that you will need to manually unsubscribe your subscriptions
 * if you wish to stop listening to the emitter.
 */
class Observable {
    private val observers = ArrayList<Observer>()

    /**
     * Notifies observers in subscription order. With no observers it does nothing.
     */
    fun emit() {
        // Iterate over a copy so observers may unsubscribe while being notified
        for (observer in observers.toList()) {
            observer.onObserved()
        }
    }

    /**
     * Each call creates a new Observer, so subscribing the same lambda twice gives two entries
     * that must be unsubscribed separately.
     */
    fun subscribe(onObserved: () -> Unit): Observer {
        val observer = Observer(this, onObserved)
        observers.add(observer)
        return observer
    }

    /**
     * Removes only the first matching entry. An observer that is unknown or already removed is
     * ignored.
     */
    fun unsubscribe(observer: Observer) {
        val index = observers.indexOf(observer)
        if (index >= 0) {
            observers.removeAt(index)
        }
    }
}
