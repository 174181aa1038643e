/*
 * Template for screens that share a date picker, a snackbar and a DbManager. onCreate asks the
 * subclass for its context, end and start calendars and DbManager, and records the screen size;
 * onResume asks it for a fresh snackbar. Subclasses call createPickerview after super.onCreate,
 * and the picker reports the chosen date back through settext. hintKeyBoard and replace support
 * form input.
 */
package xts.app.birthdaycard.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.until.DbManager;

public abstract class BaseActivity extends AppCompatActivity {
    protected Calendar starcl;
    protected int widthPixels;
    protected int heightPixels;
    protected Snackbar snackbar;
    protected TimePickerView timePickerView;
    protected Context context;
    protected Calendar endCl;
    protected abstract Calendar setStarcl();
    protected DbManager dbManager;
    protected abstract Calendar setEndcl();
    protected abstract void settext(String date);
    protected abstract DbManager setDbmanager();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set first because subclass hooks such as FriendActivity.setDbmanager read it.
        context = setContext();
        endCl = setEndcl();
        starcl = setStarcl();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels= dm.widthPixels;
        dbManager = setDbmanager();
        heightPixels= dm.heightPixels;
    }
    protected abstract Context setContext();

    @Override
    protected void onResume() {
        super.onResume();
        snackbar=createsnakebar();
    }
    protected abstract Snackbar createsnakebar();
    /**
     * Hides the soft keyboard only when the input method is active and a focused view has a window
     * token; otherwise it does nothing.
     */
    protected void hintKeyBoard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null){
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Removes only spaces, tabs and newlines, so "a b\n" becomes "ab"; carriage returns and other
     * whitespace stay. It logs the text before and after.
     */
    protected String replace(String str){
        Log.d("---", "replace: 之前"+str);
        String content = str.replaceAll(" ", "");
         str = content.replaceAll("\t", "");
         str = str.replaceAll("\n", "");
        Log.d("---", "replace: 之后"+str);
        return str;
    }
    /**
     * Reads context, starcl and endCl, so it needs the values set in onCreate. Only the year,
     * month and day columns are shown, and choices are limited to the range from starcl to endCl.
     */
    protected TimePickerView createPickerview(){
        TimePickerView pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                settext(simpleDateFormat.format(date));
            }
        })
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#7CAD4F72"))
                .setType(new boolean[]{true,true,true,false,false,false})
                .setLabel("年","月","日","","","")
                .setBgColor(context.getResources().getColor(R.color.theme))
                .setRangDate(starcl,endCl)
                .build();
        return pickerView;
    }
}
