// Stand-in for Android-PickerView OnTimeSelectChangeListener: a wheel moved to another date.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
