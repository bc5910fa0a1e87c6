/*
 * Delivers messages to a callback held only through a weak reference, so the handler does not keep
 * the callback alive. If the callback is never set, is cleared or has been collected, messages are
 * dropped silently.
 */
package util.handler;

import android.os.Handler;
import android.os.Message;

import com.jy.hotwheel.handler.HWHandlerCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
	private Reference<HWHandlerCallback> callbackRef;

	/**
	 * This constructor leaves the reference null, so messages are ignored until setCallback is
	 * called.
	 */
	public WeakHandler() {
		super();
	}

	public WeakHandler(HWHandlerCallback callback) {
		super();
		callbackRef = new WeakReference<HWHandlerCallback>(callback);
	}

	public void clear() {
		callbackRef = null;
	}

	public void setCallback(HWHandlerCallback callback) {
		this.callbackRef = new WeakReference<HWHandlerCallback>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		// The field is read once into a local, so the null check and get use the same reference
		// even if clear or setCallback replace it in between.
		Reference<HWHandlerCallback> ref = callbackRef;
		if (ref == null) {
			return;
		}
		HWHandlerCallback callback = ref.get();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
