/*
 * Abstract Room database with four DAO getters, built lazily in AppDatabase_Impl; getter names
 * differ from their DAO types, e.g. getLogDao returns a SystemDao.
 */
package br.com.misavan.chebibsismonitor.data.database;

import item.ItemDao;

import androidx.room.RoomDatabase;

import system.SystemDao;

import cashbalance.CashBalanceDao;

import schedule.ScheduleDao;

/**
 * Base configuração do banco de dados
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ItemDao getSystemDao();

    public abstract SystemDao getLogDao();

    public abstract CashBalanceDao getCashBalanceDao();

    public abstract ScheduleDao getAlertDao();
}
