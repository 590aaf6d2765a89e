/*
 * Renders the combat mod's stamina HUD by posting a post-hotbar overlay event, then checks the
 * rectangles, the bound texture and the text that the recording Gui and FontRenderer captured.
 * Each test loads the mod, starts single player and clears both records before it sets stamina,
 * combat mode, creative mode or the open screen.
 */
package com.mf3.combat.client;

import static org.junit.Assert.*;

import com.mf3.combat.MFCombat;
import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;

/** The stamina HUD after the hotbar. */
public class CombatHudTest
{
    private final Minecraft mc = Minecraft.func_71410_x();
    private EntityPlayer player;

    @Before
    public void startSinglePlayer() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.CLIENT);
        mc.startSinglePlayer("Steve");
        player = mc.field_71439_g;
        // The rectangle record is static and the text record belongs to the one shared client, so
        // without clearing them an earlier test's draws would be compared too.
        Gui.drawnRects.clear();
        mc.field_71466_p.drawnText.clear();
    }

    private List<String> renderHud(int width, int height)
    {
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new ScaledResolution(width, height), RenderGameOverlayEvent.ElementType.HOTBAR));
        String[] rects = new String[Gui.drawnRects.size()];
        // int arrays compare by identity, so each rectangle becomes text such as [4, 4, 0, 0, 100,
        // 6] for list equality.
        for (int i = 0; i < rects.length; i++) rects[i] = Arrays.toString(Gui.drawnRects.get(i));
        return Arrays.asList(rects);
    }

    @Test
    public void hudDrawsBarInTheCornerAndTextInTheInventory()
    {
        TacticalManager.setCombatMode(player, true);
        Stamina.setStaminaValue(player, 10F);
        mc.field_71462_r = new GuiInventory();
        // Half of 20 stamina on a 427×240 screen gives three rectangles: a 100×6 frame at 427 −
        // 100 − 4 = 323, a 50-wide fill ending at x 424, and a 102×8 border one pixel outside the
        // frame.
        assertEquals(Arrays.asList("[323, 230, 0, 0, 100, 6]", "[374, 231, 0, 6, 50, 4]", "[322, 229, 0, 10, 102, 8]"), renderHud(427, 240));
        assertEquals("mfcombat:textures/hud.png", mc.field_71446_o.boundTexture.toString());
        // The 5-character text is 30 wide and centred on the frame: 323 + 50 − 15 = 358.
        assertEquals(Arrays.asList("10/20 at 358,229 colour ffffffff"), mc.field_71466_p.drawnText);
    }

    @Test
    public void barAtOriginFillsLeftToRight()
    {
        Stamina.setStaminaValue(player, 15F);
        // With a 0×0 screen the frame sits at 4,4 and the 75-wide fill (15 of 20) starts at 5,5;
        // no screen is open, so no text is drawn.
        assertEquals(Arrays.asList("[4, 4, 0, 0, 100, 6]", "[5, 5, 0, 6, 75, 4]", "[3, 3, 0, 10, 102, 8]"), renderHud(0, 0));
        assertTrue(mc.field_71466_p.drawnText.isEmpty());
    }

    @Test
    public void nothingDrawnInCreativeOrOutsideCombatAtFullStamina()
    {
        assertEquals(Arrays.asList(), renderHud(427, 240));
        TacticalManager.setCombatMode(player, true);
        player.field_71075_bZ.field_75098_d = true;
        assertEquals(Arrays.asList(), renderHud(427, 240));
    }
}
