package com.jalrenix.vsdj99058;

/**
 * Implementers receive a finished task's result of type T.
 */
abstract interface AsyncTaskCompleteListener<T>
{
    public abstract void onTaskComplete(T result);
    
    public abstract void launchNewHttpTask();
    
}
