// Stand-in for FML's ByteBufUtils (Minecraft 1.10.2): a string is a VarInt length and its UTF-8 bytes.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils
{
    public static void writeUTF8String(ByteBuf to, String string)
    {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        // VarInt: seven bits a byte, the high bit set while more follow.
        while ((length & ~0x7F) != 0)
        {
            to.writeByte(length & 0x7F | 0x80);
            length >>>= 7;
        }
        to.writeByte(length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from)
    {
        int length = 0;
        int shift = 0;
        byte b;
        do
        {
            b = from.readByte();
            length |= (b & 0x7F) << shift;
            shift += 7;
        }
        while ((b & 0x80) != 0);
        byte[] bytes = new byte[length];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
