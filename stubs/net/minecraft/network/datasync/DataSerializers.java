// Stand-in for Minecraft's DataSerializers (1.10.2).
package net.minecraft.network.datasync;

/**
 * Only two of Minecraft's many serializers.
 */
public class DataSerializers
{
    public static final DataSerializer<Float> field_187193_c = new DataSerializer<>();
    public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<>();
}
