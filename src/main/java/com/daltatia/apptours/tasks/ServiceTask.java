package com.daltatia.apptours.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.daltatia.apptours.webservice.ResultCallback;
import com.daltatia.apptours.webservice.TaskCallback;
import com.daltatia.apptours.webservice.TaskTracker;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base class for tasks to invoke web service methods.
 */
public abstract class ServiceTask extends AsyncTask {

	/**
	 * Uses the runtime class name, so log entries name the concrete subclass.
	 */
	private final String tag = getClass().getName();
	private TaskCallback callback;
	private ResultCallback resultListener;
	private Exception error;

	/**
	 * Method to set the TaskCallback object.
	 * 
	 * @param callback
	 *            The instance that will be called with onStart() when the task
	 *            is executed and onFinish() when the task is finished. A null
	 *            value is ignored.
	 */
	public final void setCallback(TaskCallback callback) {
		// A null argument keeps any callback set earlier.
		if (callback != null) {
			this.callback = callback;
		}
	}

	/**
	 * Method used by the main thread to set the task result callback object.
	 * 
	 * @param listener
	 *            The ResultCallback that will be called in the main thread with
	 *            the result of the task's execution.
	 */
	public final void setListener(ResultCallback listener) {
		this.resultListener = listener;
	}

	/**
	 * Method that concrete subclasses of ServiceTask must override to return
	 * the return value for calling the specific web service method.
	 * 
	 * @return The return value from the invocation of the web service method.
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	protected abstract Object performRequest() throws IOException, XmlPullParserException;

	/**
	 * Method used internally by the parent class to do the background work.
	 * This method calls the abstract performRequest() method and catches any
	 * exception occurred.
	 * 
	 * @return The return value from the performRequest() method.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		Object result = null;
		error = null;
		// A task cancelled before it starts skips performRequest and returns null.
		if (!isCancelled()) {
			try {
				result = performRequest();
			} catch (Exception ex) {
				Log.e(tag, "Failed to invoke the web service: ", ex);
				error = ex;
			}
		}
		return result;
	}
	
	/**
	 * Method used internally when the task is finished. This method calls the
	 * ResultCallback and TaskCallback objects.
	 * 
	 * @param result
	 *            The result of the service method call.
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// Task has finished
		if (callback != null) {
			callback.onFinish();
		}
		if (resultListener != null) {
			// A null result counts as failure even with no exception, so onError can receive null.
			if (result != null && error == null) {
				resultListener.onSuccess(result);
			} else {
				resultListener.onError(error);
			}
		}
		// References are dropped after delivery so the finished task no longer holds the caller's
		// objects.
		callback = null;
		resultListener = null;
		TaskTracker.getInstance().markFinished(this);
	}

	/**
	 * A cancelled task skips onPostExecute, so it finishes here as a failure with no result.
	 */
	@Override
	protected final void onCancelled(Object result) {
		onPostExecute(null);
	}

	/**
	 * Signals that the task is about to be executed. This implementation calls
	 * the TaskCallback onStart() method.
	 */
	@Override
	protected final void onPreExecute() {
		// markStarted and onStart only run for a task that has not been cancelled.
		if (!isCancelled()) {
			// Task is about to execute
			TaskTracker.getInstance().markStarted(this);
			if (callback != null) {
				callback.onStart();
			}
		}
	}
	
	@Override
	protected void onProgressUpdate(Object... params){
		// Only the first progress value is forwarded.
		callback.onResult(params[0]);
	}
}
