/*
 * Robolectric tests of the birthday book screens, driven through their views, with friends read
 * back through DbManager. add builds the add form, types name, relation and phone, sets the
 * birthday through the DatePickerDialog and saves; friends reads the stored list; info opens the
 * detail screen with a friend passed as the bean extra. Started activities are only recorded, so
 * started checks the next recorded intent and the tests build target screens themselves. The
 * detail checks build birthdays relative to today, so they hold on any run date.
 */
package xts.app.birthdaycard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.StackView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import xts.app.birthdaycard.MainActivity;
import xts.app.birthdaycard.R;
import xts.app.birthdaycard.bean.UserBean;
import xts.app.birthdaycard.until.DbManager;

/**
 * Each test expects an empty friend list at its start, which the empty-home and missing-field
 * checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayBookTest {

    /**
     * 500 ms lets dialogs close and posted list updates run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next recorded start, so successive calls check starts in the order they happened.
     */
    static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Fills the add form, picks the birthday in the date dialog and saves. */
    static AddActivity add(String name, int year, int month, int day) {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        type(add, R.id.tv_name, name);
        type(add, R.id.ship, "同学");
        type(add, R.id.number, "13800000000");
        // Tapping the birthday field opens the date dialog; its confirm button writes the date
        // into the form.
        add.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so Calendar.JANUARY, day 5, 1990 is stored as 1990-01-05.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        add.findViewById(R.id.btn_save).performClick();
        return add;
    }

    static List<UserBean> friends() {
        // A bare activity only supplies a Context for the database helper.
        return DbManager.getInstance(Robolectric.buildActivity(Activity.class).get()).getuserlist();
    }

    static InfoActivity info(String birthday) {
        UserBean bean = new UserBean();
        bean.setUsername("小明");
        bean.setBirthdaycard(birthday);
        return Robolectric.buildActivity(InfoActivity.class, new Intent().putExtra("bean", bean)).setup().get();
    }

    @Test
    public void addedFriendsShowAsCardsAndInTheDrawersFriendsList() {
        // Saving a complete form finishes the add screen.
        assertTrue(add("小红", 1990, Calendar.JANUARY, 5).isFinishing());
        add("小刚", 1995, Calendar.JUNE, 10);
        // Friends come back in insertion order, so index 0 is the first one added.
        assertEquals("1990-01-05", friends().get(0).getBirthdaycard());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StackView stack = home.findViewById(R.id.stackview);
        assertEquals(View.VISIBLE, stack.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nulldata).getVisibility());
        assertEquals(2, stack.getAdapter().getCount());
        // getView with no recycled view inflates a fresh card for position 1, 小刚.
        View card = stack.getAdapter().getView(1, null, stack);
        assertEquals("小刚", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.findViewById(R.id.btn_info).performClick();
        assertEquals("小刚", ((UserBean) started(home, InfoActivity.class).getSerializableExtra("bean")).getUsername());

        // right opens the add form, and open slides the drawer out.
        home.findViewById(R.id.right).performClick();
        started(home, AddActivity.class);
        home.findViewById(R.id.open).performClick();
        DrawerLayout drawer = home.findViewById(R.id.parent);
        // Each computeScroll moves the drawer one step and the 20 ms idle advances time; 50 rounds
        // give it a second to settle open.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll(); // a frame of the slide; nothing draws here
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        RecyclerView menu = home.findViewById(R.id.mune);
        // Drawer row 1 opens MsgActivity and row 0 FriendActivity; started takes them in that
        // order.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        started(home, MsgActivity.class);
        idle();
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        started(home, FriendActivity.class);

        FriendActivity list = Robolectric.buildActivity(FriendActivity.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // One row per saved friend, the first being 小红.
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("小红", ((UserBean) started(list, InfoActivity.class).getSerializableExtra("bean")).getUsername());
    }

    @Test
    public void emptyHomeShowsTheNulldataText() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.nulldata).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.stackview).getVisibility());
    }

    @Test
    public void addFormNamesTheFirstMissingFieldAndSavesNothing() {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        // Each step fills the field the previous step named and saves again, so the message moves
        // on through name, relation, contact and birth date; fields[0] is unused because step 0
        // types nothing.
        String[][] steps = {{"请输入姓名", null}, {"请输入关系", "小红"}, {"请输入联系方式", "同学"}, {"请选择出生日期", "138"}};
        int[] fields = {0, R.id.tv_name, R.id.ship, R.id.number};
        // A name of only a space and a tab counts as missing.
        type(add, R.id.tv_name, " \t");
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) {
                type(add, fields[i], steps[i][1]);
            }
            add.findViewById(R.id.btn_save).performClick();
            // Messages appear in the add screen's snackbar, read through Material's snackbar_text
            // view.
            assertEquals(steps[i][0], ((TextView) add.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        }
        // No step saves or leaves the screen.
        assertFalse(add.isFinishing());
        assertTrue(friends().isEmpty());

        // the picker holds to 1980-01-01 .. today
        add.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("1980-01-01", format.format(picker.getDatePicker().getMinDate()));
        assertEquals(format.format(new java.util.Date()), format.format(picker.getDatePicker().getMaxDate()));
    }

    @Test
    public void detailsGiveAgeCountdownNextDateAndSign() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The birthday falls 10 days ahead, 20 years back, so the 20th birthday is still to come.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 10);
        Calendar born = (Calendar) next.clone();
        born.add(Calendar.YEAR, -20);
        InfoActivity info = info(format.format(born.getTime()));
        // Age is 19 until that day; the label names the coming age, 20, and the countdown shows 9
        // for a date 10 calendar days away.
        assertTrue(text(info, R.id.year).startsWith("19岁"));
        assertEquals("距离她20生日", text(info, R.id.jl));
        assertEquals("9天", text(info, R.id.day));
        assertEquals(format.format(next.getTime()), text(info, R.id.nexttime));

        Calendar today = Calendar.getInstance();
        // A birthday falling today counts as already passed: age 30, with 31 next.
        today.add(Calendar.YEAR, -30);
        info = info(format.format(today.getTime()));
        assertTrue(text(info, R.id.year).startsWith("30岁"));
        assertEquals("距离她31生日", text(info, R.id.jl));

        // Dates near sign edges: 12-21 is still 射手座, 12-25 and 01-05 are 摩羯座, 01-20 is already 水瓶座
        // and 03-21 is 白羊座; the sign follows three tabs at the end of the year text.
        String[][] signs = {{"1990-01-05", "摩羯座"}, {"1990-12-25", "摩羯座"}, {"1990-01-20", "水瓶座"}, {"1990-03-21", "白羊座"}, {"1990-12-21", "射手座"}};
        for (String[] sign : signs) {
            assertTrue(sign[0], text(info(sign[0]), R.id.year).endsWith("\t\t\t" + sign[1]));
        }
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheFriend() {
        add("小红", 1990, Calendar.JANUARY, 5);
        // The friend passed comes from the stored list, so the delete acts on a saved row.
        Intent intent = new Intent().putExtra("bean", friends().get(0));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        info.findViewById(R.id.delect).performClick();
        // The negative button closes the dialog and keeps both the friend and the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, friends().size());
        assertFalse(info.isFinishing());

        info.findViewById(R.id.delect).performClick();
        // The dialog's first list item deletes the friend and closes the detail screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertTrue(friends().isEmpty());
        assertTrue(info.isFinishing());
    }
}
