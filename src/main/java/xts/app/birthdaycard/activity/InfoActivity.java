/*
 * Shows one saved person's birthday details and lets the user delete that person. onCreate reads a
 * serialized UserBean from the intent extra "bean" and fills in the name and birth date. It then
 * works out the current age, the value dbManager returns for the birth month and day, the next
 * birthday and the days left until it. onResume attaches the back and delete handlers; delete asks
 * for confirmation, removes the user by id and closes the screen.
 */
package xts.app.birthdaycard.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import xts.app.birthdaycard.R;
import xts.app.birthdaycard.bean.UserBean;
import xts.app.birthdaycard.until.DbManager;

public class InfoActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.delect)
     ImageView tv_delect;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.year)
    TextView tvyear;
    @BindView(R.id.jl)
    TextView jl;
    @BindView(R.id.day)
    TextView tvday;
    @BindView(R.id.nexttime)
    TextView nexttime;
    private UserBean bean;

    @Override
    protected void settext( String text) {

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        // With no bean extra nothing is filled in and every view keeps its layout default.
        bean = (UserBean) getIntent().getSerializableExtra("bean");
        if(null != bean) {
            tvName.setText(bean.getUsername());
            String birthdaycard = bean.getBirthdaycard();
            tvTime.setText(birthdaycard);

            // The stored date must match yyyy-MM-dd; any other form lands in the catch below,
            // leaving only the name and raw date on screen.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(birthdaycard);
                Calendar calendar0 = Calendar.getInstance();
                calendar0.setTime(date);
                int mouth0 = calendar0.get(Calendar.MONTH);
                int year0 = calendar0.get(Calendar.YEAR);
                int day0 = calendar0.get(Calendar.DATE);
                // Calendar.MONTH is zero-based, hence the +1 before building the lookup key.
                String s = replacemonthanddat(mouth0+1, day0);
                String s1 = dbManager.selectxzformtime(s);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                int mouth = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                int day = calendar.get(Calendar.DATE);
                // Age is the year difference, less one while this year's birthday is still ahead:
                // a birthday on the 10th of the current month, checked on the 9th, gives year
                // minus year0 minus one.
                int years = 0;
                // birthday already reached this year
                if (mouth > mouth0 || (mouth == mouth0 && day >= day0)){
                    years=year-year0;
                }else {
                    years=(year-year0)-1;
                }
                tvyear.setText(years+"岁"+"\t\t\t"+s1);
                jl.setText("距离她"+(years+1)+"生日");
                // Moving the birth date forward by years+1 lands on the next birthday; Calendar
                // clamps a 29 February birth to 28 February in a non-leap target year.
                calendar0.add(Calendar.YEAR,years+1);
                // The next birthday is at midnight while calendar holds the current time of day,
                // so integer division drops the partial day: a birthday tomorrow, seen at noon, is
                // 12 hours away and counts as 0.
                int i = (int) ((calendar0.getTimeInMillis() - calendar.getTimeInMillis()) / (1000 * 3600 * 24));

                tvday.setText(i+"天");
                nexttime.setText(sdf.format(calendar0.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both listeners are set again on each resume, replacing the previous ones.
        tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertView alertView = new AlertView("提示", "您确定要删除？", "取消", null, new String[]{"确定"}, context, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // the cancel button reports a negative position
                        if (position >= 0) {
                            dbManager.delectuser(bean.getId());
                            finish();
                        }
                    }
                });
                alertView.show();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a fixed-year key with two-digit month and day, so month 3 and day 7 give
     * "2019-03-07"; values of 10 or more are appended without padding.
     */
    private String replacemonthanddat(int mouth, int day) {
        String s = "2019-";
        if (mouth >= 10) {
            s = s + mouth + "-";
        } else {
            s = s + "0" + mouth + "-";
        }
        if (day >= 10) {
            s = s + day;
        } else {
            s = s + "0" + day;
        }
    return s;
    }

    @Override
    protected DbManager setDbmanager() {
        return DbManager.getInstance(context);
    }

    /**
     * This screen uses no snackbar and no date range, so these overrides return null.
     */
    @Override
    protected Snackbar createsnakebar() {
        return null;
    }

    @Override
    protected Context setContext() {
        return InfoActivity.this;
    }

    @Override
    protected Calendar setEndcl() {
        return null;
    }

    @Override
    protected Calendar setStarcl() {
        return null;
    }
}
