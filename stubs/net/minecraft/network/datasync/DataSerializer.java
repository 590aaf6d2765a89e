// Stand-in for Minecraft's DataSerializer (1.10.2): the type of a data parameter's value.
package net.minecraft.network.datasync;

public class DataSerializer<T> {}
