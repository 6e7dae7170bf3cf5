/*
 * Caches recommend_table rows as InvestInfo objects through a helper supplied by the caller:
 * saveAll swaps the whole table for a new list, and queryAll later rebuilds the list from those
 * rows.
 */
package com.jalnotro.zundai.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalnotro.zundai.invest.bean.InvestInfo;

import java.util.ArrayList;

/**
 * 推荐投资表访问类
 */
public class RecommendInvestAdapter {


    SQLiteOpenHelper dbHelper;

    public RecommendInvestAdapter(SQLiteOpenHelper helper) {
        this.dbHelper = helper;
    }

    private ArrayList<Object> items = new ArrayList<>();


    /**
     * Opens a readable database and maps every row to one InvestInfo; an empty table gives an
     * empty list, never null.
     */
    public ArrayList<InvestInfo> queryAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("recommend_table", null, null, null, null, null,
                null);
        ArrayList<InvestInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getColumnIndex("id");
            int title = cursor.getColumnIndex("title");
            int duration = cursor.getColumnIndex("duration");
            int profitRate = cursor.getColumnIndex("profitRate");
            int borrowMoney = cursor.getColumnIndex("borrowMoney");
            int remainMoney = cursor.getColumnIndex("remainMoney");
            int createTime = cursor.getColumnIndex("createTime");
            int status = cursor.getColumnIndex("status");
            int payType = cursor.getColumnIndex("payType");

            String _id = cursor.getString(id);
            String _title = cursor.getString(title);
            String _duration = cursor.getString(duration);
            String _profitRate = cursor.getString(profitRate);
            String _borrowMoney = cursor.getString(borrowMoney);
            String _remainMoney = cursor.getString(remainMoney);
            String _createTime = cursor.getString(createTime);
            // status is stored as text but read as int, so SQLite converts it: a stored "1" comes
            // back as 1.
            int _status = cursor.getInt(status);
            String _payType = cursor.getString(payType);

            // The constructor takes borrowMoney and remainMoney before profitRate, unlike the
            // column order, so keep this argument order in step with InvestInfo.
            list.add(new InvestInfo(_id, _title, _duration, _borrowMoney, _remainMoney, _profitRate, _createTime, _payType, _status));

        }
        cursor.close();

        return list;
    }

    /**
     * The delete runs before any insert, so the table ends up holding exactly the given list, and
     * an empty list leaves it empty.
     */
    public void saveAll(ArrayList<InvestInfo> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("recommend_table",null,null);
        // One ContentValues is reused for every item; each pass overwrites all nine keys, so no
        // value carries over from the previous item.
        ContentValues values = new ContentValues();
        for (InvestInfo investInfo : list) {
            values.put("id", investInfo.getId());
            values.put("title", investInfo.getTitle());
            values.put("duration", investInfo.getDuration());
            values.put("profitRate", investInfo.getStrRate());
            values.put("borrowMoney", investInfo.getStrCount());
            values.put("remainMoney", investInfo.getStrRemain());
            values.put("createTime", investInfo.getCreateTime());
            values.put("status", investInfo.getStatus());
            values.put("payType", investInfo.getPayType());
            // replace keys on id, so two items with the same id leave a single row holding the
            // later item's values.
            db.replace("recommend_table",null,values);
        }

    }


}
