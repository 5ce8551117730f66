/*
 * Callback contract for adding a view along with its fragment, position, message and message type.
 */
package com.evrevex.frame.lllibrary.frametab;

import android.view.View;

public interface GroupContextView {
    public void adView(View v, int fragment, int position, Object message, int msgType);
}
