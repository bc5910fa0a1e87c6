/*
 * Holds one user's account profile as a bean with getters and setters, and implements Android's
 * Parcelable so it can be passed between components. writeToParcel and the Parcel constructor form
 * a pair: they must write and read the same fields in the same order and with the same types,
 * because a Parcel carries no field names. Only some fields take part in that round trip, and the
 * rest come back with their declared defaults. The nested YMedicalDirectoryVoBean and the tag list
 * are created eagerly, so a fresh instance starts with non-null values for both.
 */
package com.jy.hotwheel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

import java.util.ArrayList;
import java.util.List;

public class UserDetail extends HWBaseParcelableData {
	private String id;//id
	private String openId;//openId
	private String parentId;//父id
	private String parentName;//父名字
	private String nickName;//昵称
	private String avatarUrl;//头像
	private String phoneNum;//电话号码
	private String inviteCode;//邀请码
	private int userLevel;//用户等级
	private String moneyAmount;//现金余额
	private String weChatId;//微信id
	private String unionId;//联合id
	private String createTime;//创建时间
	private String updateTime;//更新时间
	private int registerSource;//注册来源
	private String tag;//标签
	private boolean vip;//是否是VIP
	private String labelId;//标签id
	private String introductionPage;

	private String totalWithdrawalAmount;//累计提现金额

	private int pmsSupplierId;//供应商id
	private int agentLevel;//顶级代理等级
	private String payPwd;//支付密码
	private String channelImagLogo;//渠道logo
	private String channelStoreName;//店铺名称
	/**
	 * Starts at 0 and is never parcelled, so a copy rebuilt from a Parcel always holds 0 here.
	 */
	private int shopId = 0;//店铺id
	private int healthConsultant = 0;//是否是健康顾问  1、是  0、不是
	/**
	 * Starts as an empty list, but setChannelTags and the Parcel constructor can still store null
	 * here, and getChannelTags then handles that case.
	 */
	private List<String> channelTags = new ArrayList<>();//用户渠道标签
	//医健党
	private YMedicalDirectoryVoBean medicalDirectoryVo = new YMedicalDirectoryVoBean();//医健党对象

	public int getAgentLevel() {
		return agentLevel;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getChannelImagLogo() {
		return channelImagLogo;
	}

	public String getChannelStoreName() {
		return channelStoreName;
	}

	/**
	 * Replaces a null list with a new empty one and keeps it in the field, so callers never get
	 * null and later calls return that same list. The returned list is the live field, so adding
	 * to it changes this object.
	 */
	public List<String> getChannelTags() {
		if (channelTags == null){
			channelTags = new ArrayList<>();
		}

		return channelTags;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getHealthConsultant() {
		return healthConsultant;
	}

	public String getId() {
		return id;
	}

	public String getIntroductionPage() {
		return introductionPage;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public String getLabelId() {
		return labelId;
	}

	public YMedicalDirectoryVoBean getMedicalDirectoryVo() {
		return medicalDirectoryVo;
	}

	public String getMoneyAmount() {
		return moneyAmount;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOpenId() {
		return openId;
	}

	public String getParentId() {
		return parentId;
	}

	public String getParentName() {
		return parentName;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public int getPmsSupplierId() {
		return pmsSupplierId;
	}

	public int getRegisterSource() {
		return registerSource;
	}

	public int getShopId() {
		return shopId;
	}

	public String getTag() {
		return tag;
	}

	public String getTotalWithdrawalAmount() {
		return totalWithdrawalAmount;
	}

	public String getUnionId() {
		return unionId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public String getWeChatId() {
		return weChatId;
	}

	public boolean isVip() {
		return vip;
	}

	/**
	 * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps
	 * empty construction followed by setters possible.
	 */
	public UserDetail() {
	}

	public void setAgentLevel(int agentLevel) {
		this.agentLevel = agentLevel;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setChannelImagLogo(String channelImagLogo) {
		this.channelImagLogo = channelImagLogo;
	}

	public void setChannelStoreName(String channelStoreName) {
		this.channelStoreName = channelStoreName;
	}

	/**
	 * Stores the given reference without copying. Null is accepted and becomes an empty list on
	 * the next getChannelTags call.
	 */
	public void setChannelTags(List<String> channelTags) {
		this.channelTags = channelTags;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setHealthConsultant(int healthConsultant) {
		this.healthConsultant = healthConsultant;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntroductionPage(String introductionPage) {
		this.introductionPage = introductionPage;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setMedicalDirectoryVo(YMedicalDirectoryVoBean medicalDirectoryVo) {
		this.medicalDirectoryVo = medicalDirectoryVo;
	}

	public void setMoneyAmount(String moneyAmount) {
		this.moneyAmount = moneyAmount;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setPmsSupplierId(int pmsSupplierId) {
		this.pmsSupplierId = pmsSupplierId;
	}

	public void setRegisterSource(int registerSource) {
		this.registerSource = registerSource;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTotalWithdrawalAmount(String totalWithdrawalAmount) {
		this.totalWithdrawalAmount = totalWithdrawalAmount;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public void setWeChatId(String weChatId) {
		this.weChatId = weChatId;
	}

	@Override
	public int describeContents() {
		// 0 means the flattened form contains no file descriptors.
		return 0;
	}

	/**
	 * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
	 * removing or reordering a write without the matching read shifts every later value.
	 * introductionPage, agentLevel, shopId, healthConsultant and medicalDirectoryVo are not
	 * written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.openId);
		dest.writeString(this.parentId);
		dest.writeString(this.parentName);
		dest.writeString(this.nickName);
		dest.writeString(this.avatarUrl);
		dest.writeString(this.phoneNum);
		dest.writeString(this.inviteCode);
		dest.writeInt(this.userLevel);
		dest.writeString(this.moneyAmount);
		dest.writeString(this.weChatId);
		dest.writeString(this.unionId);
		dest.writeString(this.createTime);
		dest.writeString(this.updateTime);
		dest.writeInt(this.registerSource);
		dest.writeString(this.tag);
		// The boolean goes out as one byte: 1 for true and 0 for false.
		dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
		dest.writeString(this.labelId);
		dest.writeString(this.totalWithdrawalAmount);
		dest.writeInt(this.pmsSupplierId);
		dest.writeString(this.channelStoreName);
		dest.writeString(this.channelImagLogo);
		dest.writeString(this.payPwd);
		// Written last, so it must also be read last. A null list is read back as null by
		// createStringArrayList.
		dest.writeStringList(this.channelTags);
	}

	/**
	 * Reads values back in exactly the order writeToParcel wrote them. Fields that are not in the
	 * stream keep their initializers: agentLevel, shopId and healthConsultant become 0,
	 * introductionPage becomes null, and medicalDirectoryVo becomes a new empty bean.
	 */
	public UserDetail(Parcel in) {
		this.id = in.readString();
		this.openId = in.readString();
		this.parentId = in.readString();
		this.parentName = in.readString();
		this.nickName = in.readString();
		this.avatarUrl = in.readString();
		this.phoneNum = in.readString();
		this.inviteCode = in.readString();
		this.userLevel = in.readInt();
		this.moneyAmount = in.readString();
		this.weChatId = in.readString();
		this.unionId = in.readString();
		this.createTime = in.readString();
		this.updateTime = in.readString();
		this.registerSource = in.readInt();
		this.tag = in.readString();
		// Any nonzero byte counts as true, matching the 1/0 written above.
		this.vip = in.readByte() != 0;
		this.labelId = in.readString();
		this.totalWithdrawalAmount = in.readString();
		this.pmsSupplierId = in.readInt();
		this.channelStoreName = in.readString();
		this.channelImagLogo = in.readString();
		this.payPwd = in.readString();
		// Yields null when a null list was written; getChannelTags covers that case.
		this.channelTags = in.createStringArrayList();
	}

	/**
	 * Android reads this static CREATOR field to rebuild UserDetail objects and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<UserDetail> CREATOR = new Parcelable.Creator<UserDetail>() {
		@Override
		public UserDetail createFromParcel(Parcel source) {
			return new UserDetail(source);
		}

		@Override
		public UserDetail[] newArray(int size) {
			// Returns an array of nulls of the requested size, which the caller fills.
			return new UserDetail[size];
		}
	};
}
