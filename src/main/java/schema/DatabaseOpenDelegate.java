/*
 * Describes schema version 1 to Room's open helper: how to create and drop the four tables and how
 * to check an opened database against them. createAllTables and onValidateSchema spell out the
 * same columns separately, so a column change must be made in both, or a freshly created database
 * fails validation. Validation stops at the first table that differs.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import br.com.misavan.chebibsismonitor.data.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema of AppDatabase (version 1): creates, drops and validates the tables system, log,
 * cash_balance and alert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // Of system's columns, only last_log_date may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `system` (`code` TEXT NOT NULL, `url` TEXT NOT NULL, `user` TEXT NOT NULL, `password` TEXT NOT NULL, `name` TEXT NOT NULL, `last_log_code` INTEGER NOT NULL, `last_log_date` INTEGER, `current_occupation` INTEGER NOT NULL, `current_occupation_percentage` REAL NOT NULL, `main_cash_balance` REAL NOT NULL, `administrative_cash_balance` REAL NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // log and the next two tables have composite keys that begin with system_code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`system_code` TEXT NOT NULL, `log_code` INTEGER NOT NULL, `log_date` INTEGER, `user_id` TEXT, `description` TEXT, `log_type` TEXT, `log_info` TEXT, `notification_type` TEXT, PRIMARY KEY(`system_code`, `log_code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cash_balance` (`system_code` TEXT NOT NULL, `name` TEXT NOT NULL, `balance` REAL NOT NULL, PRIMARY KEY(`system_code`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `alert` (`system_code` TEXT NOT NULL, `title` TEXT NOT NULL, `keyword` TEXT NOT NULL, `alert_type` TEXT NOT NULL, `sound` TEXT NOT NULL, `sound_uri` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `alert_trigger` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`system_code`, `keyword`))");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // The drop order does not matter, since the created tables declare no foreign keys.
        db.execSQL("DROP TABLE IF EXISTS `system`");
        db.execSQL("DROP TABLE IF EXISTS `log`");
        db.execSQL("DROP TABLE IF EXISTS `cash_balance`");
        db.execSQL("DROP TABLE IF EXISTS `alert`");
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each entry is the table name followed by its columns. For example,
        // "log_code:INTEGER:1:2" is a non-null integer second in the primary key, and a position
        // of 0 means the column is not in the key.
        String[][] tables = {
            {"system", "code:TEXT:1:1", "url:TEXT:1:0", "user:TEXT:1:0", "password:TEXT:1:0", "name:TEXT:1:0", "last_log_code:INTEGER:1:0", "last_log_date:INTEGER:0:0", "current_occupation:INTEGER:1:0", "current_occupation_percentage:REAL:1:0", "main_cash_balance:REAL:1:0", "administrative_cash_balance:REAL:1:0", "position:INTEGER:1:0"},
            {"log", "system_code:TEXT:1:1", "log_code:INTEGER:1:2", "log_date:INTEGER:0:0", "user_id:TEXT:0:0", "description:TEXT:0:0", "log_type:TEXT:0:0", "log_info:TEXT:0:0", "notification_type:TEXT:0:0"},
            {"cash_balance", "system_code:TEXT:1:1", "name:TEXT:1:2", "balance:REAL:1:0"},
            {"alert", "system_code:TEXT:1:1", "title:TEXT:1:0", "keyword:TEXT:1:2", "alert_type:TEXT:1:0", "sound:TEXT:1:0", "sound_uri:TEXT:1:0", "vibrate:INTEGER:1:0", "alert_trigger:TEXT:1:0", "active:INTEGER:1:0"}
        };
        for (String[] table : tables) {
            // Sized one less than the entry because element 0 is the table name.
            final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(table.length - 1);
            for (int i = 1; i < table.length; i++) {
                // name:type:notNull:primaryKeyPosition
                String[] c = table[i].split(":");
                // notNull is true only for exactly "1". No default value is expected, and a
                // malformed entry throws on the split index or the parse.
                columns.put(c[0], new TableInfo.Column(c[0], c[1], c[2].equals("1"), Integer.parseInt(c[3]), null, TableInfo.CREATED_FROM_ENTITY));
            }
            // No foreign keys or indices are expected for any table.
            final TableInfo expected = new TableInfo(table[0], columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo existing = TableInfo.read(db, table[0]);
            if (!expected.equals(existing)) {
                // The message carries both descriptions so that the differing columns can be seen.
                return new RoomOpenHelper.ValidationResult(false, table[0] + "(" + table[0] + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
