// Stand-in for Minecraft's EntityDataManager (1.10.2): an entity's synced values by key.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager
{
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
    {
        return new DataParameter<>(nextId++);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value)
    {
        values.put(key.id, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key)
    {
        return (T) values.get(key.id);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value)
    {
        values.put(key.id, value);
    }

    /** What the entity tracker does: the server entity's values reach the client's copy. */
    public void copyTo(EntityDataManager other)
    {
        other.values.putAll(values);
    }
}
