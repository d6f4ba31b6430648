/*
 * Holds one quiz question (an image link, a prompt, up to four option texts and the letter of the
 * correct option) as a LitePal entity, and supplies fixed question sets from static factory
 * methods. getData builds thirty image questions, getData2 returns an empty list, and getData3
 * through getData8 each build ten entries whose text fields are blank and whose answer is A. Each
 * factory call builds a fresh list of new objects, so a caller can reorder or change one list
 * without affecting later calls. isSingle and isMulti classify a question by the Type field, while
 * isJudge looks only at which options are blank.
 */
package jzfd.gyrktz.bbfuhlr.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport lets LitePal store and load instances. The fields are public and are
 * read and written directly; only AnswerTrue also has a getter and setter.
 */
public class Question extends LitePalSupport {

    /**
     * Tells questions apart within one set, but the factories do not keep it unique across sets:
     * IDs 21 to 30 occur in both getData and getData3, and getData7 and getData8 both use 1 to 10.
     */
    public int ID;
    /**
     * Address of the picture shown with the question; it is an empty string in every entry of
     * getData3 to getData8.
     */
    public String img;
    public String Question;
    /**
     * Option texts in slot order; whether An3 and An4 are empty is what isJudge tests.
     */
    public String An1;
    public String An2;
    public String An3;
    public String An4;

    /**
     * Answer key kept as a string; the factory data only uses the single letters A to D, one per
     * option slot.
     */
    public String AnswerTrue;

    /**
     * Read by isSingle (2) and isMulti (3). The constructor never sets it, so a newly built
     * question holds Java's default 0 and both checks return false until Type is assigned.
     */
    public int Type;

    /**
     * Copies each argument into the field of the same position and leaves Type at its default.
     */
    public Question(int ID, String img, String question, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = ID;
        this.img = img;
        Question = question;
        An1 = an1;
        An2 = an2;
        An3 = an3;
        An4 = an4;

        AnswerTrue = answerTrue;
    }

    /**
     * Builds thirty questions with IDs 1 to 30 in order. Every entry has the same prompt and four
     * non-empty options, so isJudge is false for all of them, while the answer letters vary
     * between A and D.
     */
    public static List<Question> getData(){
        List<Question> list = new ArrayList<>();
        list.add(new Question(1,"https://img1.baidu.com/it/u=3450750038,3074178591&fm=253&fmt=auto&app=120&f=JPEG?w=781&h=500","这是哪款游戏的截图？","《英雄联盟》","《王者荣耀》","《DOTA2》","《守望先锋》","A"));
        list.add(new Question(2,"https://img0.baidu.com/it/u=133533090,80847834&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《绝地求生》","《堡垒之夜》","《使命召唤》","《战地》","C"));
        list.add(new Question(3,"https://example.com/image3.jpg","这是哪款游戏的截图？","《塞尔达传说》","《超级马里奥》","《动物森友会》","《宝可梦》","B"));
        list.add(new Question(4,"https://img1.baidu.com/it/u=2061885279,4292691424&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《原神》","《崩坏3》","《阴阳师》","《王者荣耀》","A"));
        list.add(new Question(5,"https://img0.baidu.com/it/u=1683564548,812682274&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","这是哪款游戏的截图？","《CS:GO》","《反恐精英》","《使命召唤》","《战地》","A"));
        list.add(new Question(6,"https://img1.baidu.com/it/u=336249331,1214056532&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《我的世界》","《方舟：生存进化》","《星露谷物语》","《饥荒》","A"));
        list.add(new Question(7,"https://img2.baidu.com/it/u=2649458810,108912313&fm=253&fmt=auto?w=1310&h=800","这是哪款游戏的截图？","《荒野之息》","《塞尔达传说》","《超级马里奥》","《动物森友会》","B"));
        list.add(new Question(8,"https://img0.baidu.com/it/u=2530529383,397728665&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","这是哪款游戏的截图？","《原神》","《崩坏3》","《阴阳师》","《王者荣耀》","C"));
        list.add(new Question(9,"https://img2.baidu.com/it/u=2794709447,2268295425&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500","这是哪款游戏的截图？","《CS:GO》","《反恐精英》","《使命召唤》","《战地》","D"));
        list.add(new Question(10,"https://img2.baidu.com/it/u=2888028005,1420116397&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《我的世界》","《方舟：生存进化》","《星露谷物语》","《饥荒》","B"));
        list.add(new Question(11,"https://img2.baidu.com/it/u=1937335853,2213775714&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","这是哪款游戏的截图？","《荒野之息》","《塞尔达传说》","《超级马里奥》","《动物森友会》","A"));
        list.add(new Question(12,"https://img1.baidu.com/it/u=486363276,3117080189&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《原神》","《崩坏3》","《阴阳师》","《王者荣耀》","B"));
        list.add(new Question(13,"https://img0.baidu.com/it/u=1797178833,3871581547&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《CS:GO》","《反恐精英》","《使命召唤》","《战地》","C"));
        list.add(new Question(14,"https://img1.baidu.com/it/u=3329423416,1349783193&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《我的世界》","《方舟：生存进化》","《星露谷物语》","《饥荒》","D"));
        list.add(new Question(15,"https://img2.baidu.com/it/u=2772657823,3770572849&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","这是哪款游戏的截图？","《荒野之息》","《塞尔达传说》","《超级马里奥》","《动物森友会》","C"));
        list.add(new Question(16,"https://img0.baidu.com/it/u=2297407297,1765872199&fm=253&fmt=auto&app=138&f=JPEG?w=1422&h=800","这是哪款游戏的截图？","《原神》","《崩坏3》","《阴阳师》","《王者荣耀》","A"));
        list.add(new Question(17,"https://img2.baidu.com/it/u=2290094411,1544845925&fm=253&fmt=auto?w=1422&h=800","这是哪款游戏的截图？","《CS:GO》","《反恐精英》","《使命召唤》","《战地》","B"));
        list.add(new Question(18,"https://img2.baidu.com/it/u=748641205,1357073927&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《我的世界》","《方舟：生存进化》","《星露谷物语》","《饥荒》","C"));
        list.add(new Question(19,"https://img2.baidu.com/it/u=2940775471,149833228&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800","这是哪款游戏的截图？","《荒野之息》","《塞尔达传说》","《超级马里奥》","《动物森友会》","D"));
        list.add(new Question(20,"https://img1.baidu.com/it/u=662005688,2120567191&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《原神》","《崩坏3》","《阴阳师》","《王者荣耀》","D"));
        list.add(new Question(21,"https://img0.baidu.com/it/u=79845086,3876815152&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500","这是哪款游戏的截图？","《CS:GO》","《反恐精英》","《使命召唤》","《战地》","C"));
        list.add(new Question(22,"https://img2.baidu.com/it/u=2192015339,2922374994&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《我的世界》","《方舟：生存进化》","《星露谷物语》","《饥荒》","C"));
        list.add(new Question(23,"https://img2.baidu.com/it/u=149005360,1707135863&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","这是哪款游戏的截图？","《荒野之息》","《塞尔达传说》","《超级马里奥》","《动物森友会》","B"));
        list.add(new Question(24,"https://img2.baidu.com/it/u=3096815756,1151826312&fm=253&fmt=auto?w=1423&h=800","这是哪款游戏的截图？","《原神》","《崩坏3》","《阴阳师》","《王者荣耀》","A"));
        list.add(new Question(25,"https://img1.baidu.com/it/u=4280971546,1309222734&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《CS:GO》","《反恐精英》","《使命召唤》","《战地》","B"));
        list.add(new Question(26,"https://img0.baidu.com/it/u=215539335,302498347&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《我的世界》","《方舟：生存进化》","《星露谷物语》","《饥荒》","C"));
        list.add(new Question(27,"https://img0.baidu.com/it/u=2057700315,3323926721&fm=253&fmt=auto&app=120&f=JPEG?w=1423&h=800","这是哪款游戏的截图？","《荒野之息》","《塞尔达传说》","《超级马里奥》","《动物森友会》","D"));
        list.add(new Question(28,"https://img1.baidu.com/it/u=486363276,3117080189&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《原神》","《崩坏3》","《阴阳师》","《王者荣耀》","B"));
        list.add(new Question(29,"https://img1.baidu.com/it/u=1301239534,2347872251&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《CS:GO》","《反恐精英》","《使命召唤》","《战地》","C"));
        list.add(new Question(30,"https://img2.baidu.com/it/u=153937921,3568511047&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","这是哪款游戏的截图？","《我的世界》","《方舟：生存进化》","《星露谷物语》","《饥荒》","D"));
        return list;
    }

    /**
     * Returns a new empty list, so a loop over it does nothing and get(0) on it would throw
     * IndexOutOfBoundsException.
     */
    public static List<Question> getData2(){
        List<Question> list = new ArrayList<>();
        return list;
    }
    /**
     * Ten entries with IDs 21 to 30, every text field empty and answer A. Because An3 and An4 are
     * empty, isJudge returns true for each of them.
     */
    public static List<Question> getData3(){
        List<Question> list = new ArrayList<>();
        list.add(new Question(21,"","","","","","","A"));
        list.add(new Question(22,"","","","","","","A"));
        list.add(new Question(23,"","","","","","","A"));
        list.add(new Question(24,"","","","","","","A"));
        list.add(new Question(25,"","","","","","","A"));
        list.add(new Question(26,"","","","","","","A"));
        list.add(new Question(27,"","","","","","","A"));
        list.add(new Question(28,"","","","","","","A"));
        list.add(new Question(29,"","","","","","","A"));
        list.add(new Question(30,"","","","","","","A"));
        return list;
    }
    /**
     * Same blank pattern as getData3, with IDs 31 to 40.
     */
    public static List<Question> getData4(){
        List<Question> list = new ArrayList<>();
        list.add(new Question(31,"","","","","","","A"));
        list.add(new Question(32,"","","","","","","A"));
        list.add(new Question(33,"","","","","","","A"));
        list.add(new Question(34,"","","","","","","A"));
        list.add(new Question(35,"","","","","","","A"));
        list.add(new Question(36,"","","","","","","A"));
        list.add(new Question(37,"","","","","","","A"));
        list.add(new Question(38,"","","","","","","A"));
        list.add(new Question(39,"","","","","","","A"));
        list.add(new Question(40,"","","","","","","A"));
        return list;
    }
    /**
     * Same blank pattern, with IDs 41 to 50.
     */
    public static List<Question> getData5(){
        List<Question> list = new ArrayList<>();
        list.add(new Question(41,"","","","","","","A"));
        list.add(new Question(42,"","","","","","","A"));
        list.add(new Question(43,"","","","","","","A"));
        list.add(new Question(44,"","","","","","","A"));
        list.add(new Question(45,"","","","","","","A"));
        list.add(new Question(46,"","","","","","","A"));
        list.add(new Question(47,"","","","","","","A"));
        list.add(new Question(48,"","","","","","","A"));
        list.add(new Question(49,"","","","","","","A"));
        list.add(new Question(50,"","","","","","","A"));
        return list;
    }
    /**
     * Same blank pattern, with IDs 51 to 60.
     */
    public static List<Question> getData6(){
        List<Question> list = new ArrayList<>();
        list.add(new Question(51,"","","","","","","A"));
        list.add(new Question(52,"","","","","","","A"));
        list.add(new Question(53,"","","","","","","A"));
        list.add(new Question(54,"","","","","","","A"));
        list.add(new Question(55,"","","","","","","A"));
        list.add(new Question(56,"","","","","","","A"));
        list.add(new Question(57,"","","","","","","A"));
        list.add(new Question(58,"","","","","","","A"));
        list.add(new Question(59,"","","","","","","A"));
        list.add(new Question(60,"","","","","","","A"));
        return list;
    }
    /**
     * IDs 1 to 10 with blank text. getData8 builds the same values, so the two lists hold equal
     * field contents but distinct objects.
     */
    public static List<Question> getData7(){
        List<Question> list = new ArrayList<>();
        list.add(new Question(1,"","","","","","","A"));
        list.add(new Question(2,"","","","","","","A"));
        list.add(new Question(3,"","","","","","","A"));
        list.add(new Question(4,"","","","","","","A"));
        list.add(new Question(5,"","","","","","","A"));
        list.add(new Question(6,"","","","","","","A"));
        list.add(new Question(7,"","","","","","","A"));
        list.add(new Question(8,"","","","","","","A"));
        list.add(new Question(9,"","","","","","","A"));
        list.add(new Question(10,"","","","","","","A"));
        return list;
    }
    public static List<Question> getData8(){
        List<Question> list = new ArrayList<>();
        list.add(new Question(1,"","","","","","","A"));
        list.add(new Question(2,"","","","","","","A"));
        list.add(new Question(3,"","","","","","","A"));
        list.add(new Question(4,"","","","","","","A"));
        list.add(new Question(5,"","","","","","","A"));
        list.add(new Question(6,"","","","","","","A"));
        list.add(new Question(7,"","","","","","","A"));
        list.add(new Question(8,"","","","","","","A"));
        list.add(new Question(9,"","","","","","","A"));
        list.add(new Question(10,"","","","","","","A"));
        return list;
    }


    /**
     * True only when Type is 2, regardless of the options. A question can therefore count as both
     * single and judge if Type is 2 and An3 and An4 are empty.
     */
    public boolean isSingle(){
        return 2==Type;
    }
    // A question without a third and fourth option counts as a true/false question
    public boolean isJudge(){
        // TextUtils.isEmpty treats null and "" alike, so options that were never assigned also
        // make this true. For example, every getData3 entry qualifies, while no getData entry
        // does.
        return TextUtils.isEmpty(An3)&&TextUtils.isEmpty(An4);
    }

    /**
     * True only when Type is 3; as with isSingle, an object straight from the constructor reports
     * false because Type starts at 0.
     */
    public boolean isMulti(){return 3==Type;}

    /**
     * Replaces the answer key without checking that the value is one of A to D.
     */
    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }

    /**
     * Returns the stored key, as last set by the constructor or setAnswerTrue.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }
}
