// Stand-in for Minecraft's Item (1.10.2): an item kind and the attribute modifiers it gives.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class Item
{
    public Multimap<String, AttributeModifier> getItemAttributeModifiers(EntityEquipmentSlot slot)
    {
        return HashMultimap.create();
    }

    public enum ToolMaterial
    {
        /**
         * Damage values match Minecraft's; its DIAMOND material is absent here.
         */
        WOOD(0F), STONE(1F), IRON(2F), GOLD(0F);

        public final float damageVsEntity;

        ToolMaterial(float damageVsEntity)
        {
            this.damageVsEntity = damageVsEntity;
        }
    }
}
