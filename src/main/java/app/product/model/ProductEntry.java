/*
 * A row for a multi-type list that is a header, a product, or a footer according to itemType. A
 * row carries either a product info model or a message string, depending on which constructor
 * built it.
 */
package app.product.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jy.hotwheel.ai.model.YProductInfoModel;

/**
 * 软文集合入口对象
 */
public class ProductEntry implements MultiItemEntity {
    /**
     * These values are what getItemType returns, and the adapter uses them to pick a row layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_FOOTER=2;
    private int itemType;
    private String msg;
    private YProductInfoModel productInfo = null;

    public ProductEntry(int itemType, YProductInfoModel productInfo) {
        this.itemType = itemType;
        this.productInfo = productInfo;
    }

    /**
     * For rows with no payload, such as a header or footer, so both productInfo and msg stay null.
     */
    public ProductEntry(int itemType) {
        this.itemType = itemType;
        this.productInfo = null;
    }

    /**
     * Leaves productInfo at its null initial value.
     */
    public ProductEntry(int itemType,String msg) {
        this.itemType = itemType;
        this.msg = msg;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    public YProductInfoModel getProductInfo() {
        return productInfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setProductInfo(YProductInfoModel productInfo) {
        this.productInfo = productInfo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
