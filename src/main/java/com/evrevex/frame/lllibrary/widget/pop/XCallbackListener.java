/*
 * Base callback: call passes its varargs unchanged to the subclass's callback.
 */
package com.evrevex.frame.lllibrary.widget.pop;

public abstract class XCallbackListener {
	public void call(Object... param) {
		callback(param);
	}

	protected abstract void callback(Object... param);
}
