// Stand-in for Android-PickerView's OptionsPickerView (the library is not served by any registry).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Shows the options one level after the other as a list dialog and reports the chosen positions.
 */
public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Unlike the library's linked wheels, which report only when the confirm button is pressed,
     * this stub has each list dialog pick an item on tap and move on to the next level. Cancelling
     * at any level leaves the listener uncalled.
     */
    private final OnOptionsSelectListener listener;
    private final int[] selected;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int option1, int option2, int option3) {
        super(context);
        this.listener = listener;
        this.selected = new int[]{option1, option2, option3};
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    public void show() {
        showLevel(0);
    }

    private void showLevel(final int level) {
        List<T> items = itemsOf(level);
        if (items == null || items.isEmpty()) {
            dialog = null;
            if (level == 0) {
                return;
            }
            for (int i = level; i < selected.length; i++) {
                selected[i] = 0;
            }
            // The library passes the clicked confirm button as the view; this stub passes null.
            listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int checked = Math.max(0, Math.min(selected[level], labels.length - 1));
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected[level] = which;
                        d.dismiss();
                        showLevel(level + 1);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private List<T> itemsOf(int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1 && options2Items != null && selected[0] < options2Items.size()) {
            return options2Items.get(selected[0]);
        }
        if (level == 2 && options3Items != null && selected[0] < options3Items.size()
                && selected[1] >= 0 && selected[1] < options3Items.get(selected[0]).size()) {
            return options3Items.get(selected[0]).get(selected[1]);
        }
        return null;
    }
}
