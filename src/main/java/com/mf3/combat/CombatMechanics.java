package com.mf3.combat;

import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.TacticalManager.Stance;
import com.mf3.weaponapi.WeaponAPI;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Controls the core mechanics of combat
 *
 */
public class CombatMechanics {

    /* ==============================
                LIVING HURT
       ============================== */
    
    @SubscribeEvent
    public void hitEntity(final LivingAttackEvent e)
    {
        EntityLivingBase hit = e.getEntityLiving();
        DamageSource src = e.getSource();
        // First pass runs before the hit lands (postHit false), so stamina is taken here and the
        // parry cooldown is not started.
        float damage = correctlyModifyDamage(hit,src,e.getAmount(),false);
        // Only non-melee attacks reduced to 0 or less are cancelled; melee hits still go through
        // to the hurt event even at 0.
        if (damage <= 0 && !TacticalManager.isMelee(src)) 
        {
            e.setCanceled(true);
        }
        
    }
    
    @SubscribeEvent
    public void damageEntity(final LivingHurtEvent e)
    {
        EntityLivingBase hit = e.getEntityLiving();
        DamageSource src = e.getSource();
        // Second pass recomputes from the event amount with postHit true, so each hit gets its
        // durability cost and parry cooldown once.
        float damage = correctlyModifyDamage(hit, src, e.getAmount(),true);
        e.setAmount(damage);
    }

    /**
     * Calculates the new damage with all MF3 mechanics considered
     * @param hit the entity being hit
     * @param src the source of the damage
     * @param damage the initial damage
     * @param postHit if the hit occurred already
     */
    private float correctlyModifyDamage(EntityLivingBase hit, DamageSource src, float damage, boolean postHit)
    {
        // apply melee effects
        if (TacticalManager.isMelee(src) && src.func_76346_g() instanceof EntityLivingBase)
        {
            // Melee modifiers come first, so the parry threshold below subtracts from
            // already-scaled damage.
            damage = MeleeCombat.process(hit, src, (EntityLivingBase) src.func_76346_g(), damage, postHit);
        }
        // apply parrying if applicable
        Stance stance = TacticalManager.getStance(hit);
        // Arc is narrowed by each factor in turn: base 90, non-melee ×0.75 = 67.5, FINESSE ×0.5 =
        // 33.75, mobility 0.8 → 27.
        float arc = WeaponAPI.getParryArc(hit);
        // non-melee attacks are parried more easily
        if (src.func_76352_a()) {arc *= 0.75f;}
        // fighting finesse really helps parrying
        if (stance == Stance.FINESSE) {arc *= 0.5f;}
        // mobility governs how easy it is to parry
        arc *= WeaponAPI.getMobility(hit);

        // parry?
        if (    stance.canParry
                && !src.func_76363_c()
                && TacticalManager.canBlock(hit, src.func_76364_f(), arc)
                && WeaponAPI.canUserParry(hit) 
                && TacticalManager.getSwingCooldown(hit) > 0.9f)
        {
            // parried! reduce damage
            damage = Math.max(0, damage - WeaponAPI.getParryThreshold(hit));
            // apply a sound effect
            if (!postHit && src.func_76346_g() != null && !src.func_76346_g().field_70170_p.field_72995_K)
            {
                // Heavy stances play the parry sound at pitch 1.0, others at 0.75.
                src.func_76346_g().func_184185_a(getSound(hit.func_184614_ca()), 1.0F, stance.isHeavy ? 1.F : 0.75F);
            }
            if (!postHit && TacticalManager.isMelee(src) && src.func_76346_g() instanceof EntityLivingBase)
            {
                // Only on the attack pass, so each parry pushes once.
                MeleeCombat.onParry(hit, src, (EntityLivingBase) src.func_76346_g(), damage);
            }
            // only apply parry cooldown after other mob has hit
            if (postHit)
            {
                // Costs the main-hand item 2 durability, only on the hurt pass.
                hit.func_184614_ca().func_77972_a(2, hit);
                initCooldown(hit);
            }
        }
        // shield wall stance halves damage coming from the front
        if (    stance == Stance.SHIELDWALL 
                && !src.func_76363_c()
                && TacticalManager.canBlock(hit, src.func_76364_f(), 45.f)) 
        {
            // Halves what is left after any parry: 10 damage, threshold 4 → 6 → 3.
            damage *= .5f;
        }

        // standard shield protection
        if (TacticalManager.canShieldBlock(hit, src) && hit.func_184592_cb() != null)
        {
            float threshold = WeaponAPI.getSumAttribute(hit.func_184592_cb(), WeaponAPI.SHIELD_THRESHOLD, EntityEquipmentSlot.OFFHAND);
            // Offhand items with no shield threshold leave damage unchanged.
            if (threshold > 0)
            {
                // a raised shield lets a third of the damage through, then takes off its threshold
                damage *= .33f;
                damage -= threshold;
            }
        }

        // Negative results are clamped to 0.
        return Math.max(0, damage);
    }


    /**
     * Obtains the sound to play based on what kind of parry happened
     * @param item the item used to parry
     */
    private SoundEvent getSound(ItemStack item)
    {
        WeaponAPI.ParryType type = WeaponAPI.getParryType(item);
        if (type == WeaponAPI.ParryType.WOOD) return MFCombatSounds.WOOD_PARRY;
        if (type == WeaponAPI.ParryType.METAL) return SoundEvents.field_187928_hb;
        // Any other parry type, null included, falls through to this default.
        return SoundEvents.field_187800_eb;
    }


    /**
     * Initializes a cooldown for parry-refresh timings
     * @param hit the entity to set cooldown for
     */
    private static void initCooldown(EntityLivingBase hit)
    {
        // Only players take this extra call; every living entity still swings and gets the parry
        // delay below.
        if (hit instanceof EntityPlayer)
        {
            ((EntityPlayer) hit).func_184821_cY();
        }
        hit.func_184609_a(EnumHand.MAIN_HAND);
        // Parry delay comes from the hit entity's own cooldown value.
        TacticalManager.setNextParry(hit, WeaponAPI.getParryCooldown(hit));
    }

    /* =================================
                      INIT
       ================================= */

    @SubscribeEvent
    public void entityInit(final EntityEvent.EntityConstructing e)
    {
        Entity entity = e.getEntity();
        if (entity instanceof EntityPlayer)
        {
            // Only players get tactical and stamina stats.
            TacticalManager.initCombatStats((EntityPlayer) entity);
            Stamina.initCombatStats((EntityPlayer) entity);
        }
        // Every living entity gets MOBILITY and WEIGHT, since mobility is read from whatever
        // entity is hit.
        if (entity instanceof EntityLivingBase)
        {
            ((EntityLivingBase) entity).func_110140_aT().func_111150_b(WeaponAPI.MOBILITY);
            ((EntityLivingBase) entity).func_110140_aT().func_111150_b(WeaponAPI.WEIGHT);
        }

    }

    public static void initDodge(EntityPlayer player, byte command)
    {
        // calculate jump force
        float mobility = WeaponAPI.getMobility(player);
        if (Stamina.spendPoints(player, 5) && mobility > 0.2f)
        {
            // Leap force scales with mobility: 1.0 → 0.75, 0.4 → 0.3.
            float force = 0.75f * mobility;
            float direction = player.field_70177_z;
            // Command 0 turns the leap backward, 1 turns it by -90, -1 by +90; any other value
            // leaps along the facing.
            if (command == 0) direction += 180;
            if (command == 1) direction -= 90;
            if (command == -1) direction += 90;
            leap(player, direction, force, 0.0f);
        }
    }

    /**
     * Leaps an entity
     */
    public static void leap(Entity target, float angle, float power, float height)
    {
        // Angle is in degrees; the push is (-sin, height, cos) times power, so angle 0 pushes
        // along +z and 180 along -z.
        target.func_70024_g(-MathHelper.func_76126_a(angle * (float) Math.PI / 180.0F) * power, height, MathHelper.func_76134_b(angle * (float) Math.PI / 180.0F) * power);
    }

    public static void lungeEntity(Entity attacker, Entity target, float power, float height)
    {
        // Pushes along the attacker's own facing at half power: power 1.0 gives 0.5.
        attacker.func_70024_g(-MathHelper.func_76126_a(attacker.field_70177_z * (float) Math.PI / 180.0F) * power * .5f, height, MathHelper.func_76134_b(attacker.field_70177_z * (float) Math.PI / 180.0F) * power * .5f);
    }
}
