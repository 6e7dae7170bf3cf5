/*
 * Creates the local database named zundai at version 1 with a single text-only table,
 * recommend_table, whose rows are keyed by id.
 */
package com.jalnotro.zundai.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 推荐投资数据库
 */
public class RecommendInvestStore extends SQLiteOpenHelper {


    public RecommendInvestStore(Context context) {
        super(context, "zundai", null, 1);
    }

    /**
     * Every column is text, status included; the primary key on id is what lets a replace with an
     * existing id overwrite that row instead of adding another.
     */
    private final String createSql = "create table if not exists recommend_table(  " +
            "id varchar(11) PRIMARY KEY ," +
            "  title varchar(255),    " +
            "duration varchar(11),  " +
            "profitRate varchar(20)," +
            "  borrowMoney varchar(20)," +
            "  remainMoney varchar(20)," +
            "  createTime varchar(20),  " +
            "status varchar(2),  " +
            "payType varchar(2), " +
            " updateTime varchar(20) )";
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("devlog","db oncreate " + createSql);
        db.execSQL(createSql);
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
