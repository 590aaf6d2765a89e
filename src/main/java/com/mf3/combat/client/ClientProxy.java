/*
 * Client-side proxy that creates and registers the combat-mode toggle key binding and the client
 * event handler, and returns the local client player.
 */
package com.mf3.combat.client;

import com.mf3.combat.ServerProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends ServerProxy
{
    public static KeyBinding toggleCM;

    /**
     * Registers the eventHandlers on the client only.
     */
    @Override
    public void registerMain()
    {
        super.registerMain();
        // 19 is the default key code; ClientManager reads this static binding on key input, so it
        // is set before that handler is registered.
        toggleCM = new KeyBinding("key.togglecm", 19, "key.categories.mfcombat");
        ClientRegistry.registerKeyBinding(toggleCM);
        MinecraftForge.EVENT_BUS.register(new ClientManager());
    }

    @Override
    public EntityPlayer getClientPlayer()
    {
        return Minecraft.func_71410_x().field_71439_g;
    }
}
