/*
 * Checks how the tactical manager picks a weapon style and a stance from the held items, sneaking,
 * the item in use, the parry cooldown, combat mode and, for mobs, the distance to their attacker.
 * Each test starts from a fresh server-side world with the player already in combat mode. Hands
 * and flags are then swapped between assertions, so each expectation depends on the state the
 * earlier lines left.
 */
package com.mf3.weaponapi;

import static org.junit.Assert.*;

import com.mf3.combat.MFCombat;
import com.mf3.example.Example;
import com.mf3.weaponapi.TacticalManager.Stance;
import com.mf3.weaponapi.TacticalManager.Style;

import net.minecraft.entity.EntityLivingBase;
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

/** Weapon styles and stances. */
public class TacticalManagerTest
{
    private World world;
    private EntityPlayer player;

    @Before
    public void startWorld() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.SERVER);
        world = new World(false);
        player = new EntityPlayer(world, "Steve");
        TacticalManager.setCombatMode(player, true);
    }

    @Test
    public void styleOrderPutsHeavyWeaponBeforeParryBeforeShield()
    {
        player.mainHand = new ItemStack(new Example.Greatsword());
        assertEquals(Style.HEAVY, TacticalManager.getWeaponStyle(player));
        player.offHand = new ItemStack(new ItemShield());
        // A greatsword with an off-hand shield fits no style.
        assertEquals(Style.UNDEFINED, TacticalManager.getWeaponStyle(player));
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        // A main-hand sword wins over the off-hand shield.
        assertEquals(Style.SINGLE, TacticalManager.getWeaponStyle(player));
        player.mainHand = new ItemStack(new Item());
        // With a plain item in the main hand, the shield sets the style.
        assertEquals(Style.SHIELD, TacticalManager.getWeaponStyle(player));
        player.itemInUseCount = 1;
        // Any item in use, here a count of 1, clears the style.
        assertEquals(Style.UNDEFINED, TacticalManager.getWeaponStyle(player));
    }

    @Test
    public void stancesAndTheRunningParryCooldown()
    {
        player.mainHand = new ItemStack(new Example.Greatsword());
        assertEquals(Stance.BESERK, TacticalManager.getStance(player));
        player.sneaking = true;
        assertEquals(Stance.HVYPARRY, TacticalManager.getStance(player));
        TacticalManager.setNextParry(player, 1);
        // A running parry cooldown of 1 blocks HVYPARRY.
        assertEquals(Stance.UNDEFINED, TacticalManager.getStance(player));
        player.mainHand = new ItemStack(new Item());
        player.offHand = new ItemStack(new ItemShield());
        // The shield wall is chosen even while that cooldown still runs.
        assertEquals(Stance.SHIELDWALL, TacticalManager.getStance(player));
        // One tick lets the cooldown of 1 run out, so the sword can PARRY again.
        world.tick();
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        player.offHand = null;
        assertEquals(Stance.PARRY, TacticalManager.getStance(player));
        TacticalManager.setCombatMode(player, false);
        assertEquals(Stance.UNDEFINED, TacticalManager.getStance(player));
    }

    @Test
    public void mobDefendsWhenItsAttackerIsWithinFour()
    {
        EntityLivingBase mob = new EntityLivingBase(world);
        mob.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        mob.attackingEntity = player;
        player.field_70161_v = 3.9;
        // The mob sits at the origin, so the attacker's z is the distance: 3.9 gives PARRY, while
        // exactly 4 gives FINESSE.
        assertEquals(Stance.PARRY, TacticalManager.getStance(mob));
        player.field_70161_v = 4;
        assertEquals(Stance.FINESSE, TacticalManager.getStance(mob));
    }
}
