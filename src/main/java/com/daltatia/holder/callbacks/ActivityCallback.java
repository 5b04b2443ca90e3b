/*
 * Hooks that CallbackRegistry calls: onShow with an activity, onHide on replace or unregister.
 */
package com.daltatia.holder.callbacks;

import android.app.Activity;

public interface ActivityCallback
{
	void onShow(Activity activity);
	void onHide();
}
