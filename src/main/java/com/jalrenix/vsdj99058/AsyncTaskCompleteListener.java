/*
 * Callback interface handing a finished task's result of type T to an implementer.
 */
package com.jalrenix.vsdj99058;

interface AsyncTaskCompleteListener<T>
{
    void onTaskComplete(T result);
    
    void launchNewHttpTask();
    
}
