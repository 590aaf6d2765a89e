/*
 * Creates the mod's network channel and registers both request packets, each with its handler, its
 * own discriminator and Side.SERVER, so they are handled only on the server.
 */
package com.mf3.combat.packet;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketManager
{
	/**
	 * Stays null until load runs, so nothing can be sent before then.
	 */
	public static SimpleNetworkWrapper network;
	public static void load()
	{
		network = NetworkRegistry.INSTANCE.newSimpleChannel("mfcombat");
		network.registerMessage(Packet01CombatCommand.Handler.class, Packet01CombatCommand.class, 1, Side.SERVER);
		network.registerMessage(Packet02DodgeCommand.Handler.class, Packet02DodgeCommand.class, 2, Side.SERVER);
	}
}
