// Emulator stand-in.
package com.eu.habbo.threading;

import java.util.concurrent.*;

public class ThreadPooling
{
    private final ExecutorService service = Executors.newFixedThreadPool(2);

    public void run(Runnable runnable)
    {
        service.execute(runnable);
    }

    public void shutDown() throws InterruptedException
    {
        service.shutdown();
        service.awaitTermination(1, TimeUnit.MINUTES);
    }
}
