/*
 * Sets a title icon image from an integer type, using the same 8 and 9 split that
 * BenefitCardHolder uses.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;

public class TitleIconHolder {

    private Context context;
    private ImageView iconView;

    public TitleIconHolder(Context context, @NonNull View view) {
        this.context = context;
        iconView = view.findViewById(R.id.ivTitleIcon);
    }
    /**
     * Type 8 shows title_2 and type 9 shows title_3; every other value, including 0, falls back to
     * title_1.
     */
    public void setIconByType(int type){
        switch (type) {
            case 8:
                iconView.setImageResource(R.mipmap.yyy_vip_vip_get_title_2);
                break;

            case 9:
                iconView.setImageResource(R.mipmap.yyy_vip_vip_get_title_3);
                break;

            default:
                iconView.setImageResource(R.mipmap.yyy_vip_vip_get_title_1);
                break;
        }
    }
}
