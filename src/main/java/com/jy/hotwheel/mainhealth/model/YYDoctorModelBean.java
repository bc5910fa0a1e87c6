/*
 * Data holder for a doctor profile: name, avatar, served-people text, expertise, identity, media
 * links, QR code, location, years, profile, message, invite code, view count, status, a self flag
 * and a list of titles. Most strings start empty, while qrCode and title start null. Only the
 * getters for userName, identityStr and inviteCode pass the value through
 * FormatUtils.isEmptyOrNull and return an empty string when it reports true. Every other getter
 * returns the stored value as is.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

import java.util.List;

public class YYDoctorModelBean extends HWBaseNormalData {

  /**
   * Public, static and not final, so any code can reassign it, and every reader of the class then
   * sees the new value.
   */
  public static int STATUS_REVIEW_ING = 1;
  private String userName = "";
  private String avatarUrl = "";
  private String servedPeopleStr = "";
  private String splitMedicalExpertise = "";
  private String identityStr = "";
  private String elegantDemeanourImg = "";
  private String elegantDemeanourVideo = "";
  /**
   * No default, so getQrCode returns null until setQrCode is called.
   */
  private String qrCode;
  private int id = 0;
  private int identity = 0;
  private int status = 0;
  /**
   * Kept as a long, unlike the int id, identity and status fields.
   */
  private long pv = 0L;
  private String medicalCity = "";
  private String medicalProvince = "";
  /**
   * Exposed through isSelf and setSelf, not isIsSelf or setIsSelf.
   */
  private boolean isSelf = false;
  private String message = "";
  private String personalProfile = "";
  private String medicalYear = "";
  private String inviteCode = "";
  private List<String> title;

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getElegantDemeanourImg() {
    return elegantDemeanourImg;
  }

  public String getElegantDemeanourVideo() {
    return elegantDemeanourVideo;
  }

  public int getId() {
    return id;
  }

  public int getIdentity() {
    return identity;
  }

  public String getIdentityStr() {
    // Any value that FormatUtils.isEmptyOrNull flags comes back as an empty string; otherwise the
    // stored text is returned.
    if (FormatUtils.isEmptyOrNull(identityStr)) {
      return "";
    }
    return identityStr;
  }

  public String getInviteCode() {
    // Same guard as getIdentityStr, applied to the invite code.
    if (FormatUtils.isEmptyOrNull(inviteCode)) {
      return "";
    }
    return inviteCode;
  }

  public String getMedicalCity() {
    return medicalCity;
  }

  public String getMedicalProvince() {
    return medicalProvince;
  }

  public String getMedicalYear() {
    return medicalYear;
  }

  public String getMessage() {
    return message;
  }

  public String getPersonalProfile() {
    return personalProfile;
  }

  public long getPv() {
    return pv;
  }

  public String getQrCode() {
    return qrCode;
  }

  public String getServedPeopleStr() {
    return servedPeopleStr;
  }

  public String getSplitMedicalExpertise() {
    return splitMedicalExpertise;
  }

  public int getStatus() {
    return status;
  }

  public List<String> getTitle() {
    return title;
  }

  public String getUserName() {

    // Same guard as getIdentityStr, applied to the name.
    if (FormatUtils.isEmptyOrNull(userName)) {
      return "";
    }

    return userName;
  }

  public boolean isSelf() {
    return isSelf;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setElegantDemeanourImg(String elegantDemeanourImg) {
    this.elegantDemeanourImg = elegantDemeanourImg;
  }

  public void setElegantDemeanourVideo(String elegantDemeanourVideo) {
    this.elegantDemeanourVideo = elegantDemeanourVideo;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIdentity(int identity) {
    this.identity = identity;
  }

  public void setIdentityStr(String identityStr) {
    this.identityStr = identityStr;
  }

  public void setInviteCode(String inviteCode) {
    this.inviteCode = inviteCode;
  }

  public void setMedicalCity(String medicalCity) {
    this.medicalCity = medicalCity;
  }

  public void setMedicalProvince(String medicalProvince) {
    this.medicalProvince = medicalProvince;
  }

  public void setMedicalYear(String medicalYear) {
    this.medicalYear = medicalYear;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPersonalProfile(String personalProfile) {
    this.personalProfile = personalProfile;
  }

  public void setPv(long pv) {
    this.pv = pv;
  }

  public void setQrCode(String qrCode) {
    this.qrCode = qrCode;
  }

  public void setSelf(boolean self) {
    isSelf = self;
  }

  /**
   * The parameter is named servedPeople but fills servedPeopleStr; the text is stored as given.
   */
  public void setServedPeopleStr(String servedPeople) {
    this.servedPeopleStr = servedPeople;
  }

  /**
   * Likewise stores medicalExpertise into splitMedicalExpertise without splitting it.
   */
  public void setSplitMedicalExpertise(String medicalExpertise) {
    this.splitMedicalExpertise = medicalExpertise;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * Keeps the caller's list reference, so null makes getTitle return null.
   */
  public void setTitle(List<String> title) {
    this.title = title;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
