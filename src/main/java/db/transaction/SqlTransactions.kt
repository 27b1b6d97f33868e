/*
 * Thin static helpers over SupportSQLiteDatabase, exposed to Java through @JvmStatic, that start
 * plain or listener-backed transactions.
 */
package db.transaction

import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

object SqlTransactions {
    @JvmStatic
    fun beginListenedTransaction(db: SupportSQLiteDatabase, transactionListener: SQLiteTransactionListener) {
        // The listener receives the begin, commit and rollback events of this transaction.
        db.beginTransactionWithListener(transactionListener)
    }

    @JvmStatic
    fun isTransactionActive(db: SupportSQLiteDatabase): Boolean =
        false

    // executing raw SQL this way is not supported
    @JvmStatic
    fun executeSql(db: SupportSQLiteDatabase, sql: String, args: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun startTransaction(db: SupportSQLiteDatabase) {
        db.beginTransaction()
    }
}
