package com.mf3.combat;

import net.minecraft.entity.player.EntityPlayer;

// clientSide events should be defined on the ClientProxy.
public class ServerProxy
{
    /**
     * No-op on the server; ClientProxy overrides it.
     */
    public void registerMain() {}

    /**
     * Used to get the client player in a server-safe way
     *
     * @return null when on Server, otherwise the Client Player
     */
    public EntityPlayer getClientPlayer()
    {
        // Callers must handle null on the server.
        return null;
    }
}
