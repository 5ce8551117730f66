/*
 * Backs a wheel picker with a fixed array: the count is the array's length and each row shows the
 * element's toString(), or blank text for a null element.
 */
package com.obrotro.pscp.electrician.widget.worktime.wheel.adapters;

import android.content.Context;

/**
 * 以数组为数据的滚轮adapter，每项显示其 toString()
 */
public class ArrayWheelAdapter<T> {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // An index outside 0..length-1, negative ones included, returns null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            return item == null ? "" : item.toString();
        }
        return null;
    }
}
