// Stand-in for FML's SimpleNetworkWrapper (Minecraft 1.10.2): messages cross as bytes to the server's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
    /** The message classes by discriminator. */
    public final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
    {
        try
        {
            // The side argument is ignored; Forge registers the handler only for that side.
            handlers.put(type, (IMessageHandler<IMessage, ?>) handler.getConstructor().newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
        messages.put(discriminator, type);
    }

    /** Sends to the integrated server: the handler gets a copy read back from the bytes. */
    public void sendToServer(IMessage message)
    {
        ByteBuf buf = Unpooled.buffer();
        for (Map.Entry<Integer, Class<? extends IMessage>> entry : messages.entrySet())
        {
            if (entry.getValue() == message.getClass()) buf.writeByte(entry.getKey());
        }
        message.toBytes(buf);
        try
        {
            IMessage received = messages.get((int) buf.readByte()).getConstructor().newInstance();
            received.fromBytes(buf);
            // Runs the handler at once on the caller's thread; Forge runs it later on a network
            // thread.
            handlers.get(received.getClass()).onMessage(received, new MessageContext(new NetHandlerPlayServer(Minecraft.func_71410_x().serverPlayer)));
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
