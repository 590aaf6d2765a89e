package com.mf3.combat.stamina;

import com.mf3.weaponapi.Stamina;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class StaminaMechanics
{
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		if(event.phase == TickEvent.Phase.START) updateEntity(event.player);
	}

	/**
	 * Called once per tick per player; regenerates a twentieth of the
	 * per-second regen speed while stamina is below its maximum.
	 */
	private void updateEntity(EntityPlayer entity)
	{
		float curr_stamina = Stamina.getStaminaValue(entity);
		float max_stamina = Stamina.getStaminaMax(entity);
		// Divided by 20 because this runs once per tick, at 20 ticks per second. A regen speed of
		// 2.0 gives 0.1 per tick.
		float regen_speed = Stamina.getRegenSpeed(entity)/20F;
		// When stamina is inactive the speed is 0, so nothing is added.
		if(curr_stamina < max_stamina && regen_speed > 0) Stamina.modStamina(entity,regen_speed);
	}
}
