// Stand-in for FML's MessageContext (Minecraft 1.10.2): the connection a message came in on.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
    private final NetHandlerPlayServer handler;

    public MessageContext(NetHandlerPlayServer handler)
    {
        this.handler = handler;
    }

    public NetHandlerPlayServer getServerHandler()
    {
        return handler;
    }
}
