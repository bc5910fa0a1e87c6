package app.sellout.dialog;

import androidx.fragment.app.FragmentManager;

import com.jy.hotwheel.common.dialog.YComDialog;
import com.jy.hotwheel.common.interfaces.YYProductDialogListener;

/**
 * Stock check before buying, and the sold-out notice shown when nothing is left.
 */
public class SellOutDialogManager {
    private static final SellOutDialogManager INSTANCE = new SellOutDialogManager();

    private SellOutDialogManager() {
    }

    public static SellOutDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the SKU's stock to the listener: above zero the caller goes on to order, otherwise it
     * shows the sold-out notice.
     */
    public void checkStock(YYProductDialogListener listener, String skuCode, int stock) {
        if (listener != null) {
            listener.onProductSelected(Math.max(stock, 0));
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        new YComDialog().show(fragmentManager, "提示###该商品已售罄，看看其他商品吧");
    }
}
