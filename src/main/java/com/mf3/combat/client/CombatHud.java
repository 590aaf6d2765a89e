/*
 * Draws the player's stamina bar after the hotbar overlay renders, skipped in creative mode and
 * when the player is out of combat mode at full stamina. renderGameOverlay picks the bar's corner
 * from the scaled resolution, and drawStaminaBar draws base, fill and border from one texture,
 * adding the numeric value only while the inventory screen is open.
 */
package com.mf3.combat.client;

import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CombatHud extends Gui
{
    private Minecraft mc;
    
    //TODO: create stamina images for the Stamina class
    private static final ResourceLocation GUI = new ResourceLocation("mfcombat:textures/hud.png");
    
    public CombatHud()
    {
        mc = Minecraft.func_71410_x();
    }

    public void renderGameOverlay(ScaledResolution screen)
    {
        EntityPlayer player = mc.field_71439_g;
        if (player.field_71075_bZ.field_75098_d)
        {
            return; //Dont render this hud if in a mode that disables the HUD e.g. creative
        }

        int originX = screen.func_78326_a();
        int originY = screen.func_78328_b();
        int offset = 4;

        int width = 100;
        int height = 6;
        
        // A zero origin puts the bar offset pixels in from that edge; otherwise it sits width or
        // height plus offset back, e.g. originX 427 gives x 427 - 104 = 323.
        int draw_x = originX == 0 ? offset : -(width + offset);
        int draw_y = originY == 0 ? offset : -(height + offset);

        drawStaminaBar(originX + draw_x, originY + draw_y, width, height, originX == 0);
    }

    private void drawStaminaBar(int x, int y, int width, int height, boolean ltr)
    {
        EntityPlayer player = mc.field_71439_g;
        mc.field_71446_o.func_110577_a(GUI);
        
        float stamina_value = Stamina.getStaminaValue(player);
        float stamina_max = Stamina.getStaminaMax(player);
        if (!TacticalManager.isCombatMode(player) && stamina_value == stamina_max) return;

        // The percentage is also the fill width in pixels, matching the 100-wide bar; e.g. 30 of
        // 60 stamina fills 50 pixels.
        int percent = (int) (100f * stamina_value / stamina_max);
        String text = ((int)stamina_value)+"/"+((int)stamina_max);
        
        //Draw Base
        func_73729_b(x, y, 0, 0, width, height);

        //Draw Bar
        int bar_start = ltr ? 0 : width-percent;
        // For right-to-left bars the fill starts at width - percent so it grows from the right
        // edge, inset one pixel inside the base.
        func_73729_b(x+bar_start+1, y+1, 0, height, percent, 4);  
        
        //Draw border
        func_73729_b(x-1, y-1, 0, 10, width+2, height+2);    
        
        //Draw text
        if (mc.field_71462_r != null && mc.field_71462_r instanceof GuiInventory)
        {
            // Centres the text over the bar; it turns green while the stamina modifier is
            // positive.
            int offset = (width-mc.field_71466_p.func_78256_a(text))/ 2;
            mc.field_71466_p.func_78276_b(text, x+offset, y - 1, Stamina.getStaminaModifier(player) > 0 ? Color.GREEN.getRGB() : Color.white.getRGB());
        }
    }
}
