/*
 * Wraps a suspending block in a new suspend lambda that calls it and returns its result.
 */
package datastore

internal fun <R> suspendInvoker(block: suspend () -> R): suspend () -> R = { block() }
