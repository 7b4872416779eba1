package item;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared statement of the DAOs, picked by kind: 28 deletes a system's alerts.
 */
public final class ItemQueryFactory extends SharedSQLiteStatement {
    public final int kind;

    public ItemQueryFactory(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 28:
                return "DELETE FROM alert WHERE system_code = ?";
            default:
                throw new IllegalArgumentException("No statement of kind " + kind);
        }
    }
}
