// Stand-in for Android-PickerView's IPickerViewData: an option item that names its own wheel text
// (other items show toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
