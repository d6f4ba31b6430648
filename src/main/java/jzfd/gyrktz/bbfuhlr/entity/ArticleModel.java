/*
 * Builds fixed, in-memory catalogs of article records for list screens that use the
 * BaseRecyclerViewAdapterHelper multi-item adapter. Each record pairs display text (image URL,
 * title, description, time) with a relative text-file path. getData and getData2 each build a
 * fresh list on every call, so a caller may reorder or trim its copy without affecting later
 * calls. getItemType reports the same view type for every record, so all articles share one
 * layout.
 */
package jzfd.gyrktz.bbfuhlr.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so a record can be passed whole through Java serialization, such as an Android
 * Intent extra or Bundle, rather than just by its path.
 */
public class ArticleModel implements MultiItemEntity, Serializable {
    /**
     * Public mutable fields with no getters. Absent values are stored as empty strings, not null;
     * time is empty in every record built here.
     */
    public String img, title, des, time, filePath;

    /**
     * Stores the five references as given, with no validation or copying; argument order is img,
     * title, des, time, filePath.
     */
    public ArticleModel(String img, String title, String des, String time, String filePath) {
        this.img = img;
        this.title = title;
        this.des = des;
        this.time = time;
        this.filePath = filePath;
    }

    /**
     * Returns 30 records whose paths are all under "a1/". The first 13 carry display text; the
     * last 17 carry only a path.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        // List position does not follow the file number: index 0 is a1/t4.txt, index 1 is
        // a1/t2.txt and index 4 is a1/t1.txt. Code that maps a position to a file must read
        // filePath rather than compute the name from the index.
        list.add(new ArticleModel("https://img0.baidu.com/it/u=3637512016,3289815045&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500",
                "破解软件安装全攻略：不同场景下的安装技巧",
                "安装幸运破解器，并进入其“工具箱”中的“Android核心破解”选项.在该界面中，勾选“签名验证始终真实”和“禁用ZIP签名验证”，然后点击应用，并重启设备。",
                "", "a1/t4.txt"));
        list.add(new ArticleModel("https://pics1.baidu.com/feed/21a4462309f790523e1e12325fc133c57bcbd57f.jpeg@f_auto?token=ae7c96f946dcecf957260db9d231c5c1",
                "iOS破解游戏安装指南及教程重要性详解",
                "要特别强调的是安装教程的重要性。尽管其中包含详细的文字说明，并配备了必要的安装工具，但您仍需稍作研究。不过，请放心，这个过程并不复杂，只要您按照教程操作，即可轻松完成安装。",
                "", "a1/t2.txt"));
        list.add(new ArticleModel("https://pic.rmb.bdstatic.com/bjh/news/5ea78aa49e9522c4dc36e6e3093d5ac0.png",
                "RPG制作大师安装指南：从下载到破解全解析",
                "鉴于众多粉丝在下载软件后表示不清楚如何进行安装，我们了解到，许多粉丝在看到下载链接并完成下载后，便未进一步查看我们公众号中精心准备的安装教程。更有甚者，他们对此一无所知，连公众号内详细的安装教程都未曾察觉。",
                "", "a1/t3.txt"));
        list.add(new ArticleModel("https://inews.gtimg.com/news_bt/O6OvQuckx9UB0pWPPx0WoGbSoSWD_PV_oz9Q7CHYBSTo0AA/1000",
                "最奇葩的游戏《流浪汉模拟器》！手机居然也能玩了",
                "拟器游戏，一直是非常爆火的游戏品类，因为其可以让玩家去体验不一样的生活，相信大家也知道不少，比如《小偷模拟器》、《警察模拟器》等，今天晓弟就为大家再介绍一款比较奇葩的，名为《流浪汉模拟器》，一起了解下吧。",
                "", "a1/t7.txt"));
        list.add(new ArticleModel("https://pic4.zhimg.com/v2-78e00245bfa5c229b0e2ad73f71b4dd1_1440w.jpg",
                "植物大战僵尸杂交版-破解无限金币钻石",
                "植物大战僵尸杂交版是团队制作的修改版游戏，本文提供游戏安装和金币银币钻石的破解教程",
                "", "a1/t1.txt"));
        list.add(new ArticleModel("https://inews.gtimg.com/om_bt/OtvYfEuePyDNMbpOMS2eAHFvs7rXDW0bQGediKwAPhwkwAA/641",
                "《使命召唤》防线失守：系列多款游戏被破解，黑客公开源代码",
                "IT之家 6 月 2 日消息，每当一款新游戏发售，尤其是在 PC 平台上发售，只要没有使用 Denuvo 加密技术，破解者之间就会展开一场竞赛，看谁能最先破解这款游戏。比如《漫威蜘蛛侠 2》，该游戏在发售后不到两分钟就被破解，而《最后生还者 2》也未能幸免，仅在发售一天内就被破解。",
                "", "a1/t5.txt"));
        list.add(new ArticleModel("https://i0.hdslb.com/bfs/article/ab5b8defec8b4032eeef8dc851bf9fc17fe71f62.jpg@1192w.avif",
                "荒野大镖客2游戏安装教程",
                "亚瑟·摩根和范德林德帮众是一群逃亡在外的亡命之徒。联邦侦探和全国顶尖的赏金猎人在他们的身后穷追不舍，亚瑟一行人必须在广袤蛮荒的美国腹地上四处劫掠、挣扎求生。",
                "", "a1/t6.txt"));
        list.add(new ArticleModel("https://inews.gtimg.com/om_bt/Olhuca5px-aakLStlpDhD4nFYrtFqCHtIV2oklvYh6lMwAA/641",
                "集合全部游戏！全能模拟器Retroarch最新版，高级设置教程！",
                "Retroarch是个跨平台模拟器，本身就支持很多系统，像linux、mac、pc等就不用说了，PS、NS、XBOX上也有它的身影，安卓、树莓派等也全部支持，可谓全面开花。",
                "", "a1/t8.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=4011350492,521579221&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500",
                "PS4全能模拟器1.8.8 R4.1安装教程",
                "安装ps4版的全能模拟器，ps4必须是破解的，需要连接WiFi用电脑的FTP。安装过程中认真看文字教程和视频教程。一定注意，不要误操作导致版本升级。",
                "", "a1/t9.txt"));
        list.add(new ArticleModel("https://i0.hdslb.com/bfs/note/e458ff3eb1aa354576776bb2b1dd60f8234b72e9.jpg@1192w.avif",
                "suyu模拟器下载【手机秒变游戏机】suyu模拟器安装教程",
                "suyu模拟器曾经的“柚子模拟器”已经被安排了，很多人已经下不到了，大家不用担心，其实因为它改名了，现在叫suyu模拟器下载很多人还是有的，无论是PC还是安卓版本我觉得还不错",
                "", "a1/t10.txt"));
        list.add(new ArticleModel("https://pic.rmb.bdstatic.com/bjh/news/14a6c102b78182683be6adf266f749c6.png",
                "JoiPlay模拟器操作指南与游戏添加教程",
                "首先，确保您已准备好JoiPlay模拟器及其所需插件。请先安装JoiPlay模拟器的主体部分，随后再逐一安装所需的插件。",
                "", "a1/t11.txt"));
        list.add(new ArticleModel("https://pics3.baidu.com/feed/9345d688d43f8794a8fbdfbe8b79c7fb1ad53a8f.jpeg@f_auto?token=effc2ce58a575cd4419a3fe1c519581d",
                "安卓设备上的游戏模拟器详解与使用指南",
                "在手机上重温经典游戏！精选RetroArch、PPSSPP等五大模拟器，涵盖NES、PSP、Wii等平台，附详细安装指南与优化技巧，助你轻松开启怀旧游戏之旅",
                "", "a1/t12.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=2138661481,1675735514&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500",
                "从模拟器安装到游戏设置，安卓玩家必知的操作指南",
                "为了充分利用模拟器的功能，你需要了解一些关键的操作设置。这些设置不仅会影响你的游戏体验，还会决定你是否能顺利完成各种任务和挑战。接下来，我们将为你提供一份详尽的指南，帮助你掌握安卓模拟器的操作技巧。",
                "", "a1/t13.txt"));
        // From here to a1/t30.txt (indices 13 to 29), every display field is empty, so a list row
        // for these entries would have no image, title or text unless they are filled in
        // elsewhere.
        list.add(new ArticleModel("", "", "", "", "a1/t14.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t15.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t16.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t17.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t18.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t19.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t20.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t21.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t22.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t23.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t24.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t25.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t26.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t27.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t28.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t29.txt"));
        list.add(new ArticleModel("", "", "", "", "a1/t30.txt"));
        return list;
    }

    /**
     * Returns 30 records with paths "b2/t1.txt" to "b2/t30.txt" in numeric order, so index i maps
     * to t(i+1). Every display field is empty.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("", "", "", "", "b2/t1.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t2.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t3.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t4.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t5.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t6.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t7.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t8.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t9.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t10.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t11.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t12.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t13.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t14.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t15.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t16.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t17.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t18.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t19.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t20.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t21.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t22.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t23.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t24.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t25.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t26.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t27.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t28.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t29.txt"));
        list.add(new ArticleModel("", "", "", "", "b2/t30.txt"));
        return list;
    }

    @Override
    public int getItemType() {
        // A constant 0 makes a multi-item adapter treat every ArticleModel as the same item type.
        return 0;
    }
}
