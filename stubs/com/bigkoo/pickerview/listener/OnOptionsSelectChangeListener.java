// Stand-in for Android-PickerView OnOptionsSelectChangeListener: a wheel moved to other options.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
