package datastore

/**
 * What a data store's in-memory copy holds. version grows with each new value read, so a reader
 * can tell its start value from newer ones.
 */
sealed class State<out T>(val version: Int)

/** Nothing has been read yet. */
class NotInitialized<T> : State<T>(-1)

class ReadValue<T>(val value: T, version: Int) : State<T>(version)

/** The read failed; error is what it threw. */
class ReadFailure(version: Int, val error: Throwable) : State<Nothing>(version)

/** The store is closed: no value follows. */
class Closed<T>(val error: Throwable) : State<T>(Int.MAX_VALUE)
