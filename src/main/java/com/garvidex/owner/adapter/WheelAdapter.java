/*
 * Supplies the items of a wheel: their count, the item at an index, and the index of an item.
 */
package com.garvidex.owner.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
