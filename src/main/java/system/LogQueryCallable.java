package system;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.item.EntityRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query of the log DAO and reads its rows (system_code, log_code, log_date, user_id,
 * description, log_type, log_info, notification_type) as log records, as Room's generated
 * callables do. The query is kept for each run of the flow and released when this is collected.
 */
public final class LogQueryCallable implements Callable<List<EntityRecord>> {
    public final SystemDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public LogQueryCallable(SystemDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<EntityRecord> call() {
        final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            final List<EntityRecord> result = new ArrayList<EntityRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(SystemDao.readLog(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
