/*
 * Carries a client's request to switch combat mode on or off to the server. Forge serializes it
 * through toBytes and fromBytes. On the server, the nested Handler sets the sending player's
 * combat mode to the carried flag.
 */
package com.mf3.combat.packet;

import com.mf3.weaponapi.TacticalManager;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet01CombatCommand implements IMessage{
	private String playername;
	private boolean command;
	
	/**
	 * The network layer needs this no-argument constructor to create an empty instance before
	 * fromBytes fills it.
	 */
	public Packet01CombatCommand(){}
	
	public Packet01CombatCommand(EntityPlayer user)
	{
		playername = user.func_70005_c_();
		// Stores the opposite of the current mode, so each packet asks for a toggle; for example,
		// a player already in combat mode sends false.
		this.command = !TacticalManager.isCombatMode(user);
	}
	
	/**
	 * Reads fields in the same order toBytes writes them, name first and then the flag, or the
	 * flag would be read from the wrong bytes.
	 */
	@Override
	public void fromBytes(ByteBuf packetIn)
	{
		this.playername = ByteBufUtils.readUTF8String(packetIn);
		this.command = packetIn.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf packetOut)
	{
		ByteBufUtils.writeUTF8String(packetOut, this.playername);
		packetOut.writeBoolean(this.command);
	}

	public static class Handler implements IMessageHandler<Packet01CombatCommand, IMessage>
	{
		@Override
		public IMessage onMessage(final Packet01CombatCommand packet, MessageContext ctx)
		{
			final EntityPlayer player = ctx.getServerHandler().field_147369_b;
			// Handlers run on the network thread, so the change is handed to the server's thread.
			if(player != null) ((WorldServer) player.field_70170_p).func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					TacticalManager.setCombatMode(player, packet.command);
				}
			});
			return null;
		}
	}
	
}
