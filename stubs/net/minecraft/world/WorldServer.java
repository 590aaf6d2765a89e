// Stand-in for Minecraft's WorldServer (1.10.2): the server's world, whose thread runs the tasks handed to it.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WorldServer extends World
{
    private final Queue<ListenableFutureTask<Object>> tasks = new ConcurrentLinkedQueue<>();

    public WorldServer()
    {
        super(false);
    }

    /** addScheduledTask: queued from any thread, run on the server's thread at the start of its next tick. */
    public ListenableFuture<Object> func_152344_a(Runnable task)
    {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        tasks.add(future);
        return future;
    }

    @Override
    public void tick()
    {
        for (Runnable task; (task = tasks.poll()) != null;) task.run();
        super.tick();
    }
}
