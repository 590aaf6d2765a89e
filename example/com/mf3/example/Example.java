package com.mf3.example;

import com.mf3.combat.MFCombat;
import com.mf3.combat.MFCombatSounds;
import com.mf3.combat.client.ClientProxy;
import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Plays the game's part in single player: opens the GL context, loads the mod for the client,
 * starts the worlds and prints what the mod does.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        Minecraft mc = Minecraft.func_71410_x();
        mc.createDisplay();
        Loader.loadMod(MFCombat.class, Side.CLIENT);
        System.out.println("== Loading (client side)");
        System.out.println("channel mfcombat, messages: " + NetworkRegistry.INSTANCE.channels.get("mfcombat").messages);
        for (Object[] listener : MinecraftForge.EVENT_BUS.listeners)
        {
            System.out.println("event handler: " + listener[0].getClass().getSimpleName() + "." + ((java.lang.reflect.Method) listener[1]).getName());
        }
        System.out.println("key binding: " + ClientProxy.toggleCM.keyDescription + ", key " + ClientProxy.toggleCM.keyCode + ", " + ClientProxy.toggleCM.keyCategory);
        System.out.println("sound: " + MFCombatSounds.WOOD_PARRY.getRegistryName());

        mc.startSinglePlayer("Steve");
        System.out.println("== New player");
        printStats("server", mc.serverPlayer);
        printStats("client", mc.field_71439_g);
    }

    static void printStats(String side, EntityPlayer player)
    {
        System.out.println(side + " " + player.func_70005_c_() + ": combat mode " + TacticalManager.isCombatMode(player)
                + ", stamina " + Stamina.getStaminaValue(player) + " of " + Stamina.getStaminaMax(player)
                + ", modifier " + Stamina.getStaminaModifier(player));
    }
}
