/*
 * A single-flag bean reporting whether a withdrawal record is pending; the flag reads false until
 * it is set.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class WithdrawStatusModel extends HWBaseNormalData {
	private boolean withdrawalState;//是否有待提现记录

	public boolean isWithdrawalState() {
		return withdrawalState;
	}

	public void setWithdrawalState(boolean withdrawalState) {
		this.withdrawalState = withdrawalState;
	}
}
