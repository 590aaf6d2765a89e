// Stand-in for Minecraft's TextureManager (1.10.2): binding loads assets/<domain>/<path> from the classpath.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
    public ResourceLocation boundTexture;

    /**
     * Missing textures throw here; Minecraft instead logs a warning and binds its missing texture.
     */
    public void func_110577_a(ResourceLocation resource)
    {
        String file = "assets/" + resource.domain + "/" + resource.path;
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(file))
        {
            if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("No texture at " + file);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        boundTexture = resource;
    }
}
