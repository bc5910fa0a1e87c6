/*
 * Data holder for one entry of YGBAccountBean's receives list: a numeric id, a count kept as a
 * string and a business name, with no defaults (id 0, strings null).
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YGBAccountGBItemBean extends HWBaseNormalData {

  private long id;
  private String num;
  private String businessName;

  public String getBusinessName() {
    return businessName;
  }

  public long getId() {
    return id;
  }

  public String getNum() {
    return num;
  }

  public void setBusinessName(String businessName) {
    this.businessName = businessName;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setNum(String num) {
    this.num = num;
  }
}
