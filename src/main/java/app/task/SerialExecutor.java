/*
 * Runs submitted tasks one at a time, in submission order, on AsyncTask's shared thread pool. Each
 * command is wrapped so that scheduleNext runs after it finishes, even if it throws, and this
 * moves the queue forward. The queue and the active task are shared state, guarded by
 * synchronizing on this instance.
 */
package app.task;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements  Executor {

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    public Runnable active;
    public static final Executor threadPool = AsyncTask.THREAD_POOL_EXECUTOR;

    /**
     * <p>发送下一个任务，取出队列里下一个任务执行</p>
     */
    public synchronized void scheduleNext(){
        // Polling an empty queue sets active to null, so the next execute call starts the chain
        // again.
        if((active = tasks.poll()) != null){
            threadPool.execute(active);
        }
    }

    /**
     * <p>重写execute()方法，将任务加入到队列中，如果当前没有正在执行的任务，那么直接调度执行。</p>
     */
    @Override
    public synchronized void execute(final Runnable command){
        tasks.offer(new Runnable(){
            public void run(){
                try{
                    command.run();
                }
                finally {
                    scheduleNext();
                }
            }
        });
        // While a task is active, the new wrapper just waits in the queue until the running one
        // finishes.
        if(active ==null){
            scheduleNext();
        }
    }
}
