/*
 * Carries a few medical-directory values for a user: two int codes and two boolean flags. All of
 * them start at 0 or false, so an unfilled instance reads as empty. UserDetail holds one of these,
 * but its parcel form leaves it out.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YMedicalDirectoryVoBean extends HWBaseNormalData {
	private int id = 0;
	private int identity = 0;
	private boolean medicalAuditSuccess = false;
	private boolean jumpApp = false;

	public int getId() {
		return id;
	}

	public int getIdentity() {
		return identity;
	}

	public boolean isJumpApp() {
		return jumpApp;
	}

	public boolean isMedicalAuditSuccess() {
		return medicalAuditSuccess;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}

	public void setJumpApp(boolean jumpApp) {
		this.jumpApp = jumpApp;
	}

	public void setMedicalAuditSuccess(boolean medicalAuditSuccess) {
		this.medicalAuditSuccess = medicalAuditSuccess;
	}
}
