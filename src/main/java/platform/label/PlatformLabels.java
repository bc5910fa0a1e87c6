/*
 * Maps numeric platform codes to UI decorations: a bounded badge drawable from a mipmap resource,
 * and two label strings built from a platform prefix plus a fixed suffix. The badge method and the
 * text methods accept different sets of codes, so a code can have a badge but no prefix, or the
 * reverse.
 */
package platform.label;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.jy.hotwheel.R;

public class PlatformLabels {
    /**
     * A new bitmap is decoded on each call. The bounds are set here, so the result can be drawn
     * without further sizing: codes 1–3 are 42×13, 4–6 are 23×13, 7 is 29×13 and 11 is 46×12 in dp
     * dimension resources. Any other code, such as 0 or 8, returns null.
     */
    public static BitmapDrawable createBadge(int type, Context context) {
        BitmapDrawable drawable = null;
        switch (type) {
            case 2:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_jd_chaoshi));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_42),
                        (int) context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 1:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_jd_ziying));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_42),
                        (int) context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 3:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_jd_pingou));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_42),
                        (int) context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 4:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_jd));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_23),
                        (int) context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 5:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_tb));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_23),
                        (int) context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 6:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_tb_tianmao));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_23),
                        (int) context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 7:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_pdd));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_29),
                        (int) context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 11:
                drawable = new BitmapDrawable(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_11));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_46),
                        (int) context.getResources().getDimension(R.dimen.dp_12));
                break;
        }

        return drawable;
    }

    /**
     * Codes 1 through 4 share one prefix. Any code not listed, including 11, gives only the "原价"
     * suffix; for example, 8 returns "原价" and 6 returns "天猫原价".
     */
    public static String getOriginalPriceText(int platform) {
        String str = "";
        switch (platform) {
            case 1:
            case 2:
            case 3:
            case 4:
                str = "京东";
                break;
            case 5:
                str = "淘宝";
                break;
            case 6:
                str = "天猫";
                break;
            case 7:
                str = "拼多多";
                break;
        }
        return str + "原价";
    }

    /**
     * Uses the same code-to-prefix mapping as getOriginalPriceText, but with the "优惠" suffix;
     * unlisted codes return just the suffix.
     */
    public static String getDiscountText(int platform) {
        String str = "";
        switch (platform) {
            case 1:
            case 2:
            case 3:
            case 4:
                str = "京东";
                break;
            case 5:
                str = "淘宝";
                break;
            case 6:
                str = "天猫";
                break;
            case 7:
                str = "拼多多";
                break;
        }
        return str + "优惠";
    }
}
