// Stand-in for FML's mod loading (Minecraft 1.10.2): the host's part, as the game starts a mod.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader
{
    /**
     * Starts a fresh game with one mod for a side: creates the @Mod class, sets each @SidedProxy
     * field to the class named for that side, then calls the @Mod.EventHandler methods, pre-init
     * first, then init.
     */
    public static void loadMod(Class<?> modClass, Side side) throws ReflectiveOperationException
    {
        MinecraftForge.EVENT_BUS.listeners.clear();
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields())
        {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
            {
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(mod, Class.forName(name).getConstructor().newInstance());
            }
        }
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()})
        {
            for (Method method : modClass.getMethods())
            {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(mod, event);
                }
            }
        }
    }
}
