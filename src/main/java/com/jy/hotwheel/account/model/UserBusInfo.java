/*
 * Holds a user's business figures together with related lists, as plain getter/setter beans. The
 * outer object carries four summary values as strings, a UserDetail and three lists: two hold
 * UserVipNb records and one holds WinNbTask entries. Both element types implement FloatStar by
 * forwarding its getStar* accessors to their own public getters, so either kind can be handed to
 * code that only knows FloatStar. UserVipNb owns a nested NbRuleBean of mostly integer values.
 * WinNbTask differs in reporting a fixed star amount and in rewriting its detail text when it is
 * read. No method validates input, copies collections or combines one field with another.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.newb.model.FloatStar;

import java.util.List;

/**
 * 我的业务数据
 */

public class UserBusInfo extends HWBaseNormalData {

    /**
     * The four summary figures are typed String, so this class neither parses nor formats them;
     * callers get back exactly the text last set, or null if the setter was never called.
     */
    private String growthRate;
    private String holdTotalNb;
    private String todayNbWorth;
    private String totalNbWorth;
    /**
     * Nested user detail object; it stays null until setUser is called, since no default instance
     * is created here.
     */
    private UserDetail user;
    /**
     * Both UserVipNb lists share one element type, so items from either can be passed wherever
     * FloatStar is expected; each list is null until its setter runs.
     */
    private List<UserVipNb> unlockedFriendsNbList;
    private List<UserVipNb> userVipNbRecords;
    /**
     * Task entries; unlike the UserVipNb lists, these report no amount of their own through
     * FloatStar (see WinNbTask.getStarNb).
     */
    private List<WinNbTask> winNbTaskList;

    /**
     * Getters return the stored field directly with no default substitution, so an unset figure
     * comes back as null rather than an empty string or zero.
     */
    public String getGrowthRate() {
        return growthRate;
    }

    public String getHoldTotalNb() {
        return holdTotalNb;
    }

    public String getTodayNbWorth() {
        return todayNbWorth;
    }

    public String getTotalNbWorth() {
        return totalNbWorth;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every later reader of this object.
     */
    public List<UserVipNb> getUnlockedFriendsNbList() {
        return unlockedFriendsNbList;
    }

    public UserDetail getUser() {
        return user;
    }

    public List<UserVipNb> getUserVipNbRecords() {
        return userVipNbRecords;
    }

    public List<WinNbTask> getWinNbTaskList() {
        return winNbTaskList;
    }

    /**
     * Setters accept any text, including null or a non-numeric string; nothing here checks the
     * format.
     */
    public void setGrowthRate(String growthRate) {
        this.growthRate = growthRate;
    }

    public void setHoldTotalNb(String holdTotalNb) {
        this.holdTotalNb = holdTotalNb;
    }

    public void setTodayNbWorth(String todayNbWorth) {
        this.todayNbWorth = todayNbWorth;
    }

    public void setTotalNbWorth(String totalNbWorth) {
        this.totalNbWorth = totalNbWorth;
    }

    /**
     * Stores the given reference as is, with no copy and no null check; passing null clears the
     * list.
     */
    public void setUnlockedFriendsNbList(List<UserVipNb> unlockedFriendsNbList) {
        this.unlockedFriendsNbList = unlockedFriendsNbList;
    }

    public void setUser(UserDetail user) {
        this.user = user;
    }

    public void setUserVipNbRecords(List<UserVipNb> userVipNbRecords) {
        this.userVipNbRecords = userVipNbRecords;
    }

    public void setWinNbTaskList(List<WinNbTask> winNbTaskList) {
        this.winNbTaskList = winNbTaskList;
    }

    /**
     * One record in either UserVipNb list. Besides its own fields it implements FloatStar: each
     * getStar* method near the end of the class calls the matching public getter, so whatever a
     * setter last stored is exactly what the FloatStar view reports.
     */
    public static class UserVipNb extends HWBaseNormalData implements FloatStar {

        /**
         * Reported as the FloatStar type through getStarType; 0 until set.
         */
        private int bubblesType;
        private int channelId;
        /**
         * Primitive flags default to false and numbers to 0 until their setters run, so an unset
         * value cannot be told apart from a real false or 0.
         */
        private boolean cleared;
        private String createTime;
        private int fansLevel;
        private String fromType;
        /**
         * String id, reported as the FloatStar id; NbRuleBean keeps its own id as an int instead.
         */
        private String id;
        private int jumpChannelId;
        private String jumpGoodsId;
        private String jumpKeyWord;
        private int jumpType;
        private String jumpUrl;
        /**
         * Amount reported by getStarNb unchanged, e.g. a record with nbNum 2.5 yields 2.5;
         * defaults to 0.0.
         */
        private double nbNum;
        private int nbRatio;
        /**
         * Text reported as the FloatStar content by getStarContent.
         */
        private String nbReceiveName;
        private boolean nbReceiveState;
        /**
         * Rule object for this record; null until setNbRule is called, so reading its values needs
         * a null check.
         */
        private NbRuleBean nbRule;
        private String nbSettleState;
        private String orderTime;
        private int shareUserId;
        /**
         * Timestamps here and in NbRuleBean are kept as plain strings; no parsing or time-zone
         * handling happens in this class.
         */
        private String updateTime;
        private int userId;
        /**
         * yshOrderId, userId and shareUserId are ints, each reading 0 when never set.
         */
        private int yshOrderId;

        public int getBubblesType() {
            return bubblesType;
        }

        public int getChannelId() {
            return channelId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFansLevel() {
            return fansLevel;
        }

        public String getFromType() {
            return fromType;
        }

        public String getId() {
            return id;
        }

        public int getJumpChannelId() {
            return jumpChannelId;
        }

        public String getJumpGoodsId() {
            return jumpGoodsId;
        }

        public String getJumpKeyWord() {
            return jumpKeyWord;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public double getNbNum() {
            return nbNum;
        }

        public int getNbRatio() {
            return nbRatio;
        }

        public String getNbReceiveName() {
            return nbReceiveName;
        }

        /**
         * Returns the nested rule object itself, so changing its fields through this reference
         * changes the rule held by the record.
         */
        public NbRuleBean getNbRule() {
            return nbRule;
        }

        public String getNbSettleState() {
            return nbSettleState;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getShareUserId() {
            return shareUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public int getYshOrderId() {
            return yshOrderId;
        }

        /**
         * Boolean getters use the is-prefix of the JavaBeans convention rather than get.
         */
        public boolean isCleared() {
            return cleared;
        }

        public boolean isNbReceiveState() {
            return nbReceiveState;
        }

        public void setBubblesType(int bubblesType) {
            this.bubblesType = bubblesType;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setCleared(boolean cleared) {
            this.cleared = cleared;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFansLevel(int fansLevel) {
            this.fansLevel = fansLevel;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpChannelId(int jumpChannelId) {
            this.jumpChannelId = jumpChannelId;
        }

        public void setJumpGoodsId(String jumpGoodsId) {
            this.jumpGoodsId = jumpGoodsId;
        }

        public void setJumpKeyWord(String jumpKeyWord) {
            this.jumpKeyWord = jumpKeyWord;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        /**
         * Any double is accepted, including negative values; getStarNb returns whatever is set
         * here.
         */
        public void setNbNum(double nbNum) {
            this.nbNum = nbNum;
        }

        public void setNbRatio(int nbRatio) {
            this.nbRatio = nbRatio;
        }

        public void setNbReceiveName(String nbReceiveName) {
            this.nbReceiveName = nbReceiveName;
        }

        public void setNbReceiveState(boolean nbReceiveState) {
            this.nbReceiveState = nbReceiveState;
        }

        public void setNbRule(NbRuleBean nbRule) {
            this.nbRule = nbRule;
        }

        public void setNbSettleState(String nbSettleState) {
            this.nbSettleState = nbSettleState;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setShareUserId(int shareUserId) {
            this.shareUserId = shareUserId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setYshOrderId(int yshOrderId) {
            this.yshOrderId = yshOrderId;
        }

        /**
         * The FloatStar methods below read through the public getters instead of the fields, so
         * any logic later added to a getter also reaches the FloatStar view.
         */
        @Override
        public String getStarId() {
            return getId();
        }

        /**
         * Content comes from nbReceiveName here, whereas WinNbTask supplies its detailName.
         */
        @Override
        public String getStarContent() {
            return getNbReceiveName();
        }

        @Override
        public int getStarType() {
            return getBubblesType();
        }

        /**
         * Passes nbNum through unchanged; compare WinNbTask, which returns a fixed -1.
         */
        @Override
        public double getStarNb() {
            return getNbNum();
        }

        /**
         * The five jump values map one to one onto the FloatStar jump accessors with no
         * conversion.
         */
        @Override
        public String getStarJumpUrl() {
            return getJumpUrl();
        }

        @Override
        public int getStarJumpType() {
            return getJumpType();
        }

        @Override
        public int getStarJumpChannelId() {
            return getJumpChannelId();
        }

        @Override
        public String getStarJumpGoodsId() {
            return getJumpGoodsId();
        }

        @Override
        public String getStarJumpKeyWord() {
            return getJumpKeyWord();
        }

        /**
         * Holder for a record's rule values. Unlike the classes around it, it neither extends
         * HWBaseNormalData nor implements FloatStar. Apart from cpsChannel, the two timestamps and
         * the deleted flag, every field is an int, so each reads 0 until set and cannot hold a
         * fractional value.
         */
        public static class NbRuleBean {

            private String cpsChannel;
            private String createTime;
            /**
             * Exposed through isDeleted; nothing in this class filters on it.
             */
            private boolean deleted;
            private int fansCommissionB;
            private int fansCommissionC;
            private int fansCommissionO;
            private int fansCommissionP;
            private int fansCommissionPlusC;
            private int fansNbC;
            private int fansNbPlusB;
            private int fansNbPlusC;
            private int fansNbPlusO;
            private int fansNbPlusP;
            /**
             * int id, unlike the String id of UserVipNb and WinNbTask; the two are not
             * interchangeable without conversion.
             */
            private int id;
            private int labelId;
            private int platformRatioB;
            private int platformRatioBCommission;
            private int platformRatioBNb;
            private int platformRatioC;
            private int platformRatioCCommission;
            private int platformRatioCNb;
            private int platformRatioCPlus;
            private int platformRatioCPlusCommission;
            private int platformRatioCPlusNb;
            private int platformRatioO;
            private int platformRatioOCommission;
            private int platformRatioONb;
            private int platformRatioP;
            private int platformRatioPCommission;
            private int platformRatioPNb;
            private int promotionRatio;
            private int promotionRatioCommission;
            private int promotionRatioNb;
            /**
             * The real* values are stored separately from the matching promotion and belviVan
             * ratios; this class does not derive one from another or keep them consistent.
             */
            private int realPromotionCommissionRatio;
            private int realPromotionNbRatio;
            private int realBelviVanCommissionRatio;
            private int realBelviVanNbRatio;
            private int belviVanRatio;
            private int belviVanRatioCommission;
            private int belviVanRatioNb;
            private String updateTime;

            public String getCpsChannel() {
                return cpsChannel;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getFansCommissionB() {
                return fansCommissionB;
            }

            public int getFansCommissionC() {
                return fansCommissionC;
            }

            public int getFansCommissionO() {
                return fansCommissionO;
            }

            public int getFansCommissionP() {
                return fansCommissionP;
            }

            public int getFansCommissionPlusC() {
                return fansCommissionPlusC;
            }

            public int getFansNbC() {
                return fansNbC;
            }

            public int getFansNbPlusB() {
                return fansNbPlusB;
            }

            public int getFansNbPlusC() {
                return fansNbPlusC;
            }

            public int getFansNbPlusO() {
                return fansNbPlusO;
            }

            public int getFansNbPlusP() {
                return fansNbPlusP;
            }

            public int getId() {
                return id;
            }

            public int getLabelId() {
                return labelId;
            }

            public int getPlatformRatioB() {
                return platformRatioB;
            }

            public int getPlatformRatioBCommission() {
                return platformRatioBCommission;
            }

            public int getPlatformRatioBNb() {
                return platformRatioBNb;
            }

            public int getPlatformRatioC() {
                return platformRatioC;
            }

            public int getPlatformRatioCCommission() {
                return platformRatioCCommission;
            }

            public int getPlatformRatioCNb() {
                return platformRatioCNb;
            }

            public int getPlatformRatioCPlus() {
                return platformRatioCPlus;
            }

            public int getPlatformRatioCPlusCommission() {
                return platformRatioCPlusCommission;
            }

            public int getPlatformRatioCPlusNb() {
                return platformRatioCPlusNb;
            }

            public int getPlatformRatioO() {
                return platformRatioO;
            }

            public int getPlatformRatioOCommission() {
                return platformRatioOCommission;
            }

            public int getPlatformRatioONb() {
                return platformRatioONb;
            }

            public int getPlatformRatioP() {
                return platformRatioP;
            }

            public int getPlatformRatioPCommission() {
                return platformRatioPCommission;
            }

            public int getPlatformRatioPNb() {
                return platformRatioPNb;
            }

            public int getPromotionRatio() {
                return promotionRatio;
            }

            public int getPromotionRatioCommission() {
                return promotionRatioCommission;
            }

            public int getPromotionRatioNb() {
                return promotionRatioNb;
            }

            public int getRealPromotionCommissionRatio() {
                return realPromotionCommissionRatio;
            }

            public int getRealPromotionNbRatio() {
                return realPromotionNbRatio;
            }

            public int getRealBelviVanCommissionRatio() {
                return realBelviVanCommissionRatio;
            }

            public int getRealBelviVanNbRatio() {
                return realBelviVanNbRatio;
            }

            public int getBelviVanRatio() {
                return belviVanRatio;
            }

            public int getBelviVanRatioCommission() {
                return belviVanRatioCommission;
            }

            public int getBelviVanRatioNb() {
                return belviVanRatioNb;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setCpsChannel(String cpsChannel) {
                this.cpsChannel = cpsChannel;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public void setFansCommissionB(int fansCommissionB) {
                this.fansCommissionB = fansCommissionB;
            }

            public void setFansCommissionC(int fansCommissionC) {
                this.fansCommissionC = fansCommissionC;
            }

            public void setFansCommissionO(int fansCommissionO) {
                this.fansCommissionO = fansCommissionO;
            }

            public void setFansCommissionP(int fansCommissionP) {
                this.fansCommissionP = fansCommissionP;
            }

            public void setFansCommissionPlusC(int fansCommissionPlusC) {
                this.fansCommissionPlusC = fansCommissionPlusC;
            }

            public void setFansNbC(int fansNbC) {
                this.fansNbC = fansNbC;
            }

            public void setFansNbPlusB(int fansNbPlusB) {
                this.fansNbPlusB = fansNbPlusB;
            }

            public void setFansNbPlusC(int fansNbPlusC) {
                this.fansNbPlusC = fansNbPlusC;
            }

            public void setFansNbPlusO(int fansNbPlusO) {
                this.fansNbPlusO = fansNbPlusO;
            }

            public void setFansNbPlusP(int fansNbPlusP) {
                this.fansNbPlusP = fansNbPlusP;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }

            /**
             * Setters store ratios without range checks, so negative or oversized values are kept
             * exactly as given.
             */
            public void setPlatformRatioB(int platformRatioB) {
                this.platformRatioB = platformRatioB;
            }

            public void setPlatformRatioBCommission(int platformRatioBCommission) {
                this.platformRatioBCommission = platformRatioBCommission;
            }

            public void setPlatformRatioBNb(int platformRatioBNb) {
                this.platformRatioBNb = platformRatioBNb;
            }

            public void setPlatformRatioC(int platformRatioC) {
                this.platformRatioC = platformRatioC;
            }

            public void setPlatformRatioCCommission(int platformRatioCCommission) {
                this.platformRatioCCommission = platformRatioCCommission;
            }

            public void setPlatformRatioCNb(int platformRatioCNb) {
                this.platformRatioCNb = platformRatioCNb;
            }

            public void setPlatformRatioCPlus(int platformRatioCPlus) {
                this.platformRatioCPlus = platformRatioCPlus;
            }

            public void setPlatformRatioCPlusCommission(int platformRatioCPlusCommission) {
                this.platformRatioCPlusCommission = platformRatioCPlusCommission;
            }

            public void setPlatformRatioCPlusNb(int platformRatioCPlusNb) {
                this.platformRatioCPlusNb = platformRatioCPlusNb;
            }

            public void setPlatformRatioO(int platformRatioO) {
                this.platformRatioO = platformRatioO;
            }

            public void setPlatformRatioOCommission(int platformRatioOCommission) {
                this.platformRatioOCommission = platformRatioOCommission;
            }

            public void setPlatformRatioONb(int platformRatioONb) {
                this.platformRatioONb = platformRatioONb;
            }

            public void setPlatformRatioP(int platformRatioP) {
                this.platformRatioP = platformRatioP;
            }

            public void setPlatformRatioPCommission(int platformRatioPCommission) {
                this.platformRatioPCommission = platformRatioPCommission;
            }

            public void setPlatformRatioPNb(int platformRatioPNb) {
                this.platformRatioPNb = platformRatioPNb;
            }

            public void setPromotionRatio(int promotionRatio) {
                this.promotionRatio = promotionRatio;
            }

            public void setPromotionRatioCommission(int promotionRatioCommission) {
                this.promotionRatioCommission = promotionRatioCommission;
            }

            public void setPromotionRatioNb(int promotionRatioNb) {
                this.promotionRatioNb = promotionRatioNb;
            }

            public void setRealPromotionCommissionRatio(int realPromotionCommissionRatio) {
                this.realPromotionCommissionRatio = realPromotionCommissionRatio;
            }

            public void setRealPromotionNbRatio(int realPromotionNbRatio) {
                this.realPromotionNbRatio = realPromotionNbRatio;
            }

            public void setRealBelviVanCommissionRatio(int realBelviVanCommissionRatio) {
                this.realBelviVanCommissionRatio = realBelviVanCommissionRatio;
            }

            public void setRealBelviVanNbRatio(int realBelviVanNbRatio) {
                this.realBelviVanNbRatio = realBelviVanNbRatio;
            }

            public void setBelviVanRatio(int belviVanRatio) {
                this.belviVanRatio = belviVanRatio;
            }

            public void setBelviVanRatioCommission(int belviVanRatioCommission) {
                this.belviVanRatioCommission = belviVanRatioCommission;
            }

            public void setBelviVanRatioNb(int belviVanRatioNb) {
                this.belviVanRatioNb = belviVanRatioNb;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }

    /**
     * Task entry for winNbTaskList. It also implements FloatStar, but it has no amount field, and
     * its detail text passes through getDetailName, which converts escaped line breaks in place.
     */
    public static class WinNbTask extends HWBaseNormalData implements FloatStar {
        private int bubblesType;
        private String description;
        private String detailImgUrl;
        /**
         * Holds the text as last set; literal backslash-n pairs stay in it until getDetailName is
         * first called.
         */
        private String detailName;
        private String id;
        private int jumpChannelId;
        private String jumpGoodsId;
        private String jumpKeyWord;
        /**
         * jumpType and the other jump values mirror UserVipNb's and are reported through the same
         * FloatStar accessors.
         */
        private int jumpType;
        private String jumpUrl;
        /**
         * moduleId and moduleSort are stored as given; this class does not sort or group entries
         * by them, so list order is whatever the setter received.
         */
        private int moduleId;
        private int moduleSort;
        private String tagText;
        private String type;
        private String userType;

        public int getBubblesType() {
            return bubblesType;
        }

        public String getDescription() {
            return description;
        }

        public String getDetailImgUrl() {
            return detailImgUrl;
        }

        /**
         * Returns detailName after replacing each two-character backslash-n with a newline, and
         * writes the result back to the field, so a getter call changes stored state. Example: a
         * name set as the text Earn, a backslash, the letter n, then more reads back as Earn, a
         * line break, then more, and the field now holds that converted text. A null name is
         * returned as null untouched.
         */
        public String getDetailName() {
            // turn literal "\n" sequences from the server into real line breaks
            if (detailName != null) {
                // Repeating the call is harmless: the replacement inserts only newline characters,
                // which cannot form a new backslash-n pair, so a second read finds nothing left to
                // replace.
                detailName = detailName.replace("\\n", "\n");
            }
            return detailName;
        }

        public String getId() {
            return id;
        }

        public int getJumpChannelId() {
            return jumpChannelId;
        }

        public String getJumpGoodsId() {
            return jumpGoodsId;
        }

        public String getJumpKeyWord() {
            return jumpKeyWord;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getModuleId() {
            return moduleId;
        }

        public int getModuleSort() {
            return moduleSort;
        }

        public String getTagText() {
            return tagText;
        }

        public String getType() {
            return type;
        }

        public String getUserType() {
            return userType;
        }

        public void setBubblesType(int bubblesType) {
            this.bubblesType = bubblesType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetailImgUrl(String detailImgUrl) {
            this.detailImgUrl = detailImgUrl;
        }

        /**
         * Stores the raw text again, so the next getDetailName call repeats the conversion on it.
         */
        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpChannelId(int jumpChannelId) {
            this.jumpChannelId = jumpChannelId;
        }

        public void setJumpGoodsId(String jumpGoodsId) {
            this.jumpGoodsId = jumpGoodsId;
        }

        public void setJumpKeyWord(String jumpKeyWord) {
            this.jumpKeyWord = jumpKeyWord;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleSort(int moduleSort) {
            this.moduleSort = moduleSort;
        }

        public void setTagText(String tagText) {
            this.tagText = tagText;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * Reports the String id as the FloatStar id.
         */
        @Override
        public String getStarId() {
            return getId();
        }

        /**
         * Goes through getDetailName, so the FloatStar content has real line breaks and reading it
         * also rewrites the stored detailName.
         */
        @Override
        public String getStarContent() {
            return getDetailName();
        }

        @Override
        public int getStarType() {
            // Star type comes from bubblesType, as in UserVipNb.
            return getBubblesType();
        }

        /**
         * Tasks carry no amount field, so this returns -1 for every instance whatever its other
         * values.
         */
        @Override
        public double getStarNb() {
            return -1;
        }

        /**
         * Jump values are forwarded unchanged, matching UserVipNb's mapping.
         */
        @Override
        public String getStarJumpUrl() {
            return getJumpUrl();
        }

        @Override
        public int getStarJumpType() {
            return getJumpType();
        }

        @Override
        public int getStarJumpChannelId() {
            return getJumpChannelId();
        }

        @Override
        public String getStarJumpGoodsId() {
            return getJumpGoodsId();
        }

        @Override
        public String getStarJumpKeyWord() {
            return getJumpKeyWord();
        }
    }
}
