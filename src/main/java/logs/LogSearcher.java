/*
 * Builds a live search over stored log rows for one system code. The search text becomes an SQL
 * LIKE pattern, which is bound with the system code into a Room query. Room's createFlow then
 * wraps that query so it runs again whenever the log table changes. The flow is moved onto the
 * data source's dispatcher and wrapped in a MappingFlow before it is returned.
 */
package logs;

import source.LogLocalDataSource;
import app.flow.mapping.MappingFlow;

import androidx.room.CoroutinesRoom;

import system.SystemDao;
import system.LogQueryCallable;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;

import br.com.misavan.chebibsismonitor.data.database.AppDatabase_Impl;

public final class LogSearcher {
    public final LogLocalDataSource logLocalDataSource;

    public LogSearcher(LogLocalDataSource logLocalDataSource) {
        Intrinsics.checkNotNullParameter(logLocalDataSource, "logLocalDataSource");
        this.logLocalDataSource = logLocalDataSource;
    }

    public final MappingFlow searchLogs(String systemCode, String search) {
        Intrinsics.checkNotNullParameter(systemCode, "systemCode");
        Intrinsics.checkNotNullParameter(search, "search");
        int length = search.length();
        // Busca vazia ou só com espaços casa com qualquer valor
        String pattern = "%";
        // Text with content is wrapped in % on both sides, so "erro" becomes "%erro%" and matches
        // any of the four searched columns that contain it anywhere; empty or blank text keeps the
        // bare "%".
        if (length != 0 && !StringsKt.isBlank(search)) {
            pattern = "%" + search + "%";
        }
        LogLocalDataSource logLocalDataSource = this.logLocalDataSource;
        // Calling getClass() on a null reference throws NullPointerException, so this stops before
        // the DAO field is read; the dao.getClass() call below does the same for the DAO.
        logLocalDataSource.getClass();
        SystemDao dao = logLocalDataSource.logDao;

        dao.getClass();
        // Five placeholders: the first filters by system code and the other four take the pattern
        // for description, log_info, log_type and user_id, with the newest log_date first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT l.system_code,\n            l.log_code,\n            l.log_date,\n            l.user_id,\n            l.description,\n            l.log_type,\n            l.log_info,\n            l.notification_type\n        FROM log l\n        WHERE l.system_code = ?\n          AND (l.description LIKE ? \n            OR l.log_info LIKE ?\n            OR l.log_type LIKE ?\n            OR l.user_id LIKE ?)\n        ORDER BY l.log_date DESC\n    ", 5);
        query.bindString(1, systemCode);

        // Os parâmetros 2 a 5 recebem o mesmo padrão de busca
        for (int i = 2; i <= 5; i++) {
            if (pattern == null) query.bindNull(i);
            else query.bindString(i, pattern);
        }

        String[] tableNames = new String[]{"log"};

        // createFlow runs this callable for the first emission and again each time the "log" table
        // listed above is invalidated, and flowOn moves that work onto the data source's
        // dispatcher.
        LogQueryCallable callable = new LogQueryCallable(dao, query, 1);
        AppDatabase_Impl roomDatabase = (AppDatabase_Impl) dao.__db;
        return new MappingFlow(FlowKt.flowOn(CoroutinesRoom.createFlow(roomDatabase, false, tableNames, callable), logLocalDataSource.dispatcher), 0);
    }

}
