// Stand-in for FML's ClientRegistry (Minecraft 1.10.2): the key bindings the game listens to.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry
{
    public static final List<KeyBinding> keyBindings = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key)
    {
        keyBindings.add(key);
    }
}
