/*
 * A template whose public call passes its varargs unchanged to the subclass's callback.
 */
package com.obrotro.pscp.electrician.widget.worktime;

public abstract class XCallbackListener {

    public void call(Object... obj) {
        this.callback(obj);
    }

    protected abstract void callback(Object... obj);
}
