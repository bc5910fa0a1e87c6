/*
 * Holds four static lists of help entries, each a NewerCourse built from a numeric first value, a
 * title, a body text and a button label. The static initializer fills all four lists once, when
 * the class is first initialized, so readers find them already populated in the order the entries
 * are added below. The class has no methods, so callers read the lists directly.
 */
package advertise.college;

import com.jy.hotwheel.advertise.model.NewerCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed help entries: beginner tasks plus three groups of frequently asked questions.
 */
public class NewerCourseGuide {

    /**
     * Seven beginner tasks. Only the first passes 1 as its first argument, and tasks two through
     * seven pass 2. Each title carries its own task number, so list index 0 is task 1.
     */
    public static List<NewerCourse> beginnerTasks = new ArrayList<>();
    /**
     * Five entries on inviting friends and sharing goods, each using the same copy-text button
     * label.
     */
    public static List<NewerCourse> shareGuides = new ArrayList<>();
    /**
     * Five entries on withdrawals and estimated earnings.
     */
    public static List<NewerCourse> earningsFaqs = new ArrayList<>();
    /**
     * Six after-sale entries, each with the copy-text label.
     */
    public static List<NewerCourse> afterSaleFaqs = new ArrayList<>();

    static {
        // Entries are appended in display order, so moving an add statement changes the position a
        // caller sees.
        beginnerTasks.add(new NewerCourse(
                1,
                "新手任务1：了解优享的十大优势",
                "了解优享优势，知己知彼百战不殆，让你安心赚钱！",
                "查看视频教学"
        ));

        // The body text sets the upgrade condition as a group of more than 10 members.
        beginnerTasks.add(new NewerCourse(
                2,
                "新手任务2：升级店长赚补贴，省得多，赚得多",
                "建立一个大于10人的微信群完成升级，即可享受店长6项权益，在享受商品优惠劵的同时，还能享受额外补贴。",
                "复制文字"
        ));

        // Newline characters split the body into lines. The label names the copy-ID action for the
        // ID given on the last line.
        beginnerTasks.add(new NewerCourse(
                2,
                "新手任务3：进店长精英群，获取大咖独家营销秘笈",
                "官方店长精英群手把手辅导，助你收益、技能双增加，更有超级店长们的实战经验分享。\n赶紧添加导师微信入群学习~\n小安导师微信号：mentor_an",
                "复制微信号"
        ));

        // An empty last argument, here and in the next entry, gives this task no button label
        // text, unlike the other five tasks.
        beginnerTasks.add(new NewerCourse(
                2,
                "新手任务4：掌握选品和卖货技巧",
                "了解小程序内重要的选品频道，并掌握多种推广商品的方式和技巧，为亲朋好友送去福利，自己也能轻松赚取补贴。",
                ""
        ));

        beginnerTasks.add(new NewerCourse(
                2,
                "新手任务5：邀请伙伴加入，赚更多",
                "学会邀请伙伴的六种方式，帮助伙伴省钱赚钱，快速扩充团队，还能获得更多的平台额外奖励哦~",
                ""
        ));

        // The label refers to copying the service account name on the body's last line.
        beginnerTasks.add(new NewerCourse(
                2,
                "新手任务6：关注官方服务号，获得更多资讯",
                "集公司介绍、课程汇总、操作指南、消息通知、活动等为一体的官方公众号，值得每一个优享的伙伴关注哦~\n服务号：好物集",
                "复制服务号"
        ));

        // The body sets a 50-member group threshold for applying, and the label copies the ID on
        // its last line.
        beginnerTasks.add(new NewerCourse(
                2,
                "新手任务7：开通智能助理，发品省心省力",
                "助理背后是一个电商运营专家，每天为你精选京东爆品，由智能机器人助理自动发出，让您轻松赚钱，群人数达到50人即可限时免费申请开通。\n赶紧添加导师微信申请智能助理~\n小乐导师微信号：mentor_le",
                "复制微信号"
        ));


        // Sharing entries start here. All five pass 2 and the copy-text label.
        shareGuides.add(new NewerCourse(
                2,
                "如何邀请好友注册？",
                "邀请好友识别您的小程序二维码或者小程序链接，进行授权登录就可以了。",
                "复制文字"
        ));

        shareGuides.add(new NewerCourse(
                2,
                "如何实现分享赚钱？",
                "点击“分享奖励”按钮可生成商品海报，若其他人通过你分享的商品下单，你可以获得该笔订单的补贴。",
                "复制文字"
        ));

        shareGuides.add(new NewerCourse(
                2,
                "怎样发圈更有效？",
                "除了直接通过“分享奖励”按钮获取商品海报外，点击首页分享按钮，可以直接将小程序分享给微信好友。通过“发圈必推”可生成自己的专属海报，好友扫码后也可形成绑定关系并成为你的下级。",
                "复制文字"
        ));

        shareGuides.add(new NewerCourse(
                2,
                "补贴利专区怎么用？",
                "这个专区是为了给店长提供更多的优惠，平台提供更多的补贴，让店长有更好的收益，需要您自购或者分享，从此页面端口下单才可以哦。",
                "复制文字"
        ));

        shareGuides.add(new NewerCourse(
                2,
                "收藏夹功能怎么用？",
                "为了更方便店长进行推品，收藏夹功能是在当店长看到好的产品时，先点商品页面下方的收藏按钮，之后再在收藏夹内一次性进行推品，会节约很多时间也会更方便选品。",
                "复制文字"
        ));


        // The body gives the 27th of each month, shifted for holidays, as the day the prior
        // month's subsidies are settled.
        earningsFaqs.add(new NewerCourse(
                2,
                "什么时候可以提现？",
                "每月27日（节假日顺移）为小程序结算日，系统会自动结算上一个自然月产生的可结算补贴至“可提现金额”中，结算完成您可以发起提现。",
                "复制文字"
        ));

        // A newline splits the body into two paragraphs, one on subsidy income and one on platform
        // rewards.
        earningsFaqs.add(new NewerCourse(
                2,
                "我的收益有哪几种类型？",
                "补贴收益：您的直属注册平台构建人在小程序自购，或者您分享的商品促成别人购买所得到的收益。\n平台奖励：您的直属会员获得推广收益，平台额外给您的奖励，（此部分位平台的额外奖励，不从您的会员收益里扣除）。",
                "复制文字"
        ));

        earningsFaqs.add(new NewerCourse(
                2,
                "什么是预估收益？",
                "每一个商品都有补贴，补贴可以看做是商品的推广费。自己下单或好友下单后，根据下单用户和你的关系，会自动结算补贴至“当前预估收益”中，补贴奖励可提现。",
                "复制文字"
        ));

        earningsFaqs.add(new NewerCourse(
                2,
                "为什么预估收益会变化？",
                "根据京东推广的规则：预估收益是根据用户下单时间预估统计的推广效果数据，并非实际结算收益，取消已付款的订单或者退换货后对应收益会相应扣除，实际收益以订单完成结算为准。",
                "复制文字"
        ));

        earningsFaqs.add(new NewerCourse(
                2,
                "订单显示的收益和选品时看到的“预估收益”怎么不一样？",
                "当选品时看到的收益余额为预估推广收益，由于用户在下单时可能会使用京券、余额、京豆、E卡等京东虚拟货币，导致收益减少，进而导致订单收益变少的情况发生。",
                "复制文字"
        ));


        // After-sale entries start here and are added in the order the list returns them.
        afterSaleFaqs.add(new NewerCourse(
                2,
                "更换了微信头像和昵称，小程序为什么不同步？",
                "您可以先删除优享小程序，之后再重新搜索授权登录小程序，这时就会就同步啦。",
                "复制文字"
        ));

        afterSaleFaqs.add(new NewerCourse(
                2,
                "如何查看订单的物流信息？",
                "订单及发货情况查询可以在京东APP-我的页面中查看。优享不是商城，是给大家提供的优惠券，所有交易都是发生在京东。",
                "复制文字"
        ));

        afterSaleFaqs.add(new NewerCourse(
                2,
                "如何申请售后？",
                "您收到货后发现不满意或者有问题可以与商家协商退货和退款，如协商不成您可以拨打京东客服电话950618。退换服务可以在京东APP—我的—退换/售后，中进行申请。",
                "复制文字"
        ));

        afterSaleFaqs.add(new NewerCourse(
                2,
                "优惠券只能一个号领一次吗？",
                "优惠券数量有限，一般情况下一个账户仅能使用一次。",
                "复制文字"
        ));

        afterSaleFaqs.add(new NewerCourse(
                2,
                "优享里面都是京东商品吗？",
                "优享里面所有产品均为京东商品，同样享受京东正品保障和售后服务，用户可以领券专享优惠或购买后平台补贴，实际到手价格比京东官网更低，都是京东商城的正品好物，可以在京东App上查询订单和售后服务，让客户无后顾之忧。",
                "复制文字"
        ));

        // This is the last entry added, so afterSaleFaqs holds six items once the static block
        // completes.
        afterSaleFaqs.add(new NewerCourse(
                2,
                "领券后买的东西跟原价买的东西会不会不一样？",
                "不会的。商家是为了打造爆款或回馈老客户或者是推出新产品、清货之类等原因，设置了优惠券，通过优享领券进入的店铺也是真实存在的，买下的东西也是跟您原价购买的一样的。",
                "复制文字"
        ));
    }

}
