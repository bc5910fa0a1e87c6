/*
 * Wraps a list of team friend entries, one YYYMyTeamFriendItemBean each. The list is null until
 * set, and it is stored and returned as the same reference.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * 我的团队好友-列表
 */
public class YYYMyTeamFriendBean extends HWBaseNormalData {

	private List<YYYMyTeamFriendItemBean> directTeamInfos;

	public List<YYYMyTeamFriendItemBean> getDirectTeamInfos() {
		return directTeamInfos;
	}

	public void setDirectTeamInfos(List<YYYMyTeamFriendItemBean> directTeamInfos) {
		this.directTeamInfos = directTeamInfos;
	}
}
