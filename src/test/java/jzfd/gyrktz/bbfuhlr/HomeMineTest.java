package jzfd.gyrktz.bbfuhlr;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.photo.album.App;
import jzfd.gyrktz.bbfuhlr.activity.AskActivity;
import jzfd.gyrktz.bbfuhlr.ad.AdSettings;
import jzfd.gyrktz.bbfuhlr.entity.ChannelIdConfig;
import jzfd.gyrktz.bbfuhlr.entity.Question;
import jzfd.gyrktz.bbfuhlr.fragment.HomeFragment;
import jzfd.gyrktz.bbfuhlr.fragment.MineFragment;
import tool.file.clear.activity.ChooseKtActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeMineTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentActivity host(Fragment fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        c.get().setTheme(R.style.AppTheme);
        FragmentActivity a = c.setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return a;
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static TextView dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return findText(d.getWindow().getDecorView(), text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeIconOpensQuizOfType1() {
        FragmentActivity a = host(new HomeFragment());
        a.findViewById(R.id.qib1).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AskActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("type", 0));
    }

    @Test
    public void quizTellsRightFromWrongAndScoresOnlyRightAnswers() throws Exception {
        List<Question> qs = Question.getData();
        Activity a = launch(new Intent(App.getContext(), AskActivity.class).putExtra("type", 1));
        int[] ids = {R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d};
        for (int i = 0; i < qs.size(); i++) {
            String right = qs.get(i).getAnswerTrue();
            int pick = right.charAt(0) - 'A';
            a.findViewById(ids[i == 0 ? pick : (pick + 1) % 4]).performClick();
            assertEquals(i == 0 ? "回答正确" : "回答错误，正确答案是 " + right, text(a, R.id.tv_result));
            a.findViewById(R.id.btn_next).performClick();
        }
        assertEquals("共30题，答对1题", text(a, R.id.tv_result));
    }

    @Test
    public void judgeQuestionsShowTwoOptionsAndEmptyTypeSaysSo() throws Exception {
        Activity judge = launch(new Intent(App.getContext(), AskActivity.class).putExtra("type", 3));
        assertEquals(View.VISIBLE, judge.findViewById(R.id.btn_b).getVisibility());
        assertEquals(View.GONE, judge.findViewById(R.id.btn_c).getVisibility());
        assertEquals(View.GONE, judge.findViewById(R.id.btn_d).getVisibility());
        Activity empty = launch(new Intent(App.getContext(), AskActivity.class).putExtra("type", 2));
        assertEquals("暂无题目", text(empty, R.id.tv_question));
    }

    @Test
    public void feedbackNeedsTextThenThanksAndClears() {
        FragmentActivity a = host(new MineFragment());
        View panel = a.findViewById(R.id.cl_advice);
        EditText et = a.findViewById(R.id.et_des);
        a.findViewById(R.id.qib_advice).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getVisibility());
        et.setText("  ");
        a.findViewById(R.id.qib_submit).performClick();
        assertNotNull(dialogText("请多写几个字呗~"));
        dialogText("确定").performClick();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        et.setText("希望多出些攻略");
        a.findViewById(R.id.qib_submit).performClick();
        assertNotNull(dialogText("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        dialogText("确定").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", et.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void adSwitchFlipsAndStaysOffAfterRecreation() {
        ImageView icon = host(new MineFragment()).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertFalse(AdSettings.isPersonalizedAdEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon = host(new MineFragment()).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertTrue(AdSettings.isPersonalizedAdEnabled());
    }

    @Test
    public void icpAndPrivacyButtonsOpenTheirText() throws Exception {
        FragmentActivity a = host(new MineFragment());
        int[][] cases = {{R.id.tv_icp, R.string.icp_text}, {R.id.qib_private, R.string.privacy_text},
                {R.id.qib_user, R.string.agreement_text}};
        for (int[] c : cases) {
            a.findViewById(c[0]).performClick();
            Activity shown = launch(shadowOf(a).getNextStartedActivity());
            assertEquals(a.getString(c[1]), text(shown, R.id.tv_content));
        }
    }

    @Test
    public void chooseKtActivityOpensAndChannelIdMapsResource() {
        ChooseKtActivity a = Robolectric.buildActivity(ChooseKtActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
        assertEquals("huawei", a.getString(R.string.channel));
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
    }
}
