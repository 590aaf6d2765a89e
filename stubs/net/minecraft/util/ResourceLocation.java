// Stand-in for Minecraft's ResourceLocation (1.10.2): domain:path, "minecraft" when no domain is given.
package net.minecraft.util;

/**
 * No equals or hashCode here, unlike Minecraft's class, so equal locations compare unequal.
 */
public class ResourceLocation
{
    public final String domain, path;

    public ResourceLocation(String location)
    {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    public ResourceLocation(String domain, String path)
    {
        this.domain = domain.toLowerCase();
        this.path = path.toLowerCase();
    }

    @Override
    public String toString()
    {
        return domain + ":" + path;
    }
}
