// Stand-in for FML's TickEvent (Minecraft 1.10.2).
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event
{
    public enum Phase
    {
        /**
         * No END; Forge's phases are START and END.
         */
        START
    }

    public final Phase phase;

    public TickEvent(Phase phase)
    {
        this.phase = phase;
    }

    public static class PlayerTickEvent extends TickEvent
    {
        public final EntityPlayer player;

        public PlayerTickEvent(Phase phase, EntityPlayer player)
        {
            super(phase);
            this.player = player;
        }
    }
}
