/*
 * A mutable list item implementing MultiItemEntity, so a multi-type adapter can pick a layout from
 * getItemType. The payload is an untyped Object, so readers must cast getData to the type that
 * matches the item type.
 */
package app.shop.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Multi-type list item holding its view type, data, group position and risk level.
 */
public class ShopItemEntity implements MultiItemEntity {
    /**
     * View-type codes passed to the constructor or setItemType and returned by getItemType. The
     * values are not contiguous.
     */
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_6 = 6;
    public static final int ITEM_TYPE_7 = 7;
    public static final int ITEM_TYPE_11 = 11;
    public static final int ITEM_TYPE_12 = 12;
    public static final int ITEM_TYPE_14 = 14;
    public static final int ITEM_TYPE_98 = 98;
    public static final int ITEM_TYPE_99 = 99;
    public static final int ITEM_TYPE_101 = 101;
    private int itemType;
    private Object data;
    /**
     * Stays -1 until setGroupPosition is called.
     */
    private int groupPosition = -1;
    /**
     * Stays -100 until setRiskLevel is called.
     */
    private int riskLevel = -100;

    public ShopItemEntity(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public Object getData() {
        return data;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    /**
     * Replaces the payload without checking it against the current item type.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /**
     * getItemType reads this field directly, so a change is seen on the very next call.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRiskLevel(int tempRiskLevel) {
        this.riskLevel = tempRiskLevel;
    }
}
