// Stand-in for Minecraft's NetHandlerPlayServer (1.10.2): a player's connection on the server.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;

public class NetHandlerPlayServer
{
    public final EntityPlayer field_147369_b;

    public NetHandlerPlayServer(EntityPlayer player)
    {
        this.field_147369_b = player;
    }
}
