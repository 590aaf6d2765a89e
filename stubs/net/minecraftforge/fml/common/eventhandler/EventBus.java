// Stand-in for Forge's EventBus (Minecraft 1.10.2): calls each @SubscribeEvent method that accepts the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    /** Each registered handler: the object and one of its @SubscribeEvent methods. */
    public final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1)
            {
                listeners.add(new Object[] {target, method});
            }
        }
    }

    /** @return true if the event was cancelled */
    public boolean post(Event event)
    {
        for (Object[] listener : listeners)
        {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try
            {
                method.invoke(listener[0], event);
            }
            catch (InvocationTargetException e)
            {
                throw new RuntimeException(e.getCause());
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
