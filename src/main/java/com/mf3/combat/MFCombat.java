/*
 * Mod entry point for the combat expansion: pre-initialisation sets up packet handling, and
 * initialisation registers the combat and stamina event handlers on the Forge bus, then has the
 * side-specific proxy add its own parts and registers the mod's sounds.
 */
package com.mf3.combat;

import com.mf3.combat.packet.PacketManager;
import com.mf3.combat.stamina.StaminaMechanics;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = MFCombat.MODID,
        name = "MF3: Combat Expansion",
        version = MFCombat.VERSION,
        acceptedMinecraftVersions = "[1.10.2]")
public class MFCombat
{
    public static final String VERSION = "1.0";
    /**
     * Also the namespace for the sound resource locations built in MFCombatSounds.
     */
    public static final String MODID = "mfcombat";


    // Proxy handler
    @SidedProxy(clientSide = "com.mf3.combat.client.ClientProxy", serverSide = "com.mf3.combat.ServerProxy")
    public static ServerProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent evt)
    {
        PacketManager.load();
    }

    @Mod.EventHandler
    public void load(FMLInitializationEvent evt)
    {
        MinecraftForge.EVENT_BUS.register(new CombatMechanics());
        MinecraftForge.EVENT_BUS.register(new StaminaMechanics());

        // Forge fills proxy with ClientProxy or ServerProxy for the running side; only the client
        // one adds anything here.
        proxy.registerMain();
        MFCombatSounds.registerSounds();

    }
}
