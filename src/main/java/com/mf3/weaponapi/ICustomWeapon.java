package com.mf3.weaponapi;

import net.minecraft.item.ItemStack;

/**
 * An interface through which to define custom weapons.  This interface should 
 * be left on an Item, not an ItemStack.  The ItemStack is provided just in case you 
 * have data that you store in NBT.
 *
 */
public interface ICustomWeapon
{
	/**
	 * The amount of damage that this weapon can safely absorb without either
	 * breaking or causing its user to stumble.  Throughout the API this will
	 * be referred to as the "parry threshold".  Values are arbitrary.
	 */
	public float getParryThreshold(ItemStack item);
	
	
	/**
	 * The maximum angle in degrees between an attacker and the user's 
	 * look vector that allows the use of this weapon to parry.  The angle
	 * applies on both sides of the look direction.
	 */
	public float getParryArc(ItemStack stack);
	
	
	/**
	 * Some weapons may only be wielded with two hands.  This boolean will provide 
	 * a means of informing the system that your weapon is "heavy".
	 */
	public boolean isWeaponHeavy(ItemStack item);
}
