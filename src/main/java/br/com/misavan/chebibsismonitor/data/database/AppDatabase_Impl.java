/*
 * Concrete Room database behind AppDatabase. createOpenHelper builds the SQLite helper around a
 * RoomOpenHelper that wraps DatabaseOpenDelegate, and onDatabaseOpened keeps the connection and
 * starts the invalidation tracker over the tables system, log, cash_balance and alert. Each DAO
 * getter builds its DAO on first use under a lock on this database and caches it in a volatile
 * field, so callers share one instance per database. clearAllTables empties the same four tables
 * in one transaction, then compacts the file.
 */
package br.com.misavan.chebibsismonitor.data.database;

import item.ItemDao;
import item.ItemQueryFactory;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import system.SystemDao;

import alerts.AlertConfig;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import schema.DatabaseOpenDelegate;

import androidx.room.EntityInsertionAdapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cashbalance.CashBalanceDao;

import schedule.ScheduleDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Null until the matching getter first runs; volatile lets the unlocked first check see a
    // fully built DAO published by another thread.
    public volatile ItemDao _systemDao;
    public volatile SystemDao _logDao;
    public volatile CashBalanceDao _cashBalanceDao;
    public volatile ScheduleDao _alertDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The two fixed strings go to RoomOpenHelper, which checks them against what an existing
        // database file records about its schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DatabaseOpenDelegate(this), "44f614145f860284244716140fff3416", "94a791c312fe768aa549562c470b5263");
        final Context _context = configuration.context;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Four tables are observed, with no shadow or view tables; these names must stay in step
        // with the DELETEs in clearAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "system","log","cash_balance","alert");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread unless the database allows main-thread queries, since
        // the deletes and VACUUM below run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the whole clear back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `system`");
            _db.execSQL("DELETE FROM `log`");
            _db.execSQL("DELETE FROM `cash_balance`");
            _db.execSQL("DELETE FROM `alert`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and VACUUM shrink the file; VACUUM
            // cannot run inside a transaction, so it is skipped when this call was nested in an
            // outer transaction that is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the schema delegate once the database is open: keeps it and starts the tracker.
     */
    public final void onDatabaseOpened(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(SystemDao.class, Collections.emptyList());
        _typeConvertersMap.put(CashBalanceDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduleDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Returns a fresh empty set; together with getAutoMigrations below, this class declares no
        // auto-migrations.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final ItemDao getSystemDao() {
        if (_systemDao != null) {
            return _systemDao;
        } else {
            // Double-checked locking: the null test is repeated under the lock, so two threads
            // that both saw null still get the same ItemDao.
            synchronized(this) {
                if(_systemDao == null) {
                    _systemDao = new ItemDao(this);
                }
                return _systemDao;
            }
        }
    }

    @Override
    public final SystemDao getLogDao() {
        if (_logDao != null) {
            return _logDao;
        } else {
            synchronized(this) {
                if(_logDao == null) {
                    _logDao = new SystemDao(this);
                }
                return _logDao;
            }
        }
    }

    @Override
    public final CashBalanceDao getCashBalanceDao() {
        if (_cashBalanceDao != null) {
            return _cashBalanceDao;
        } else {
            synchronized(this) {
                if(_cashBalanceDao == null) {
                    _cashBalanceDao = new CashBalanceDao(this);
                }
                return _cashBalanceDao;
            }
        }
    }

    @Override
    public final ScheduleDao getAlertDao() {
        if (_alertDao != null) {
            return _alertDao;
        } else {
            synchronized(this) {
                if(_alertDao == null) {
                    // ScheduleDao is filled in field by field in a local variable and only then
                    // assigned to the volatile field, so no thread can get it half set up.
                    final ScheduleDao scheduleDao = new ScheduleDao();
                    scheduleDao.database = this;
                    scheduleDao.adapter = new EntityInsertionAdapter<AlertConfig>(this) {
                        @Override
                        protected String createQuery() {
                            // OR REPLACE makes an insert with an existing key overwrite that row
                            // instead of failing; ScheduleDao.bindAlert must fill the nine
                            // placeholders in this column order.
                            return "INSERT OR REPLACE INTO `alert` (`system_code`,`title`,`keyword`,`alert_type`,`sound`,`sound_uri`,`vibrate`,`alert_trigger`,`active`) VALUES (?,?,?,?,?,?,?,?,?)";
                        }

                        @Override
                        protected void bind(final SupportSQLiteStatement statement, final AlertConfig entity) {
                            ScheduleDao.bindAlert(statement, entity);
                        }
                    };
                    scheduleDao.queryFactory = new ItemQueryFactory(this, 28);
                    _alertDao = scheduleDao;
                }
                return _alertDao;
            }
        }
    }
}
