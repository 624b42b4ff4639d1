/*
 * Province entry for a picker, filled by Gson: the name, which the picker displays, and its
 * cities, each holding its own area names.
 */
package online.fennovio.heixiu.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A province of assets/province.json, with its cities and their areas.
 */
@Data
@NoArgsConstructor
public class ProvinceItem implements IPickerViewData {
    private String name;
    /**
     * The JSON key is "city", while the field is named cityList.
     */
    @SerializedName("city")
    private List<CityBean> cityList;

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Data
    @NoArgsConstructor
    public static class CityBean {
        private String name;
        private List<String> area;
    }
}
