/*
 * Checks per-tick stamina regeneration on a server-side world: each world tick adds a twentieth of
 * the player's regen speed, capped at the maximum, and the regen speed scales with the stance that
 * the held items and sneaking give.
 */
package com.mf3.combat.stamina;

import static org.junit.Assert.*;

import com.mf3.combat.MFCombat;
import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;

/** Stamina regeneration on each player tick. */
public class StaminaMechanicsTest
{
    private World world;
    private EntityPlayer player;

    @Before
    public void startWorld() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.SERVER);
        world = new World(false);
        player = new EntityPlayer(world, "Steve");
    }

    @Test
    public void ticksRegenerateATwentiethOfRegenSpeedUpToMaximum()
    {
        Stamina.setStaminaValue(player, 19.85F);
        // From 19.85, one tick adds 2 / 20 = 0.1, so the base regen speed is 2; two more ticks
        // would reach 20.05 but stop at exactly 20.
        world.tick();
        assertEquals(19.95F, Stamina.getStaminaValue(player), 1E-4F);
        world.tick();
        world.tick();
        assertEquals(20F, Stamina.getStaminaValue(player), 0F);
    }

    @Test
    public void regenSpeedFollowsTheStance()
    {
        TacticalManager.setCombatMode(player, true);
        player.sneaking = true;
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        Stamina.setStaminaValue(player, 10F);
        world.tick();
        assertEquals(TacticalManager.Stance.PARRY, TacticalManager.getStance(player));
        // Sneaking in combat with an iron sword is PARRY, which scales regen by 1.25: 10 + 2 ×
        // 1.25 / 20 = 10.125.
        assertEquals(10F + 2F * 1.25F / 20F, Stamina.getStaminaValue(player), 1E-4F);
        player.mainHand = new ItemStack(new Item());
        player.offHand = new ItemStack(new ItemShield());
        // Read without a tick: a plain main-hand item with an off-hand shield scales the base 2 by
        // 0.8, giving 1.6.
        assertEquals(2F * 0.8F, Stamina.getRegenSpeed(player), 1E-6F);
    }
}
