/*
 * Drives the combat key and the jump dodge from the client's player and checks that the server's
 * player and the client's player end up in the same state. Key 19 is pressed through Minecraft and
 * the jump is posted on the event bus. A change shows only after runTick, which is when the packet
 * is handled on the server thread and the result comes back to the client. Each test restarts
 * single player, so players begin with combat mode off and full stamina.
 */
package com.mf3.combat;

import static org.junit.Assert.*;

import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.WeaponAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;

/** The combat key and the dodge, from the client's player over the channel. */
public class CommandTest
{
    /**
     * One Minecraft instance serves all tests; startSinglePlayer gives each test fresh players.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    @Before
    public void startSinglePlayer() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.CLIENT);
        mc.startSinglePlayer("Steve");
    }

    /**
     * Turns combat mode on through the key, sets the strafe and forward inputs, and posts the jump
     * without ticking, so the caller's runTick delivers the dodge.
     */
    private void enterCombatModeAndJump(float strafe, float forward)
    {
        mc.pressKey(19);
        mc.runTick();
        mc.field_71439_g.field_70702_br = strafe;
        mc.field_71439_g.field_70701_bs = forward;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(mc.field_71439_g));
    }

    @Test
    public void combatKeyTogglesTheServersPlayerAndSyncsTheClient()
    {
        mc.pressKey(19);
        // The packet's change waits for the server's thread, at its next tick.
        assertFalse(TacticalManager.isCombatMode(mc.serverPlayer));
        mc.runTick();
        assertTrue(TacticalManager.isCombatMode(mc.serverPlayer));
        assertTrue(TacticalManager.isCombatMode(mc.field_71439_g));
        mc.pressKey(19);
        mc.runTick();
        assertFalse(TacticalManager.isCombatMode(mc.serverPlayer));
        assertFalse(TacticalManager.isCombatMode(mc.field_71439_g));
    }

    @Test
    public void strafingLeftJumpLeapsLeftOnBothSides()
    {
        enterCombatModeAndJump(1F, 0F);
        // Before the tick the dodge has not reached the server, so the server's x motion is still
        // 0.
        assertEquals(0D, mc.serverPlayer.motionX, 0D);
        mc.runTick();
        for (EntityPlayer player : new EntityPlayer[] {mc.serverPlayer, mc.field_71439_g})
        {
            // Both sides should show 15 + 0.1 stamina after the tick, with a leap of 0.75 along x
            // and none along z.
            assertEquals(15F + 0.1F, Stamina.getStaminaValue(player), 1E-4F);
            assertEquals(0.75D, player.motionX, 1E-4D);
            assertEquals(0D, player.motionZ, 1E-4D);
        }
    }

    @Test
    public void backingJumpLeapsBackAndForwardJumpDoesNotDodge()
    {
        enterCombatModeAndJump(0F, -1F);
        mc.runTick();
        // A forward input of -1 leaps back 0.75 along z.
        assertEquals(-0.75D, mc.serverPlayer.motionZ, 1E-4D);
        mc.field_71439_g.field_70701_bs = 1F;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(mc.field_71439_g));
        mc.runTick();
        // A forward jump does not dodge, so the server keeps the -0.75 from the earlier back leap.
        assertEquals(-0.75D, mc.serverPlayer.motionZ, 1E-4D);
    }

    @Test
    public void noDodgeUnderFiveStaminaOrAtLowMobility()
    {
        // At 4 stamina, one below five, neither side moves.
        Stamina.setStaminaValue(mc.serverPlayer, 4F);
        enterCombatModeAndJump(1F, 0F);
        mc.runTick();
        assertEquals(0D, mc.serverPlayer.motionX, 0D);
        assertEquals(0D, mc.field_71439_g.motionX, 0D);

        // Restarting with a new name gives fresh players at full stamina, free of the first case.
        mc.startSinglePlayer("Alex");
        // Only the client's player gets the low 0.2 mobility, yet the server's stamina stays at 20
        // and no leap happens.
        mc.field_71439_g.func_110148_a(WeaponAPI.MOBILITY).setBaseValue(0.2D);
        enterCombatModeAndJump(-1F, 0F);
        mc.runTick();
        assertEquals(20F, Stamina.getStaminaValue(mc.serverPlayer), 0F);
        assertEquals(0D, mc.field_71439_g.motionX, 0D);
    }
}
