package com.mf3.weaponapi;

import net.minecraft.item.ItemStack;

/**
 * Weights from getWeightInKG are summed by WeaponAPI.getWornWeight. Any weight over 5 raises the
 * stamina cost modifier.
 */
public interface ICustomArmour
{
	/**
	 * Returns the amount of weight that the armour contributes, in Kg.
	 */
	public float getWeightInKG(ItemStack item);
	
	
	/**
	 * How much worn armour can impair mobility.  The intent of this function
	 * is to allow arbitrary bonuses and penalties to mobility for specific armour
	 * pieces.  Set to 0 if you want there to be no effect 
	 */
	public float getMobilityModifier(ItemStack item);
}
