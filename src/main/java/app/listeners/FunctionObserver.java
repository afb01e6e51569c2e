/*
 * Observer that forwards each new value to a Kotlin one-argument function.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public FunctionObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public void onChanged(Object obj) {
        // Both branches pass the value on unchanged, so kind does not alter the result.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
