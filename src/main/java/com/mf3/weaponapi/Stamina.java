package com.mf3.weaponapi;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.MathHelper;

public class Stamina
{
	/**
	 * Base maximum stamina defaults to 20 and is never below 0.
	 */
	public static final IAttribute STAMINA_ATTRIBUTE = (new RangedAttribute(null, "mfcombat.staminamax",
			20.0D, 0.0D, Double.MAX_VALUE));
	public static final DataParameter<Float> STAMINA_VALUE = EntityDataManager.<Float>func_187226_a(EntityPlayer.class, DataSerializers.field_187193_c);
	public static final DataParameter<Float> STAMINA_MODIFIER = EntityDataManager.<Float>func_187226_a(EntityPlayer.class, DataSerializers.field_187193_c);
	
	/**
	 * When false, every getter returns 0, setters do nothing and spendPoints always succeeds.
	 */
	public static boolean isActive = true;
	
	public static float getStaminaValue(EntityPlayer entity)
	{
		if(isActive) return entity.func_184212_Q().func_187225_a(STAMINA_VALUE);
		return 0F;
	}

	/**
	 * Helper method for spending points.
	 * @param entity the entity who is spending points
	 * @param points the number of points to spend
	 * @return true if the user could spend the number of points, false if they do not have the requisite value.
	 */
	public static boolean spendPoints(EntityPlayer entity, float points)
	{
		if(!isActive) return true;
		float curr_stamina = getStaminaValue(entity);
		// Spending exactly the current amount is allowed and leaves 0. Otherwise nothing is taken.
		if(curr_stamina >= points)
		{
			modStamina(entity, -points);
			return true;
		}
		return false;
	}
	
	/**
	 * Modifies the stamina value of the entity by a given modifier,
	 * clamped between 0 and the entity's maximum stamina.
	 * @param entity the entity whose stamina changes
	 * @param modifier if negative, stamina will be subtracted,
	 * if positive, stamina will be added
	 */
	public static void modStamina(EntityPlayer entity, float modifier)
	{
		if(isActive)
		{
			float curr_stamina = getStaminaValue(entity);
			float max_stamina = getStaminaMax(entity);
			// With 18 of 20 stamina, a modifier of +5 stops at 20 and -30 stops at 0.
			setStaminaValue(entity, MathHelper.func_76131_a(curr_stamina+modifier, 0, max_stamina));
		}
	}
	
	
	/**
	 * Returns the maximum stamina of the entity: the stamina attribute plus its stamina modifier.
	 */
	public static float getStaminaMax(EntityPlayer entity)
	{
		if(isActive)
		{
			float base = 0F;
			IAttributeInstance instance = entity.func_110140_aT().func_111151_a(Stamina.STAMINA_ATTRIBUTE);
			// A player without the registered attribute gets a base of 0, so the maximum is just
			// the modifier.
			if(instance != null) base = (float)instance.func_111126_e();
			return (base + getStaminaModifier(entity)) ;
		}
		return 0F;
	}

	public static float getStaminaModifier(EntityPlayer entity)
	{
		if(isActive) return entity.func_184212_Q().func_187225_a(STAMINA_MODIFIER);
		return 0F;
	}
	
	public static void setStaminaValue(EntityPlayer entity, float value)
	{
		if(isActive) entity.func_184212_Q().func_187227_b(STAMINA_VALUE,value);
	}
	
	public static float getRegenSpeed(EntityPlayer entity)
	{
		if(isActive)
		{
			// When active, the regen speed is 2.0 per second times the current stance's staminaRegen.
			return 2.0F * TacticalManager.getStance(entity).staminaRegen;
		}
		return 0F;
	}
	
	public static float getCostModifier(EntityPlayer entity)
	{
		if(!isActive) return 1F;
		float total_weight = TacticalManager.getTotalWeight(entity);
		float threshold = 5F;
		float value = 1F;
		// Weight up to 5 costs nothing extra. Every 10 above that adds 1, e.g. 15 gives 2.0.
		if(total_weight > threshold)
		{
			value *= 1F + (total_weight-threshold)/10F;
		}
		return value;
	}
	
	/**
	 * Must run before any stamina read or write, because the data parameters have to exist on the
	 * player. Stamina starts at 20 and the modifier at 0.
	 */
	public static void initCombatStats(EntityPlayer entity)
	{
		if(isActive)
		{
			entity.func_110140_aT().func_111150_b(STAMINA_ATTRIBUTE);
			entity.func_184212_Q().func_187214_a(STAMINA_VALUE, 20F); 
			entity.func_184212_Q().func_187214_a(STAMINA_MODIFIER, 0F);
		}
	}
}
