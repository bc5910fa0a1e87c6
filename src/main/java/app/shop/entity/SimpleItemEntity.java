/*
 * The same mutable multi-type list item as ShopItemEntity but without a risk level. A multi-type
 * adapter reads getItemType to choose a layout, and callers cast the untyped data according to
 * that type.
 */
package app.shop.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SimpleItemEntity implements MultiItemEntity {
    /**
     * View-type codes stored in itemType and returned by getItemType.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_6 = 6;
    public static final int ITEM_TYPE_7 = 7;
    public static final int ITEM_TYPE_98 = 98;
    public static final int ITEM_TYPE_99 = 99;
    private int itemType;
    private Object data;
    /**
     * Stays -1 until setGroupPosition is called.
     */
    private int groupPosition = -1;

    public SimpleItemEntity(int itemType, Object data) {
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

    /**
     * Replaces the payload without checking it against the current item type.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
