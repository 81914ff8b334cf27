/*
 * Stores and queries message rows. Inserts go through ORMLite; marking messages read and deleting
 * them by id use ORMLite builders; counts and pages of messages use raw SQL on the helper's
 * readable database. The paged queries sort newest createTime first, with id breaking ties, and
 * pass from and max as SQLite's LIMIT offset and count. Failures are logged and reported as 0,
 * false, or an empty or partial list, except in save, which throws unchecked exceptions through
 * RuntimeExceptionDao.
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

public class MessageDao {
    private final String TAG = MessageDao.class.getSimpleName();
    private RuntimeExceptionDao<MessageBean, Integer> mDbDao;
    private DatabaseHelper dbHelper;

    public MessageDao(DatabaseHelper databaseHelper) {
        dbHelper = databaseHelper;
        mDbDao = dbHelper.getRuntimeExceptionDao(MessageBean.class);
    }

    public RuntimeExceptionDao<MessageBean, Integer> getDbDao() {
        return mDbDao;
    }

    public void save(MessageBean messageBean) {
        // There is no duplicate check, so each call inserts a new row.
        getDbDao().create(messageBean);
    }

    /**
     * Joins the types with a trailing comma: {3,5} gives "3,5," and null or empty gives "". The
     * caller closes the list with "0)", so 0 always ends up in the set.
     */
    private String createTypesIn(int[] types) {
        StringBuilder sbTypes = new StringBuilder();
        if (types != null) {
            for (int type : types) {
                sbTypes.append(type).append(",");
            }
        }
        return sbTypes.toString();
    }

    /**
     * 变更消息为已读
     */
    public boolean readMsg(List<Integer> msgIds) {
        // Returns true only when at least one row changed. For example, ids [4,9] where only
        // message 4 exists updates one row and returns true.
        boolean flag = true;
        UpdateBuilder<MessageBean, Integer> updateBuilder = getDbDao().updateBuilder();
        try {
            // read is written as a boolean here, while the raw queries below treat the column as 0
            // or 1 (read=0, getInt(6) > 0).
            updateBuilder.updateColumnValue("read", true)
                    .where().in("id", msgIds);
            int result = updateBuilder.update();
            if (result > 0) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, e);
            flag = false;
        }
        return flag;
    }

    /**
     * 统计未读消息总数
     *
     * @param userId
     * @return
     */
    public int countUnreadByUserAndNotType(int userId, int type) {
        int count = 0;
        Cursor cursor = null;
        try {
            String[] args;
            List<String> list = new ArrayList<>();
            list.add("" + userId);
            list.add("" + type);
            // The bind order must match the placeholders: owner first, then type.
            args = list.toArray(new String[list.size()]);

            String sql = "select count(id) from message where read=0 and owner=? and type<>?";
            LogUtils.d(TAG, sql);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            // count(id) yields exactly one row, so the loop reads it once and breaks.
            while (cursor != null && cursor.moveToNext()) {
                count = cursor.getInt(0);
                break;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * 统计未读消息总数
     */
    public int countUnreadByType(int type) {
        int count = 0;
        Cursor cursor = null;
        try {
            String[] args;
            List<String> list = new ArrayList<>();
            list.add("" + type);
            args = list.toArray(new String[list.size()]);

            String sql = "select count(id) from message where read=0 and type=?";
            LogUtils.d(TAG, sql);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            while (cursor != null && cursor.moveToNext()) {
                count = cursor.getInt(0);
                break;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * 根据用户查消息
     *
     * @param userId
     * @param from
     * @param max
     * @return
     */
    public List<MessageBean> findByUserAndNotType(int userId, int type, int from, int max) {
        final List<MessageBean> resultList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] args;
            List<String> list = new ArrayList<>();
            String where = " owner=? and";
            list.add("" + userId);

            String sql = "select id, bizId, title, type, createTime, json, read, image, content from message where " + where;
            sql += " type<>?";
            list.add("" + type);
            list.add("" + from);
            list.add("" + max);
            // Arguments are collected in placeholder order: owner, type, offset, count. Moving any
            // of the add calls would misbind them.
            args = list.toArray(new String[list.size()]);
            sql += " order by createTime desc, id desc limit ?, ?";
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MessageBean bean = new MessageBean();
                    bean.setId(cursor.getInt(0));
                    // owner is not in the select list, so it is filled in from the argument.
                    bean.setOwner(userId);
                    bean.setBizId(cursor.getString(1));
                    bean.setTitle(cursor.getString(2));
                    bean.setType(cursor.getInt(3));
                    bean.setCreateTime(cursor.getLong(4));
                    bean.setJson(cursor.getString(5));
                    // Any nonzero stored value maps to read = true.
                    bean.setRead(cursor.getInt(6) > 0);
                    bean.setImage(cursor.getString(7));
                    bean.setContent(cursor.getString(8));
                    resultList.add(bean);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return resultList;
    }

    /**
     * 根据类型查消息
     *
     * @param type
     * @param from
     * @param max
     * @return
     */
    public List<MessageBean> findByType(int type, int from, int max) {
        final List<MessageBean> resultList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] args;
            List<String> list = new ArrayList<>();
            int types[] = {type};
            String where = "where type in (" + createTypesIn(types);
            where += "0)";

            String sql = "select id, bizId, title, type, createTime, json, read, image, content from message " + where;
            list.add("" + from);
            list.add("" + max);
            args = list.toArray(new String[list.size()]);
            sql += " order by createTime desc, id desc limit ?, ?";
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MessageBean bean = new MessageBean();
                    // owner is neither selected nor set here, so returned beans leave it at
                    // whatever MessageBean defaults to.
                    bean.setId(cursor.getInt(0));
                    bean.setBizId(cursor.getString(1));
                    bean.setTitle(cursor.getString(2));
                    bean.setType(cursor.getInt(3));
                    bean.setCreateTime(cursor.getLong(4));
                    bean.setJson(cursor.getString(5));
                    bean.setRead(cursor.getInt(6) > 0);
                    bean.setImage(cursor.getString(7));
                    bean.setContent(cursor.getString(8));
                    resultList.add(bean);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return resultList;
    }

    /**
     * 删除消息
     */
    public boolean remove(int msgId) {
        boolean flag;
        DeleteBuilder<MessageBean, Integer> deleteBuilder = getDbDao().deleteBuilder();
        try {
            // The where clause limits the delete to this id; without it, deleteBuilder would clear
            // the whole table.
            deleteBuilder.where().eq("id", msgId);
            deleteBuilder.delete();
            flag = true;
        } catch (SQLException e) {
            LogUtils.e(TAG, e);
            flag = false;
        }
        return flag;
    }
}
