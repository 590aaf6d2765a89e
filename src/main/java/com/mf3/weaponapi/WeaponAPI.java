package com.mf3.weaponapi;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.util.math.MathHelper;

public class WeaponAPI
{
	/* ==========================================================================*
	 *                                ATTRIBUTES                                 *
	 * ==========================================================================*/
	
	/**
	 * The arc in degrees that this weapon allows for parrying.  
	 */
	public static final IAttribute PARRY_ARC = new RangedAttribute(null, "mfcombat.parryArc", 20.0, 0.0, 180.0);
	
	/**
	 * The parry threshold for this weapon.  If no ICustomWeapon interface exists, 
	 * then this attribute is checked for value.  If it is not positive, vanilla
	 * attack damage attributes are summed instead.
	 */
	public static final IAttribute PARRY_THRESHOLD = new RangedAttribute(null,"mfcombat.parryThreshold", 0, 0, 2048);
	
	
	/**
	 * The number of points that an item can absorb in a single hit when acting as a shield.
	 */
	public static final IAttribute SHIELD_THRESHOLD = new RangedAttribute(null, "mfcombat.shieldThreshold", 0, 0, 2048);
	
	/**
	 * To reduce or increase the mobility this variable can be reduced
	 */
	public static final IAttribute MOBILITY = new RangedAttribute(null, "mfcombat.mobility", 1.0, 0.0, 1.0);
	
	
	/**
	 * Base worn weight, from 0 to 2048. Armour weights are added on top.
	 */
	public static final IAttribute WEIGHT = new RangedAttribute(null, "mfcombat.weight", 0, 0, 2048);
	
	
	public static float getParryArc(EntityLivingBase user)
	{
		return getArcForItem(user.func_184614_ca());
	}

	
	public static float getParryThreshold(EntityLivingBase user)
	{
		if(user.func_184614_ca() != null)
			return getThresholdForItem(user.func_184614_ca());
		// With an empty hand, the entity's own attribute value is the threshold.
		return (float) user.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
	}
	
	
	public static float getBrawlParryThreshold(EntityLivingBase user)
	{
		// The brawl threshold is three times the attribute, e.g. 2 gives 6.
		return (float) user.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 3.0F;
	}

	public static boolean canUserParry(EntityLivingBase user)
	{
		return canItemParry(user.func_184614_ca());
	}
	
	public static int getParryCooldown(EntityLivingBase hit)
	{
		float value = 40.0F;
		IAttributeInstance attribute = hit.func_110148_a(SharedMonsterAttributes.field_188790_f);
		// Truncated to whole ticks. An attribute of 1.5 gives 26 from 26.67. A value of 0 gives
		// Infinity, which the int cast turns into Integer.MAX_VALUE.
		if(attribute != null) value = 40.0F / (float)attribute.func_111126_e();
		return (int)value;
	}
	
	
	public static boolean canItemParry(ItemStack item)
	{
		if(item == null) return false;
		// Only swords, tools and bows can parry. A null stack never can.
		return item.func_77973_b() instanceof ItemSword || item.func_77973_b() instanceof ItemTool
				|| item.func_77973_b() instanceof ItemBow;
	}

	/**
	 * A returned boolean stating if the current item is considered heavy.  Only items
	 * implementing ICustomWeapon can be heavy.  
	 * @param main
	 */
	public static boolean isHeavyWeapon(ItemStack main)
	{
		if(main == null) return false;
		if(main.func_77973_b() instanceof ICustomWeapon)
		{
			return ((ICustomWeapon)main.func_77973_b()).isWeaponHeavy(main);
		}
		return false; 
	}
	
	/*
	 * 
	 *               BELOW FALLS UTILITY METHODS FOR WEAPON API
	 * 
	 */
	/**
	 * This represents the material type for parry sounds.
	 */
	public enum ParryType{ NULL, FIST, WOOD, METAL }
	
	/**
	 * Convenience function that gets the ParryType for an item.  To use this properly, make sure that 
	 * canItemParry has already returned true.  
	 * @param item
	 */
	public static ParryType getParryType(ItemStack item)
	{
		if(item == null) return ParryType.FIST;
		if(item.func_77973_b() instanceof ItemSword)
		{
			// Wood and stone swords match case-insensitively and sound like wood. Every other
			// sword sounds like metal.
			if( ((ItemSword)item.func_77973_b()).func_150932_j().equalsIgnoreCase("Wood")
					|| ((ItemSword)item.func_77973_b()).func_150932_j().equalsIgnoreCase("stone"))
				return ParryType.WOOD;
			return ParryType.METAL;
		}
		// Tools and bows that can parry sound like wood.
		if(canItemParry(item)) return ParryType.WOOD;
		//Items that cannot parry have no parry type
		return ParryType.NULL;
	}
	
	/**
	 * Returns the parry threshold of the provided item.  This is to allow us to 
	 * keep all of our logic out of the core class.
	 * @param item
	 * @return
	 * The parry threshold of the item if the item implements ICustomWeapon, 
	 * otherwise the summed parry threshold attribute if positive, 
	 * or else the summed attack damage of the item.  
	 */
	public static float getThresholdForItem(ItemStack item)
	{
		if(item != null)
		{
			if(item.func_77973_b() instanceof ICustomWeapon)
			{
				// An ICustomWeapon value is used as-is, even when it is 0 or negative. No
				// attribute fallback is tried.
				return ((ICustomWeapon)item.func_77973_b()).getParryThreshold(item);
			}
			float threshold = getSumAttribute(item, PARRY_THRESHOLD);
			//If we have a custom attribute, we will return;
			if(threshold > 0F) return threshold;
			//If not, we will use vanilla attributes
			return getSumAttribute(item,SharedMonsterAttributes.field_111264_e);
		}
		return 0F;
	}
	
	
	/**
	 * Returns the block arc of the provided item.  This is to allow us to keep 
	 * all of our logic out of the core class.  Takes an ItemStack as a parameter.
	 * @param item
	 * @return
	 * The arc for parrying if the item implements ICustomWeapon, otherwise the 
	 * summed parry arc attribute if positive, 30 for swords and 20 for anything else.  
	 */
	public static float getArcForItem(ItemStack item)
	{
		if(item != null)
		{
			if(item.func_77973_b() instanceof ICustomWeapon)
			{
				return ((ICustomWeapon)item.func_77973_b()).getParryArc(item);
			}
			float arc = getSumAttribute(item, PARRY_ARC);
			//Returns an attribute if it is greater than 0
			if(arc > 0F) return arc;
			//If all else fails, we will return some defaults.
			if(item.func_77973_b() instanceof ItemSword) return 30F;
		}

		// A null stack also gets the 20-degree default.
		return 20F;
	}
	
	/**
	 * A utility method for getting the sum of a specific attribute for a given 
	 * attribute type.
	 */
	public static float getSumAttribute(ItemStack item, IAttribute base)
	{
		return getSumAttribute(item,base, EntityEquipmentSlot.MAINHAND);
	}
	
	public static float getSumAttribute(ItemStack item, IAttribute base, EntityEquipmentSlot slot)
	{
		float value = 0;
		Multimap<String, AttributeModifier> map = item.func_111283_C(slot);
		// Modifiers are keyed by the attribute's name. With none present the sum is 0, and every
		// amount is added unscaled.
		Collection<AttributeModifier> list = map.get(base.func_111108_a());
		if(list != null)
		{
			for(Iterator<AttributeModifier> iterator = list.iterator(); iterator.hasNext();)
			{
				AttributeModifier mod = iterator.next();
				value += mod.func_111164_d();
			}
		}
		return value;
	}
	
	/**
	 * A method for getting the final mobility value of an entity.
	 */
	public static float getMobility(EntityLivingBase entity)
	{
		float base = 1F;
		IAttributeInstance attribute = entity.func_110140_aT().func_111151_a(MOBILITY);
		// Uses the attribute's base value, not its modified value. The result is clamped to [0,
		// 1].
		if(attribute != null) base = (float) attribute.func_111125_b();
		
    	for (ItemStack item : entity.func_184209_aF())
    	{
    		if (item != null)
    		{
    			if (item.func_77973_b() instanceof ICustomArmour)
    			{
    				ICustomArmour armour = (ICustomArmour) item.func_77973_b();
    				base -= armour.getMobilityModifier(item);
    			}
    		}
        }
    	return MathHelper.func_76131_a(base, 0F, 1F);
	}

	/**
	 * A method for getting the final weight of an entity.
	 */
	public static float getWornWeight(EntityLivingBase entity)
	{
		float base = 0F;
		IAttributeInstance attribute = entity.func_110140_aT().func_111151_a(WEIGHT);
		if(attribute != null) base = (float) attribute.func_111125_b();
		// Not clamped. A base of 0 with pieces of 3 and 4.5 gives 7.5, which makes getCostModifier
		// 1.25.
		for (ItemStack item : entity.func_184209_aF() )
		{
			if (item != null && item.func_77973_b() instanceof ICustomArmour)
			{
				ICustomArmour armour = (ICustomArmour) item.func_77973_b();
				base += armour.getWeightInKG(item);
			}
		}
		return base;
	}
}
