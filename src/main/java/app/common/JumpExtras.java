/*
 * Shared constants for jump intents: an action name, request codes for the shop and VIP screens,
 * and extra keys. The String fields are not final, so they can be reassigned at runtime.
 */
package app.common;

public class JumpExtras {
    public static String ACTION_GO_SHOP = "action_go_shop";
    public static final int REQUEST_CODE_SHOP = 5;
    public static final int REQUEST_CODE_VIP = 6;

    public static String EXTRA_DATA_JUMP = "data_jump";
    public static String EXTRA_DATA_JUMP_2 = "data_jump_2";
    public static String EXTRA_DATA_VIDEO_URL = "DATA_VIDEO_URL";


}
