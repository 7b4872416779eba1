package br.com.misavan.chebibsismonitor.data.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable

/*
 * The query and write bodies the hand-written DAO implementations share, as Room generates them
 * for each method: a pooled RoomSQLiteQuery read on the query executor, a compiled statement run in
 * a transaction on the transaction executor. Arguments bind as Long (Int, Long, Boolean), Double,
 * String or null.
 */

internal fun bindArgs(program: SupportSQLiteProgram, args: Array<out Any?>) =
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> program.bindNull(i + 1)
            is Int -> program.bindLong(i + 1, arg.toLong())
            is Long -> program.bindLong(i + 1, arg)
            is Boolean -> program.bindLong(i + 1, if (arg) 1L else 0L)
            is Double -> program.bindDouble(i + 1, arg)
            else -> program.bindString(i + 1, arg as String)
        }
    }

internal fun acquireQuery(sql: String, args: Array<out Any?>): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire(sql, args.size).also { bindArgs(it, args) }

internal suspend fun <T> roomQuery(db: RoomDatabase, sql: String, vararg args: Any?, read: (Cursor) -> T): T {
    val _statement = acquireQuery(sql, args)
    return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
        try {
            query(db, _statement, false, null).use(read)
        } finally {
            _statement.release()
        }
    })
}

internal suspend fun roomWrite(db: RoomDatabase, sql: String, vararg args: Any?) = roomInTransaction(db) {
    val _stmt = db.compileStatement(sql)
    bindArgs(_stmt, args)
    _stmt.executeUpdateDelete()
}

/** Runs block in a transaction on the transaction executor, as Room's generated inserts do. */
internal suspend fun roomInTransaction(db: RoomDatabase, block: () -> Unit) {
    CoroutinesRoom.execute(db, true, Callable {
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    })
}

internal fun <T> readList(cursor: Cursor, read: (Cursor) -> T): List<T> {
    val result = ArrayList<T>(cursor.count)
    while (cursor.moveToNext()) result.add(read(cursor))
    return result
}
