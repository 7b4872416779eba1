package logs;

import A1.LogLocalDataSource;
import A1.MappingFlow;

import B.i;

import B1.ItemDao;
import B1.LogQueryCallable;

import E0.A_2;

import F4.h_2;

import M4.n_2;

import R4.W_2;

import br.com.misavan.chebibsismonitor.data.database.AppDatabase_Impl;

public final class LogSearcher {
    public final LogLocalDataSource logLocalDataSource;

    public LogSearcher(LogLocalDataSource logLocalDataSource) {
        h_2.e(logLocalDataSource, "logLocalDataSource");
        this.logLocalDataSource = logLocalDataSource;
    }

    public final MappingFlow searchLogs(String systemCode, String search) {
        h_2.e(systemCode, "systemCode");
        h_2.e(search, "search");
        int length = search.length();
        // Busca vazia ou só com espaços casa com qualquer valor
        String pattern = "%";
        if (length != 0 && !n_2.R(search)) {
            // For search "erro" the pattern becomes "%erro%", a substring match. A % or _ typed in
            // search is not escaped and acts as a LIKE wildcard.
            pattern = i.p("%", search, "%");
        }
        LogLocalDataSource logLocalDataSource = this.logLocalDataSource;
        logLocalDataSource.getClass();
        ItemDao dao = logLocalDataSource.b;

        dao.getClass();
        // The count 5 must equal the number of ? placeholders in the SQL.
        A_2 query = A_2.a("\n        SELECT l.system_code,\n            l.log_code,\n            l.log_date,\n            l.user_id,\n            l.description,\n            l.log_type,\n            l.log_info,\n            l.notification_type\n        FROM log l\n        WHERE l.system_code = ?\n          AND (l.description LIKE ? \n            OR l.log_info LIKE ?\n            OR l.log_type LIKE ?\n            OR l.user_id LIKE ?)\n        ORDER BY l.log_date DESC\n    ", 5);
        // Parameter 1 is an exact match, so results never mix systems.
        query.m(systemCode, 1);

        // Os parâmetros 2 a 5 recebem o mesmo padrão de busca
        for (int i = 2; i <= 5; i++) {
            if (pattern == null) query.l(i);
            else query.m(pattern, i);
        }

        // This must list every table the query reads, so changes to log produce new results.
        String[] tableNames = new String[]{"log"};

        LogQueryCallable callable = new LogQueryCallable(dao, query, 1);
        AppDatabase_Impl roomDatabase = (AppDatabase_Impl) dao.b;
        return new MappingFlow(W_2.k(g5.d_2.n(roomDatabase, tableNames, callable), logLocalDataSource.a), 0);
    }

}
