/*
 * Describes one team friend row: avatar URL, nickname, a level code, two order counts and two
 * money amounts. The counts and the level are ints that default to 0, while the amounts are
 * Strings that stay null until set. Instances fill the list held by YYYMyTeamFriendBean.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYMyTeamFriendItemBean extends HWBaseNormalData {

	private int fansOrderNum;
	/**
	 * A money value kept as text rather than a number; null if it was never set.
	 */
	private String tradeAmount;
	private String avatarUrl;
	private String nickName;
	private int fansLevel;
	private int selfOrderNum;

	/**
	 * 个人赚取金额
	 */
	private String helpEarnAmount;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public int getFansLevel() {
		return fansLevel;
	}

	public int getFansOrderNum() {
		return fansOrderNum;
	}

	public String getHelpEarnAmount() {
		return helpEarnAmount;
	}

	public String getNickName() {
		return nickName;
	}

	public int getSelfOrderNum() {
		return selfOrderNum;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setFansLevel(int fansLevel) {
		this.fansLevel = fansLevel;
	}

	public void setFansOrderNum(int fansOrderNum) {
		this.fansOrderNum = fansOrderNum;
	}

	public void setHelpEarnAmount(String helpEarnAmount) {
		this.helpEarnAmount = helpEarnAmount;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSelfOrderNum(int selfOrderNum) {
		this.selfOrderNum = selfOrderNum;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}
}
