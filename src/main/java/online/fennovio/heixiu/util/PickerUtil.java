/*
 * Shows bottom pickers built with the pickerview library and reports the choice to a
 * PickerListener as text. The region picker fills two columns, province and city, and returns the
 * city name. The list picker returns the chosen item's toString() and also reports every scroll
 * change through selectItem. The time picker shows a date and returns it formatted by DateUtil.
 * Each method builds, configures and shows its picker in one call.
 */
package online.fennovio.heixiu.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.ProvinceItem;

public class PickerUtil {

    /**
     * 显示省市两列的Picker
     *
     * @param context  Context
     * @param title    Picker的标题
     * @param province 省
     * @param city     市
     * @param district 区
     * @param listener 回调选中的市
     */
    public static void showPickerView(Context context, String title,
                                      List<ProvinceItem> province,
                                      ArrayList<ArrayList<String>> city,
                                      ArrayList<ArrayList<ArrayList<String>>> district,
                                      PickerListener listener) {
        // Only province and city are passed to setPicker, so the picker has two columns whatever
        // district holds.
        OptionsPickerView pickerView;//条件选择器
        pickerView = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String districtStr = "";
            String cityStr = "";
            String provinceStr;
            // Each level falls back to an empty string when its list is empty. With options1 = 2
            // and option2 = 0, the city is city.get(2).get(0).
            provinceStr = province.size() > 0 ? province.get(options1).getPickerViewText() : districtStr;
            cityStr = (city.size() > 0 && city.get(options1).size() > 0)
                    ? city.get(options1).get(option2) : cityStr;
            districtStr = (district.size() > 0 && district.get(options1).size() > 0 &&
                    district.get(options1).get(option2).size() > 0) ? district.get(options1).get(option2).get(options3) : districtStr;
            // Only the city name reaches the listener; this picker never calls selectItem.
            listener.getText(cityStr);
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(province, city);
        pickerView.show();
    }

    /**
     * @param context       上下文
     * @param selectedIndex 默认选中项的索引
     * @param title         Picker的标题
     * @param items         显示的列表
     */
    public static <T> void showPickerView(Context context, int selectedIndex, String title, List<T> items, PickerListener listener) {
        OptionsPickerView pickerView;//条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String itemSelect = "";
                // The reported text is the chosen element's toString(), or "" when items is empty.
                itemSelect = items.size() > 0 ? items.get(options1).toString() : "";
                listener.getText(itemSelect);
            }

        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(selectedIndex)
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    // Called on every scroll of the wheel, before any confirmation, with the
                    // current indexes.
                    listener.selectItem(options1, option2, options3);
                })
                .build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    public static void showTimePickerView(Context context, String title, DateUtil.Format format, PickerListener listener) {
        // Six flags for the pickerview columns; only the first three are on, which shows year,
        // month and day and hides the time.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        TimePickerView pickerView = new TimePickerBuilder(context, (date, v) -> {
            // On confirm, the chosen date is formatted with the given DateUtil.Format before it
            // reaches the listener.
            listener.getText(DateUtil.getString(date, format));
        }).setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(type)
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的parent
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .setLineSpacingMultiplier(2.0f)
                .setTitleText(title)
                .build();

        // A Dialog exists here because of isDialog(true) above; when getDialog returns null, the
        // picker shows with its default layout.
        Dialog mDialog = pickerView.getDialog();
        if (null != mDialog) {
            // Pins the picker container to the bottom at full width with no side margins, so it
            // spans the screen from edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            // The dialog window slides with picker_view_slide_anim, sits at the bottom and dims
            // the screen behind it by 0.3.
            Window dialogWindow = mDialog.getWindow();
            if (null != dialogWindow) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pickerView.show();
    }

    /**
     * getText receives the final text on confirm; only the single-list picker calls selectItem.
     */
    public interface PickerListener {
        void selectItem(int options1, int option2, int options3);

        void getText(String text);
    }
}
