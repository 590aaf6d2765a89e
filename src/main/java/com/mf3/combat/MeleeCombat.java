package com.mf3.combat;

import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.TacticalManager.Stance;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

/**
 * Class describes how combat works for melee weapons
 *
 */
public class MeleeCombat 
{
    /**
     * Applies melee combat mechanics to the damage
     * @param hit entity being hit
     * @param src the attack source
     * @param attacker the attacking entity
     * @param damage the initial damage
     * @param postHit if the hit applied
     * @return the modified damage
     */
    public static float process(EntityLivingBase hit, DamageSource src, EntityLivingBase attacker, float damage, boolean postHit)
    {
        // Halves damage while the attacker's parry has not refreshed.
        if (!TacticalManager.isParryRefreshed(attacker))
        {
            damage *= .5f;
        }
        // we are applying an additional debuff to the damage if the player is out of stamina
        if (Stamina.isActive && attacker instanceof EntityPlayer)
        {
                // Stacks with the halving above: 10 → 5 → 2.5 for an exhausted attacker.
                if (Stamina.getStaminaValue((EntityPlayer) attacker) <= 0 )
                {
                    damage *= .5f;
                }
                // degrade the stamina a little bit before the hit applies
                if (!postHit)
                {
                    // Only the pre-hit pass takes stamina, so one attack costs 2 once across both
                    // events.
                    Stamina.modStamina((EntityPlayer) attacker, -2.f);
                }
        }

        Stance stance = TacticalManager.getStance(attacker);
        // Stance modifier is applied last, to the already-reduced damage.
        damage *= stance.meleeModifier;
        return damage;
    }
    
    /**
     * Applies melee combat mechanics after a successful parry
     * @param hit entity being hit
     * @param src the attack source
     * @param attacker the attacking entity
     * @param damage the damage after the parry
     */
    public static void onParry(EntityLivingBase hit, DamageSource src, EntityLivingBase attacker, float damage)
    {
        Stance stance = TacticalManager.getStance(hit);
        if (!hit.field_70170_p.field_72995_K)
        {
            // Only PARRY lunges, not HVYPARRY or FINESSE.
            if (stance == Stance.PARRY && !hit.field_70122_E)
            {
                // lungeEntity halves this, so the push is 0.5 along the parrying entity's facing.
                CombatMechanics.lungeEntity(hit, attacker, 1.0f, 0.f);
            }
        }
    }
}
