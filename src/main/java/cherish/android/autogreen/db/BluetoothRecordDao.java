/*
 * Keeps bluetooth instruction records keyed by order. save looks up the newest row for the order
 * and inserts when none exists; otherwise it only rewrites the close time, and only when the
 * instruction function is nonzero. Reads use raw SQL on the helper's readable database, and writes
 * use the ORMLite RuntimeExceptionDao from the same DatabaseHelper. Query, update and delete
 * failures are logged and become null or false, while create failures surface as unchecked
 * exceptions.
 */
package cherish.android.autogreen.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordavia.android2.base.util.LogUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BluetoothRecordDao {
    private final String TAG = BluetoothRecordDao.class.getSimpleName();
    /**
     * RuntimeExceptionDao rethrows SQLException as an unchecked exception, so create in save is
     * not caught here.
     */
    private RuntimeExceptionDao<BluetoothRecordBean, Integer> mDbDao;
    private DatabaseHelper dbHelper;

    public BluetoothRecordDao(DatabaseHelper databaseHelper) {
        dbHelper = databaseHelper;
        mDbDao = dbHelper.getRuntimeExceptionDao(BluetoothRecordBean.class);
    }

    public RuntimeExceptionDao<BluetoothRecordBean, Integer> getDbDao() {
        return mDbDao;
    }

    /**
     * Example: with a row already stored for order 7, function 0 does nothing and function 1
     * updates the close time; with no row, both insert. getOrder_id is unboxed to int here, so the
     * order id must be set.
     */
    public void save(BluetoothRecordBean bluetoothRecordBean) {
        boolean hasOldRecord = false;

        BluetoothRecordBean oldRecord = getRecordByOrderId(bluetoothRecordBean.getOrder_id());
        if (null != oldRecord) {
            hasOldRecord = true;
        }

        if (bluetoothRecordBean.getInstruction_function() == 0) {
            if (!hasOldRecord) {
                getDbDao().create(bluetoothRecordBean);
            }
        } else {
            if (!hasOldRecord) {
                getDbDao().create(bluetoothRecordBean);
            } else {
                // The update matches every row with this order id, not only the newest, and its
                // boolean result is ignored.
                updateCloseTime(bluetoothRecordBean.getOrder_id(), bluetoothRecordBean.getInstruction_close_time());
            }
        }

    }

    /**
     * 更新结束时间
     */
    private boolean updateCloseTime(int orderId, String closeTime) {
        boolean flag = false;
        UpdateBuilder<BluetoothRecordBean, Integer> updateBuilder = getDbDao().updateBuilder();
        try {
            updateBuilder.updateColumnValue("instruction_close_time", closeTime)
                    .where().eq("order_id", orderId);
            // update returns the number of rows changed, and zero rows is reported as false.
            int result = updateBuilder.update();
            if (result > 0) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (SQLException e) {
            // On failure the flag stays false.
            LogUtils.e(TAG, e);
        }
        return flag;
    }


    /**
     * 根据orderid查记录
     *
     * @param orderId
     * @return
     */
    public BluetoothRecordBean getRecordByOrderId(int orderId) {
        // Rows are sorted by id descending, so the first one is the most recently inserted; null
        // is returned when nothing matches or the query fails before any row is read.
        final List<BluetoothRecordBean> resultList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] args;
            List<String> list = new ArrayList<>();
            list.add("" + orderId);
            // rawQuery takes its bind values as a String array, so the order id is passed as text.
            args = list.toArray(new String[list.size()]);

            // Cursor indexes below follow this select list's column order, so adding or reordering
            // columns means changing the getters too.
            String sql = "select id,order_id,car_num,user_id,instruction_function,instruction_open_time,instruction_close_time,bluetooth_name,lantitude,longtitude,create_time from bluetoothrecord where order_id=? order by id desc";
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    BluetoothRecordBean bean = new BluetoothRecordBean();
                    bean.setId(cursor.getInt(0));
                    bean.setOrder_id(cursor.getInt(1));
                    bean.setCar_num(cursor.getString(2));
                    bean.setUser_id(cursor.getInt(3));
                    bean.setInstruction_function(cursor.getInt(4));
                    bean.setInstruction_open_time(cursor.getString(5));
                    bean.setInstruction_close_time(cursor.getString(6));
                    bean.setBluetooth_name(cursor.getString(7));
                    bean.setLantitude(cursor.getDouble(8));
                    bean.setLongtitude(cursor.getDouble(9));
                    bean.setCreate_time(cursor.getLong(10));
                    resultList.add(bean);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            // The cursor is closed on both the success and failure paths.
            if (cursor != null)
                cursor.close();
        }
        if (resultList.size() == 0) {
            return null;
        } else {
            return resultList.get(0);
        }
    }

    /**
     * With no where clause, the delete builder clears the whole table. True means only that no
     * SQLException occurred, even if the table was already empty.
     */
    public boolean removeAll() {
        boolean flag;
        DeleteBuilder<BluetoothRecordBean, Integer> deleteBuilder = getDbDao().deleteBuilder();
        try {
            deleteBuilder.delete();
            flag = true;
        } catch (SQLException e) {
            LogUtils.e(TAG, e);
            flag = false;
        }
        return flag;
    }
}
