// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (the library is not served by any registry).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
