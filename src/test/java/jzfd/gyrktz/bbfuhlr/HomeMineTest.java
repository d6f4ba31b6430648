/*
 * Robolectric tests for the Home and Mine tabs of the main screen, the quiz screen, the feedback
 * panel, the ad switch, the text pages and a second launcher-type screen. Every activity is built
 * through open(), which records its controller so that tearDown destroys it afterwards. click()
 * performs a click and then drains the main looper. launch() turns an intent the app recorded as
 * started back into a live activity, so the page it would open can be checked. Dialog contents are
 * found by their exact text through Screens.findText.
 */
package jzfd.gyrktz.bbfuhlr;

import static jzfd.gyrktz.bbfuhlr.Screens.findText;
import static jzfd.gyrktz.bbfuhlr.Screens.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.photo.album.App;
import jzfd.gyrktz.bbfuhlr.activity.AskActivity;
import jzfd.gyrktz.bbfuhlr.activity.LauncherActivity;
import jzfd.gyrktz.bbfuhlr.ad.AdSettings;
import jzfd.gyrktz.bbfuhlr.entity.ChannelIdConfig;
import jzfd.gyrktz.bbfuhlr.entity.Question;
import tool.file.clear.activity.ChooseKtActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeMineTest {

    /**
     * Holds the controller of every activity built by a test, including those made by launch(), in
     * creation order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroys every screen made here: live pages stay registered on EventBus and would take its ad events. */
    @After
    public void tearDown() {
        // Steps through pause, stop and destroy in lifecycle order on each recorded screen.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** The main screen with the given tab (0 Home, 7 Mine) chosen. */
    private LauncherActivity host(int tab) {
        // getTabAt gives null for an index with no tab, and select() then throws, so tab must be
        // an existing index.
        LauncherActivity a = open(Robolectric.buildActivity(LauncherActivity.class));
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Lets the tab switch and the page change it posts run before callers look up views on the
        // new page.
        idle();
        return a;
    }

    private <T extends Activity> T open(ActivityController<T> c) {
        // The controller is recorded before setup() runs, so tearDown reaches it whatever setup
        // does.
        opened.add(c);
        return c.setup().get();
    }

    private Activity launch(Intent intent) throws Exception {
        // The activity class is loaded by the name in the intent's explicit component, and
        // asSubclass fails if it is not an Activity. The intent is passed on so its extras reach
        // the new screen. An intent without a component throws here.
        return open(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
    }

    private static TextView dialogText(String text) {
        // The newest dialog must be showing. The result is null when no view has exactly this
        // text, so callers assert on it or click it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return findText(d.getWindow().getDecorView(), text);
    }

    /** Clicks and idles: ButterKnife's debouncing listener ignores clicks until the looper runs. */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeIconOpensQuizOfType1() {
        LauncherActivity a = host(0);
        click(a.findViewById(R.id.qib1));
        // Takes the newest recorded start intent from the shadow's queue. It is null if the click
        // started nothing.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AskActivity.class.getName(), i.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, not pass.
        assertEquals(1, i.getIntExtra("type", 0));
    }

    @Test
    public void quizTellsRightFromWrongAndScoresOnlyRightAnswers() throws Exception {
        List<Question> qs = Question.getData();
        Activity a = launch(new Intent(App.getContext(), AskActivity.class).putExtra("type", 1));
        int[] ids = {R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d};
        // One question per loop turn, in the order Question.getData() returns, which must match
        // the screen's order.
        for (int i = 0; i < qs.size(); i++) {
            String right = qs.get(i).getAnswerTrue();
            // Turns the answer letter into a button index, for example "C" gives 2, which is
            // btn_c.
            int pick = right.charAt(0) - 'A';
            // The first question is answered correctly. Each later one takes the next button,
            // wrapping around. For example, answer "D" gives (3 + 1) % 4 = 0, btn_a, which is
            // always a wrong choice.
            a.findViewById(ids[i == 0 ? pick : (pick + 1) % 4]).performClick();
            assertEquals(i == 0 ? "回答正确" : "回答错误，正确答案是 " + right, text(a, R.id.tv_result));
            a.findViewById(R.id.btn_next).performClick();
        }
        // Only the first answer was right, so the summary counts 1 correct answer out of 30.
        assertEquals("共30题，答对1题", text(a, R.id.tv_result));
    }

    @Test
    public void judgeQuestionsShowTwoOptionsAndEmptyTypeSaysSo() throws Exception {
        // Type 3 questions keep buttons A and B and hide C and D.
        Activity judge = launch(new Intent(App.getContext(), AskActivity.class).putExtra("type", 3));
        assertEquals(View.VISIBLE, judge.findViewById(R.id.btn_b).getVisibility());
        assertEquals(View.GONE, judge.findViewById(R.id.btn_c).getVisibility());
        assertEquals(View.GONE, judge.findViewById(R.id.btn_d).getVisibility());
        // Type 2 has no questions, so the question text shows the placeholder instead.
        Activity empty = launch(new Intent(App.getContext(), AskActivity.class).putExtra("type", 2));
        assertEquals("暂无题目", text(empty, R.id.tv_question));
    }

    @Test
    public void feedbackNeedsTextThenThanksAndClears() {
        LauncherActivity a = host(7);
        View panel = a.findViewById(R.id.cl_advice);
        EditText et = a.findViewById(R.id.et_des);
        click(a.findViewById(R.id.qib_advice));
        // Waits a simulated second so delayed work that opens the panel can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Text that is only whitespace counts as empty and is rejected with a dialog, while the
        // panel stays open.
        et.setText("  ");
        click(a.findViewById(R.id.qib_submit));
        assertNotNull(dialogText("请多写几个字呗~"));
        click(dialogText("确定"));
        assertEquals(View.VISIBLE, panel.getVisibility());
        et.setText("希望多出些攻略");
        click(a.findViewById(R.id.qib_submit));
        assertNotNull(dialogText("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        click(dialogText("确定"));
        // After confirmation, another simulated second lets the delayed clear-and-close run. It
        // empties the field, dismisses the dialog and hides the panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", et.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void adSwitchFlipsAndStaysOffAfterRecreation() {
        ImageView icon = host(7).findViewById(R.id.qib_user_notice);
        // getCreatedFromResId identifies the mipmap the icon's drawable came from, so the test can
        // tell the open state from the closed one.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        // Personalized ads start enabled, and one tap turns them off.
        assertFalse(AdSettings.isPersonalizedAdEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A second launcher is built here. Its close icon shows that the off state outlives the
        // first screen.
        icon = host(7).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        // Tapping again on the new screen switches personalized ads back on.
        assertTrue(AdSettings.isPersonalizedAdEnabled());
    }

    @Test
    public void icpAndPrivacyButtonsOpenTheirText() throws Exception {
        LauncherActivity a = host(7);
        // Each row pairs the view to tap with the string resource the opened page must show in
        // tv_content.
        int[][] cases = {{R.id.tv_icp, R.string.icp_text}, {R.id.qib_private, R.string.privacy_text},
                {R.id.qib_user, R.string.agreement_text}};
        for (int[] c : cases) {
            click(a.findViewById(c[0]));
            // Builds the page the tap requested so its text can be read.
            Activity shown = launch(shadowOf(a).getNextStartedActivity());
            assertEquals(a.getString(c[1]), text(shown, R.id.tv_content));
        }
    }

    @Test
    public void chooseKtActivityOpensAndChannelIdMapsResource() {
        ChooseKtActivity a = open(Robolectric.buildActivity(ChooseKtActivity.class));
        // The content frame holds exactly one child, which means the screen set a content view.
        assertEquals(1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
        assertEquals("huawei", a.getString(R.string.channel));
        // With the channel string set to "huawei", ChannelIdConfig gives 8.
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
    }
}
