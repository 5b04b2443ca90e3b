/*
 * A process-wide tracker of running AsyncTasks. Tasks are added with markStarted and removed with
 * markFinished, and after each removal that leaves nothing running, every registered
 * AllFinishedListener is called.
 */
package com.daltatia.apptours.webservice;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class TaskTracker {
    
    /**
     * Created eagerly when the class loads; getInstance returns this same object every time.
     */
    private static final TaskTracker instance = new TaskTracker();

    /**
     * Keys are task hash codes and values are running flags.
     */
    private HashMap runningTasks;
    
    private ArrayList listeners = new ArrayList();
    
    public static TaskTracker getInstance() {
        return instance;
    }
    
    private TaskTracker() {
        runningTasks = new HashMap();
    }
    
    private boolean hasRunningTasks() {
        boolean hasRunning = false;
        
        // Any entry with the value true counts as running; an empty map returns false.
        for(Boolean taskRunning : (Collection<Boolean>) runningTasks.values()) {
            if(taskRunning) {
                hasRunning=true;
                break;
            }
        }
        return hasRunning;
    }
    
    public void markStarted(AsyncTask task) {
        
        // Each task is keyed by its hashCode with the value true.
        runningTasks.put(task.hashCode(), true);
        
    }
    
    public void markFinished(AsyncTask task) {
        
        // A finished entry is removed, so the map holds only running tasks.
        runningTasks.remove(task.hashCode());
        
        // Listeners fire each time the running count drops to zero. For example, starting A and B,
        // then finishing A and then B, fires them once, after B. Finishing a task that was never
        // started also fires them if nothing else is running.
        if(!hasRunningTasks()) {
            //should notify that we finished
            
            Iterator it = listeners.iterator();
            
            while(it.hasNext()) {
                AllFinishedListener allFinishedListener = (AllFinishedListener)it.next();
                allFinishedListener.onAllFinished();
            }
            
        }
        
    }
    
}
