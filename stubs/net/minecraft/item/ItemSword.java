// Stand-in for Minecraft's ItemSword (1.10.2): its material, and 3 + the material's damage in the main hand.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemSword extends Item
{
    private final ToolMaterial material;

    public ItemSword(ToolMaterial material)
    {
        this.material = material;
    }

    public String func_150932_j()
    {
        return material.toString();
    }

    @Override
    public Multimap<String, AttributeModifier> getItemAttributeModifiers(EntityEquipmentSlot slot)
    {
        Multimap<String, AttributeModifier> modifiers = super.getItemAttributeModifiers(slot);
        if (slot == EntityEquipmentSlot.MAINHAND)
        {
            // Only damage is added here; Minecraft's ItemSword also adds a -2.4 attack-speed
            // modifier in the main hand.
            modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier("Weapon modifier", 3F + material.damageVsEntity));
        }
        return modifiers;
    }
}
