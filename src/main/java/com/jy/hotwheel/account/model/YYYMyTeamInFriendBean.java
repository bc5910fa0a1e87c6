/*
 * Summarises the indirect part of a team: a list of avatar URLs, total trade and help-earn amounts
 * stored as Strings, and a total order count. The list and the amounts are null until set. The
 * list is handed back by reference without copying, so changes to it show up in this bean.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * 间接团队好友团队数、交易量、前帮助赚宝赚取
 */
public class YYYMyTeamInFriendBean extends HWBaseNormalData {

	private List<String> avatarUrls;
	private String totalTradeAmount;
	private String totalHelpEarnAmount;
	private int totalOrderCount;

	public List<String> getAvatarUrls() {
		return avatarUrls;
	}

	public String getTotalHelpEarnAmount() {
		return totalHelpEarnAmount;
	}

	public int getTotalOrderCount() {
		return totalOrderCount;
	}

	public String getTotalTradeAmount() {
		return totalTradeAmount;
	}

	public void setAvatarUrls(List<String> avatarUrls) {
		this.avatarUrls = avatarUrls;
	}

	public void setTotalHelpEarnAmount(String totalHelpEarnAmount) {
		this.totalHelpEarnAmount = totalHelpEarnAmount;
	}

	public void setTotalOrderCount(int totalOrderCount) {
		this.totalOrderCount = totalOrderCount;
	}

	public void setTotalTradeAmount(String totalTradeAmount) {
		this.totalTradeAmount = totalTradeAmount;
	}
}
