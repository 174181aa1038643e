/*
 * Robolectric tests of the wheel screen and the LuckPan view, plus the shared helpers that
 * DecisionsTest imports. idle advances the main looper's clock so animations, delayed posts and
 * list layouts finish. wheel builds MainActivity through create, start and resume, and options
 * reads a decision's option texts from ContentTable in query order. Native graphics mode renders
 * real pixels, which the sector test reads back from a bitmap.
 */
package com.cyvivex.decided.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.decided.R;
import com.cyvivex.decided.db.ContentTable;
import com.cyvivex.decided.db.ContentTable_Table;
import com.cyvivex.decided.db.DecidedTable;
import com.cyvivex.decided.view.LuckPan;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WheelTest {

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static MainActivity wheel() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<String> options(String decision) {
        List<String> options = new ArrayList<>();
        // Matches on Decide_Type, the decision's text, so it returns the options of any decision
        // with exactly that text.
        for (ContentTable row : SQLite.select().from(ContentTable.class).where(ContentTable_Table.Decide_Type.eq(decision)).queryList()) {
            options.add(row.getContent());
        }
        return options;
    }

    /** Spins the wheel and gives what it stopped on. */
    static String spin(Activity wheel) {
        wheel.findViewById(R.id.tv_rotate).performClick();
        // 5000 ms covers LuckPan's 3000 ms spin, so the end callback has run; the result then
        // appears both in tv_things and as the latest toast.
        idle(5000);
        String result = ((TextView) wheel.findViewById(R.id.tv_things)).getText().toString();
        assertEquals(result, ShadowToast.getTextOfLatestToast());
        return result;
    }

    @Test
    public void firstStartSeedsOnceAndTheSpinNamesAnOption() {
        MainActivity first = wheel();
        // Application.onCreate running again must not add the seed a second time, as the counts
        // below show.
        RuntimeEnvironment.getApplication().onCreate(); // the app's start again
        wheel();
        List<String> seeded = Arrays.asList("麻辣香锅", "火锅", "冒菜", "炒菜");
        assertEquals(seeded, options("今天吃什么"));
        assertEquals(1, SQLite.selectCountOf().from(DecidedTable.class).count());
        // The screen built before the second start still shows the seeded title.
        assertEquals("今天吃什么", ((TextView) first.findViewById(R.id.tv_eat_things)).getText().toString());
        assertTrue(seeded.contains(spin(first)));
    }

    @Test
    public void theWheelStopsWithThePickedSectorUnderThePointer() {
        LuckPan pan = new LuckPan(RuntimeEnvironment.getApplication(), null);
        // Laying out at 200 by 200 gives radius 92 and centre 100, 100 without a window.
        pan.layout(0, 0, 200, 200);
        pan.setItems(new String[]{"甲", "乙", "丙", "丁"});
        List<String> ends = new ArrayList<>();
        // Collects each label the end callback reports, in spin order.
        pan.setLuckPanAnimEndCallBack(ends::add);
        // sectors alternate yellow and blue: 丙 is yellow, 乙 blue
        int[] picks = {2, 1};
        for (int pick : picks) {
            pan.setLuckNumber(pick);
            // The second spin starts from the first one's folded angle, 45, and must still land:
            // target 135, extra turn 90.
            pan.startAnim();
            idle(5000);
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            pan.draw(new Canvas(bitmap));
            // Pixel 100, 60 lies 40 px straight above the centre, inside the wheel and below the
            // pointer's tip near y 26, so it takes the colour of the sector under the pointer.
            int underPointer = bitmap.getPixel(100, 60);
            assertEquals(pick == 2 ? Color.parseColor("#FFD54F") : Color.parseColor("#81D4FA"), underPointer);
        }
        assertEquals(Arrays.asList("丙", "乙"), ends);
    }

    @Test
    public void addMenuOpensBothAddScreens() {
        String[] screens = {AddDecidedActivity.class.getName(), AddOptionsActivity.class.getName()};
        for (int i = 0; i < 2; i++) {
            // A fresh wheel each round, since choosing a menu item finishes the screen.
            MainActivity wheel = wheel();
            wheel.findViewById(R.id.iv_add).performClick();
            idle(100);
            // The add menu appears as a popup whose content is a ListView; item 0 leads to the new
            // decision screen and item 1 to the options screen.
            ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            menu.performItemClick(null, i, i);
            Intent next = shadowOf(wheel).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getClassName());
            assertTrue(wheel.isFinishing());
            if (i == 1) {
                // The options screen receives the current decision's title as its Decided extra.
                assertEquals("今天吃什么", next.getStringExtra("Decided"));
            }
        }
    }
}
