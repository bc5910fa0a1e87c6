/*
 * Wraps one row of a multi-type list as an integer type code, an untyped payload and an optional
 * URL string. The adapter library calls getItemType to pick a layout for each row. Because getData
 * returns Object, code that reads a row has to cast the payload to the class that goes with its
 * type code.
 */
package app.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VipMultiItem implements MultiItemEntity {
    private int itemType;
    /**
     * Payload for the row; nothing here checks that its class matches itemType.
     */
    private Object data;
    /**
     * Not set by the constructor, so it stays null until setVipOpenUrl is called.
     */
    private String vipOpenUrl;
    /**
     * Each constant's value equals its numeric suffix; the codes fall into a 110–122 group and a
     * 220–237 group.
     */
    public static final int ITEM_TYPE_110 = 110;
    public static final int ITEM_TYPE_111 = 111;
    public static final int ITEM_TYPE_112 = 112;
    public static final int ITEM_TYPE_113 = 113;
    public static final int ITEM_TYPE_114 = 114;
    public static final int ITEM_TYPE_115 = 115;
    public static final int ITEM_TYPE_116 = 116;
    public static final int ITEM_TYPE_117 = 117;
    public static final int ITEM_TYPE_118 = 118;
    public static final int ITEM_TYPE_119 = 119;
    public static final int ITEM_TYPE_120 = 120;
    public static final int ITEM_TYPE_121 = 121;
    public static final int ITEM_TYPE_122 = 122;

    public static final int ITEM_TYPE_220 = 220;
    public static final int ITEM_TYPE_221 = 221;
    public static final int ITEM_TYPE_222 = 222;
    public static final int ITEM_TYPE_223 = 223;
    public static final int ITEM_TYPE_224 = 224;
    public static final int ITEM_TYPE_225 = 225;
    public static final int ITEM_TYPE_226 = 226;

    public static final int ITEM_TYPE_227 = 227;
    public static final int ITEM_TYPE_228 = 228;

    public static final int ITEM_TYPE_229 = 229;
    public static final int ITEM_TYPE_230 = 230;

    public static final int ITEM_TYPE_231 = 231;
    public static final int ITEM_TYPE_232 = 232;


    public static final int ITEM_TYPE_234 = 234;
    public static final int ITEM_TYPE_235 = 235;
    public static final int ITEM_TYPE_236 = 236;
    public static final int ITEM_TYPE_237 = 237;

    /**
     * Takes itemType as given; it is not checked against the constants above.
     */
    public VipMultiItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }


    public String getVipOpenUrl() {
        return vipOpenUrl;
    }

    public void setVipOpenUrl(String vipOpenUrl) {
        this.vipOpenUrl = vipOpenUrl;
    }
}
