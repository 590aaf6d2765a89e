// Stand-in for Minecraft's World (1.10.2): side, time, players and the sounds heard.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class World
{
    public final boolean field_72995_K;
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    /** Each sound played here: its id, volume and pitch. */
    public final List<String> sounds = new ArrayList<>();
    private long totalWorldTime;

    public World(boolean isRemote)
    {
        this.field_72995_K = isRemote;
    }

    public long func_82737_E()
    {
        return totalWorldTime;
    }

    /** One tick: time moves on, and each player's swing count, then PlayerTickEvent START is posted. */
    public void tick()
    {
        totalWorldTime++;
        for (EntityPlayer player : playerEntities)
        {
            player.ticksSinceLastSwing++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        }
    }
}
