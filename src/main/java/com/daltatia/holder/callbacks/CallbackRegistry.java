/*
 * Keeps at most one callback per string tag, held only through a weak reference, and tells it when
 * an activity shows or when it is hidden. register hides any previous callback for the tag before
 * storing the new one, and unregister hides it before removing the entry.
 */
package com.daltatia.holder.callbacks;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CallbackRegistry
{
	public final HashMap callbacks;

	private static CallbackRegistry instance;
	public static CallbackRegistry getInstance() {
		if (instance == null) {
			synchronized (CallbackRegistry.class) {
				if (instance == null) {
					instance = new CallbackRegistry();
				}
			}
		}
		return instance;
	}

	public CallbackRegistry()
	{
		callbacks = new HashMap();
	}

	public ActivityCallback getCallback(String tag) {
		// Null both when the tag is absent and when the callback has been garbage collected, since
		// nothing here holds it strongly.
		return callbacks.get(tag) == null ? null : (ActivityCallback) ((WeakReference) callbacks
				.get(tag)).get();
	}

	public void notifyShow(String tag, Activity activity) {
		ActivityCallback cb = getCallback(tag);
		if (cb != null) {
			cb.onShow(activity);
		}
	}

	public void register(String tag, ActivityCallback callback, Activity activity) {
		destroyCallback(tag);
		callbacks.put(tag, new WeakReference(callback));
		if (activity != null) {
			notifyShow(tag, activity);
		}
	}

	public void unregister(String tag) {
		destroyCallback(tag);
		callbacks.remove(tag);
	}

	public void destroyCallback(String tag) {
		// Read once, so a collection between the check and the call cannot give null.
		ActivityCallback cb = getCallback(tag);
		if (cb != null) {
			cb.onHide();
		}
	}

}
