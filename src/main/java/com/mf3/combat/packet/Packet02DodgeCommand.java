/*
 * Carries a client's dodge request, a player name and a one-byte command, to the server. There the
 * nested Handler passes the command to CombatMechanics.initDodge for the player whose connection
 * sent the packet. The write and read orders must match: string first, then byte.
 */
package com.mf3.combat.packet;

import com.mf3.combat.CombatMechanics;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Packet02DodgeCommand implements IMessage
{
	private String playername;
	private byte command;

	public Packet02DodgeCommand(){}

	public Packet02DodgeCommand(EntityPlayer user, int command)
	{
		this.playername = user.func_70005_c_();
		// Narrowing to a byte keeps only values from -128 to 127 unchanged; 300, for example,
		// arrives as 44.
		this.command = (byte)command;
	}

	@Override
	public void fromBytes(ByteBuf packetIn)
	{
		this.playername = ByteBufUtils.readUTF8String(packetIn);
		this.command = packetIn.readByte();
	}

	@Override
	public void toBytes(ByteBuf packetOut)
	{
		ByteBufUtils.writeUTF8String(packetOut, this.playername);
		packetOut.writeByte(this.command);
	}

	public static class Handler implements IMessageHandler<Packet02DodgeCommand, IMessage>
	{
		@Override
		public IMessage onMessage(final Packet02DodgeCommand packet, MessageContext ctx)
		{
			final EntityPlayer player = ctx.getServerHandler().field_147369_b;
			// Handlers run on the network thread, so the change is handed to the server's thread.
			if(player != null) ((WorldServer) player.field_70170_p).func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					CombatMechanics.initDodge(player, packet.command);
				}
			});
			// Returning null sends no reply packet.
			return null;
		}
	}
}
