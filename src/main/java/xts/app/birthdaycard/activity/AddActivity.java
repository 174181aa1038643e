/*
 * Form screen that collects a friend's name, gift, relationship, contact and birthday and saves
 * them as a new user. BaseActivity.onCreate first sets context, the date range and dbManager
 * through this class's overrides, then onCreate here builds the date picker from that range.
 * onResume wires the birthday field to open the picker, whose choice comes back through settext.
 * It also wires save to validate the fields in order, insert a UserBean through DbManager, and
 * close the screen.
 */
package xts.app.birthdaycard.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.bean.UserBean;
import xts.app.birthdaycard.until.DbManager;

public class AddActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        ButterKnife.bind(this);
        // Must come after super.onCreate, which sets the context and the start and end calendars
        // that the picker reads.
        timePickerView = createPickerview();
    }

    @Override
    protected Calendar setStarcl() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The earliest selectable birthday is 1980-01-01; if parsing failed, the calendar would
        // keep the current time.
        try {
            calendar.setTime(simpleDateFormat.parse("1980-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    @Override
    protected Calendar setEndcl() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        return calendar;
    }

    @Override
    protected DbManager setDbmanager() {
        return DbManager.getInstance(this);
    }

    @Override
    protected Snackbar createsnakebar() {
        LayoutInflater.from(this).inflate(R.layout.activity_add, null);
        // The snackbar is anchored on the contact field; each validation message replaces its text
        // before it is shown.
        final Snackbar snackbar = Snackbar.make(number, msg, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.theme));
        snackbar.setTextColor(Color.BLACK);
        return snackbar;
    }

    @Override
    protected void settext(String date) {
        birthday.setText(date);
    }

    @Override
    protected void onResume() {
        // super.onResume builds the snackbar that the save handler below uses, so it must run
        // first.
        super.onResume();

        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.show();
                hintKeyBoard();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                String name = tvName.getText().toString();
                // Checks run in the order name, relationship, contact, birthday, and only the
                // first empty one is reported. replace strips spaces, tabs and newlines, so a name
                // made only of spaces counts as empty.
                if (replace(name).equals("")) {
                    snackbar.setText("请输入姓名").show();
                } else {
                    String gx = ship.getText().toString();
                    if (replace(gx).equals("")) {
                        snackbar.setText("请输入关系").show();
                    } else {
                        String lx = number.getText().toString();
                        if (replace(lx).equals("")) {
                            snackbar.setText("请输入联系方式").show();
                        } else {
                            String br = birthday.getText().toString();
                            if (replace(br).equals("")) {
                                snackbar.setText("请选择出生日期").show();
                            } else {
                                hintKeyBoard();
                                UserBean userBean = new UserBean();
                                // The gift is optional and stored without a check. The stored
                                // fields keep their original spaces, because replace was used only
                                // for the checks.
                                String giftname = gift.getText().toString();
                                userBean.setGiftname(giftname);
                                userBean.setGx(gx);
                                userBean.setBirthdaycard(br);
                                userBean.setNumber(lx);
                                userBean.setUsername(name);
                                dbManager.inseruser(userBean);
                                // A toast, as the snackbar would go with the screen, which finishes
                                // right after the success message is shown.
                                Toast.makeText(AddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }
                }
            }
        });
    }

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.gift)
    EditText gift;
    @BindView(R.id.ship)
    EditText ship;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.btn_save)
    TextView btnSave;

    @Override
    protected Context setContext() {
        return this;
    }

}
