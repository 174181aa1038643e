/*
 * Sets up the local SQLite database "birthday" with two tables: user, for the people whose
 * birthdays are tracked, and xingzuo, holding one date range per star sign. onCreate creates both
 * tables and fills xingzuo from three parallel arrays in the same pass, so the sign rows exist
 * from the first time the database is opened.
 */
package xts.app.birthdaycard.until;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHepler extends SQLiteOpenHelper {
    public static final String DB_NAME = "birthday";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases instead of
     * onCreate, and onUpgrade leaves the schema and rows as they are.
     */
    private static final int DBVERSION = 1;
    public static final String TABLE_USER="user";
    public static final String TABLE_XZ="xingzuo";
    private Context context;


//    userid 用户编号，
//            username 用户姓名，
//            giftname 用户爱好，
//            relationship 用户跟我的关系，
//            number 用户联系电话，
//            birthday 用户生日
    private String sql=" create table "+TABLE_USER+"(userid integer primary key autoincrement,username varchar(20) not null," +
            "giftname varchar(20)," +
            "relationship varchar(20) not null," +
            "number varchar(20) not null," +
            "birthday varchar(20) not null)";
//     name 星座名称 time 开始时间  endtime 结束时间
    private String sql2="create table "+TABLE_XZ+"(zdid integer primary key autoincrement ," +
            "name varchar(20) not null,time varchar(20) not null,endtime varchar(20) not null)";
    /**
     * name, time and endtime are read in parallel: index i of each makes one xingzuo row, so all
     * three must keep the same length and order (12 each).
     */
    private String[] name={"白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","摩羯座","水瓶座","双鱼座"};
    private String[] time={"2019-03-21","2019-04-20","2019-05-21","2019-06-21","2019-07-22","2019-08-23","2019-09-23","2019-10-23","2019-11-22","2019-12-22","2019-01-20","2019-02-19"};
    /**
     * Index 9 runs from 2019-12-22 to 2019-01-19, so its end date comes before its start date.
     */
    private String[] endtime={"2019-04-19","2019-05-20","2019-06-20","2019-07-21","2019-08-22","2019-09-22","2019-10-22","2019-11-21","2019-12-21","2019-01-19","2019-02-18","2019-03-20"};

    /**
     * Nothing is opened here; the database file is created or opened on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DbHepler(Context context) {
        super(context, DB_NAME,null, DBVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(sql);
        Log.d(ContentValues.TAG, "onCreate: 创建成功");
        db.execSQL(sql2);
        ContentValues values = new ContentValues();
        // One ContentValues is reused for every row, and clear() empties it before the next sign
        // is filled in.
        for (int i = 0; i < name.length; i++) {
            values.put("name", name[i]);
            values.put("time", time[i]);
            values.put("endtime", endtime[i]);
            //在这里直接创建表的时候将星座表创建好
            db.insert(TABLE_XZ, null, values);
            values.clear();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
