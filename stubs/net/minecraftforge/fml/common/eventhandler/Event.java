// Stand-in for Forge's Event (Minecraft 1.10.2): the base of every event on the bus.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
    private boolean canceled;

    public boolean isCanceled()
    {
        return canceled;
    }

    public void setCanceled(boolean cancel)
    {
        canceled = cancel;
    }
}
