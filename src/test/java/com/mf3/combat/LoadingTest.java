/*
 * Loads the mod on each side and checks what it registers: the "mfcombat" channel and its two
 * messages, the event-bus handlers, the proxy, the key binding and the wood parry sound. A client
 * load should add the client manager, proxy and key, and a server load should leave them out. The
 * last test builds a player and a mob after a load and checks the combat stats they start with.
 */
package com.mf3.combat;

import static org.junit.Assert.*;

import com.mf3.combat.client.ClientManager;
import com.mf3.combat.client.ClientProxy;
import com.mf3.combat.stamina.StaminaMechanics;
import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.WeaponAPI;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

/** Loading the mod, and the stats of new entities. */
public class LoadingTest
{
    /**
     * Collects the class of each handler object on the event bus, so a test can check which
     * handler classes a load added.
     */
    private static Set<Class<?>> handlers()
    {
        Set<Class<?>> classes = new HashSet<>();
        for (Object[] listener : MinecraftForge.EVENT_BUS.listeners) classes.add(listener[0].getClass());
        return classes;
    }

    @Test
    public void clientLoadRegistersChannelHandlersKeyAndSound() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.CLIENT);
        SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.channels.get("mfcombat");
        // PacketManager.network is expected to be the same wrapper the registry holds for
        // "mfcombat".
        assertSame(channel, com.mf3.combat.packet.PacketManager.network);
        // The combat command is registered at discriminator 1 and the dodge command at 2.
        assertEquals("Packet01CombatCommand", channel.messages.get(1).getSimpleName());
        assertEquals("Packet02DodgeCommand", channel.messages.get(2).getSimpleName());
        assertTrue(handlers().contains(CombatMechanics.class));
        assertTrue(handlers().contains(StaminaMechanics.class));
        assertTrue(handlers().contains(ClientManager.class));
        assertTrue(MFCombat.proxy instanceof ClientProxy);
        assertEquals("key.togglecm", ClientProxy.toggleCM.keyDescription);
        assertEquals(19, ClientProxy.toggleCM.keyCode);
        assertTrue(ClientRegistry.keyBindings.contains(ClientProxy.toggleCM));
        // The wood parry sound is looked up by its registry name and must be the same object as
        // MFCombatSounds.WOOD_PARRY.
        assertSame(MFCombatSounds.WOOD_PARRY, GameRegistry.SOUNDS.get("mfcombat:wood_parry"));
    }

    @Test
    public void serverLoadHasServerProxyAndNoClientParts() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.SERVER);
        assertEquals(ServerProxy.class, MFCombat.proxy.getClass());
        // On the server the proxy reports no client player.
        assertNull(MFCombat.proxy.getClientPlayer());
        assertEquals(2, NetworkRegistry.INSTANCE.channels.get("mfcombat").messages.size());
        assertTrue(handlers().contains(CombatMechanics.class));
        assertTrue(handlers().contains(StaminaMechanics.class));
        // The server load registers the same two mechanics handlers but not ClientManager.
        assertFalse(handlers().contains(ClientManager.class));
    }

    @Test
    public void constructedEntitiesGetCombatStats() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.SERVER);
        World world = new World(false);
        EntityPlayer player = new EntityPlayer(world, "Steve");
        assertFalse(TacticalManager.isCombatMode(player));
        // A new player starts with combat mode off and 20 of 20 stamina, with a stamina modifier
        // of 0.
        assertEquals(20F, Stamina.getStaminaValue(player), 0F);
        assertEquals(20F, Stamina.getStaminaMax(player), 0F);
        assertEquals(0F, Stamina.getStaminaModifier(player), 0F);
        EntityLivingBase mob = new EntityLivingBase(world);
        // Any living entity gets the MOBILITY and WEIGHT attributes, but only players get the
        // COMBAT_MODE data entry, so the mob's lookup returns null.
        assertNotNull(mob.func_110140_aT().func_111151_a(WeaponAPI.MOBILITY));
        assertNotNull(mob.func_110140_aT().func_111151_a(WeaponAPI.WEIGHT));
        assertNull(mob.func_184212_Q().func_187225_a(TacticalManager.COMBAT_MODE));
    }
}
