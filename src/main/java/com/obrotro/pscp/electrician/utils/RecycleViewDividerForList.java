/*
 * Subclasses the library's list divider with the same two constructors, each passing its arguments
 * straight through, so app code can use it from the utils package.
 */
package com.obrotro.pscp.electrician.utils;

import android.content.Context;

/**
 * 应用内的列表分割线，与框架库的 RecycleViewDividerForList 是同一个东西。
 */
public class RecycleViewDividerForList extends com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList {

    public RecycleViewDividerForList(Context context, int orientation) {
        super(context, orientation);
    }

    public RecycleViewDividerForList(Context context, int orientation, boolean drawLast) {
        super(context, orientation, drawLast);
    }
}
