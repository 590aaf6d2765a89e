// Stand-in for Minecraft's KeyBinding (1.10.2).
package net.minecraft.client.settings;

public class KeyBinding
{
    public final String keyDescription, keyCategory;
    public final int keyCode;
    public int pressTime;

    /**
     * Unlike Minecraft, this does not register the binding.
     */
    public KeyBinding(String description, int keyCode, String category)
    {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
    }

    /** True once for each press. */
    public boolean func_151468_f()
    {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
