/*
 * Wraps any payload object with an integer view type, which getItemType hands to a multi-type list
 * adapter so it can pick a row layout.
 */
package app.search.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchMultiItem implements MultiItemEntity {

    private int itemType;
    private Object data;

    public SearchMultiItem(int type, Object data) {this.itemType = type;this.data = data;}
    /**
     * Eight consecutive codes run from 991 to 998, but the constructor accepts any int, not only
     * these.
     */
    public static final int ITEM_TYPE_1 = 991;
    public static final int ITEM_TYPE_2 = 992;
    public static final int ITEM_TYPE_3 = 993;
    public static final int ITEM_TYPE_4 = 994;
    public static final int ITEM_TYPE_5 = 995;
    public static final int ITEM_TYPE_6 = 996;
    public static final int ITEM_TYPE_7 = 997;
    public static final int ITEM_TYPE_8 = 998;

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
