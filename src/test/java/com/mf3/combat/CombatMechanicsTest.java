/*
 * Runs the mod's server-side damage rules through attackEntityFrom (func_70097_a) and the event
 * bus, asserting health, stamina, sounds and motion after each hit. Each test starts from the same
 * fight set up in startFight, then changes stance, hands or position. The expected values spell
 * out the formulas: a stance multiplier, halving for cooldown and exhaustion, subtraction of a
 * parry threshold, a 0.33 factor for a raised shield, and a strict comparison against the parry
 * arc.
 */
package com.mf3.combat;

import static org.junit.Assert.*;

import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.WeaponAPI;

import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;

/** Damage, parry, shields and spent ranged hits, through attackEntityFrom and the event bus. */
public class CombatMechanicsTest
{
    /**
     * A new world is built for each test, so the sounds and time recorded in it start fresh every
     * time.
     */
    private World world;
    private EntityPlayer player;
    private EntityLivingBase mob;

    /** A player in combat mode at the origin, facing a mob 2 ahead, with an iron sword and a full swing. */
    @Before
    public void startFight() throws Exception
    {
        // The mod is loaded on the server side before each test so that its handlers are on the
        // bus when entities are built.
        Loader.loadMod(MFCombat.class, Side.SERVER);
        world = new World(false);
        player = new EntityPlayer(world, "Steve");
        // The ground flag starts set; the wood parry test clears it to parry in the air.
        player.field_70122_E = true;
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        TacticalManager.setCombatMode(player, true);
        mob = new EntityLivingBase(world);
        mob.field_70161_v = 2;
        // Five ticks pass before any strike, so swing and time state reflect a running world
        // rather than a newly built one.
        for (int i = 0; i < 5; i++) world.tick();
    }

    /**
     * The mob hits the player and the call returns false when the attack event is cancelled.
     */
    private boolean mobStrikes(float damage)
    {
        return player.func_70097_a(DamageSource.causeMobDamage(mob), damage);
    }

    @Test
    public void playerAttackCostsTwoStaminaOnceAndTakesStanceModifier()
    {
        player.sneaking = true;
        mob.func_70097_a(DamageSource.causeMobDamage(player), 10F);
        // Sneaking applies a 0.85 multiplier: 10 * 0.85 = 8.5, so 20 - 8.5 = 11.5 health is left.
        assertEquals(20F - 10F * 0.85F, mob.health, 1E-4F);
        // The attack costs 2 stamina, taken only once: 20 to 18.
        assertEquals(18F, Stamina.getStaminaValue(player), 0F);
    }

    @Test
    public void attackerParryCooldownAndExhaustionEachHalveDamage()
    {
        TacticalManager.setCombatMode(player, false);
        // Setting the next parry to 100 puts the player under parry cooldown, which alone halves
        // the attack: 8 becomes 4 and the mob drops to 16.
        TacticalManager.setNextParry(player, 100);
        mob.func_70097_a(DamageSource.causeMobDamage(player), 8F);
        assertEquals(16F, mob.health, 1E-4F);
        Stamina.setStaminaValue(player, 0F);
        // With exhaustion as well, the two halvings stack: 8 / 2 / 2 = 2, so 16 becomes 14.
        mob.func_70097_a(DamageSource.causeMobDamage(player), 8F);
        assertEquals(14F, mob.health, 1E-4F);
    }

    @Test
    public void parryTakesThresholdPlaysMetalSoundAndStartsCooldown()
    {
        player.sneaking = true;
        mobStrikes(10F);
        // The iron sword's parry subtracts a threshold of 5: 10 - 5 = 5 damage, leaving 15.
        assertEquals(20F - (10F - 5F), player.health, 1E-4F);
        assertEquals(Arrays.asList("minecraft:block.anvil.land 1.0 0.75"), world.sounds);
        // The parry wears the sword by 2 and starts a fresh main-hand swing.
        assertEquals(2, player.mainHand.itemDamage);
        assertEquals(EnumHand.MAIN_HAND, player.swingingHand);
        assertEquals(0, player.ticksSinceLastSwing);
        // The cooldown is stored in the entity data as NextParryTime, ten ticks past the world's
        // current time.
        assertEquals(world.func_82737_E() + 10, player.getEntityData().func_74763_f("NextParryTime"));
        // On the ground the parry adds no forward motion.
        assertEquals(0D, player.motionZ, 0D);

        mobStrikes(10F);
        // The second strike lands within the cooldown, so it goes through in full: 15 - 10 = 5.
        assertEquals(5F, player.health, 1E-4F);
    }

    @Test
    public void woodParryInTheAirSoundsLikeWoodAndLunges()
    {
        player.sneaking = true;
        player.field_70122_E = false;
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.WOOD));
        mobStrikes(10F);
        // The wooden sword's threshold is 3: 10 - 3 = 7 damage, leaving 13.
        assertEquals(20F - (10F - 3F), player.health, 1E-4F);
        assertEquals(Arrays.asList("mfcombat:wood_parry 1.0 0.75"), world.sounds);
        // In the air the parry lunges the player 0.5 along z.
        assertEquals(0.5D, player.motionZ, 1E-4D);
    }

    @Test
    public void parryArcHasStrictEdgesAndHalvesForExhaustedPlayer()
    {
        // The mob is moved to x -1, z 0, exactly 90 degrees off the player's facing.
        mob.field_70161_v = 0;
        mob.field_70165_t = -1;
        // The edge is strict: an arc of 90 leaves the mob at 90 degrees outside, while 90.01 takes
        // it in.
        assertFalse(TacticalManager.canBlock(player, mob, 90F));
        assertTrue(TacticalManager.canBlock(player, mob, 90.01F));
        mob.field_70165_t = 1;
        assertFalse(TacticalManager.canBlock(player, mob, 90F));
        assertTrue(TacticalManager.canBlock(player, mob, 180F));
        Stamina.setStaminaValue(player, 0F);
        // At 0 stamina the arc is halved, so 180 acts as 90 and the 90-degree mob falls outside
        // again.
        assertFalse(TacticalManager.canBlock(player, mob, 180F));
    }

    @Test
    public void shieldWallHalvesOnlyFrontDamage()
    {
        player.sneaking = true;
        player.mainHand = new ItemStack(new Item());
        player.offHand = new ItemStack(new ItemShield());
        mobStrikes(10F);
        // A shield wall from the front halves the hit: 10 becomes 5, leaving 15.
        assertEquals(15F, player.health, 1E-4F);
        // With the mob behind at z -2, the same hit is not halved and takes the full 10.
        mob.field_70161_v = -2;
        mobStrikes(10F);
        assertEquals(5F, player.health, 1E-4F);
    }

    @Test
    public void raisedShieldAppliesOffhandShieldThreshold()
    {
        player.mainHand = new ItemStack(new Item());
        player.offHand = new ItemStack(new ItemShield());
        player.offHand.addAttributeModifier(WeaponAPI.SHIELD_THRESHOLD.func_111108_a(), new AttributeModifier("Shield", 4D), EntityEquipmentSlot.OFFHAND);
        mobStrikes(10F);
        // Until the shield is raised, the threshold does nothing and the full 10 lands.
        assertEquals(10F, player.health, 1E-4F);
        player.blocking = true;
        mobStrikes(20F);
        // A raised shield takes 33% of the hit less the off-hand threshold: 20 * 0.33 - 4 = 2.6,
        // so 10 becomes 7.4.
        assertEquals(10F - (20F * .33F - 4F), player.health, 1E-4F);
    }

    @Test
    public void spentRangedHitIsCancelledButSpentMeleeHitIsNot()
    {
        player.sneaking = true;
        Entity arrow = new EntityLivingBase(world);
        arrow.field_70161_v = 1;
        // An arrow parried for 4, under the sword's threshold of 5, is spent: the call returns
        // false and no health is lost.
        assertFalse(player.func_70097_a(DamageSource.causeArrowDamage(arrow, mob), 4F));
        assertEquals(20F, player.health, 0F);
        // A spent melee hit of 3 is also fully absorbed, but the event is not cancelled, so the
        // call returns true.
        assertTrue(mobStrikes(3F));
        assertEquals(20F, player.health, 0F);
    }
}
