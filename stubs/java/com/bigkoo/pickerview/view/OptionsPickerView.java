// Small working replacement for the unserved Android-PickerView library: two or three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheelsLayout.removeAllViews();
        wheel1 = addWheel(null);
        wheel2 = items2 != null ? addWheel(null) : null;
        wheel3 = items3 != null && wheel2 != null ? addWheel(null) : null;
        fill(wheel1, texts(items1));
        wheel1.setOnValueChangedListener((p, o, n) -> link(1));
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> link(2));
        link(1);
    }

    private void link(int fromLevel) {
        if (wheel2 != null && fromLevel == 1) {
            fill(wheel2, texts(at(items2, wheel1.getValue())));
        }
        if (wheel3 != null) {
            fill(wheel3, texts(at(at(items3, wheel1.getValue()), wheel2.getValue())));
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null ? Collections.<E>emptyList() : lists.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = text(items.get(i));
        }
        return out;
    }

    /** Beans show their getPickerViewText(), anything else its toString(). */
    private static String text(Object item) {
        if (item == null) return "";
        try {
            // Here any public getPickerViewText() method is found by reflection. The library calls
            // it only on items that implement IPickerViewData and uses toString() for everything
            // else.
            Method m = item.getClass().getMethod("getPickerViewText");
            m.setAccessible(true);
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null && items1 != null && !items1.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
