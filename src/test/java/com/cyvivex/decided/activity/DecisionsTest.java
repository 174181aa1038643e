/*
 * Robolectric tests of the decision screens, driven through their views against the app's DBFlow
 * tables. Each test first starts the wheel screen so that the seeded decision and its four options
 * exist. The tests click views, fill the add dialog and read toasts, then check the database
 * through options() and row counts. The looper is idled after each click that changes a list, so
 * RecyclerView rows are laid out before they are looked up. Activities started by a click are only
 * recorded; the tests build the expected screen themselves and feed results back by hand.
 */
package com.cyvivex.decided.activity;

import static com.cyvivex.decided.activity.WheelTest.idle;
import static com.cyvivex.decided.activity.WheelTest.options;
import static com.cyvivex.decided.activity.WheelTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvivex.decided.R;
import com.cyvivex.decided.db.ContentTable;
import com.cyvivex.decided.db.DecidedTable;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Every test assumes a database holding only the seeded decision at its start, as the row counts
 * of 1 show.
 */
@RunWith(RobolectricTestRunner.class)
public class DecisionsTest {

    /**
     * Taps the add control, types into the dialog's EditText and confirms; the screen's own checks
     * decide whether the option is kept, and the 100 ms idle lets the list refresh.
     */
    private static void addOption(Activity activity, String text) {
        activity.findViewById(R.id.tv_add_options).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /**
     * Idles first because findViewHolderForAdapterPosition returns null for rows not yet laid out.
     */
    private static View row(Activity activity, int list, int position) {
        idle(100);
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Writes a decision and its options straight to the tables, tied by the decision text in
     * Decide_Type; with no options the decision is saved alone.
     */
    private static void decision(String decided, String... options) {
        DecidedTable decidedTable = new DecidedTable();
        decidedTable.setDecided(decided);
        decidedTable.save();
        for (String option : options) {
            ContentTable contentTable = new ContentTable();
            contentTable.setDecide_Type(decided);
            contentTable.setContent(option);
            contentTable.save();
        }
    }

    /** Opens the list from the wheel, taps the row at position and hands the result back. */
    private static void pick(MainActivity wheel, int position) {
        // The list is started for a result, so Robolectric only records the request and the list
        // screen is built separately below.
        wheel.findViewById(R.id.iv_show_list).performClick();
        ShadowActivity.IntentForResult request = shadowOf(wheel).getNextStartedActivityForResult();
        assertEquals(AllDecidedActivity.class.getName(), request.intent.getComponent().getClassName());
        AllDecidedActivity all = Robolectric.buildActivity(AllDecidedActivity.class).setup().get();
        row(all, R.id.rl_all_decided, position).performClick();
        assertTrue(all.isFinishing());
        // receiveResult delivers the list's result code and intent to the wheel as if the list had
        // returned.
        shadowOf(wheel).receiveResult(request.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
    }

    /**
     * Leaving an add screen successfully starts the wheel screen and finishes the add screen.
     */
    private static void startedMain(Activity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newDecisionTakesAFreeTitleAndIsSavedWithItsFourthOption() {
        // Starting the wheel seeds 今天吃什么, the title the first check collides with.
        wheel();
        AddDecidedActivity add = Robolectric.buildActivity(AddDecidedActivity.class).setup().get();
        EditText title = add.findViewById(R.id.et_content);
        title.setText("今天吃什么");
        add.findViewById(R.id.tv_sure).performClick();
        // An existing title is refused and the options area stays hidden.
        assertEquals("已经有了相同的决定了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.scrollView).getVisibility());

        title.setText("周末去哪");
        add.findViewById(R.id.tv_sure).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.scrollView).getVisibility());
        addOption(add, "海边");
        // A second identical option is refused, while options are saved under the new title as
        // soon as they are added, before the decision row itself.
        addOption(add, "海边");
        assertEquals("已经存在相同的选项", ShadowToast.getTextOfLatestToast());
        addOption(add, "火锅");
        assertEquals(Arrays.asList("海边", "火锅"), options("周末去哪"));
        add.findViewById(R.id.tv_back).performClick();
        // Leaving with two options is refused with a toast, and the screen stays open.
        assertEquals("添加4个选项", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Deleting 火锅 here removes only the new decision's row, not the seeded decision's option
        // with the same text.
        row(add, R.id.rl_decided, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals(Arrays.asList("海边"), options("周末去哪"));
        assertEquals(Arrays.asList("麻辣香锅", "火锅", "冒菜", "炒菜"), options("今天吃什么"));

        addOption(add, "公园");
        addOption(add, "商场");
        // The decision row is written only when the fourth option arrives, and that also returns
        // to the wheel.
        assertEquals(1, SQLite.selectCountOf().from(DecidedTable.class).count());
        addOption(add, "山里");
        assertEquals(2, SQLite.selectCountOf().from(DecidedTable.class).count());
        startedMain(add);
    }

    @Test
    public void optionsScreenKeepsFourOptionsUniqueWithinItsDecision() {
        wheel();
        // 麻辣香锅 here shares its text with a seeded option, to show that options are matched within
        // one decision.
        decision("周末去哪", "海边", "麻辣香锅");
        Intent intent = new Intent().putExtra("Decided", "今天吃什么");
        AddOptionsActivity options = Robolectric.buildActivity(AddOptionsActivity.class, intent).setup().get();
        // A fifth option is refused while the decision already has four.
        options.findViewById(R.id.tv_add_options).performClick();
        assertEquals("最多添加4个选项", ShadowToast.getTextOfLatestToast());

        // Row 0 is the seeded 麻辣香锅; deleting it leaves the other decision's 麻辣香锅 untouched.
        row(options, R.id.rl_options, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals(Arrays.asList("火锅", "冒菜", "炒菜"), options("今天吃什么"));
        assertEquals(Arrays.asList("海边", "麻辣香锅"), options("周末去哪"));
        options.findViewById(R.id.tv_back).performClick();
        assertEquals("请保持4个选项", ShadowToast.getTextOfLatestToast());
        assertFalse(options.isFinishing());

        // 火锅 is already in this decision, while 海边 exists only in the other one and so is
        // accepted.
        addOption(options, "火锅");
        assertEquals("已经存在相同的选项", ShadowToast.getTextOfLatestToast());
        addOption(options, "海边");
        assertEquals(Arrays.asList("火锅", "冒菜", "炒菜", "海边"), options("今天吃什么"));
        options.findViewById(R.id.tv_back).performClick();
        startedMain(options);
    }

    @Test
    public void listReturnsTheTappedDecisionAndDeletesOnLongPressButTheFirst() {
        MainActivity wheel = wheel();
        decision("周末去哪", "海边", "公园", "商场", "山里");
        // Row 1 is the decision saved after the seeded one; picking it makes it the wheel's title,
        // and the spin lands on one of its options.
        pick(wheel, 1);
        assertEquals("周末去哪", ((TextView) wheel.findViewById(R.id.tv_eat_things)).getText().toString());
        assertTrue(options("周末去哪").contains(WheelTest.spin(wheel)));

        AllDecidedActivity all = Robolectric.buildActivity(AllDecidedActivity.class).setup().get();
        // Row 0, the seeded decision, refuses deletion with a toast; row 1 then still holds 周末去哪
        // and is deleted along with its options.
        for (int position : new int[]{0, 1}) {
            // performLongClick returning true shows that the long press is handled.
            assertTrue(row(all, R.id.rl_all_decided, position).performLongClick());
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(100);
        }
        assertTrue(ShadowToast.showedToast("不可删除"));
        assertEquals(1, SQLite.selectCountOf().from(DecidedTable.class).count());
        assertTrue(options("周末去哪").isEmpty());
        assertEquals(4, options("今天吃什么").size());
        assertFalse(all.isFinishing());
    }

    @Test
    public void aDecisionWithNoOptionsLeftIsNotSpun() {
        MainActivity wheel = wheel();
        // A decision saved with no options at all.
        decision("周末去哪");
        pick(wheel, 1);
        wheel.findViewById(R.id.tv_rotate).performClick();
        idle(5000);
        // Even after more time than a spin takes, no result text appears.
        assertEquals("", ((TextView) wheel.findViewById(R.id.tv_things)).getText().toString());
    }
}
