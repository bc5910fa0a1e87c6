/*
 * Holds one message row: an id, an item type from the TYPE_ constants, optional text, and optional
 * payloads (health report, product info, sleep product info, file name and size), plus a report
 * state and a copy-bottom flag. Equality and hashing use only id, itemType and msg. Two items that
 * differ only in their payloads therefore count as equal in collections.
 */
package app.product.model;

import com.jy.hotwheel.aanew.model.sleep.data.YSleepProductInfoBean;
import com.jy.hotwheel.ai.model.YHealthReportModel;
import com.jy.hotwheel.ai.model.YProductInfoModel;

/**
 * 软文消息对象
 */
public class ProductItem {
    public static final int STATUS_NONE=0;
    public static final int STATUS_PENDING=1;
    public static final int STATUS_RUNNING=2;
    public static final int STATUS_DONE=3;
    public static final int STATUS_FAILED=4;
    public static final int STATUS_CANCELLED=5;
    public static final int STATUS_EXPIRED=6;

    public static final int TYPE_SLEEP = 1;
    public static final int TYPE_HEALTH = 2;
    public static final int TYPE_PRODUCT = 3;
    public static final int TYPE_FILE = 4;
    public static final int TYPE_MESSAGE = 5;
    public static final int TYPE_SUMMARY = 6;
    private int id;
    private int itemType;
    private String msg;
    private YHealthReportModel healthReport;
    private YProductInfoModel productInfo;
    private YSleepProductInfoBean sleepProductInfo;
    private String fileName;
    private String fileSize;
    private boolean onlyShowCopyBottom = false;
    /**
     * Starts at 1, the same value as STATUS_PENDING.
     */
    private int reportState=1;

    public ProductItem(int id, int itemType) {
        this.id = id;
        this.itemType = itemType;
    }

    public ProductItem(int id, int itemType, String msg) {
        this.id = id;
        this.itemType = itemType;
        this.msg = msg;
    }

    public ProductItem(int id, int itemType, YProductInfoModel productInfo) {
        this.id = id;
        this.itemType = itemType;
        this.productInfo = productInfo;
    }

    public YProductInfoModel getProductInfo() {
        return productInfo;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public YHealthReportModel getHealthReport() {
        return healthReport;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to a ProductItem.
        if (o == null || getClass() != o.getClass()) return false;
        ProductItem that = (ProductItem) o;
        // The payload fields, fileName, fileSize, reportState and onlyShowCopyBottom are ignored.
        // msg is compared null-safely, so two null messages match.
        return id == that.id &&
                itemType == that.itemType &&
                (msg != null ? msg.equals(that.msg) : that.msg == null);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals. For example, id 1, type 5 and a null msg
        // give (1*31+5)*31+0 = 1116.
        int result = id;
        result = 31 * result + itemType;
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        return result;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMsg() {
        return msg;
    }

    public int getReportState() {
        return reportState;
    }

    public YSleepProductInfoBean getSleepProductInfo() {
        return sleepProductInfo;
    }

    public boolean isOnlyShowCopyBottom() {
        return onlyShowCopyBottom;
    }

    public void setSleepProductInfo(YSleepProductInfoBean sleepProductInfo) {
        this.sleepProductInfo = sleepProductInfo;
    }

    public void setProductInfo(YProductInfoModel productInfo) {
        this.productInfo = productInfo;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setHealthReport(YHealthReportModel healthReport) {
        this.healthReport = healthReport;
    }

    /**
     * id, itemType and msg feed hashCode, so changing them while the item sits in a hash-based
     * collection makes it unfindable there.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOnlyShowCopyBottom(boolean onlyShowCopyBottom) {
        this.onlyShowCopyBottom = onlyShowCopyBottom;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    /**
     * Writes the same field as setSleepProductInfo.
     */
    public void setSleepInfo(YSleepProductInfoBean sleepProductInfo) {
        this.sleepProductInfo = sleepProductInfo;
    }
}
