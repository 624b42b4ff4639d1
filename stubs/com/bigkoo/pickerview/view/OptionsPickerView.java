// Stand-in for Android-PickerView OptionsPickerView: one wheel of options, or two where the second
// lists the options belonging to the first wheel's choice.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final int selectOption;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker first;
    private NumberPicker second;
    private List<List<T>> subItems;

    public OptionsPickerView(Context context, String title, int selectOption,
                             OnOptionsSelectListener listener, OnOptionsSelectChangeListener changeListener) {
        // Cancel only dismisses the dialog, because no cancel listener can reach this picker,
        // while the library's options builder can set one.
        super(context, title, null);
        this.selectOption = selectOption;
        this.listener = listener;
        this.changeListener = changeListener;
        first = addWheel();
        first.setOnValueChangedListener((wheel, oldValue, newValue) -> {
            fillSecond();
            changed();
        });
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> subItems) {
        this.subItems = subItems;
        fill(first, items, selectOption);
        if (subItems != null && second == null) {
            second = addWheel();
            second.setOnValueChangedListener((wheel, oldValue, newValue) -> changed());
        }
        fillSecond();
    }

    @Override
    protected void onConfirm(View v) {
        // There is no third wheel, so the third index reported is always 0; the library fills it
        // from a third linked wheel when one is set.
        listener.onOptionsSelect(first.getValue(), secondValue(), 0, v);
    }

    private void fillSecond() {
        if (subItems != null) {
            int index = first.getValue();
            fill(second, index < subItems.size() ? subItems.get(index) : Collections.emptyList(), 0);
        }
    }

    private int secondValue() {
        return second == null ? 0 : second.getValue();
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(first.getValue(), secondValue(), 0);
        }
    }

    /** An empty list shows one blank row; select is clamped to the list. */
    private static void fill(NumberPicker wheel, List<?> items, int select) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(select, names.length - 1)));
    }
}
