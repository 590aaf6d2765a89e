// Stand-in for Minecraft's ItemStack (1.10.2): an item, its damage and the modifiers added to it.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemStack
{
    private final Item item;
    public int itemDamage;
    private final Multimap<EntityEquipmentSlot, Object[]> added = HashMultimap.create();

    public ItemStack(Item item)
    {
        this.item = item;
    }

    public Item func_77973_b()
    {
        return item;
    }

    /** The item's modifiers for the slot and those added to this stack for it, by attribute name. */
    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot)
    {
        Multimap<String, AttributeModifier> modifiers = item.getItemAttributeModifiers(slot);
        for (Object[] entry : added.get(slot))
        {
            modifiers.put((String) entry[0], (AttributeModifier) entry[1]);
        }
        return modifiers;
    }

    public void addAttributeModifier(String attributeName, AttributeModifier modifier, EntityEquipmentSlot slot)
    {
        added.put(slot, new Object[] {attributeName, modifier});
    }

    public void func_77972_a(int amount, EntityLivingBase entity)
    {
        itemDamage += amount;
    }
}
