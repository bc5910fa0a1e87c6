/*
 * Plain bean of team summary figures: counts of direct, indirect and total team members, counts of
 * VIPs, and a trade amount. The counts are ints that default to 0. The trade amount is kept as a
 * String, so it stays null when unset and must be parsed before any arithmetic.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYMyTeamBean extends HWBaseNormalData {

	private int inVipCount;
	private int directTeamCount;
	private int totalTeamCount;
	private int inDirectTeamCount;
	private int vipCount;
	/**
	 * Held as text rather than a number, so its format is whatever was stored.
	 */
	private String totalTradeAmount;

	public int getDirectTeamCount() {
		return directTeamCount;
	}

	public int getInDirectTeamCount() {
		return inDirectTeamCount;
	}

	public int getInVipCount() {
		return inVipCount;
	}

	public int getTotalTeamCount() {
		return totalTeamCount;
	}

	public String getTotalTradeAmount() {
		return totalTradeAmount;
	}

	public int getVipCount() {
		return vipCount;
	}

	public void setDirectTeamCount(int directTeamCount) {
		this.directTeamCount = directTeamCount;
	}

	public void setInDirectTeamCount(int inDirectTeamCount) {
		this.inDirectTeamCount = inDirectTeamCount;
	}

	public void setInVipCount(int inVipCount) {
		this.inVipCount = inVipCount;
	}

	public void setTotalTeamCount(int totalTeamCount) {
		this.totalTeamCount = totalTeamCount;
	}

	public void setTotalTradeAmount(String totalTradeAmount) {
		this.totalTradeAmount = totalTradeAmount;
	}

	public void setVipCount(int vipCount) {
		this.vipCount = vipCount;
	}
}
