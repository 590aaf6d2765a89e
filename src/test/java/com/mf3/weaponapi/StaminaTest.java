/*
 * Checks the stamina calls that other combat code relies on: spending, clamped changes and the
 * weight-based cost modifier, each on a fresh server-side player.
 */
package com.mf3.weaponapi;

import static org.junit.Assert.*;

import com.mf3.combat.MFCombat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;

/** The stamina rules the combat jobs rest on. */
public class StaminaTest
{
    private EntityPlayer player;

    @Before
    public void startWorld() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.SERVER);
        player = new EntityPlayer(new World(false), "Steve");
    }

    @Test
    public void spendPointsRefusesWhenShortAndAllowsTheExactAmount()
    {
        Stamina.setStaminaValue(player, 4.9F);
        // 4.9 is short of 5, so the spend is refused and the value is left untouched; an exact
        // balance is spent down to 0.
        assertFalse(Stamina.spendPoints(player, 5F));
        assertEquals(4.9F, Stamina.getStaminaValue(player), 0F);
        Stamina.setStaminaValue(player, 5F);
        assertTrue(Stamina.spendPoints(player, 5F));
        assertEquals(0F, Stamina.getStaminaValue(player), 0F);
    }

    @Test
    public void modStaminaClampsBetweenZeroAndMaximum()
    {
        Stamina.setStaminaValue(player, 18F);
        // 18 + 5 stops at the maximum of 20, and 20 − 30 stops at 0.
        Stamina.modStamina(player, 5F);
        assertEquals(20F, Stamina.getStaminaValue(player), 0F);
        Stamina.modStamina(player, -30F);
        assertEquals(0F, Stamina.getStaminaValue(player), 0F);
    }

    @Test
    public void costModifierRisesATenthForEachKgOverFive()
    {
        player.func_110148_a(WeaponAPI.WEIGHT).setBaseValue(5D);
        assertEquals(1F, Stamina.getCostModifier(player), 0F);
        player.func_110148_a(WeaponAPI.WEIGHT).setBaseValue(15D);
        // 15 kg is 10 over the free 5, so the modifier is 1 + 10 × 0.1 = 2; at 5 it is 1.
        assertEquals(2F, Stamina.getCostModifier(player), 1E-6F);
    }
}
