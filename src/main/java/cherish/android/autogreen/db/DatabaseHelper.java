/*
 * Opens the autogreen.db SQLite database through ORMLite and creates the message and bluetooth
 * record tables. On a version change it drops both tables and recreates them, which discards all
 * stored rows. It also hands out one MessageDao and one BluetoothRecordDao per helper, each built
 * on first request and sharing this helper's connection.
 */
package cherish.android.autogreen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tordavia.android2.base.util.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public final class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Raising this number makes onUpgrade run on the next open, which wipes both tables.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "autogreen.db";
    private MessageDao mMessageDao;
    private BluetoothRecordDao mBluetoothRecordDao;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            //此处新增表
            TableUtils.createTableIfNotExists(connectionSource, MessageBean.class);
            TableUtils.createTableIfNotExists(connectionSource, BluetoothRecordBean.class);
            // Success is logged at error level.
            LogUtils.e(TAG, "Table created successfully");
        } catch (SQLException e) {
            // A creation failure is only logged, and the open still continues.
            LogUtils.e(TAG, "Unable to create tables \n" + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            //此处先删除表
            TableUtils.dropTable(connectionSource, MessageBean.class, true);
            // Passing true ignores errors such as a missing table, so the drop does not abort
            // before onCreate recreates the tables.
            TableUtils.dropTable(connectionSource, BluetoothRecordBean.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            LogUtils.e(TAG, String.format(
                    "Unable to upgrade database from version %d to new %d\n%s", oldVersion, newVersion, e.getMessage()));
        }
    }

    /**
     * Built lazily on the first call and then reused for the life of this helper.
     */
    public MessageDao getMessageDao() {
        if (mMessageDao == null) {
            mMessageDao = new MessageDao(this);
        }
        return mMessageDao;
    }

    /**
     * Cached the same way as the message DAO.
     */
    public BluetoothRecordDao getBluetoothRecordDao() {
        if (mBluetoothRecordDao == null) {
            mBluetoothRecordDao = new BluetoothRecordDao(this);
        }
        return mBluetoothRecordDao;
    }
}
