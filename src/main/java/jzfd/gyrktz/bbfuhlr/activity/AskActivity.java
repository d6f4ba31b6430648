/*
 * Runs a quiz. initData picks the question list from the type extra. show() fills the image,
 * counter, prompt and up to four option buttons for the current index. answer() scores one click
 * per question and enables the next button, and next() either advances or, after the last
 * question, hides the controls and prints the score. index, score and answered carry the state
 * between these steps.
 */
package jzfd.gyrktz.bbfuhlr.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import cleaner.tool.app.ad.AdActivity;
import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.entity.Question;

/**
 * Quiz over the questions of one type: answer, see right or wrong, go on, score after the last.
 */
public class AskActivity extends AdActivity {

    private static final String[] LETTERS = {"A", "B", "C", "D"};
    /**
     * Slot i of options matches LETTERS[i], so a click sends the letter that is compared with the
     * question's answer.
     */
    private final Button[] options = new Button[4];
    private List<Question> questions;
    private int index;
    private int score;
    private boolean answered;
    private ImageView ivImg;
    private TextView tvQuestion, tvResult;
    private Button btnNext;

    /**
     * type selects one of eight question sets; any other value leads to the empty-list message.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, AskActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("答题");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ivImg = findViewById(R.id.iv_img);
        tvQuestion = findViewById(R.id.tv_question);
        tvResult = findViewById(R.id.tv_result);
        btnNext = findViewById(R.id.btn_next);
        int[] ids = {R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d};
        for (int i = 0; i < 4; i++) {
            // Copied into a final local so each listener sends its own letter.
            final String letter = LETTERS[i];
            options[i] = findViewById(ids[i]);
            options[i].setOnClickListener(v -> answer(letter));
        }
        btnNext.setOnClickListener(v -> next());
    }

    @Override
    protected void initData() {
        // A missing extra falls back to type 1.
        questions = questionsOf(getIntent().getIntExtra("type", 1));
        // show() reads index 0, so it must not run on an empty list; here the controls are hidden
        // and only the message stays.
        if (questions.isEmpty()) {
            tvQuestion.setText("暂无题目");
            ivImg.setVisibility(View.GONE);
            for (Button b : options) b.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        } else {
            show();
        }
    }

    private static List<Question> questionsOf(int type) {
        switch (type) {
            case 1: return Question.getData();
            case 2: return Question.getData2();
            case 3: return Question.getData3();
            case 4: return Question.getData4();
            case 5: return Question.getData5();
            case 6: return Question.getData6();
            case 7: return Question.getData7();
            case 8: return Question.getData8();
            default: return new ArrayList<>();
        }
    }

    private void show() {
        Question q = questions.get(index);
        Glide.with(this).load(q.img).into(ivImg);
        // The counter is one-based, so index 2 of 10 questions reads 3/10 before the prompt.
        tvQuestion.setText((index + 1) + "/" + questions.size() + "  " + q.Question);
        String[] texts = {q.An1, q.An2, q.An3, q.An4};
        for (int i = 0; i < 4; i++) {
            options[i].setText(LETTERS[i] + ". " + texts[i]);
            options[i].setEnabled(true);
            // For a judge question only A and B stay visible. Visibility is set again for each
            // question because the previous one may have hidden C and D.
            options[i].setVisibility(i >= 2 && q.isJudge() ? View.GONE : View.VISIBLE);
        }
        tvResult.setText("");
        answered = false;
        btnNext.setEnabled(false);
        // On the last question the button offers the score instead of the next question.
        btnNext.setText(index == questions.size() - 1 ? "查看成绩" : "下一题");
    }

    private void answer(String letter) {
        // answered stops a second click from scoring twice until show() resets it for the next
        // question.
        if (answered) return;
        answered = true;
        String right = questions.get(index).getAnswerTrue();
        if (letter.equals(right)) {
            score++;
            tvResult.setText("回答正确");
        } else {
            // The right answer is shown as the letter getAnswerTrue returns.
            tvResult.setText("回答错误，正确答案是 " + right);
        }
        for (Button b : options) b.setEnabled(false);
        btnNext.setEnabled(true);
    }

    private void next() {
        // The pre-increment moves to the next question first; with 5 questions, index 4 becomes 5
        // and the summary shows instead.
        if (++index < questions.size()) {
            show();
            return;
        }
        ivImg.setVisibility(View.GONE);
        for (Button b : options) b.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        tvQuestion.setText("答题结束");
        tvResult.setText("共" + questions.size() + "题，答对" + score + "题");
    }
}
