// Stand-in for Minecraft's Gui (1.10.2): records what it draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui
{
    /** Each textured rectangle drawn: x, y, u, v, width, height. */
    public static final List<int[]> drawnRects = new ArrayList<>();

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
    {
        drawnRects.add(new int[] {x, y, textureX, textureY, width, height});
    }
}
