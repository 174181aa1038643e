/*
 * Gives the app its calls on the birthday database: list, insert, search and delete rows of the
 * user table, look up a star-sign name for a date, and name the weekday of a Date. Each database
 * method gets the database from the static dbHepler, runs one query or change, then closes it
 * before returning, so no connection stays open between calls. User rows become UserBean objects
 * by column name, with relationship stored through setGx and birthday through setBirthdaycard.
 */
package xts.app.birthdaycard.until;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import xts.app.birthdaycard.bean.UserBean;

public class DbManager {
    public static String TAG="dbmanager";
    private static DbManager manager;
    private static DbHepler dbHepler;
    private Context context;


    public DbManager(Context context) {
        this.context = context;
        dbHepler = new DbHepler(context);
    }



    /**
     * While manager is null, each call builds a new DbManager, and that constructor also replaces
     * the static dbHepler.
     */
    public synchronized static DbManager getInstance(Context context){
        if (manager==null){
            return new DbManager(context);
        }

        return manager;
    }
    
    /**
     * Returns every user row in the order SQLite returns them, or an empty list when the table is
     * empty.
     */
    public List<UserBean> getuserlist(){
        List<UserBean> list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = dbHepler.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(DbHepler.TABLE_USER, null, null, null, null, null, null);
        while (cursor.moveToNext()){
            UserBean userBean=new UserBean();

            userBean.setUsername(cursor.getString(cursor.getColumnIndex("username")));
            userBean.setId(cursor.getInt(cursor.getColumnIndex("userid")));
            userBean.setBirthdaycard(cursor.getString(cursor.getColumnIndex("birthday")));
            userBean.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            userBean.setGx(cursor.getString(cursor.getColumnIndex("relationship")));
            userBean.setGiftname(cursor.getString(cursor.getColumnIndex("giftname")));

            list.add(userBean);
        }

        // The cursor is closed before the database so its rows are released first.
        cursor.close();

        sqLiteDatabase.close();
        return list;
    }

    /**
     * userid is left out so the autoincrement key assigns it; username, relationship, number and
     * birthday are NOT NULL, and a null there makes insert return -1 instead of adding a row.
     */
    public void inseruser(UserBean bean){
        SQLiteDatabase sqLiteDatabase = dbHepler.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("username",bean.getUsername());
        values.put("giftname",bean.getGiftname());
        values.put("relationship",bean.getGx());
        values.put("number",bean.getNumber());
        values.put("birthday",bean.getBirthdaycard());
        sqLiteDatabase.insert(DbHepler.TABLE_USER,null,values);
        Log.d(TAG, "inseruser: 插入成功"+bean.getUsername());

        sqLiteDatabase.close();

    }

    //查询生日中包含给定日期字符串的用户
    public List<UserBean> selectuserfortime( String time){
        List<UserBean> list=new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = dbHepler.getReadableDatabase();
        // LIKE with % on both sides matches any birthday that contains time, e.g. "05-21" matches
        // "1990-05-21"; a % or _ inside time also acts as a wildcard.
        Cursor cursor = sqLiteDatabase.query(DbHepler.TABLE_USER, null, "birthday like ?", new String[]{"%" + time + "%"}, null, null, null,null);
        while (cursor.moveToNext()){
            UserBean userBean=new UserBean();
            userBean.setUsername(cursor.getString(cursor.getColumnIndex("username")));
            userBean.setId(cursor.getInt(cursor.getColumnIndex("userid")));
            userBean.setBirthdaycard(cursor.getString(cursor.getColumnIndex("birthday")));
            userBean.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            userBean.setGx(cursor.getString(cursor.getColumnIndex("relationship")));
            userBean.setGiftname(cursor.getString(cursor.getColumnIndex("giftname")));

            list.add(userBean);
        }

        cursor.close();

        sqLiteDatabase.close();
        return list;

    }

    public String selectxzformtime(String time){
        Log.d(TAG, "selectxzformtime: "+time);
        SQLiteDatabase sqLiteDatabase = dbHepler.getReadableDatabase();
        // With time "2019-05-25", date(?) falls between 2019-05-21 and 2019-06-20, so the row for
        // 双子座 matches.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + DbHepler.TABLE_XZ + " where date(?) between date(time) and date(endtime)", new String[]{time});
        String name=null;
        // If more than one row matched, name keeps the last one read.
        while (cursor.moveToNext()){

            name = cursor.getString(cursor.getColumnIndex("name"));

        }

            cursor.close();

        sqLiteDatabase.close();
        // 摩羯座's range (2019-12-22 .. 2019-01-19) wraps the year and never matches, so a date
        // that no range matches is 摩羯座's.
        if (name==null){
            name="摩羯座";
        }

        return name;
    }

    public void delectuser(int id){
        SQLiteDatabase sqLiteDatabase = dbHepler.getWritableDatabase();
        // The id is passed as text for the placeholder; if no row has that userid, nothing is
        // deleted.
        sqLiteDatabase.delete(DbHepler.TABLE_USER,"userid = ?",new String[]{id+""});

        sqLiteDatabase.close();
    }


    public String getCurrentWeekDay(Date current_time){
        String[] weekDays = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
        Calendar currdate = Calendar.getInstance();
        //设置当前的日期，在这里就可以修改，来获取你想要星期几
        currdate.setTime(current_time);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // into weekDays, e.g. Monday is 2, which gives 1 and 星期一.
        int  day = currdate.get(Calendar.DAY_OF_WEEK 	)-1;
        if (day<0){
            day=0;
        }
        return weekDays[day];
    }
}
