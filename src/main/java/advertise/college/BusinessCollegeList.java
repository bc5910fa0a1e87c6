/*
 * Holds a fixed catalogue of six BusinessCollege entries in a public static list that the static
 * initializer fills once, when the class is first loaded. Callers read colleges directly and
 * nothing here copies or guards it, so any change one caller makes to the list is seen by every
 * other reader.
 */
package advertise.college;

import com.jy.hotwheel.advertise.model.BusinessCollege;

import java.util.ArrayList;
import java.util.List;

/**
 *   线上活动列表
 */

public class BusinessCollegeList {

    /**
     * Entries sit in the order they are added, and each entry's first constructor argument equals
     * its index, 0 to 5. For example, colleges.get(3) holds the entry built with 3.
     */
    public static List<BusinessCollege> colleges=new ArrayList<>();
    static {
        BusinessCollege businessCollege=new BusinessCollege(0,
                "如何抓住电商红利",
                "看清2020年大势，抓住机遇！",
                "想要利用身边资源和私域流量变现，形成病毒性裂变？赶紧来看看~",
                0,
                "https://m.qlchat.com/topic/details?topicId=2000008705596048",1);
        BusinessCollege businessCollege1=new BusinessCollege(1,
                "轻松拉新的话术技巧",
                "话术技巧，助你聚人聚财！",
                "话术说的好，亲人一秒变伙伴，朋友变亲人，有人就有财！",
                0,
                "https://m.qlchat.com/topic/details?topicId=2000008726290660",1);
        BusinessCollege businessCollege2=new BusinessCollege(2,
                "最具吸引力的朋友圈",
                "朋友圈怎样发，最有吸引力？",
                "用朋友圈塑造个人IP，打造个人爆单门店，借助朋友圈拓展团队！",
                0,
                "https://m.qlchat.com/topic/details?topicId=2000008754553420",1);
        BusinessCollege businessCollege3=new BusinessCollege(3,
                "引流需要怎么做",
                "引流一万人，只需三件事！！！",
                "巧用资源做引流，做好这三件事，你就赢了！",
                0,
                "https://m.qlchat.com/topic/details?topicId=2000008766254513",2);
        BusinessCollege businessCollege4=new BusinessCollege(4,
                "群营销实操的秘诀",
                "出神入化运营必杀技",
                "教你开群暖场人气暴涨，聚人气助成交的活动实操！",
                0,
                "https://m.qlchat.com/topic/details?topicId=2000008758889433",2);
        BusinessCollege businessCollege5=new BusinessCollege(5,
                "团队裂变的绝密方法",
                "有战有术，裂变的绝密技巧",
                "筛选人群战术，裂变实战教学，团队遍地开花！",
                0,
                "https://m.qlchat.com/topic/details?topicId=2000008771855988",2);
        // The last constructor argument is 1 for the first three entries and 2 for the last three,
        // and adding them in this order keeps those two groups next to each other in the list.
        colleges.add(businessCollege);
        colleges.add(businessCollege1);
        colleges.add(businessCollege2);
        colleges.add(businessCollege3);
        colleges.add(businessCollege4);
        colleges.add(businessCollege5);
    }
}
