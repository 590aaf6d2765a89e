// Stand-in for Minecraft's WorldServer (1.10.2): the server's world, whose thread runs the tasks handed to it.
package net.minecraft.world;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WorldServer extends World
{
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public WorldServer()
    {
        super(false);
    }

    /** addScheduledTask: queued from any thread, run on the server's thread at the start of its next tick. */
    public void func_152344_a(Runnable task)
    {
        tasks.add(task);
    }

    @Override
    public void tick()
    {
        for (Runnable task; (task = tasks.poll()) != null;) task.run();
        super.tick();
    }
}
