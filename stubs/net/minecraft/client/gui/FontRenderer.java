// Stand-in for Minecraft's FontRenderer (1.10.2): 6 per character, records what it draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    /** Each text drawn, with its place and colour. */
    public final List<String> drawnText = new ArrayList<>();

    public int func_78256_a(String text)
    {
        return 6 * text.length();
    }

    public int func_78276_b(String text, int x, int y, int color)
    {
        drawnText.add(text + " at " + x + "," + y + " colour " + Integer.toHexString(color));
        return x + func_78256_a(text);
    }
}
