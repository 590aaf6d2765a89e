package com.mf3.weaponapi;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;

/**
 * The core combat manager, contains methods that deal with behaviour
 * of weapons "in the real world", and is referenced pretty heavily in 
 * the core combat balancing mechanics.
 *
 */
public class TacticalManager
{
	public enum Style
	{
		UNDEFINED, SINGLE, HEAVY, SHIELD
	}

	/**
	 * The columns follow the constructor order: heavy, defense, parry, melee, regen, decay.
	 */
	public enum Stance
	{
 //              heavy  defense parry    melee    regen    decay
		UNDEFINED  (false, false,  false,	 1.00F,    1.00F,	 1.0F),
		FINESSE    (false, false,  true,	 1.00F,    1.00F,	 0.8F),
		PARRY      (false, true,   true,	 0.85F,    1.25F,	 1.0F),
		SHIELD     (false, false,  false,	 1.00F,    1.00F,	 1.0F),
		SHIELDWALL (false, true,   false,	 0.65F,    0.80F,	 1.0F),
		BESERK     (true,  false,  true,	 1.00F,    1.00F,	 1.2F),
		HVYPARRY   (true,  true,   true,	 0.85F,    1.00F,	 1.0F);

		public boolean isHeavy;
		public boolean inDefense;
		public boolean canParry;

		// Modifiers that define how the melee will work
		public float meleeModifier;
		public float staminaRegen;
		public float staminaDecay;

		Stance(boolean isHeavy, boolean inDefense, boolean canParry, float melee, float staminaRegen, float staminaDecay){
			this.isHeavy = isHeavy;
			this.inDefense = inDefense;
			this.canParry = canParry;
			this.meleeModifier = melee;
			this.staminaRegen = staminaRegen;
			this.staminaDecay = staminaDecay;
		}
	}
	/* ==========================================================================*
	 *                                   COMBAT                                  *
	 * ==========================================================================*/
	/**
	 * A convenient function for determining of a specified damage source should
	 * be considered a melee attack.
	 * Specification:
	 * <li> The source must not be a projectile</li>
	 * <li> The source's entity and immediate entity must both exist and be the same entity</li>
	 * @param source the damage source
	 * @return TRUE if this is considered a melee attack, FALSE if not
	 */
	public static boolean isMelee(DamageSource source)
	{
		// Only a direct hit counts as melee: the entity dealing the damage must be the same object
		// as the true source.
		return !source.func_76352_a() && source.func_76346_g() != null && source.func_76364_f() != null && source.func_76364_f() == source.func_76346_g();
	}

	public static boolean isFists(DamageSource source)
	{
		if(isMelee(source) && source.func_76346_g() instanceof EntityLivingBase)
			return isFist(((EntityLivingBase) source.func_76346_g()).func_184614_ca());
		return false;
	}

	private static boolean isFist(ItemStack weapon)
	{
		// An empty main hand is a null stack and counts as fists.
		return weapon == null;
	}

	public static boolean canBlock(EntityLivingBase hit, Entity attacker, float arc)
	{
		if(attacker == null || hit == null)
			return false;

		if(Stamina.isActive) 
		{
			// A player with no stamina left blocks within half the arc. For example, 30 becomes
			// 15.
			if(hit instanceof EntityPlayer && Stamina.getStaminaValue((EntityPlayer)hit) <= 0F)
				arc *= 0.5F;
		}

		float yaw = calculateHitAngle(hit, attacker);
		// The bounds are strict, so an attacker at exactly plus or minus arc is not blocked.
		return yaw < arc && yaw > -arc;
	}


	private static float calculateHitAngle(EntityLivingBase hit, Entity attacker)
	{
		if(attacker == null) return 0.0F;
		double xGap = attacker.field_70165_t - hit.field_70165_t;
		double zGap = attacker.field_70161_v - hit.field_70161_v;
		// Nearly coinciding positions give no usable direction. The loop retries with tiny random
		// offsets until the squared gap is at least 0.0001.
		while( (xGap * xGap + zGap * zGap) < 0.0001D)
		{
			xGap = (Math.random() - Math.random()) * 0.01D;
			zGap = (Math.random() - Math.random()) * 0.01D;
		}
		// Gives the attacker's bearing relative to the hit entity's facing. The wrapping below
		// keeps it in [-180, 180), so 190 becomes -170.
		float yaw = (float)(Math.atan2(zGap, xGap) * 180.0D / Math.PI) - hit.field_70177_z;
		yaw -= 90F;
		//Translate yaw to -180 to 180 scheme
		while(yaw < -180.0F) yaw += 360.0F;
		while(yaw >= 180.0F) yaw -= 360.0F;
		return yaw;
	}

	public static double getSwingCooldown(EntityLivingBase hit)
	{
		if(hit instanceof EntityPlayer)
			return ((EntityPlayer)hit).func_184825_o(0.5F);
		// Non-players always count as fully recharged.
		return 1.0d;
	}
	/* ==========================================================================*
	 *                                  PARRYING                                 *
	 * ==========================================================================*/

	/**
	 * Detects if the specified living entity has recharged their parry bonus
	 * according to time.  The actual cooldown timer is provided per entity.
	 */
	public static boolean isParryRefreshed(EntityLivingBase user)
	{
		// Compares world time against the absolute tick stored under "NextParryTime".
		return user.getEntityData().func_74763_f("NextParryTime") <= user.field_70170_p.func_82737_E();
	}

	/**
	 * Sets the next parry time for the specified entity.
	 * @param user the entity to add a cooldown for
	 * @param time the amount of time to cool the entity down for
	 */
	public static void setNextParry(EntityLivingBase user, int time)
	{
		// Stores an absolute tick. At world time 1000 with a time of 20, parrying refreshes at
		// 1020.
		user.getEntityData().func_74772_a("NextParryTime", user.field_70170_p.func_82737_E() + time);
	}

	public static Style getWeaponStyle(EntityLivingBase user)
	{
		ItemStack main = user.func_184614_ca();
		ItemStack off = user.func_184592_cb();
		
		// Outside combat mode, or with an empty main hand, no style applies.
		if(!isCombatMode(user))
			return Style.UNDEFINED;
		if(main == null || user.func_184605_cv() > 0)
			return Style.UNDEFINED;
		
		boolean heavyWeapon = WeaponAPI.isHeavyWeapon(main);
		boolean shield = off != null && off.func_77973_b() instanceof ItemShield;
		boolean canParry = canInitiateParry(main, off);
		
		// Order matters. A heavy weapon with anything in the off hand falls through to UNDEFINED,
		// because the later branches need a non-heavy weapon. A parry-capable weapon with a shield
		// gives SINGLE, not SHIELD.
		if(heavyWeapon && off == null)
			return Style.HEAVY;
		if(!heavyWeapon && canParry)
			return Style.SINGLE;
		if(!heavyWeapon && shield)
			return Style.SHIELD;
		
		return Style.UNDEFINED;
	}

	/**
	 * A helper function that outputs a simplified weapon stance, based on
	 * certain situational variables.  The value is computed based on: <br />
	 * Combat mode <br>
	 * Weapon style <br>
	 * Whether the parry cooldown has refreshed <br>
	 * Blocking/defending
	 * @param user
	 */
	public static Stance getStance(EntityLivingBase user)
	{
		if(!isCombatMode(user)) return Stance.UNDEFINED;

		Style style = getWeaponStyle(user);
		boolean defense_mode = isDefenseActive(user);
		boolean balanced = isParryRefreshed(user);

		// Shield stances do not depend on the parry cooldown. SINGLE and HEAVY drop to UNDEFINED
		// while it is still running.
		if(style == Style.SHIELD)
			return defense_mode ? Stance.SHIELDWALL : Stance.SHIELD;
		if(balanced && style == Style.SINGLE)
			return defense_mode ? Stance.PARRY : Stance.FINESSE;
		if(balanced && style == Style.HEAVY)
			return defense_mode ? Stance.HVYPARRY : Stance.BESERK;
		return Stance.UNDEFINED;
	}

	private static boolean canInitiateParry(ItemStack main, ItemStack off)
	{
		// A heavy weapon can parry only with the off hand empty.
		if(WeaponAPI.isHeavyWeapon(main))
			return off == null;
		return WeaponAPI.canItemParry(main);
	}

	private static boolean isDefenseActive(EntityLivingBase user)
	{
		return isCombatMode(user) && inDefenseStance(user);
	}

	private static boolean inDefenseStance(EntityLivingBase user)
	{
		// players defend while sneaking, other entities by distance
		if(user instanceof EntityPlayer || user.func_94060_bK() == null)
			return user.func_70093_af();
		return user.func_70032_d(user.func_94060_bK()) < 4.0F;
	}

	/**
	 * Checks if the given entity should make an attempt to block an incoming damage source, using the shield.
	 * @param hit the entity's whose shield needs to block
	 * @param damageSourceIn the attack entity is being hurt by
	 * @return true if the conditions are met for entity to block
	 */
	public static boolean canShieldBlock(EntityLivingBase hit, DamageSource damageSourceIn)
	{
		// Returns false when the source has no position, so such damage is never shield-blocked
		// here.
		if(!damageSourceIn.func_76363_c() && hit.func_184585_cz())
		{
			Vec3d sourcePosition = damageSourceIn.func_188404_v();

			if(sourcePosition != null)
			{
				Vec3d look = hit.func_70676_i(1.0F);
				Vec3d fromSource = sourcePosition.func_72444_a(new Vec3d(hit.field_70165_t, hit.field_70163_u, hit.field_70161_v)).func_72432_b();
				// Only the horizontal direction counts. A negative dot product with the look
				// vector means the shield can block.
				fromSource = new Vec3d(fromSource.field_72450_a, 0.0D, fromSource.field_72449_c);

				if(fromSource.func_72430_b(look) < 0.0D)
					return true;// the blockingEntity can block the attacker
			}
		}
		return false;
	}


	/* ==========================================================================*
	 *                                    STANCES                                *
	 * ==========================================================================*/
	/**
	 * Flips the combat mode of the entity.
	 * @param user
	 */
	public static void toggleCombatMode(EntityLivingBase user)
	{
		setCombatMode(user, !isCombatMode(user));
	}

	public static final DataParameter<Boolean> COMBAT_MODE = EntityDataManager.<Boolean>func_187226_a(EntityPlayer.class,DataSerializers.field_187198_h);

	public static void initCombatStats(EntityPlayer entity)
	{
		entity.func_184212_Q().func_187214_a(COMBAT_MODE, false);
	}

	/**
	 * Sets the combat mode of a living entity to the specified boolean.  This is 
	 * called on the server when a player requests a stance change.
	 */
	public static void setCombatMode(EntityLivingBase user, boolean flag)
	{
		// Only players have this data parameter, so other entities are left unchanged.
		if(user instanceof EntityPlayer && user.func_184212_Q().func_187225_a(COMBAT_MODE)!= null)
		{
			user.func_184212_Q().func_187227_b(COMBAT_MODE, flag);
		}
	}

	public static boolean isCombatMode(EntityLivingBase user)
	{
		if(user instanceof EntityPlayer)
		{
			if(user.func_184212_Q().func_187225_a(COMBAT_MODE) != null)
			{
				return user.func_184212_Q().func_187225_a(COMBAT_MODE);
			}
			return false;
		}
		// A non-player is in combat mode exactly when func_94060_bK is non-null.
		return user.func_94060_bK() != null;
	}
	/* ==========================================================================*
	 *                                 Player                                   *
	 * ==========================================================================*/

	/**
	 * Gets the total weight of a given entity.  Intended to be a convenient method for 
	 * getting how much a player is currently weighing.
	 * 
	 * @param entity
	 * The entity to return the weight of
	 * @return
	 * The total weight of the worn gear from the provided entity
	 */
	public static float getTotalWeight(EntityPlayer entity)
	{
		return WeaponAPI.getWornWeight(entity);
	}

}
